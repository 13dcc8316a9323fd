/*
 * Keeps three counters in a private preferences file that decide whether a help screen is still
 * shown: one for the first page, one for the persons screen and one for the bank SMS screen. Each
 * show method returns true while its counter is below 2, and each inc method adds one.
 * resetShowHlpCount sets all three back to 0, so a help screen appears at most twice between
 * resets, provided the caller increments after each showing.
 */
package ilia.anrdAcunt.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefMngHlp {
	
	private static final String CPrefName = "ilia.anrdAcunt.ui_pref.hlp";

	private static final String CPREF_HLP_SHOWN_COUNT = "PrefMngHlp.CPREF_HLP_SHOWN_COUNT";
	private static final String CPREF_HLP_SHOWN_COUNT_PERSONS = "PrefMngHlp.CPREF_HLP_SHOWN_COUNT_PERSONS";
	private static final String CPREF_HLP_SHOWN_COUNT_BANK_SMS = "PrefMngHlp.CPREF_HLP_SHOWN_COUNT_BANK_SMS";

	public static boolean showHlpFirstPage(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		// A counter that was never written reads as 0, so a fresh install shows the help. For
		// example, counts of 0 and 1 give true, and 2 gives false.
		return pref.getInt(CPREF_HLP_SHOWN_COUNT, 0) < 2;
	}

	public static void incShowHlpCountFirstPage(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		// Reads the stored value and writes it back plus one. The counter keeps growing past 2 if
		// this is called again, and any such value still reads as hidden.
		int hlpShowCont = pref.getInt(CPREF_HLP_SHOWN_COUNT, 0);
		hlpShowCont += 1;
		
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_HLP_SHOWN_COUNT, hlpShowCont);
		edit.commit();
		
	}

	public static boolean showHlpPersons(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return (pref.getInt(CPREF_HLP_SHOWN_COUNT_PERSONS, 0) < 2);
	}


	public static void incShowHlpCountPersons(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		int hlpShowCont = pref.getInt(CPREF_HLP_SHOWN_COUNT_PERSONS, 0);
		
		hlpShowCont += 1;
		
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_HLP_SHOWN_COUNT_PERSONS, hlpShowCont);
		edit.commit();
		
	}
	
	public static boolean showHlpBankSMS(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return (pref.getInt(CPREF_HLP_SHOWN_COUNT_BANK_SMS, 0) < 2);
	}

	public static void incShowHlpCountBankSMS(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		int hlpShowCont = pref.getInt(CPREF_HLP_SHOWN_COUNT_BANK_SMS, 0);

		hlpShowCont += 1;

		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_HLP_SHOWN_COUNT_BANK_SMS, hlpShowCont);
		edit.commit();
	}

	
	public static void resetShowHlpCount(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_HLP_SHOWN_COUNT, 0);
		edit.putInt(CPREF_HLP_SHOWN_COUNT_PERSONS, 0);
		edit.putInt(CPREF_HLP_SHOWN_COUNT_BANK_SMS, 0);
		edit.commit();
	}


}
