/*
 * Lets the user sign in to the cloud backup account or ask for a password reminder, using the user
 * id and password fields of this screen. Each button first normalizes the id field, then starts a
 * ReqLogin or ReqRemindPass request, shows a wait dialog while it runs and dismisses it when it
 * ends. On a successful login the id and password are stored through PrefMng and the screen closes
 * with RESULT_OK, which the caller checks. Any other way out leaves RESULT_CANCELED.
 */
package ilia.anrdAcunt.cloudBackup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ilia.anrdAcunt.cloudJalsadexAPI.ReqLogin;
import ilia.anrdAcunt.cloudJalsadexAPI.ReqRemindPass;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActCloudLogin extends HlpAppCompat implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the cancelled result up front, so leaving by the system back key reports a cancel
        // just as btnBack does.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_act_cloud_login);
        findViewById(R.id.btnRequestLogin).setOnClickListener(this);
        findViewById(R.id.txtRemindPass).setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnRequestLogin){
            // Normalizing runs before the request reads the field, so the request and the saved id
            // both use the rewritten text.
            normalizeMob();
            requestLogin();
        }
        else if(v.getId() == R.id.txtRemindPass){
            normalizeMob();
            requestRemindePass();
        }
        else if(v.getId() == R.id.btnBack){
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * The id is read once into a final local so the reminder message shows the same text that was
     * sent.
     */
    private void requestRemindePass() {
        final String userId = ((EditText)findViewById(R.id.edtUserId)).getText().toString();
        try {
            new ReqRemindPass(this, userId){
                private ProgressDialog dlg;
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    dlg = new ProgressDialog(ctx);
                    dlg.setMessage(ctx.getString(R.string.plzWait));
                    dlg.show();
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    dlg.dismiss();
                    super.onPostExecute(aVoid);
                }

                // Hook overridden from ReqRemindPass; it tells the user the reminder was sent and
                // repeats the id on a second line.
                protected void passwordSent() {
                    MessDlg.simpleMess(ctx, ctx.getString(R.string.bk_reminder_sent) + "\n" + userId);
                }
            }.execute();

        }
        catch(Exception err){
            Toast.makeText(ActCloudLogin.this,
                    StrPross.readableErr(err,ActCloudLogin.this),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rewrites the id field in place: Tools.toEngNumbers is applied, and a numeric value without a
     * leading zero gets one, e.g. "9121234567" becomes "09121234567". Text that fails Tools.isNum,
     * or already starts with "0", is left as converted.
     */
    private void normalizeMob() {
        EditText mob = (EditText)findViewById(R.id.edtUserId);
        String txt = mob.getText().toString();
        txt = Tools.toEngNumbers(txt);
        mob.setText(txt);
        if(Tools.isNum(txt) && ! txt.startsWith("0")) mob.setText("0"+txt);
    }

    private void requestLogin() {
        final String userId = ((EditText)findViewById(R.id.edtUserId)).getText().toString();
        final String pass = ((EditText)findViewById(R.id.edtPassword)).getText().toString();
        try {
            new ReqLogin(this, userId, pass){
                private ProgressDialog dlg;
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    dlg = new ProgressDialog(ctx);
                    dlg.setMessage(ctx.getString(R.string.plzWait));
                    dlg.show();
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    dlg.dismiss();
                    super.onPostExecute(aVoid);
                }

                @Override
                protected void loginSucceeded() {
                    PrefMng.saveCloudUserId(ActCloudLogin.this, userId);
                    PrefMng.saveCloudPass(ActCloudLogin.this, pass);
                    Toast.makeText(ctx, ctx.getString(R.string.cld_loggedin), Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                protected void loginError() {
                    Toast.makeText(ctx, ctx.getString(R.string.cld_errLogin), Toast.LENGTH_LONG).show();
                }
            }.execute();

        }
        catch(Exception err){
                Toast.makeText(ActCloudLogin.this, StrPross.readableErr(err,ActCloudLogin.this),Toast.LENGTH_LONG).show();
        }
    }

}
