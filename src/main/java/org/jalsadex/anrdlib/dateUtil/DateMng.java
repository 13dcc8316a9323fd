/*
 * Base for a date held as year, month and day, where subclasses give the calendar rules, day
 * arithmetic and validation. The shared methods build padded text forms only through getY, getM
 * and getD, and read month names and the separator from resources chosen by market and app
 * language. Previous and next month dates are built through DateFactory, so the subclass returned
 * follows the market setting and not this object's own class.
 */
package org.jalsadex.anrdlib.dateUtil;

import android.content.Context;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.ToolsLib;

public abstract class DateMng {

	public abstract Integer getD();

	public abstract Integer getM();

	public abstract Integer getY();

	public abstract String getDayName();

	public abstract void addDays(final int intDaysCount);

	public abstract void subDays(final int intDaysCount);

	protected abstract int getMonthDuration();

	protected abstract void validateInfo() throws Exception;

	protected abstract void setDay(int day) throws Exception;

	protected Context contx;

	/** Android context */
	public DateMng(Context contx) {

		super();

		this.contx = contx;

	}

	public void moveToFirstDayOfMonth() throws Exception {
		setDay(1);
	}

	public void moveToLastDayOfMonth() throws Exception {
		setDay(getMonthDuration());
	}

	/**
	 * Always gives the first day of the previous month, wrapping the year, so 1403/01/17 gives
	 * 1402/12/01.
	 */
	public DateMng getPreviousMonthDate() throws Exception {
		Integer y = getY();
		int m = getM();
		int d = 1;

		m = m - 1;
		if (m < 1) {
			y = y - 1;
			m = 12;
		}

		DateMng dt2 = DateFactory.createDate(y.toString(), m, d, contx);
		return dt2;

	}

	/**
	 * Always gives the first day of the next month, so 2025/12/20 gives 2026/01/01.
	 */
	public DateMng getNextMonthDate() throws Exception {
		Integer y = getY();
		int m = getM();
		int d = 1;

		m = m + 1;
		if (m > 12) {
			y = y + 1;
			m = 1;
		}

		DateMng dt2 = DateFactory.createDate(y.toString(), m, d, contx);
		return dt2;

	}

	public String toAlphaForm() {
		// The resource array is indexed with the 1-based month as it stands, so month 1 reads
		// element 1.
		String strMonth = getMonthNames(contx)[this.getM()];
		String strDay = this.getD().toString();
		String strYear = this.getY().toString();
		String strResult = strDay + " " + strMonth + " " + strYear;

		return strResult;
	}

	/**
	 * Month and day are padded to two digits, while the year is padded only when it has one digit.
	 * For example, 2025, 3, 7 with "-" gives "2025-03-07".
	 */
	public String toString(String separator) {
		String myDateStr = this.getY().toString();
		if (myDateStr.length() == 1)
			myDateStr = "0" + myDateStr;

		String strMonth = this.getM().toString();
		if (strMonth.length() == 1)
			strMonth = "0" + strMonth;
		myDateStr = myDateStr + separator + strMonth;

		strMonth = this.getD().toString();
		if (strMonth.length() == 1)
			strMonth = "0" + strMonth;
		myDateStr = myDateStr + separator + strMonth;

		return myDateStr;
	}

	@Override
	public String toString() {

		String separator = contx.getString(R.string.dateSep);

		String myDateStr = this.getY().toString();
		if (myDateStr.length() == 1)
			myDateStr = "0" + myDateStr;

		String strMonth = this.getM().toString();
		if (strMonth.length() == 1)
			strMonth = "0" + strMonth;
		myDateStr = myDateStr + separator + strMonth;

		strMonth = this.getD().toString();
		if (strMonth.length() == 1)
			strMonth = "0" + strMonth;
		myDateStr = myDateStr + separator + strMonth;

		return myDateStr;
	}

	public String getSimpleStr() {

		String myDateStr = this.getY().toString();
		if (myDateStr.length() == 1)
			myDateStr = "0" + myDateStr;

		String strMonth = this.getM().toString();
		if (strMonth.length() == 1)
			strMonth = "0" + strMonth;
		myDateStr = myDateStr + strMonth;

		strMonth = this.getD().toString();
		if (strMonth.length() == 1)
			strMonth = "0" + strMonth;
		myDateStr = myDateStr + strMonth;

		return myDateStr;
	}

	/**
	 * This assumes a one-character separator. An eight-character form such as "25/03/07" gives
	 * "03/07", and a ten-character form such as "2025/03/07" gives "03/07" too, that is month and
	 * day only.
	 */
	public String getCompact() {
		String myDateStr = toString();

		if (myDateStr.length() == 8)
			return myDateStr.substring(3, 8);
		else
			return myDateStr.substring(5, 10);
	}

	/**
	 * Drops the first two year digits from a ten-character form, so "2025/03/07" gives "25/03/07".
	 */
	public String get6DigitForm() {
		String myFullDateStr = toString();
		if (myFullDateStr.length() == 8)
			return myFullDateStr;
		else
			return myFullDateStr.substring(2, 10);
	}

	public static String getMaxDate() {
		return "9999/99/99";
	}

	public static String getMinDate() {

		if (!ToolsLib.isInternationalMarket())
			return "1390/01/01";
		else
			return "2025/01/01";

	}

	/**
	 * Chooses the resource array from the market setting and the app language. The plain array
	 * serves both the international market outside "fa" and the Persian market in "fa".
	 */
	public static String[] getMonthNames2(Context contx) {

		if (ToolsLib.isInternationalMarket()) {
			if (LangMngLib.getAppLang(contx).equals("fa"))
				return contx.getResources().getStringArray(R.array.MonthLst2_gre);
			else
				return contx.getResources().getStringArray(R.array.MonthLst2);
		} else {
			if (LangMngLib.getAppLang(contx).equals("fa"))
				return contx.getResources().getStringArray(R.array.MonthLst2);
			else
				return contx.getResources().getStringArray(
						R.array.MonthLst2_solar);
		}

	}

	/**
	 * Follows the same selection as getMonthNames2, using the full-name arrays.
	 */
	public static String[] getMonthNames(Context contx) {

		if (ToolsLib.isInternationalMarket()) {
			if (LangMngLib.getAppLang(contx).equals("fa"))
				return contx.getResources().getStringArray(R.array.MonthLst_gre);
			else
				return contx.getResources().getStringArray(R.array.MonthLst);
		} else {
			if (LangMngLib.getAppLang(contx).equals("fa"))
				return contx.getResources().getStringArray(R.array.MonthLst);
			else
				return contx.getResources().getStringArray(
						R.array.MonthLst_solar);
		}

	}

	protected abstract boolean isLeapYear();

	protected abstract int getMonthDuration(int m1);

}
