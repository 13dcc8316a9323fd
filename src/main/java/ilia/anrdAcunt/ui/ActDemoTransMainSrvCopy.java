package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.StrProssPrv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.jalsadex.anrdlib.util.MessDlg;

public class ActDemoTransMainSrvCopy extends HlpAppCompat
{
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //load UI
    setContentView(R.layout.activity_act_trans_srv_copy);

    //Run the operation of copying database in another thread
    new Thread(() -> {
		String finalMess;
		try {
			//check if DB exists
			File dbFile = new File(DirectoryMng.getDataDir
					("jalsadex") + "jalsadexAnrd.db");
			// The data is written only when no database exists, so existing data is never
			// overwritten.
			if (!dbFile.exists()) {
				//create jalsadexAnrd.db file from the file the received Uri names
				try (InputStream in = getContentResolver().openInputStream(getIntent().getData());
					 FileOutputStream out = new FileOutputStream(dbFile)) {
					//Write data to file
					byte[] buffer = new byte[8192];
					for (int read; (read = in.read(buffer)) > 0; )
						out.write(buffer, 0, read);
					//Flush cache to file
					out.flush();
				}
				finalMess = getString(R.string.demoTransSuccess);
			} else {
				finalMess = getString(R.string.demoTransExists);
			}
			runOnUiThread(() -> {
				//hide progress bar
				findViewById(R.id.pgBar)
						.setVisibility(View.GONE);
				//show return button
				findViewById(R.id.btnGotoApp)
						.setVisibility(View.VISIBLE);
				//set result
				((TextView) findViewById(R.id.txtDesc))
						.setText(finalMess);
			});
		} catch (Exception e) {
			// After an error, the progress bar stays visible and the return button stays hidden.
			runOnUiThread(() ->
					MessDlg.simpleMess(this, StrProssPrv.readableErr(e, this)));
		}
	}).start();

    //close on return button
     findViewById(R.id.btnGotoApp)
        .setOnClickListener(view->finish());
}
}
