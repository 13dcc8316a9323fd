/*
 * Copies the app's database file to a dated backup path off the UI thread and shows a progress
 * dialog meanwhile. The constructor fixes the destination, onPreExecute closes the database
 * connection, doInBackground streams the file and records success in backupStatus, and
 * onPostExecute reads that flag to report the path and finish the activity, or to show a failure
 * message.
 */
package ilia.anrdAcunt.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import ilia.anrdAcunt.ui.ActSave2;
import ilia.anrdAcunt.ui.R;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.MessDlg;

public class MakeBackup extends AsyncTask<Void, Void, Void> {

	private Activity contx;
	private ProgressDialog asycdialog;
	private boolean backupStatus;
	private String destPath;
	
	public MakeBackup(Activity contx) {
		this.contx = contx;
		this.destPath= PrefMng.getBackupPathOnly(contx);
		this.destPath= this.destPath + ActSave2.getTodayFile(contx, "_Exit", this.destPath);
		asycdialog  = new ProgressDialog(contx);
	}

	@Override
	protected void onPreExecute() {
		asycdialog.setMessage(contx.getString(R.string.strWaitBackup));
		asycdialog.show();
		// Closed before the copy starts, so the file is read while no connection holds it open.
		DBConn.disconnect();	
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
			
		ActSave2.createBKFolderPath(contx, destPath);
			OutputStream fileo;
			String dbPath;
			dbPath = DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db";
			
			try (InputStream fileInputStream = new FileInputStream(dbPath);) {
				fileo = ActSave2.getFileOutputStream(contx, destPath);
				try {
					backupStatus = Tools.copyfile(fileInputStream, fileo, contx);
				} finally {
					if (fileo != null) {
						fileo.close();
					}
				}
			} catch (Exception e) {
				// Any failure, including a missing database file, leaves backupStatus false, so
				// onPostExecute shows the failure dialog.
				backupStatus = false;
				return null;
			}
			
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		asycdialog.dismiss();
		if (this.backupStatus) {
			Toast.makeText(this.contx,this.contx.getString(R.string.saveSucc) + "\n" + this.destPath,Toast.LENGTH_LONG).show();
			this.contx.finish();
		}
		else
			MessDlg.simpleMess(contx,contx.getString(R.string.saveUnsucc));
		super.onPostExecute(result);
	}

}
