/*
 * Asks the server whether a named feature is activated for a user and device, and hands the answer
 * to one of six abstract callbacks that a subclass supplies. The constructor passes the fixed
 * endpoint URL to ReqMaker and keeps the credentials, the feature and the device id for the hooks
 * it overrides. writeRequestBody sends them as JSON, validateInputs rejects bad input with a
 * localized message, and analyzeResponse reads the base class's jsonResponse to pick exactly one
 * callback.
 */
package ilia.anrdAcunt.kpay;

import android.content.Context;

import ilia.anrdAcunt.cloudJalsadexAPI.IMobServices;
import ilia.anrdAcunt.cloudJalsadexAPI.ReqMaker;
import ilia.anrdAcunt.ui.R;

import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReqIsFeatureActivated extends ReqMaker {
	
	//واردات به پارامتر سازنده
	private final String userId;
	private final String pass;
	private final String feature;
	
	private final String devId;
	
	public ReqIsFeatureActivated(Context ctx, String userId,
			String pass, String feature, String devId)
			throws Exception {
		
		// The URL comes from a static method because the super call must come first, before any
		// field of this object is assigned.
		super(ctx, generateQuery());
		
		this.userId = userId;
		this.pass = pass;
		this.feature = feature;
		this.devId = devId;
	}
	
	private static String generateQuery(){
		String strQuery;
		
		strQuery = IMobServices.PHP_LIB_URL +
				"/mobile-feature-activated.php";
		
		return strQuery;
	}

	@Override
	protected void writeRequestBody(OutputStream outStream)
			throws Exception {
		
		JSONObject json = new JSONObject();
		
		json.put("userId", userId);
		// The password goes under the key "l"; these key names must match what the server script
		// reads.
		json.put("l", pass);
		json.put("devId", devId);
		json.put("feature", feature);
		
		// The JSON text is appended as-is as the value of one form field, inputParam, and sent as
		// UTF-8 bytes.
		String strReq = "inputParam=" + json.toString();
		
		outStream.write(strReq.getBytes("UTF-8"));
		outStream.flush();
	}

	@Override
	protected void validateInputs() throws Exception {
		
		if (userId == null || userId.length() == 0)
			throw new Exception(ctx.getString(R.string.strNoUserId));
		
		// A user id passes if it is either a valid email or a valid mobile number; the checks stop
		// at the first failure.
		if (!isValidEmail(userId) && 
				!isValidMobile(userId))
			throw new Exception(ctx.getString(R.string.strWrongUserId));
		
		if (pass == null || pass.length() == 0)
			throw new Exception(ctx.getString(R.string.strWrongPass));
		
		if (feature == null || feature.length() == 0)
			throw new Exception(ctx.getString(R.string.strEnterFeature));

	}

	@Override
	protected void analyzeResponse() throws JSONException {
		
		// getString throws JSONException if the key is absent, so a reply without "status" reaches
		// no callback.
		String status = jsonResponse.getString("status");
		
		if (status.equals("SUCCESS"))
		{
			String actState = jsonResponse.getString("actState");
			
			// An unknown actState under SUCCESS gives otherErrors(100), while an unknown status
			// gives otherErrors(200), so the id tells which level of the reply was unexpected.
			if (actState.equals("ALREADY_ACTIVATED"))
				alreadyActivated();
			else if (actState.equals("NOT_ACTIVATED_YET"))
				notActivatedYet();
			else 
				otherErrors(100);
		}
		else if (status.equals("NO_REC"))
		{
			wrongFeature();
		}
		else if (status.equals("LOGIN_ERR"))
		{
			loginError();
		}
		else if (status.equals("EXCEPTION"))
		{
			// expMess is read only for EXCEPTION replies; other statuses need not carry it.
			String expMess = jsonResponse.getString("expMess");
			
			exceptionOccurred(expMess);
		}
		else
		{
			otherErrors(200);
		}
		
	}

	protected abstract void wrongFeature();
	
	protected abstract void loginError();

	protected abstract void alreadyActivated();

	protected abstract void notActivatedYet();
	
	protected abstract void exceptionOccurred(String expMess); 
	
	protected abstract void otherErrors(int id);

}
