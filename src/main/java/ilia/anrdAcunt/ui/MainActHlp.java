package ilia.anrdAcunt.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseBaseVer;
import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchasePOSSubs;
import ilia.anrdAcunt.util.PrefMng;

public class MainActHlp {

	/**
	 * The demo banner's buy button: the purchase of the base version, or on a POS terminal the
	 * purchase of the software.
	 */
	public static void showBaseVerBuyAct(Fragment fr) {
		Intent in;
		if (PrefMng.isPOSDevice()) {
			in = new Intent(fr.getActivity(), ActPurchasePOSSubs.class);
			in.putExtra(ActPurchasePOSSubs.BUY_SOFTWARE, true);
		} else
			in = new Intent(fr.getActivity(), ActPurchaseBaseVer.class);
		fr.startActivity(in);
	}
}
