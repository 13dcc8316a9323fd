/*
 * Converts timestamps written as "yyyy-MM-ddTHH:mm:ssZ" to and from Tehran local time. The Z in
 * the pattern is literal text, not a zone. SimpleDateFormat parses and formats in the device's
 * default zone, and the Tehran offset is added or subtracted on top of that. Each offset is taken
 * at the instant being converted.
 */
package org.jalsadex.anrdlib.tosanLib;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jalsadex.anrdlib.dateUtil.DateFactory;

public class TosanDateMng {
	
	/**
	 * Subtracts the Tehran offset from the current instant before formatting.
	 */
	public static String getNowTosanFormat() {
		Date now = new Date();
		long offset = TimeZone.getTimeZone("Asia/Tehran").getOffset(
				now.getTime());
		long ltime = now.getTime() - offset;
		now = new Date(ltime);
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'", Locale.ENGLISH);
		return dateFormat.format(now).toString();
	}

	public static String getPersianDate(Context c, String isoTime)
			throws ParseException {
		// Takes the first ten characters ("yyyy-MM-dd") and removes the dashes, giving "yyyyMMdd"
		// for DateFactory.
		String tehranIso = toTehran(isoTime);
		String date = tehranIso.substring(0, 10).replaceAll("-", "");
		return DateFactory.greDateToPersian(c, date).toString();
	}

	private static String toTehran(String isoTime) throws ParseException {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'", Locale.ENGLISH);
		Date d1 = dateFormat.parse(isoTime);
		long ltime = d1.getTime();
		// For example, with a 3.5-hour offset (12,600,000 ms) and a UTC device zone, the time part
		// 10:00:00 becomes 13:30:00.
		long offset = TimeZone.getTimeZone("Asia/Tehran").getOffset(d1.getTime());
		ltime += offset;
		Date tehranDate = new Date(ltime);
		return dateFormat.format(tehranDate).toString();
	}

	public static String getTimePart(String isoTime) throws ParseException {
		String tehranIso = toTehran(isoTime);
		// Characters 11 to 18 are "HH:mm:ss", so a Tehran time of 13:30:00 yields "133000".
		return tehranIso.substring(11, 11 + 8).replaceAll(":", "");
	}
	/**
	 * Adds exactly 1000 ms and applies no zone shift, despite the local variable's name.
	 */
	public static String addASecond(String isoTime) throws ParseException {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'", Locale.ENGLISH);
		Date d1 = dateFormat.parse(isoTime);
		long ltime = d1.getTime();
		ltime += 1000;
		Date tehranDate = new Date(ltime);
		return dateFormat.format(tehranDate).toString();
		
	}
}
