/*
 * A background service that asks the server for the newest version once and saves that number with
 * today's date. Two static helpers use the saved values: shouldStart allows a new check only on a
 * different date, and updateDetected compares the saved version with the installed one.
 */
package ilia.anrdAcunt.kpay;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.Tools;

import org.json.JSONException;
import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;

public class SrvChkLastVer extends Service {

	private boolean isRunning = false;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		super.onStartCommand(intent, flags, startId);

		// Blocks a second request while one is in flight; onDestroy clears the flag, so the next
		// start after stopSelf can check again.
		if (isRunning == false) {
			isRunning = true;

			try {

				ReqLastVer req = new ReqLastVer(this) {

					@Override
					protected void analyzeResponse() throws JSONException {

						double version = jsonResponse.getDouble("v");

						DateMng dm = DateFactory.createDate(SrvChkLastVer.this);

						PrefMngKFlavor.saveLastQueryInfo(SrvChkLastVer.this,
								dm.toString(), version);

						// Stopping only after the save keeps the service alive for the whole
						// request; the catch below also stops it when the request cannot start.
						stopSelf();
					}

				};

				req.execute();

			} catch (Exception ex) {

				Toast.makeText(this, getString(R.string.strErrVerChk),
						Toast.LENGTH_LONG).show();
				ex.printStackTrace();
				stopSelf();
			}
		}

		// 0 is the value of START_STICKY_COMPATIBILITY.
		return 0;
	}

	@Override
	public void onDestroy() {
		isRunning = false;
		super.onDestroy();
	}

	/**
	 * Whether the last version reported by the server is newer than the
	 * installed version.
	 */
	public static boolean updateDetected(Context ctx) {

		double curVer;

		try {

			String ver = Tools.getVersionName(ctx);
			// The version name must parse as a number, such as "2.5"; any other form makes this
			// return false. With 2.6 saved and 2.5 installed, it returns true.
			curVer = Double.parseDouble(ver);

		} catch (Exception ex) {
			return false;
		}

		double lastVer = PrefMngKFlavor.getLastVerDetected(ctx);

		return (lastVer > curVer);
	}

	public static boolean shouldStart(Context ctx) {

		String currDate;

		try {
			currDate = DateFactory.createDate(ctx).toString();
		} catch (Exception ex) {
			return false;
		}

		String lastQueryDate = PrefMngKFlavor.getLastVerQueryDate(ctx);

		// Date strings are compared as text. A stored date that is null or different from today's
		// makes this return true.
		return !currDate.equals(lastQueryDate);
	}

}
