/*
 * Builds the request for the feature details service. The constructor fixes the endpoint under
 * PHP_LIB_URL and keeps the user id, password and feature list. writeRequestBody posts them as one
 * inputParam JSON form field, and validateInputs rejects an empty feature list.
 */
package ilia.anrdAcunt.kpay;

import android.content.Context;

import ilia.anrdAcunt.cloudJalsadexAPI.IMobServices;
import ilia.anrdAcunt.cloudJalsadexAPI.ReqMaker;
import ilia.anrdAcunt.ui.R;

import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the details (name, price, currency, discount) of the given features. The reply is
 * {"status":..., "details":[{feature, productName, price, priceNum, priceCurr, discount}, ...]};
 * subclasses read it in analyzeResponse.
 */
public abstract class ReqFeaturesDet extends ReqMaker {

	private final String userId;
	private final String pass;
	private final String[] features;

	public ReqFeaturesDet(Context ctx, String userId, String pass, String[] features)
			throws Exception {
		super(ctx, IMobServices.PHP_LIB_URL + "/mobile-features-det.php");
		this.userId = userId;
		this.pass = pass;
		this.features = features;
	}

	@Override
	protected void writeRequestBody(OutputStream outStream) throws Exception {
		// A null features array sends an empty JSON array instead of failing here. For example,
		// {"a","b"} becomes ["a","b"], in the same order.
		JSONArray arrFeatures = new JSONArray();
		if (features != null)
			for (String feature : features)
				arrFeatures.put(feature);

		JSONObject json = new JSONObject();
		json.put(IMobServices.USER_ID, userId);
		json.put(IMobServices.PASSWORD, pass);
		json.put(IMobServices.FEATURES, arrFeatures);

		// inputParam={"userId":...,"l":...,"features":[...]}
		String strReq = IMobServices.INPUT_PARAM + "=" + json.toString();
		// The body is written as UTF-8 bytes, so non-ASCII user ids and passwords keep their
		// characters.
		outStream.write(strReq.getBytes("UTF-8"));
		outStream.flush();
	}

	@Override
	protected void validateInputs() throws Exception {
		// Only the feature list is checked here. Unlike ReqActSubs, there is no check on the user
		// id or password.
		if (features == null || features.length == 0)
			throw new Exception(ctx.getString(R.string.strEnterFeature));
	}
}
