/*
 * Builds date objects for the calendar that suits the market setting. When
 * ToolsLib.isInternationalMarket() is false it returns the Persian implementation, otherwise the
 * English Gregorian one. The conversion methods turn milliseconds or a Date into a yyyyMMdd string
 * and always hand it to a Persian constructor, whatever the market.
 */
package org.jalsadex.anrdlib.dateUtil;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jalsadex.anrdlib.util.ToolsLib;

public class DateFactory {

	public static DateMng createDate(String strYear, int intMon, int intDay,
			Context contx) throws Exception {
		if (!ToolsLib.isInternationalMarket())
			return new PersianDateMng(strYear, intMon, intDay, contx);

		return new EnglishDateMng(strYear, intMon, intDay, contx);
	}

	/**
	 * Create current date
	 */
	public static DateMng createDate(Context contx) {
		if (!ToolsLib.isInternationalMarket())
			return new PersianDateMng(contx);

		return new EnglishDateMng(contx);
	}

	/**
	 * Only the Persian branch uses the int argument; the English branch gets the current date and
	 * ignores it.
	 */
	public static DateMng createDate(Context contx, int strTypeInput) {
		if (!ToolsLib.isInternationalMarket())
			return new PersianDateMng(contx, strTypeInput);

		return new EnglishDateMng(contx);
	}

	public static DateMng createDate(String strInput, Context contx)
			throws Exception {
		if (!ToolsLib.isInternationalMarket())
			return new PersianDateMng(strInput, contx);

		return new EnglishDateMng(strInput, contx);
	}

	/**
	 * @param MilliTickCount
	 *            time in milliseconds
	 */
	public static DateMng greDateToPersian(Context contx, long MilliTickCount) {
		return greDateToPersian(contx, new Date(MilliTickCount));
	}

	private static DateMng greDateToPersian(final Context contx, final Date dteInput) {

		// A fixed locale keeps the formatted digits from depending on the device default. The
		// default time zone still decides the day, so for example a moment on 15 March gives
		// "20250315".
		SimpleDateFormat ageFmt = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
		String strDate = ageFmt.format(dteInput);

		return greDateToPersian(contx, strDate);
	}

	/**
	 * @param strGreDate
	 *            Gregorian date in yyyyMMdd form
	 */
	public static DateMng greDateToPersian(Context contx, final String strGreDate) {

		// Whatever the market setting, this always builds the Persian implementation from the
		// Gregorian string.
		return new PersianDateMng(contx, 2, strGreDate);
	}

}
