/*
 * Both formatters use the device's default time zone and English digits.
 */
package org.jalsadex.anrdlib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * helpers to format times as HHmmss strings and to make them readable
 * 
 */

public class StdTime {

	public static String getNow() {
		SimpleDateFormat timeGre;
		timeGre = new SimpleDateFormat("HHmmss", Locale.ENGLISH);
		String gretod = timeGre.format(new Date());
		return gretod;

	}

	public static String getStdTime(Date d
			) {
		SimpleDateFormat timeGre;
		timeGre = new SimpleDateFormat("HHmmss", Locale.ENGLISH);
		String gretod = timeGre.format(d);
		return gretod;

	}
	/**
	 * Needs at least four characters. For example, "133000" becomes "13:30" and the seconds are
	 * dropped.
	 */
	public static String getReadableTime(String time6Dig){
		String result = time6Dig.substring(0, 2) + ":" + time6Dig.substring(2, 4);
		return result;
	}




}
