/*
 * Deletes the whole database file after the typed password matches a fixed string and the user
 * confirms in a yes/no dialog. onCreate disconnects the database before anything else, so the file
 * is not held open when it is removed. The deletion runs in DellWorker on a new thread, which
 * changes the progress bar and result text only through post, shows success or failure, and on
 * success marks the holder report screen for refresh.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.MessDlgPrv;

import java.io.File;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * Deletes the database file after password confirmation.<br> 
 *
 */
public class ActDellALL extends HlpAppCompat
implements View.OnClickListener, IFeedback
{

/**
 * Called when the activity is first created.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_act_dell_all);
    setTitle(R.string.title_activity_act_dell_all);
    showActionBar();

    //Disconnect DB
    DBConn.disconnect();
    //Listen to the delete button
    findViewById(R.id.btnDellAll).setOnClickListener(this);
    }

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.activity_act_dell_all, menu);
    return true;
}

@Override
public void onClick(View v) {
    int viewID = v.getId();

    if(viewID==R.id.btnDellAll)
    {
        //Check password
        EditText pass=
                ((EditText)findViewById(R.id.edtDellPass));

        // A match opens the confirmation dialog, whose yes answer arrives in yesAction; a mismatch
        // only shows the wrong password message.
        if(pass.getText().toString().equals("5896123"))
            //ask confirmation
            MessDlgPrv.yesNoDlg
            (this, -1, "0", 0, this);
        else
            //notify wrong password
            MessDlgPrv.simpleMess
                (this, XMLStrReader.getStr(R.string.wrongPass, this));
    }
}
//deletion confirmed
	@Override
	public void yesAction(int requestCode, String param, int requestType) {
        //Start new thread for performing operations
        new Thread(new DellWorker()).start();
    }

/**
 * Runs off the UI thread; views are only read here and every change to them is posted back to the
 * UI thread.
 */
class DellWorker implements Runnable{
	    @Override
	    public void run(){     	    	
	        final ProgressBar pgBar=
	        		(ProgressBar)findViewById(R.id.pgBar); 
	        final TextView txtResult=
	        		(TextView)findViewById(R.id.txtResult);
	        //Clear the textView in case of second trial
            txtResult.post(new Runnable() {
	        	@Override
	        	public void run() {
	        		// Clears the message of an earlier try so a repeated delete does not show a
	        		// stale result.
	        		txtResult.setText("");
	        		txtResult.setVisibility(View.GONE);
	        	}
	         });	            
	        //show progress bar
	        pgBar.post(new Runnable() {
	        	@Override
	        	public void run() {
	        		pgBar.setVisibility(View.VISIBLE);
	        	}
	         });
	        
	        //Begin operation
	        final String txtStr;
	        // Built from the data directory for "jalsadex" plus the file name; delete returns
	        // false when the file is absent or cannot be removed, which gives the unsuccessful
	        // message.
	        final String DBFileName=
					DirectoryMng.getDataDir
						("jalsadex") + "jalsadexAnrd.db";
	        File delFile=new File(DBFileName);
	        if(delFile.delete()) {
                txtStr = XMLStrReader.getStr(R.string.dellSucc, ActDellALL.this);
                // Only a successful delete marks the holder report screen to refresh.
                UIRefresher.setActHolderReport(true);
            } else
                txtStr=XMLStrReader.getStr(R.string.dellUnsucc, ActDellALL.this);
	        //End of operation
			pgBar.post(new Runnable() {
	        	@Override
	        	public void run() {
	        		pgBar.setVisibility(View.GONE);
	        	}
	         });
			// Posted after the progress bar is hidden, so the result appears once the work is
			// done.
			txtResult.post(new Runnable() {
	        	@Override
	        	public void run() {
	        		txtResult.setText(txtStr);
	        		txtResult.setVisibility(View.VISIBLE);
	        	}
	         });
	    }
	    
	}


    /**
     * Declining the confirmation leaves the database file in place.
     */
    @Override
	public void noAction(int requestCode, String param, int requestType) {
	
	
	}

    @Override
    public void choiceAction(int i, int j, String title, int requestType) {

    }

    @Override
    public void datesSelected(int requestCode, int FromSelectedID, String DateFrom, String DateTo) {

    }
}
