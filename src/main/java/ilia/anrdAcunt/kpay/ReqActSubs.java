package ilia.anrdAcunt.kpay;

import android.content.Context;

import ilia.anrdAcunt.cloudJalsadexAPI.IMobServices;
import ilia.anrdAcunt.cloudJalsadexAPI.ReqMaker;
import ilia.anrdAcunt.ui.R;

import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server whether one of the given subscription features is active for the user.
 * Subclasses get the outcome through the abstract callbacks below; on SUCCESS jsonResponse
 * holds "feature" and "purchaseDate" (yyyyMMdd).
 */
public abstract class ReqActSubs extends ReqMaker {

	private final String userId;
	private final String pass;
	private final String[] features;
	private final String devId;

	public ReqActSubs(Context ctx, String userId, String pass, String[] features, String devId)
			throws Exception {
		super(ctx, IMobServices.PHP_LIB_URL + "/mobile-act-subs.php");
		this.userId = userId;
		this.pass = pass;
		this.features = features;
		this.devId = devId;
	}

	@Override
	protected void writeRequestBody(OutputStream outStream) throws Exception {
		JSONArray arrFeatures = new JSONArray();
		if (features != null)
			for (String feature : features)
				arrFeatures.put(feature);

		JSONObject json = new JSONObject();
		json.put(IMobServices.USER_ID, userId);
		json.put(IMobServices.PASSWORD, pass);
		json.put(IMobServices.DEV_ID, devId);
		json.put(IMobServices.FEATURES, arrFeatures);

		// inputParam={"userId":...,"l":...,"devId":...,"features":[...]}
		String strReq = IMobServices.INPUT_PARAM + "=" + json.toString();
		outStream.write(strReq.getBytes("UTF-8"));
		outStream.flush();
	}

	@Override
	protected void validateInputs() throws Exception {
		if (userId == null || userId.length() == 0)
			throw new Exception(ctx.getString(R.string.strNoUserId));
		if (pass == null || pass.length() == 0)
			throw new Exception(ctx.getString(R.string.strWrongPass));
	}

	/**
	 * SUCCESS: a feature is active (activateFeature); BUY: nothing active (shouldBuy);
	 * LOGIN_ERR: wrong user/password; any other status goes to otherErrors.
	 */
	@Override
	protected void analyzeResponse() throws JSONException {
		String status = jsonResponse.getString(IMobServices.STATUS_KEY);
		if (status.equals(IMobServices.SUCCESS_VAL))
			activateFeature();
		else if (status.equals(IMobServices.BUY_VAL))
			shouldBuy();
		else if (status.equals(IMobServices.LOGIN_ERR_VAL))
			loginError();
		else
			otherErrors();
	}

	@Override
	protected void handleError(Exception ex) {
		communicationError(ex);
	}

	protected abstract void otherErrors();

	protected abstract void loginError();

	protected abstract void activateFeature();

	protected abstract void shouldBuy();

	protected abstract void communicationError(Exception errInfo);
}
