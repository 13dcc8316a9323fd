package ilia.anrdAcunt.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.StrProssPrv;
import ilia.anrdAcunt.util.Tools;

import java.io.File;
import java.io.FileInputStream;

/**
 * Copies the database to storage and passes its bytes to ActDemoTransMainSrvCopy.
 */
public class ActDemoTransDemo extends HlpAppCompat {
	
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //load UI
    setContentView(R.layout.activity_act_trans_data_demo2);
    
    //start transfer in a background thread
    findViewById(R.id.btnTransData)
    	.setOnClickListener(view->new Thread(new MakeBackup()).start());
    //if no data are present, there is nothing to transfer
    if(!(new File(DirectoryMng.getDataDir
	    		("jalsadex")+ "jalsadexAnrd.db")).exists()) {
    		this.finish();
    }
	    
    findViewById(R.id.btnGotoApp)
	    .setOnClickListener(view->finish());
}

/**
 * Runs on a worker thread. UI updates go through runOnUiThread.
 */
class MakeBackup implements Runnable{
    @Override
    public void run() {
    	//show progress bar
    	runOnUiThread(()->
    		findViewById(R.id.pgBar)
    			.setVisibility(View.VISIBLE));
        try{
			//try to create MKS file  
			if(Tools.copyfile(
			 //copy DB file into storage
			   DirectoryMng.getDataDir("jalsadex")
								+ "jalsadexAnrd.db", 
			   DirectoryMng.getStorageDir("jalsadex")
			   						+ "trans.mks",
			  				ActDemoTransDemo.this)
			    ){
				//convert MKS File to Blob
				Intent srvIntent=new Intent();
	            srvIntent.setComponent
	           			 (new ComponentName
	            					("ilia.anrdAcunt.ui",
	            					"ilia.anrdAcunt.ui.ActDemoTransMainSrvCopy"));
	             //Read data from file
	            File backUpFile=new File
                    		   		(DirectoryMng.getStorageDir
					               					("jalsadex")+ 
					               	 "trans.mks");
				// The whole copied file is read into one array sized by the file length.
				try(FileInputStream backupStream = new FileInputStream(backUpFile))
				 {
				byte buffer[]=new byte[(int)backUpFile.length()];
				backupStream.read(buffer);
	            //Put MKS data as byte array into Intent
				srvIntent.putExtra("ActDemoTransMainSrvCopy.BACKUP_BYTES", buffer);
			}
			//Finally start activity
			startActivity(srvIntent);
			//close the current Activity
			finish();
		}else{
			// A failed copy shows the demo transfer error and keeps this screen open.
			runOnUiThread(()->
					MessDlgPrv.simpleMess(ActDemoTransDemo.this, 
				    				getString(R.string.demoTransError)));
			}
		} catch(Exception e){
			runOnUiThread(()->
				MessDlgPrv.simpleMess(ActDemoTransDemo.this,
						StrProssPrv.readableErr(e, ActDemoTransDemo.this)));
		}  			
		//hide progress Bar
		runOnUiThread(()->
                findViewById(R.id.pgBar)
                	.setVisibility(View.GONE));
	} 
}
}
