package ilia.anrdAcunt.kpay;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What SrvChkLastVer learnt from the server: the last version number and the date it asked.
 */
public class PrefMngKFlavor {

	private static final String CPrefName = "ilia.anrdAcunt.ui_pref.kflavor";

	private static final String CPREF_LAST_VER_DETECTED = "PrefMngKFlavor.CPREF_LAST_VER_DETECTED";
	private static final String CPREF_LAST_VER_QUERY_DATE = "PrefMngKFlavor.CPREF_LAST_VER_QUERY_DATE";

	public static void saveLastQueryInfo(Context contx, String queryDate, double lastVer) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_LAST_VER_QUERY_DATE, queryDate);
		// stored as text, so the double keeps its exact value
		edit.putString(CPREF_LAST_VER_DETECTED, Double.toString(lastVer));
		edit.commit();
	}

	/**
	 * 0 until a version has been saved.
	 */
	public static double getLastVerDetected(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return Double.parseDouble(pref.getString(CPREF_LAST_VER_DETECTED, "0"));
	}

	/**
	 * "" until a query has been saved.
	 */
	public static String getLastVerQueryDate(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_LAST_VER_QUERY_DATE, "");
	}
}
