/*
 * Screen that checks for a newer app build and installs it. The update button, when a network is
 * present, runs doUpdate: ReqLastVer fetches the server version and compares it with this app's
 * version name. If the server's is newer, Downloader saves an APK named from LAST_VER_URL, the
 * version digits and a preference suffix, then starts the package installer. The cancel button
 * sets a flag that the download loop checks before each chunk. A third button opens a
 * recent-updates web page.
 */
package ilia.anrdAcunt.kpay;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ilia.anrdAcunt.buyExtras.buyFeature.InternetConnectivity;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ToolsLib;

public class KActAutoUpdate extends HlpAppCompat implements View.OnClickListener{

	/**
	 * Computed once when the class loads, so a VENDOR_SERVER system property set later is not
	 * picked up.
	 */
	private static final String LAST_VER_URL = getLastVerURL();

	public static final String QUERY_LAST_VER = "KActAutoUpdate.QUERY_LAST_VER";
	
	/**
	 * Set by the cancel button and cleared at the start of each doUpdate; only Downloader's read
	 * loop checks it.
	 */
	private boolean canceled = false;
	
	/**
	 * Request code passed along with the installer intent.
	 */
	private static final int REQ_INSTALL_PKG = 153;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showActionBar();
		setContentView(R.layout.activity_kact_auto_update);
		setTitle(R.string.strKUpdate);
		findViewById(R.id.btnUpdate).setOnClickListener(this);
		findViewById(R.id.btnCancel).setOnClickListener(this);
		findViewById(R.id.btnSeeLastUpdates).setOnClickListener(this);
		// International market builds hide the recent-updates button.
		if (ToolsLib.isInternationalMarket())
				findViewById(R.id.btnSeeLastUpdates).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnUpdate){
			// Offline, only a toast is shown and the buttons stay as they were.
			if (!InternetConnectivity.isNetworkConnected(this)){
				Toast.makeText(this, getString(R.string.strNoInternet), Toast.LENGTH_LONG).show();
				return;
			}
			doUpdate();
		} else if (v.getId() == R.id.btnCancel){
			// Pressed during the version check, this still aborts the download that follows, at
			// its first chunk, since nothing clears the flag before then.
			canceled = true;
		} else if (v.getId() == R.id.btnSeeLastUpdates){
			// POS devices get a message instead of a browser launch.
			if (PrefMng.isPOSDevice()){
				MessDlg.simpleMess(this, this.getString(R.string.szGotoWeb));
				return;
			}
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
					"https://www.app-one.example/last-updates-mobile.html"));
			startActivity(i);
		}
		
	}

	/**
	 * The setting ToolsLib.VENDOR_SERVER when it is set (its "update/app"), else the download
	 * site of the app type and market.
	 */
	private static String getLastVerURL(){
		// The value is a prefix: doUpdate appends the version digits, the update suffix and
		// ".apk".
		if (System.getProperty(ToolsLib.VENDOR_SERVER) != null)
			return System.getProperty(ToolsLib.VENDOR_SERVER) + "/update/app";
		if (ToolsLib.isExpenseApp()){
			if (ToolsLib.isInternationalMarket()){
				return "https://dl.app-two.example/expense/daily_expense";
			}
			return "https://dl.app-one.example/update_daily_expense/daily_expense";
		}
		if (!ToolsLib.isInternationalMarket()){
			return "https://dl.app-one.example/update_mobile/app_mobile";
		}
		return "https://dl.app-two.example/shop/shop";
	}
	
	/**
	 * does everything including phase 1 of getting latest verCode via web and
	 * phase 2 download
	 */
	private void doUpdate(){
		// Without this reset, a cancel from a previous run would abort this download at its first
		// chunk.
		canceled = false;
		final TextView txt = (TextView)findViewById(R.id.txtStatus);
		txt.setText(getString(R.string.plzWait));
		final ProgressBar pg = (ProgressBar)findViewById(R.id.progressbar);
		pg.setIndeterminate(true);
		pg.setVisibility(View.VISIBLE);
		// Hiding the update button blocks a second concurrent run; hideProgress shows it again
		// after an error.
		findViewById(R.id.btnUpdate).setVisibility(View.GONE);
		final View btnCancel = findViewById(R.id.btnCancel);
		btnCancel.setVisibility(View.VISIBLE);
		try {
			//========== read last ver code from the update site ==========
			(new ReqLastVer(this) {

				@Override
				protected void analyzeResponse() throws JSONException {
					// A reply without "v" throws JSONException out of analyzeResponse, before any
					// UI change.
					final double serverVer = jsonResponse.getDouble("v"); 
					double thisVer = -1;
					try {
						// The version name must parse as a double, e.g. "3.25" becomes 3.25; if it
						// does not, the error is shown and the buttons are restored.
						thisVer = Double.parseDouble(Tools.getVersionName(KActAutoUpdate.this));
					} catch (Exception e) {
						final String errSt = KActAutoUpdate.this.getString(R.string.strKErrInReadLastver);
						txt.setText(errSt);
						MessDlg.simpleMess(KActAutoUpdate.this, errSt);
						hideProgress();
						return;
					}
					// Compared as numbers, e.g. server 3.3 against local 3.25 starts a download,
					// while equal versions go to the up-to-date branch.
					if (serverVer > thisVer){
						//----------download version ----------
						final String verSuffix = PrefMng.getUpdatePostfix();
						// The decimal point is dropped, e.g. 3.3 becomes "33", giving LAST_VER_URL
						// + "33" + suffix + ".apk".
						final String serverVerSt = Double.toString(serverVer).replace(".", "");
						// Each run writes to the same lastUpdate.apk path, replacing any earlier
						// download.
						new Downloader(LAST_VER_URL + serverVerSt + verSuffix + ".apk",
								DirectoryMng.getStorageDir("jalsadex") + "lastUpdate.apk").execute();
					} else {
						//----- mesage no updaete and finish update ------
						String mess = KActAutoUpdate.this.getString(R.string.strKUHaveLastVer);
						txt.setText(mess);
						MessDlg.simpleMess(KActAutoUpdate.this, mess);
						pg.setVisibility(View.GONE);
						btnCancel.setVisibility(View.GONE);
					}
				}
			}).execute();
		} catch (Exception e){
			// Covers only what building or starting the request throws on this thread; the reply
			// itself is handled later in analyzeResponse.
			e.printStackTrace();
			MessDlg.simpleMess(this, StrPross.readableErr(e, this));
		}

	}

	/**
	 * Returns the screen to its idle state so the user can retry.
	 */
	private void hideProgress(){
		findViewById(R.id.progressbar).setVisibility(View.GONE);
		findViewById(R.id.btnCancel).setVisibility(View.GONE);
		findViewById(R.id.btnUpdate).setVisibility(View.VISIBLE);
	}
	
	/**
     * Background Async Task to download the update file
     * */
    class Downloader extends AsyncTask<Void, Void, Void> {
    	
    	/**
    	 * Bytes written so far; the UI runnables read it to move the progress bar.
    	 */
    	private int totalDowloaded = 0;
    	/**
    	 * Set on a non-200 status, on cancel or on any I/O error; onPostExecute uses it to choose
    	 * between the error message and the install.
    	 */
    	private Exception lastErr = null;
    	private final String fileURL;
    	private final String sdcardPath;
    	
    	public Downloader(String fileURL, String sdcardPath) {
    		this.fileURL = fileURL;
    		this.sdcardPath = sdcardPath;
		}
		
        /**
         * Downloading file in background thread
         * */
        @Override
        protected Void doInBackground(Void... params) {

            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(fileURL);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    lastErr = new ExceptionAnrdAcunt("Connection error: " + connection.getResponseCode() + "\n"
                                                                                  + connection.getResponseMessage());
                    return null;
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                final int fileLength = connection.getContentLength();
                final ProgressBar pg = (ProgressBar)findViewById(R.id.progressbar);
                // Views may only be changed on the UI thread, so the bar setup is posted there
                // from this background thread.
                runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						pg.setIndeterminate(false);
						pg.setMax(fileLength);
					}
				});
                // download the file
                input = connection.getInputStream();
                // Opening the stream truncates any earlier lastUpdate.apk.
                output = new FileOutputStream(sdcardPath);

                byte data[] = new byte[4096];
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling with the cancel button
                    if (canceled) {
                        // The exception is caught below and stored in lastErr, so onPostExecute
                        // shows the cancel text as an error; the partly written file stays on
                        // disk.
                        throw new ExceptionAnrdAcunt(getString(R.string.strKUpdateCanceled));
                    }
                    // publishing the progress....
                    totalDowloaded += count;
                    // When the length is -1, the bar does not advance, though the download
                    // continues.
                    if (fileLength > 0) // only if total length is known
                        runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The runnable reads the counter when it runs, so it may show a
								// later total than when it was posted.
								pg.setProgress(totalDowloaded);
							}
						});
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
            	// Any failure, including cancel, ends the loop here, and the finally block still
            	// closes both streams and the connection.
            	lastErr = e;
            	e.printStackTrace();
            } finally {
				try {
					if (input != null)
						input.close();
					if (output != null)
						output.close();
				} catch (Exception e) {
					// Close errors are only logged and never set lastErr, so the install can still
					// be offered.
					e.printStackTrace();
				}

				if (connection != null) {
					connection.disconnect();
				}

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        	super.onPostExecute(result);
        	TextView txt = (TextView)findViewById(R.id.txtStatus);
        	// On error the progress is hidden and the update button returns, so a retry is
        	// possible.
        	if (lastErr != null){
        		txt.setText(getString(R.string.strKUpdateError));
        		hideProgress();
        		MessDlg.simpleMess(KActAutoUpdate.this, StrPross.readableErr(lastErr, KActAutoUpdate.this));
        		lastErr.printStackTrace();
        	} else {
        		findViewById(R.id.btnCancel).setVisibility(View.GONE);
        		// ============== request installation ==================
        		txt.setText(getString(R.string.strKUpdateDone));
                Intent intent;
				try {
					// FileProvider needs the authority from resources to match a provider declared
					// for this app, and the path must lie in one of its configured directories.
					Uri uri = FileProvider.getUriForFile(KActAutoUpdate.this, getString(R.string.file_provider_authority), new File(sdcardPath));
					intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
					intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE,true);
					intent.setDataAndType(uri, "application/vnd.android.package-archive");
					// FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI; the
					// task flags start it in a fresh task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivityForResult(intent, REQ_INSTALL_PKG);
				} catch (Exception e) {
                    // If building the content URI fails, this falls back to a plain file URI with
                    // no permission grant, started without a result code.
                    intent = new Intent(android.content.Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse("file://" + sdcardPath), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
        	}
        }
    	
    }
}
