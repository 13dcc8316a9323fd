/*
 * Sends the user id and password to mobile-login-request.php under the configured server base and
 * turns the JSON reply into loginSucceeded, which subclasses supply, or an error toast. It fills
 * ReqMaker's hooks for the body, the reply check and the input checks.
 */
package ilia.anrdAcunt.cloudJalsadexAPI;

import android.content.Context;
import android.util.JsonWriter;
import android.widget.Toast;

import ilia.anrdAcunt.ui.R;

import java.io.OutputStream;
import java.io.StringWriter;

import org.json.JSONException;

public abstract class ReqLogin extends ReqMaker {
	
	
	protected String userId, pass;

	protected abstract void loginSucceeded();
	
	public ReqLogin(Context ctx, String userId, String pass) throws Exception {
		super(ctx, IMobServices.PHP_LIB_URL+ "/mobile-login-request.php");
		this.userId=userId;
		this.pass=pass;
		
		
		// Must follow the two assignments because it reads userId and pass; a failure throws out
		// of the constructor, so no request object results.
		validateInputs();
		
	}

	
	@Override
	protected void writeRequestBody(OutputStream out)
			throws Exception {
		
		
		StringWriter writer = new StringWriter();
	    JsonWriter jwriter = new JsonWriter(writer);
		
		jwriter.beginObject();
			jwriter.name(IMobServices.USER_ID).value(userId);
			jwriter.name(IMobServices.PASSWORD).value(pass);
		jwriter.endObject();
		jwriter.flush();
		jwriter.close();
		  
		// The body is one form field, e.g. inputParam={"userId":"0912345","l":"abc"}, sent as
		// UTF-8.
		String input="inputParam="+writer.toString();
		
		out.write(input.getBytes("UTF-8"));
		
		out.flush();
	}

	
	@Override
	protected void analyzeResponse() throws JSONException {
		// getString throws JSONException when the reply has no status key, so neither branch runs
		// for such a reply.
		String status=jsonResponse.getString(IMobServices.STATUS_KEY);
		if (status.equals(IMobServices.SUCCESS_VAL))
			loginSucceeded();
		else
			loginError();
	}
	
	
	
	protected void loginError() {
		Toast.makeText(ctx, ctx.getString(R.string.errLogin),  Toast.LENGTH_LONG).show(); 
	}
	
	@Override
	protected void validateInputs() throws Exception {
		
		if (userId==null || userId.length()==0)
			throw new Exception(ctx.getString(R.string.strNoUserId));
		if (!isValidEmail(userId) && !isValidMobile(userId))
			throw new Exception(ctx.getString(R.string.strWrongUserId));
		if (pass==null || pass.length()==0)
			throw new Exception(ctx.getString(R.string.strKEnterPass));
		
	}

}
