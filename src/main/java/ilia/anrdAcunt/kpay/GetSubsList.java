/*
 * Handles the server's reply to a feature-details request. On status SUCCESS it turns each entry
 * of the details array into a KInAppProduct and opens ActPickFeature for a result, using the
 * caller's request code. On any other status it shows a retry message, then calls the subclass's
 * handleNoDataError. The context given to the constructor must be an Activity.
 */
package ilia.anrdAcunt.kpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ilia.anrdAcunt.buyExtras.buyFeature.ActPickFeature;
import ilia.anrdAcunt.buyExtras.buyFeature.KInAppProduct;
import ilia.anrdAcunt.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalsadex.anrdlib.util.MessDlg;

/**
 * if invoked from an activity, after retreive the list, call activity's onActivityResult method
 */
public abstract class GetSubsList extends ReqFeaturesDet {
	
	private Activity act = null;
	private final int onActResultCode;


	public GetSubsList(Context context, String functionLink, String sessionCookie, String[] features, int onActivityResultCode) throws Exception {
		super(context, functionLink, sessionCookie, features);
		// The cast throws ClassCastException for a non-Activity context, so construction fails
		// before any request is made.
		this.act = (Activity)context;
		this.onActResultCode = onActivityResultCode;
	}

	@Override
	protected void analyzeResponse() throws JSONException {
		if (this.jsonResponse.getString("status").equals("SUCCESS")){
			ArrayList<KInAppProduct> features = new ArrayList<KInAppProduct>();
			JSONArray details = this.jsonResponse.getJSONArray("details");
			for (int i=0; i<details.length(); i++){
				JSONObject aF = details.getJSONObject(i);
				// Every key is read with a strict getter, so one entry missing a field throws
				// JSONException and no list is shown.
				features.add(new KInAppProduct(
						aF.getString("feature"),
						aF.getString("productName"),
						aF.getString("price"),
						aF.getDouble("priceNum"),
						aF.getString("priceCurr"),
						aF.getDouble("discount")
								));
			}
			
			Intent intent = new Intent(act, ActPickFeature.class);
			intent.putExtra("ActPickFeature.FEATURE_LIST", features);
			act.startActivityForResult(intent, onActResultCode);
		} else {
			MessDlg.simpleMess(act, act.getString(R.string.strNODateTryAgain));
			handleNoDataError();
		}
	}
	
	/**
	 * err message is displayed, so, this only may simply finish the activity.
	 */
	protected abstract void handleNoDataError();

}
