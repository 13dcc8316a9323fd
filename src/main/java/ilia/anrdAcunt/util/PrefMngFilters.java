/*
 * Stores the filter choices returned by the inventory and cheque filter screens in a private
 * preferences file, and copies them back into an Intent before those screens open again. Each save
 * reads an Intent's extras and writes them under the same key names, and each load does the
 * reverse, so every value saved by one method is read back by its matching load. Save and load use
 * the same defaults, so an unsaved value reads back as the same default either way.
 */
package ilia.anrdAcunt.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class PrefMngFilters {

	/**
	 * One file holds all three filter groups, and the key prefixes keep the groups apart.
	 */
	private static final String CPrefName = "ilia.anrdAcunt.filters_pref";

	public static void saveInventory(Context contx, Intent data) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();

		// Sort field, sort direction and column choice are stored as integer codes, with 0 when an
		// extra is absent.
		edit.putInt("ActFilterInven.COrderByFields", data.getIntExtra("ActFilterInven.COrderByFields", 0));
		edit.putInt("ActFilterInven.CSortDir", data.getIntExtra("ActFilterInven.CSortDir", 0));
		edit.putInt("ActFilterInven.CRepCols", data.getIntExtra("ActFilterInven.CRepCols", 0));
		edit.putBoolean("ActFilterInven.COnlyAvailables" , data.getBooleanExtra("ActFilterInven.COnlyAvailables", false));
		
		// commit writes synchronously before it returns, so a load made right after sees the new
		// values.
		edit.commit();
	}

	public static void saveChequeFilter(Context contx, Intent data) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// Not-cashed and cheque-date default to true and the rest to false, the same defaults that
		// loadChequeFilters uses.
		edit.putBoolean("ActChequeFilter.CNotCashed", data.getBooleanExtra("ActChequeFilter.CNotCashed", true));
		edit.putBoolean("ActChequeFilter.CChkCashedInBank", data.getBooleanExtra("ActChequeFilter.CChkCashedInBank", false));
		edit.putBoolean("ActChequeFilter.CChkCashedInCashBox"	, data.getBooleanExtra("ActChequeFilter.CChkCashedInCashBox", false));
		edit.putBoolean("ActChequeFilter.CChkSpent"			, data.getBooleanExtra("ActChequeFilter.CChkSpent", false));
		edit.putBoolean("ActChequeFilter.CChkChequeDate", data.getBooleanExtra("ActChequeFilter.CChkChequeDate", true));

		edit.commit();
	}
	
	
	public static void loadChequeFilters(Context contx, Intent data) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);

		data.putExtra("ActChequeFilter.CNotCashed", pref.getBoolean("ActChequeFilter.CNotCashed", true));
		data.putExtra("ActChequeFilter.CChkCashedInBank", pref.getBoolean("ActChequeFilter.CChkCashedInBank", false));
		data.putExtra("ActChequeFilter.CChkCashedInCashBox", pref.getBoolean("ActChequeFilter.CChkCashedInCashBox", false));
		data.putExtra("ActChequeFilter.CChkSpent"	, pref.getBoolean("ActChequeFilter.CChkSpent", false));
		data.putExtra("ActChequeFilter.CChkChequeDate", pref.getBoolean("ActChequeFilter.CChkChequeDate", true));
	
	}


	public static void saveChequeOutFilter(Context contx, Intent data) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();

		// Uses its own key prefix, so these options are stored separately from the ActChequeFilter
		// keys, even where the option names match.
		edit.putBoolean("ActFilterChequeOut.CNotCashed", data.getBooleanExtra("ActFilterChequeOut.CNotCashed", true));
		edit.putBoolean("ActFilterChequeOut.CChkCashedInBank", data.getBooleanExtra("ActFilterChequeOut.CChkCashedInBank", false));
		edit.putBoolean("ActFilterChequeOut.CChkChequeDate", data.getBooleanExtra("ActFilterChequeOut.CChkChequeDate", true));
		
		edit.commit();
	}


	public static void loadChequeOutFilters(Context contx, Intent data) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);

		data.putExtra("ActFilterChequeOut.CNotCashed", pref.getBoolean("ActFilterChequeOut.CNotCashed", true));
		data.putExtra("ActFilterChequeOut.CChkCashedInBank", pref.getBoolean("ActFilterChequeOut.CChkCashedInBank"	, false));
		data.putExtra("ActFilterChequeOut.CChkChequeDate", pref.getBoolean("ActFilterChequeOut.CChkChequeDate", true));
	}



	/**
	 * Copies the four stored inventory options into i, using 0 or false where nothing has been
	 * saved yet.
	 */
	public static void loadInvenFilters(Context contx, Intent i) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);

		i.putExtra("ActFilterInven.COnlyAvailables", pref.getBoolean("ActFilterInven.COnlyAvailables", false));
		i.putExtra("ActFilterInven.COrderByFields", pref.getInt("ActFilterInven.COrderByFields", 0));
		i.putExtra("ActFilterInven.CRepCols", pref.getInt("ActFilterInven.CRepCols", 0));
		i.putExtra("ActFilterInven.CSortDir", pref.getInt("ActFilterInven.CSortDir", 0));
	}
	
}
