package ilia.anrdAcunt.buyExtras.buyFeature;

import android.content.Context;
import android.content.SharedPreferences;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.dateUtil.DateFactory;

/**
 * Local licence inventory. Per SKU the prefs file holds &lt;sku&gt; (true once stored),
 * &lt;sku&gt;Expire (expiry as a Persian yyyy/MM/dd date, shown by ActDevInfo) and
 * &lt;sku&gt;ExpireLong (expiry in milliseconds, the only value the checks read). An SKU that
 * addToInventoryLong never stored is not active.
 */
public class FeatureMng {

	private static final String CPrefName = "ilia.anrdAcunt.buyExtras.CLLSStore";

	private static final String CExpire = "Expire";
	private static final String CExpireLong = "ExpireLong";

	private static final long CDayMillis = 24L * 60 * 60 * 1000;
	private static final long CMonthMillis = 30 * CDayMillis;
	private static final long CYearMillis = 365 * CDayMillis;

	//===================================================

	/**
	 * Same check as isPurchaseActiveLong.
	 */
	public static boolean isPurchaseAcive(Context contx, String[] skus) {
		return isPurchaseActiveLong(contx, skus);
	}// end method

	//===================================================

	/**
	 * True when any of skus is active: the current time is before its stored expiry.
	 */
	public static boolean isPurchaseActiveLong(Context contx, String[] skus) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		long now = System.currentTimeMillis();
		for (String sku : skus) {
			if (now < pref.getLong(sku + CExpireLong, 0))
				return true;
		}
		return false;
	}// end method

	//===================================================

	/**
	 * Duration the SKU name implies: 30 days for "monthly", 365 days for "yearly" and for the POS
	 * software's first year (anrdacuntposbuy), otherwise 0, so an SKU with no duration in its name
	 * expires at its purchase date.
	 */
	public static long getDurationLong(String feature) {
		if (feature.contains("monthly"))
			return CMonthMillis;
		if (feature.contains("yearly") || feature.equals("anrdacuntposbuy"))
			return CYearMillis;
		return 0;
	}// end method

	//===================================================

	public static void addToInventoryLong(Context contx, String feature, long expireMillis) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(feature, true);
		edit.putString(feature + CExpire, DateFactory.greDateToPersian(contx, expireMillis).toString("/"));
		edit.putLong(feature + CExpireLong, expireMillis);
		edit.commit();
	}// end method

	//===================================================

	public static void removeFromInventoryLong(Context contx, String feature) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.remove(feature);
		edit.remove(feature + CExpire);
		edit.remove(feature + CExpireLong);
		edit.commit();
	}// end method

	//===================================================

	/**
	 * Description of the subscription an SKU belongs to; any other feature gets the general text.
	 */
	public static int getDescInternational(String feature) {
		switch (feature) {
		case "accksbmrchmonthlypr":
			return R.string.strDescProMonthly;
		case "accksbmrchyearlypr":
			return R.string.strDescProYearly;
		case "accksbmrchmonthlygo":
			return R.string.strDescGoldMonthly;
		case "accksbmrchyearlygo":
			return R.string.strDescGoldYearly;
		default:
			return R.string.strDescSubs;
		}// switch end
	}// end method

	//===================================================

}//class end
