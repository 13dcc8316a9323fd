/*
 * Requests a password for a user id plus a display name. The constructor runs validateInputs, so
 * bad input throws before the task can be started. writeRequestBody sends a form-style body
 * holding the id and name as JSON plus the app language. analyzeResponse reads dbStatus and
 * smsStatus and calls passwordSent only when the record was inserted or updated and the SMS went
 * out; otherwise a toast shows the status text.
 */
package ilia.anrdAcunt.cloudJalsadexAPI;

import android.content.Context;
import android.util.JsonWriter;
import android.widget.Toast;

import ilia.anrdAcunt.ui.R;

import java.io.OutputStream;
import java.io.StringWriter;

import org.json.JSONException;
import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;

/**
 * Represents a request for a password
 */
abstract public class ReqPass extends ReqMaker {
    private String userId; //user id is email or cell phone
    private String personName;//simple name
    /**
     * When true, only an email id passes validation and the email-specific error texts are used.
     */
    private boolean onlyAcceptEmail;

    public ReqPass(Context ctx, String userId, String personName, boolean onlyAcceptEmail) throws Exception
    {
        super(ctx, IMobServices.PHP_LIB_URL + "/mobile-pass-request.php");
        this.userId = userId;
        this.personName = personName;
        this.onlyAcceptEmail = onlyAcceptEmail;
        // Must run after the fields are set because validateInputs reads them.
        validateInputs();
    }

    @Override
    protected void writeRequestBody(OutputStream out) throws Exception
    {
        StringWriter jsonStr = new StringWriter();
        JsonWriter jWriter = new JsonWriter(jsonStr);
        jWriter.beginObject();
        jWriter.name("userId");
        jWriter.value(userId);
        jWriter.name("pname");
        jWriter.value(personName);
        jWriter.endObject();
        jWriter.flush();
        jWriter.close();

        String sendStr = "userInfo=" + jsonStr.toString() + "&lang=" + LangMngLib.getAppLang(ctx);

        out.write( sendStr.getBytes("UTF-8"));
        out.flush();
    }

    @Override
    protected void analyzeResponse() throws JSONException {
        String mess = "";

        // getString throws JSONException if the key is absent, which ReqMaker routes to
        // handleError.
        String dbStatus = jsonResponse.getString("dbStatus");
        if( dbStatus.equals("INSERTED"))
            mess = "Inserted\n";
        else if( dbStatus.equals("UPDATED"))
            mess = "Updated\n";
        else
            mess = "DB error\n";

        String smsStatus = jsonResponse.getString("smsStatus");
        if( smsStatus.equals("SMS_SENT"))
            mess += "Sms sent";
        else
            mess += "Sms error";

        // Example: UPDATED with SMS_SENT calls passwordSent; INSERTED with any other SMS status
        // shows the toast ending in "Inserted" and "Sms error".
        if( (dbStatus.equals("INSERTED") || dbStatus.equals("UPDATED")) && smsStatus.equals("SMS_SENT") )
            passwordSent();
        else
            Toast.makeText( ctx, ctx.getString(R.string.errLogin) + "\n" + ctx.getString(R.string.strKChkUserId) + "\n" + mess, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void validateInputs() throws Exception
    {
        // All three texts are chosen up front so that every branch reports in email-only wording
        // when onlyAcceptEmail is true.
        String strErrNotProvided = ctx.getString( (!onlyAcceptEmail)? R.string.strNoUserId : R.string.strNoUserId_onlyEmail );
        String strErrExceeded = ctx.getString( (!onlyAcceptEmail)? R.string.strUserIdExceeded : R.string.strUserIdExceeded_email );
        String strErrWrong = ctx.getString( (!onlyAcceptEmail)? R.string.strWrongUserId : R.string.strWrongUserId_email);
        // The id must be 1 to 50 characters and the name 1 to 30. A wrong format throws a plain
        // Exception, while a missing or too-long value throws ExceptionAnrdAcunt.
        if ( userId == null || userId.length() == 0) { //username not provided
            throw new ExceptionAnrdAcunt(strErrNotProvided);
        } else if (userId.length() > 50) { //username exceeded
            throw new ExceptionAnrdAcunt(strErrExceeded);
        } else { //username has a right format
            if( onlyAcceptEmail){
                if(!isValidEmail(userId)) //wrong email
                    throw new Exception(strErrWrong);
            }else{
                // In mixed mode an id passes if either the email check or the mobile check accepts
                // it.
                if (!isValidEmail(userId) && !isValidMobile(userId))  //wrong email and wrong mobile
                    throw new Exception(strErrWrong);
            }
        }

        //user alias
        if( personName == null || personName.length() == 0 )
            throw new ExceptionAnrdAcunt(ctx.getString(R.string.strNoUserAlias));
        else if( personName.length() > 30 )
            throw new ExceptionAnrdAcunt( ctx.getString(R.string.strUserAliasExceeded));
    }

    //event
    abstract protected void passwordSent();
}
