/*
 * Runs a one-shot check for cheques due a set number of days ahead and posts a notification for
 * incoming and outgoing ones. onCreate reads the two preference switches, then onStartCommand
 * starts the CheckAnalyzer thread once. That thread waits for storage, queries the payments table
 * read-only, notifies per kind with matches, sets an alarm to restart the service at least four
 * hours later outside 0–8 o'clock, and stops the service. The static doSchedule flag decides
 * whether that alarm is set.
 */
package ilia.anrdAcunt.checknotify;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import ilia.anrdAcunt.reportChart.ActReports;
import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;

import java.util.Date;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.util.StdTime;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class CheckNotifierSrv extends Service{

	/**
	 * Keeps a second analyzer thread from starting while one runs; cleared in onDestroy.
	 */
	private boolean isRunning;
	/**
	 * Preference switches for incoming and outgoing cheques, read once per service instance in
	 * onCreate.
	 */
	private boolean bolIns;
	private boolean bolOuts;
	/**
	 * Static, so its value is shared across instances; onCreate sets it true and onStartCommand
	 * clears it when both kinds are off.
	 */
	private static boolean doSchedule = true;
	
	//=========================================================
	
	public void onCreate() {
		super.onCreate();
		// From Android O the service is started as a foreground service, so it must enter the
		// foreground soon after creation.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForeground(1000, getForgroundNot());
		}
		bolIns = ActPref.getAnalazeInChecks(this);
		bolOuts = ActPref.getAnalazeOutChecks(this);
		isRunning = false;
		doSchedule = true;
	}//method end
	
	//=========================================================
	
	@RequiresApi(api = Build.VERSION_CODES.O)
	private Notification getForgroundNot() {
		final String CHANNEL_ID = "ilia.anrdAcunt.ui";
		// A channel of importance none does not show its notifications, so the required foreground
		// notification stays out of view.
		NotificationChannel channel =  new NotificationChannel(
				CHANNEL_ID,
			    "Jalsadex Accounting",
			    NotificationManager.IMPORTANCE_NONE );
			channel.setLightColor(Color.RED);
			channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			NotificationManager mng = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mng.createNotificationChannel(channel);
		return new NotificationCompat.Builder(this, CHANNEL_ID)
				.setOngoing(true)
			    .setSmallIcon(R.drawable.check_white)
			    .setContentTitle(getString(R.string.checks_srv_running))
			    .setContentText(getString(R.string.checks_srv_running_desc))
			    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
			    .setGroup("GRP_CHECKS_NOT")
			    .setPriority(NotificationManager.IMPORTANCE_HIGH)
			    .setCategory(Notification.CATEGORY_SERVICE)
			    .build();
	}//method end
	
	//=========================================================
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// With both kinds switched off there is nothing to check: the service stops at once and
		// starts no thread.
		if(!this.bolIns && !this.bolOuts) {
			this.stopSelf();
			doSchedule = false;
			return 0;
		}//if
		// Repeated start commands while the thread works do not start a second one.
		if (!this.isRunning) {
			this.isRunning = true;
			Toast.makeText(this, XMLStrReader.getStr(R.string.notStart,this), Toast.LENGTH_SHORT).show();
			//creating thread
			Thread t = new Thread(new CheckAnalyzer());
			t.start();
		}//if
		return 0;
	}//method end
	
	//=========================================================

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.isRunning = false;
		Toast.makeText(this, XMLStrReader.getStr(R.string.notEnd, this), Toast.LENGTH_SHORT).show();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			this.stopForeground(true);
		}
	}//method end
	
	//=========================================================
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}//method end

	//=========================================================

	private class CheckAnalyzer implements Runnable {
		
		/**
		 * Kind codes, parsed as the PendingIntent request code and used as the first digits of the
		 * notification id.
		 */
		private static final String CNotChequeOut = "2";
		private static final String CNotChequeIn = "1";

		/**
		 * Four hours in milliseconds: 1000*60*60*4 = 14,400,000.
		 */
		private static final long CInterval = 1000 * 60 * 60 * 4;

		//-------------------------------------------------------
		
		@Override
		public void run() {
			
			Date curDate;
			DateMng toDate;
			try {// trying
				// waiting for external storage to be mounted
				while(!Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)){
					Thread.currentThread();
					// Polls every five seconds until external storage is mounted before touching
					// the database.
					Thread.sleep(5000);
				}//while end
				//initializing date
				toDate = DateFactory.createDate(CheckNotifierSrv.this);
				//getting end date
				toDate.addDays(ActPref.getAnalazingSens(CheckNotifierSrv.this));
					
					//----------------------------------------
					// count and sum of matching cheques
					double[] teatsIn = new double[]{0, 0};
					// Each array holds {count, sum}; a disabled kind keeps {0, 0} and so never
					// notifies.
					double[] teatsOut = new double[]{0, 0};
					//----------------------------------------
					if (bolIns || bolOuts) {
						// creating sqlite object
						SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(
								DirectoryMng.getDataDir("jalsadex")
										+ "jalsadexAnrd.db",
								null, SQLiteDatabase.OPEN_READONLY);

						// analazing ==========
						if (bolIns) {
							// toDate is today plus the sensitivity days, and the query matches
							// docDate exactly, so only cheques dated on that one day count; for
							// example, sensitivity 3 checks the day three days ahead.
							teatsIn = selectInChecks4(toDate.toString(), sqlite);
						}//if

						if (bolOuts) {
							teatsOut = selectOutChecks4(toDate.toString(),
									sqlite);
						}//if
						
						sqlite.close();
					}//if
				//----------------------------------------
				
				if (teatsIn[0] != 0) {
					// Notifies only when at least one matching cheque was counted.
					addNotification(teatsIn,
							toDate,
							XMLStrReader.getStr(R.string.notIn,CheckNotifierSrv.this),
							CNotChequeIn,
							XMLStrReader.getStr(R.string.notTitleIn,CheckNotifierSrv.this)
							);
				}//if inChecks not 0 condtion
				
				if (teatsOut[0] != 0) {
				   	    addNotification(teatsOut,
				   	    		toDate,
				   	    		XMLStrReader.getStr(R.string.notOut,CheckNotifierSrv.this),
								CNotChequeOut,
								XMLStrReader.getStr(R.string.notTitleOut,CheckNotifierSrv.this)
				   	    		);
					}//if outChecks not 0 condition

		//-----------------------------------------------------*-
				if(CheckNotifierSrv.doSchedule) {
					//shecule
					curDate = new Date();
		//----------------------------------
					// skip the night hours (0 to 8)
					int hour;
					// Steps forward four hours at a time until the hour is 8 or later: from 22:30,
					// both 02:30 and 06:30 fall before 8, so the alarm lands at 10:30; from 14:00
					// it is simply 18:00.
					do {
						curDate = new Date(curDate.getTime()+CInterval);//CInterval hours Later
						// Takes the hour from the first two characters of the time text from
						// StdTime.
						hour = Integer.parseInt(StdTime.getStdTime(curDate).substring(0,2));
					}while(hour>=0 && hour<8);
		//----------------------------------
					AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
					// RTC_WAKEUP wakes the device at that wall-clock time; on O and later the
					// restart goes through a foreground-service PendingIntent, and FLAG_ONE_SHOT
					// lets the intent be used once.
					alarmManager.set(AlarmManager.RTC_WAKEUP,
							curDate.getTime(),
							(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)?
							PendingIntent.getForegroundService(
							CheckNotifierSrv.this, 0,
							new Intent(CheckNotifierSrv.this, CheckNotifierSrv.this.getClass()),
							PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_IMMUTABLE
							):
							PendingIntent.getService(
							CheckNotifierSrv.this, 0,
							new Intent(CheckNotifierSrv.this, CheckNotifierSrv.this.getClass()),
							PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_IMMUTABLE
							)
					);

				}//if
				// The work runs once per start; stopping here leads to onDestroy, which clears
				// isRunning.
				CheckNotifierSrv.this.stopSelf();
			} catch (Exception ex) {
				// Any failure stops the service; if it happens before the alarm is set, this pass
				// schedules no next run.
				ex.printStackTrace();
				CheckNotifierSrv.this.stopSelf();
			}// try catch
		}// method end

		//-------------------------------------------------------

		private double[] selectInChecks4(String date, SQLiteDatabase sqlite) {
			// opening cursor
			Cursor cur = sqlite
					.rawQuery(
							"select count(*), sum(docAmount) from payments where dockind = 5 and docDate = "
									+ StrPross.Qoute(date), null);
			// count(*) without GROUP BY returns one row, so the count is 0 when nothing matches;
			// dockind 5 rows are the incoming kind, and the sum is multiplied by -1, the same
			// coefficient the in-cheque report intent passes.
			double[] result = new double[2];
			if (cur.moveToNext()) {
				result[0] = cur.getDouble(0); 
				result[1] = cur.getDouble(1)* -1;
			} else {
				result[0] = 0; // count
				result[1] = 0;// sum
			} // if
			cur.close();
			return result;
		}// function end

		private double[] selectOutChecks4(String date, SQLiteDatabase sqlite) {
			// opening cursor
			Cursor cur = sqlite
					.rawQuery(
							"select count(*), sum(docAmount) from payments where dockind = 6 and docDate = "
									+ StrPross.Qoute(date), null);
			// Dockind 6 rows, with the sum kept as stored, matching Coefficient 1 in the
			// out-cheque report intent.
			double[] result = new double[2];
			if (cur.moveToNext()) {
				result[0] = cur.getDouble(0);//count
				result[1] = cur.getDouble(1);// sum;
			} else {
				result[0] = 0;
				result[1] = 0;
			} // if

			cur.close();
			return result;
		}// function end
		
		//-------------------------------------------------------
		
		private void addNotification(double[] teats,
				DateMng today,
				String resourceText,
				String type,
				CharSequence title){
			// defining variables
			String count = Double.toString(teats[0]);
			// building
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(CheckNotifierSrv.this, "CHECKS_NOT_CHANNEL");
			mBuilder.setSmallIcon(R.drawable.check_white);
			mBuilder.setContentTitle(title);
			// Text joins the kind message, the compact target date and the sum with separators.
			mBuilder.setContentText(resourceText + " " + today.getCompact() + " "
					+ StrPross.addSeparators(teats[1]));
			mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			mBuilder.setLights(Color.RED, 4000, 1000);//light
			// The count is shown as Double text, e.g. 3 cheques appear as 3.0.
			mBuilder.setContentInfo(count);
			// Priority applies below Android O; from O the channel's high importance governs.
			mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
			mBuilder.setGroup("GRP_CHECKS_NOT");
			// preparing dedicated intent for notification
			Intent intent = new Intent(CheckNotifierSrv.this, ActReports.class);
			// Both branches open a one-day report for the target date, filtered by the same
			// dockind as the query; type is also the request code, so in and out keep separate
			// intents, and FLAG_CANCEL_CURRENT replaces the earlier one of the same kind.
			if (type.equals(CNotChequeIn)) {
				intent.putExtra("Date1", today.toString());
				intent.putExtra("Date2", today.toString());
				intent.putExtra("DocKind", " = 5");
				intent.putExtra("Coefficient", " -1");
				intent.putExtra("DateF", "docDate");
				intent.putExtra("Asc_Desc", "asc");
				intent.putExtra("Title", XMLStrReader.getStr(R.string.repChequeIn,CheckNotifierSrv.this));
				intent.putExtra("Prefix1", XMLStrReader.getStr(R.string.strBank,CheckNotifierSrv.this));
			} else if (type.equals(CNotChequeOut)) {
				intent.putExtra("Date1", today.toString());
				intent.putExtra("Date2", today.toString());
				intent.putExtra("DocKind", " = 6");
				intent.putExtra("Coefficient", " 1");
				intent.putExtra("DateF", "docDate");
				intent.putExtra("Asc_Desc", "asc");
				intent.putExtra("Title", XMLStrReader.getStr(R.string.repChequeOut,CheckNotifierSrv.this));
				intent.putExtra("Prefix1", XMLStrReader.getStr(R.string.strBank,CheckNotifierSrv.this));
			}//if tye end
				// set notification intent
				mBuilder.setContentIntent(PendingIntent.getActivity(CheckNotifierSrv.this, Integer.parseInt(type), // id
						intent, PendingIntent.FLAG_CANCEL_CURRENT+PendingIntent.FLAG_IMMUTABLE));
				// creating NotificationManager Object,
				NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

			  // The channel the builder names must exist before notify on O and later; creating it
			  // on every call is allowed.
			  if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
				  NotificationChannel mChannel = new NotificationChannel(
	                		"CHECKS_NOT_CHANNEL",
	                		CheckNotifierSrv.this.getString(R.string.not_channel_checks),
	                		NotificationManager.IMPORTANCE_HIGH
	                		);
				  // The id is type, month text and day text joined and parsed, e.g. type 1, month
				  // 3, day 15 gives 1315, so in and out differ and a rerun on the same day
				  // replaces its notification.
				  mNotificationManager.createNotificationChannel(mChannel);
			  }//if

				// notification id is built from the type, month and day
				mNotificationManager.notify(
						Integer.parseInt(type + today.getM().toString()+today.getD().toString()), 
						mBuilder.build()
						);
		}//method end

		//=====================================================
	}// insider class end
}//class end
