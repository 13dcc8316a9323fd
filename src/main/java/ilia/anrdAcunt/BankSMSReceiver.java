/*
 * Turns an SMS broadcast into a stored bank statement line. onReceive joins the message parts,
 * opens the database and string reader if no connection exists yet, and looks the sender up among
 * the registered bank numbers. It then hands the text to that bank's parser and inserts a
 * WebBankStatm row. Only after that block finishes without an exception does it set the new-SMS
 * preference, mark the bank-transaction screen for refresh and call addNotification. Any exception
 * there ends the call with nothing flagged or posted. addNotification builds the notification,
 * creates its channel on Android O and later, and posts it under a fixed tag and id.
 */
package ilia.anrdAcunt;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import ilia.anrdAcunt.bankTransConv.ActWebBankTrans;
import ilia.anrdAcunt.bankTransConv.BankSMSParser;
import ilia.anrdAcunt.cons.AnrdAcuntConst;
import ilia.anrdAcunt.ui.ActPrefBankSMS;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.PrefMng;

import java.io.File;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.BankDefinitions;
import org.jalsadex.anrdlib.logical.BankSMSNO;
import org.jalsadex.anrdlib.logical.WebBankStatm;
import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.StdTime;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * Stores an incoming SMS from a registered bank sender number as a statement line (amount read by
 * the parser of the number's bank definition), posts the bank-SMS notification and raises the
 * new-bank-SMS flag. Messages from other numbers are ignored.
 */
public class BankSMSReceiver extends BroadcastReceiver {
	/**
	 * Tag and id together name one notification, so a later bank SMS replaces the earlier
	 * notification instead of adding another.
	 */
	public static final String NOTIFY_TAG = "ilia.anrdAcunt.BankSMSReceiver";
	/**
	 * Also used as the request code of the notification's PendingIntent.
	 */
	public static final int NOTIFY_ID = 100;

	@Override
	public void onReceive(Context context, Intent intent) {
		// getMessagesFromIntent builds the messages from the broadcast's PDUs. An intent with
		// none, or whose first message could not be built, is dropped before any database work.
		SmsMessage[] msgs = Telephony.Sms.Intents.getMessagesFromIntent(intent);
		if (msgs == null || msgs.length == 0 || msgs[0] == null)
			return;

		// The parts of a multi-part message arrive together and are joined in order.
		String sender = msgs[0].getDisplayOriginatingAddress();
		StringBuilder body = new StringBuilder();
		for (SmsMessage msg : msgs)
			body.append(msg.getMessageBody());

		// The parser's keywords are read in the app language, as the screens read them.
		Context ctx = LangMngLib.setLocale(context);
		try {
			// When no connection exists yet, the receiver makes the data directory, connects to
			// the database file in it and creates the string reader itself. mkdirs does nothing
			// when the directory already exists.
			if (DBConn.getInstance() == null) {
				new File(DirectoryMng.getDataDir("jalsadex")).mkdirs();
				DBConn.connect(context.getApplicationContext(), DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db");
				XMLStrReader.createStrReader(ctx);
			}

			// Unknown senders return here with no row, flag, refresh or notification.
			BankSMSNO smsNO = BankSMSNO.find(sender);
			if (smsNO == null)
				return;

			BankDefinitions bankDef = BankDefinitions.createFromId(smsNO.getBankDefDBId());
			// The parser is chosen by the definition's bankDefId, not its row id, and reads the
			// whole joined body. Its amount and account number go into the row together with
			// today's date in the app calendar, the current time, the raw text, the definition's
			// row id and the convert-to-tooman preference.
			BankSMSParser parser = BankSMSParser.createParser(ctx, bankDef.getBankDefId(), body.toString());
			new WebBankStatm(ctx, DateFactory.createDate(ctx).toString(), StdTime.getNow(),
					parser.readAmount(), body.toString(), smsNO.getBankDefDBId(),
					parser.readBankAccount(), ActPrefBankSMS.getConvertSMSToTooman(ctx)).insertToDB();
		} catch (Exception ex) {
			// A failure is only printed. The flags and the notification below are skipped, and an
			// exception thrown before insertToDB leaves no row.
			ex.printStackTrace();
			return;
		}

		// Reached only when the lookup, parsing and insert raised nothing. The preference and the
		// refresh flag tell the bank-transaction screen it has new rows.
		PrefMng.setHasNewBankSMS(ctx, true);
		UIRefresher.setActWebBankTrans(true);
		addNotification(ctx, body.toString());
	}

	private void addNotification(Context ctx, String text) {
		// On Android O and later this id must match the channel created below; older versions have
		// no channels and ignore it.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, AnrdAcuntConst.BANK_SMS_NOT_CHANNEL);
		builder.setSmallIcon(R.drawable.bank_sms);
		builder.setContentTitle(ctx.getString(R.string.strBankSMS));
		builder.setContentText(text);
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
		builder.setPriority(NotificationCompat.PRIORITY_MAX);
		// A tap opens the bank-transaction screen. FLAG_CANCEL_CURRENT replaces any earlier
		// PendingIntent with this request code, and recent Android versions require the mutability
		// flag.
		builder.setContentIntent(PendingIntent.getActivity(ctx, NOTIFY_ID,
				new Intent(ctx, ActWebBankTrans.class),
				PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		// A tap also removes the notification.
		builder.setAutoCancel(true);

		NotificationManager mng = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel that already exists is allowed, so this runs on every message.
			mng.createNotificationChannel(new NotificationChannel(AnrdAcuntConst.BANK_SMS_NOT_CHANNEL,
					ctx.getString(R.string.strBankSMS), NotificationManager.IMPORTANCE_HIGH));
		}
		// From API 33 nothing is posted without the POST_NOTIFICATIONS grant.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
				|| ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
				== PackageManager.PERMISSION_GRANTED) {
			// Without the grant the statement row and flags are still stored; only the
			// notification is skipped.
			mng.notify(NOTIFY_TAG, NOTIFY_ID, builder.build());
		}
	}
}
