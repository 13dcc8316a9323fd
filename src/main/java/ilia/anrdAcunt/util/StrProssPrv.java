/*
 * Formats amounts as strings with thousands separators, an optional currency read from ActPref,
 * and a credit or debit label.
 */
package ilia.anrdAcunt.util;

import android.content.Context;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class StrProssPrv extends StrPross {

	public static String crdDebStr(double bal, Context contx, boolean rightCurrency) {
		String crdDebString = "";

		// The sign picks the label, a negative balance is shown as its absolute value, and zero
		// gets no label. For example, -1500 with currency X gives the separated 1500, then " X ",
		// then the credit text.
		if (bal < 0) {
			crdDebString = contx.getString(R.string.credit);
			bal *= -1;
		} else if (bal > 0)
			crdDebString = contx.getString(R.string.debit);

		String result, currStr;
		
		if (rightCurrency) {
			currStr = ActPref.getCurrency(contx);
			
			if (currStr.length() != 0)
				currStr = currStr + " ";
			result = StrPross.addSeparators(bal) + " " + currStr+ crdDebString;
		}
		else
			result = StrPross.addSeparators(bal) + " " + crdDebString;
		
		return result;
	}

	public static String addSeparatorsCurr(String amount) {
		// Empty input returns an empty string without reading the currency setting.
		if (amount.length() == 0)
			return "";
		
		String curr = ActPref.getSpcCurrency(AppJalsadex.getContext());
		return formatNO(amount, true) + curr;
	} 

	public static String addSeparatorsCurr(double amuountDob) {
		return addSeparatorsCurr(Double.toString(amuountDob));
	} 
	
	
	/**
	 * Handles the sign and currency the same way as crdDebStr, but formats the number with
	 * addSeparatorsWoosim.
	 */
	public static String crdDebStrWoosim(double bal, Context contx,
			boolean rightCurrency) {
		String crdDebString = "";

		if (bal < 0) {
			crdDebString = contx.getString(R.string.credit);
			bal *= -1;
		} else if (bal > 0)
			crdDebString = contx.getString(R.string.debit);

		String result, currStr;
		
		if (rightCurrency) {
			currStr = ActPref.getCurrency(contx);
			
			if (currStr.length() != 0)
				currStr = currStr + " ";
			result = StrPross.addSeparatorsWoosim(bal) + " " + currStr+ crdDebString;
		}
		else
			result = StrPross.addSeparatorsWoosim(bal) + " " + crdDebString;
		
		return result;
	}

}
