/*
 * Reads incoming SMS messages and, for one fixed sender suffix, takes a four-character code that
 * Tools.isNum accepts and rebroadcasts it as SMS_RECEIVED for the login screen's password field.
 */
package ilia.anrdAcunt.cloudJalsadexAPI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.Tools;

public class MessReceiver extends BroadcastReceiver {

	public MessReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		Bundle b=intent.getExtras();
		Object[] arr=(Object[]) b.get("pdus");
		// Only the first PDU is decoded, so the marker and code must be in the first part of a
		// multi-part message.
		SmsMessage msg=SmsMessage.createFromPdu((byte[]) arr[0]);
		
		if (msg.getDisplayOriginatingAddress().endsWith("500012345678")) {
			String str=msg.getMessageBody();
			int index=str.indexOf(" : ");
			int index2=str.indexOf(context.getString(R.string.sms_token));
			if (index==-1 || index2==-1)
				return;
			try {
				// The code is the four characters right after the first " : ", e.g. a body holding
				// " : 4821 " yields 4821; a body too short at that point throws and is only
				// logged.
				String pass=str.substring(index+3, index+7);
				if (isNum(pass)) {
					Intent i=new Intent(AbstractLogin.SMS_RECEIVED);
					i.putExtra(AbstractLogin.SMS_TEXT_VALUE, pass);
					context.sendBroadcast(i);
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private boolean  isNum (String str) {
		return Tools.isNum(str);
	}

}
