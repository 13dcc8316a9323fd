/*
 * Formats numbers and error text for display. Number input first has non-English digits converted
 * by ToolsLib.toEngNumbers. It is then formatted with the app locale, taken from the Context in
 * AppJalsadexLib, so AppJalsadexLib.init must have run. The minus sign is forced to '-', and any
 * decimal separator other than '.' or ',' becomes '.'. The output is converted back to English
 * digits.
 */
package org.jalsadex.anrdlib.util;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.multiLang.LangMngLib;

public class StrPross {
	public static String Qoute(String s){		
		return "'" + s + "'";		
	}
	
	/**
	 * An ExceptionAnrdAcunt message is shown as is. A NumberFormatException maps to the wrongNO
	 * string. Any other exception gives the error string, a newline and the exception message.
	 */
	public static String readableErr(Exception e, Context c) {
		if (e instanceof ExceptionAnrdAcunt )
			return e.getMessage();
		else if (e instanceof NumberFormatException)
		return c.getString(R.string.wrongNO);
		else return c.getString(R.string.error) + "\n" + e.getMessage();
		
	}
	public static String readableThrowable(Throwable e, Context c) {
		return c.getString(R.string.error) + "\n" + e.getMessage();
	}

	public static String addSeparators(String sNO) {
		if (sNO.length() == 0)
			return "";
		return formatNO(sNO, true);

	}

	/**
	 * usedSep turns grouping on or off. With an English locale, "1234567.5" becomes "1,234,567.5"
	 * with grouping and "1234567.5" without. A number instance keeps at most three fraction
	 * digits, so "0.12345" becomes "0.123".
	 */
	protected static String formatNO(String sNO, Boolean usedSep) {
		String finalEnglish = ToolsLib.toEngNumbers(sNO);



		Context c = AppJalsadexLib.getContext();
		DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LangMngLib.getAppLocale(c));
		decimalFormat.setGroupingUsed(usedSep);
		DecimalFormatSymbols xx = decimalFormat.getDecimalFormatSymbols();

		xx.setMinusSign('-');
		if (xx.getDecimalSeparator() != '.' && xx.getDecimalSeparator() != ',')
			xx.setDecimalSeparator('.');
		decimalFormat.setDecimalFormatSymbols(xx);


		// Non-numeric input throws NumberFormatException here, which readableErr turns into the
		// wrongNO message.
		String new_str = decimalFormat.format(Double.parseDouble(finalEnglish));

		return ToolsLib.toEngNumbers(new_str);

	}

	/**
	 * Double.toString can give exponent form, for example 1.0E7. Double.parseDouble accepts that,
	 * so the result is "10,000,000".
	 */
	public static String addSeparators(double d) {
		return addSeparators(Double.toString(d));
	}
	public static String readableNO(double d){ return readableNO(Double.toString(d));}

	public static String readableNO(String sNO) {
		if (sNO.length() == 0)
			return "";
		return formatNO(sNO, false);
	}

	/**
	 * After digit conversion and separator removal, an empty string yields 0 instead of throwing.
	 */
	public static double parseDouble(String s) {
		String persianToEng = ToolsLib.toEngNumbers(s);
		String unFormatedS;
		unFormatedS = ThousandSep.removeSeps(persianToEng);
		
		if (unFormatedS.length() == 0)
			return 0;
		return Double.parseDouble(unFormatedS);
	}
	
	/**
	 * Always uses English grouping and does no digit conversion, so sNO must already be in plain
	 * English digits.
	 */
	public static String addSeparatorsWoosim(String sNO) {
		if (sNO.length() == 0)
			return "";
		
		NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
		formatter.setGroupingUsed(true);
		String str = formatter.format(Double.parseDouble(sNO));
		return str;

	}
	
	public static String addSeparatorsWoosim(double d) {
		return addSeparatorsWoosim(Double.toString(d));
	}
}
