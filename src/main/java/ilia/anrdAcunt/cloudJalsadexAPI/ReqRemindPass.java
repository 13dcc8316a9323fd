/*
 * Asks the server to resend the password for an email or mobile id. The constructor validates the
 * id, so bad input throws before the task can run. The body carries only the id as JSON, with no
 * language. analyzeResponse reports an unknown id in a dialog, calls passwordSent only for SUCCESS
 * with SMS_SENT, and otherwise shows a dialog with the status text.
 */
package ilia.anrdAcunt.cloudJalsadexAPI;

import android.content.Context;
import android.util.JsonWriter;

import ilia.anrdAcunt.ui.R;

import java.io.OutputStream;
import java.io.StringWriter;

import org.json.JSONException;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.MessDlg;

/**
 * It's for entering mobile/mail and getting the password
 */
abstract public class ReqRemindPass extends ReqMaker {
    private String userId; //user id is email or cell phone

    public ReqRemindPass(Context ctx, String userId) throws Exception
    {
        super(ctx, IMobServices.PHP_LIB_URL + "/mobile-pass-reminder.php");
        this.userId = userId;
        // Runs after userId is set because validateInputs reads it.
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
        jWriter.endObject();
        jWriter.flush();
        jWriter.close();

        String sendStr = "userInfo=" + jsonStr.toString();

        out.write( sendStr.getBytes("UTF-8"));
        out.flush();
    }

    @Override
    protected void analyzeResponse() throws JSONException {
        String mess = "";

        String dbStatus = jsonResponse.getString("dbStatus");
        // NO_REC returns before smsStatus is read, so that key need not be present in this case.
        if( dbStatus.equals("NO_REC")){
            MessDlg.simpleMess(ctx, ctx.getString(R.string.bk_no_account) + "\n" + userId);
            return;
        }else if( dbStatus.equals("SUCCESS"))
            mess = "DB OK\n";
        else
            mess = "DB error\n";

        String smsStatus = jsonResponse.getString("smsStatus");
        if( smsStatus.equals("SMS_SENT"))
            mess += "Sms sent";
        else
            mess += "Sms error";

        // Example: SUCCESS with any SMS status other than SMS_SENT shows the reminder error
        // followed by "DB OK" and "Sms error".
        if( dbStatus.equals("SUCCESS") && smsStatus.equals("SMS_SENT") )
            passwordSent();
        else
            MessDlg.simpleMess(ctx,  ctx.getString(R.string.bk_error_remind) + "\n" + mess);
    }

    @Override
    protected void validateInputs() throws Exception
    {
        // Same rules as ReqPass in mixed mode: 1 to 50 characters, and accepted as either an email
        // or a mobile number.
        if( userId == null || userId.length() == 0){ //username not provided
            throw new ExceptionAnrdAcunt(ctx.getString(R.string.strNoUserId));
        }else if(userId.length() > 50){ //username exceeded
            throw new ExceptionAnrdAcunt(ctx.getString(R.string.strUserIdExceeded));
        }else{ //username has a right format
            if (!isValidEmail(userId) && !isValidMobile(userId))  //wrong email and wrong mobile
                throw new Exception(ctx.getString(R.string.strWrongUserId));
        }
    }

    //event
    abstract protected void passwordSent();
}
