/*
 * Answers feature-purchase questions from subscription state held by FeatureMng, and enforces the
 * demo cap by opening the subscription screen once the document count goes past it.
 */
package ilia.anrdAcunt.buyExtras.buyFeature;

import android.content.Context;
import android.content.Intent;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;

public class LocalPurchaseMng {
	public static String MARKET_NAME = "vendor.example";
	public static String SHARE_APP_URL = "https://vendor.example";
	
	//===================================================

	public static String[] getRequiredPermissions(){
		// No runtime permissions are needed; callers get an empty array, not null.
		String[] perms = {};
		return perms;
	}//function end
	
	//====================================================
	
	public static boolean isPurchased(Context con, String SKU) {
		boolean isPurchased = false;

		// Only the one print SKU listed depends on the gold subscription; every other SKU counts
		// as purchased.
		switch (SKU) {
		case "anrdAcuntWoosimPrint":
			isPurchased = FeatureMng.isPurchaseAcive(con, IFeatureSKU.SKU_SUBS_INTERNATIONAL_GOLD);
			break;
		default:
			isPurchased = true;
		}// switch end
		return isPurchased;
	}// end method

	//===================================================
	
	public static boolean isPurchased2(Context con, String SKU) {
		return false;
	}// end method
	
	//===================================================
	
	public static boolean isBaseVerPurchased(Context con) {
		return FeatureMng.isPurchaseActiveLong(con, IFeatureSKU.SKU_SUBS_INTERNATIONAL_ALL);
	}// end method
	
	//===================================================
	
	public static boolean isDemoLimitPassed(Context con) {
		double d = AccDoc.getCount(DBConn.getReadableDB());
		// Strictly greater: with the cap of 30, a count of 30 passes, while 31 opens
		// ActPurchaseSubs and returns true.
		if(d > LocalPurchaseMngComm.MAX_RECORDS_DEMO) {
			//dialog
			Intent in = new Intent(con, ActPurchaseSubs.class);
			// The extra carries one SKU string under this key.
			in.putExtra("ActPurchaseSubs.ARR_SKUS_TO_SUBS", IFeatureSKU.SKU_SUBS_INTERNATIONAL_ALL);
			con.startActivity(in);
			return true;
		}else {
			return false;
		}
	}// end method
	
	
	//===================================================

}//class end
