/*
 * Gregorian date kept in a non-lenient GregorianCalendar with the US locale. Each constructor that
 * takes parts or a string sets the fields and then calls validateInfo, which forces the calendar
 * to compute. Impossible dates then fail at construction and are thrown again as
 * ExceptionAnrdAcunt with a localized message. Day arithmetic uses Calendar.add, which rolls the
 * month and year over.
 */
package org.jalsadex.anrdlib.dateUtil;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;

public class EnglishDateMng extends DateMng {

	private GregorianCalendar mCal;

	/**
	 * Holds the current date and time, and is not validated.
	 */
	public EnglishDateMng(Context contx) {
		super(contx);
		mCal = new GregorianCalendar(Locale.US);
		mCal.setLenient(false);
	}

	public EnglishDateMng(String strYear, int intMon, int intDay,
			Context contx) throws Exception {
		super(contx);

		int myYear;
		try {
			// Any parse failure, such as a year that is not numeric, becomes the localized
			// invalid-year exception.
			myYear = Integer.parseInt(strYear);
		} catch (Exception e) {
			throw new ExceptionAnrdAcunt(
					contx.getString(R.string.strNotValidYear));
		}

		createGreDate(myYear, intMon, intDay);
	}

	/**
	 * @param strGreDate
	 *            date as yyyy?MM?dd (one separator character between parts)
	 */
	public EnglishDateMng(String strGreDate, Context contx) throws Exception {

		super(contx);

		// Reads fixed positions, so "2025-03-07" gives 2025, 3 and 7. A shorter or non-numeric
		// string throws the parse or index exception unwrapped.
		int myYear = Integer.parseInt(strGreDate.substring(0, 4));
		int myMonth = Integer.parseInt(strGreDate.substring(5, 7));
		int myDay = Integer.parseInt(strGreDate.substring(8, 10));

		createGreDate(myYear, myMonth, myDay);
	}

	private void createGreDate(int myYear, int myMonth, int myDay)
			throws Exception {
		mCal = new GregorianCalendar(Locale.US);
		mCal.setLenient(false);
		// Clearing zeroes the time fields, so the date stands at midnight and not at the time it
		// was made.
		mCal.clear();
		// Calendar months start at 0, so intMon 2 means February, and 2025, 2, 30 is rejected by
		// validateInfo.
		mCal.set(myYear, myMonth - 1, myDay);
		validateInfo();
	}

	@Override
	public void addDays(final int intDaysCount) {

		mCal.add(Calendar.DAY_OF_MONTH, intDaysCount);

	}

	@Override
	public Integer getD() {
		return mCal.get(GregorianCalendar.DAY_OF_MONTH);
	}

	@Override
	public Integer getM() {
		return mCal.get(GregorianCalendar.MONTH) + 1;
	}

	@Override
	public Integer getY() {
		return mCal.get(GregorianCalendar.YEAR);
	}

	@Override
	protected int getMonthDuration() {
		// The real length of the current month, for example 29 for February 2024.
		// moveToLastDayOfMonth relies on it.
		return mCal.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
	}

	@Override
	protected boolean isLeapYear() {

		return mCal.isLeapYear(mCal.get(GregorianCalendar.YEAR));

	}

	@Override
	protected int getMonthDuration(int intYear) {

		return 0;
	}

	@Override
	public void subDays(final int intDaysCount) {
		mCal.add(Calendar.DAY_OF_MONTH, -intDaysCount);
	}

	/**
	 * Forces the non-lenient calendar to check its fields.
	 */
	@Override
	protected void validateInfo() throws Exception {

		try {
			// A non-lenient calendar checks its fields only when it computes the time, and throws
			// IllegalArgumentException for a value out of range, such as day 31 in April.
			mCal.getTime();
		} catch (Exception e) {

			throw new ExceptionAnrdAcunt(
					contx.getString(R.string.strNotValidDate));

		}

	}

	@Override
	protected void setDay(int day) throws Exception {
		// moveToFirstDayOfMonth and moveToLastDayOfMonth reach this method, and the check runs
		// again after the change.
		mCal.set(Calendar.DAY_OF_MONTH, day);
		validateInfo();
	}

	@Override
	public String getDayName() {
		int intDay = mCal.get(GregorianCalendar.DAY_OF_WEEK);
		// DAY_OF_WEEK is 1-based, used directly as the array index
		String strDay = contx.getResources().getStringArray(
				R.array.ArrWeekDays)[intDay];
		return strDay;
	}

	/**
	 * Long value representing the time in milliseconds from 1970.
	 */
	public long getMilliTickCount() {
		// Follows the default time zone, so a date built from its parts gives local midnight of
		// that day.
		return mCal.getTimeInMillis();
	}

}
