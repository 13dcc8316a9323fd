package ilia.anrdAcunt.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.StrProssPrv;
import ilia.anrdAcunt.util.Tools;

import java.io.File;

/**
 * Copies the database to storage and passes it to ActDemoTransMainSrvCopy by its content Uri.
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
				//hand the MKS file to the full app
				Intent srvIntent=new Intent();
	            srvIntent.setComponent
	           			 (new ComponentName
	            					("ilia.anrdAcunt.ui",
	            					"ilia.anrdAcunt.ui.ActDemoTransMainSrvCopy"));
	             //The copied file goes by its content Uri, as its bytes could pass the binder's limit
	            File backUpFile=new File
                    		   		(DirectoryMng.getStorageDir
					               					("jalsadex")+ 
					               	 "trans.mks");
	            srvIntent.setData(FileProvider.getUriForFile(ActDemoTransDemo.this,
	            		getString(R.string.file_provider_authority), backUpFile));
	            srvIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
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
