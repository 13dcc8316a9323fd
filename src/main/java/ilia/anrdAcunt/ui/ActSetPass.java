/*
 * A step-by-step screen for setting, changing or removing the login password and for switching
 * biometric login, all stored through PrefMng. The step is not kept in a field. Each press of the
 * save button looks at which layout group is visible (old password, action choice, new password or
 * biometric) and moves one step on. When a password is stored, the user must first enter it, then
 * choose an action, then fill in the section for that action. Wrong or empty entries show a
 * message and leave the user on the same step.
 */
package ilia.anrdAcunt.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import ilia.anrdAcunt.util.HlpDlgAct;
import ilia.anrdAcunt.util.PrefMng;

import org.jalsadex.anrdlib.util.MessDlg;

public class ActSetPass extends HlpDlgAct implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_setpass);
        setTitle(R.string.strPrefPass);
        loadTitle();

        Button btnS = ((Button) findViewById(R.id.btnSavePass));
        btnS.setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.radChangeBio).setOnClickListener(this);
        findViewById(R.id.radChangePass).setOnClickListener(this);
        findViewById(R.id.radDelPass).setOnClickListener(this);

        ((CheckBox) findViewById(R.id.chkBio)).setChecked(PrefMng.isBioLoginEnabled(this));

        // An empty stored password counts as no password. In that case these changes are skipped
        // and the layout's own starting visibility decides the first step.
        if (PrefMng.getPassword(this).length() != 0) {
            findViewById(R.id.layOldPass).setVisibility(View.VISIBLE);
            findViewById(R.id.layNewPass).setVisibility(View.GONE);
            findViewById(R.id.layBio).setVisibility(View.GONE);

            // The prompts are relabelled with "new password" wording here because the same fields
            // are reused later in the change-password step.
            btnS.setText(R.string.strNextStep);

            ((TextView) findViewById(R.id.txtEnterPass)).setText(getString(R.string.strPassNew));

            ((TextView) findViewById(R.id.txtEnterPass2)).setText(getString(R.string.strPassNewRepate));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking a radio only changes the button label. The chosen action is carried out when
        // save is pressed during the action step.
        if (v.getId() == R.id.radChangeBio || v.getId() == R.id.radChangePass)
            ((Button) findViewById(R.id.btnSavePass)).setText(getString(R.string.strNextStep));

        else if (v.getId() == R.id.radDelPass)
            ((Button) findViewById(R.id.btnSavePass)).setText(getString(R.string.strCancelPass));

        else if (v.getId() == R.id.btnSavePass) {
            View layOldPass = findViewById(R.id.layOldPass);
            View layNewPass = findViewById(R.id.layNewPass);
            View layAction = findViewById(R.id.layAction);
            View layBio = findViewById(R.id.layBio);

            // The checks run in order and only the first visible group is handled. With a stored
            // password, the usual path is old password, then action, then either the new-password
            // or the biometric group.
            if (layOldPass.getVisibility() == View.VISIBLE) { // means we have or set a password

                // The screen stays on this step until the entered old password exactly matches the
                // stored one.
                if (invalidOldPass())
                    return;

                layOldPass.setVisibility(View.GONE);
                layAction.setVisibility(View.VISIBLE);

            } else if (layAction.getVisibility() == View.VISIBLE) {

                RadioButton radDelPass = (RadioButton) findViewById(R.id.radDelPass);
                RadioButton radChangePass = (RadioButton) findViewById(R.id.radChangePass);
                RadioButton radChangeBio = (RadioButton) findViewById(R.id.radChangeBio);
                Button btnSavePass = ((Button) findViewById(R.id.btnSavePass));

                if (radDelPass.isChecked()) {
                    removePassword();

                } else if (radChangePass.isChecked()) {
                    btnSavePass.setText(getString(R.string.strSavePass));
                    layAction.setVisibility(View.GONE);
                    layNewPass.setVisibility(View.VISIBLE);

                } else if (radChangeBio.isChecked()) {
                    btnSavePass.setText(getString(R.string.strSave));
                    layAction.setVisibility(View.GONE);
                    layBio.setVisibility(View.VISIBLE);

                } else {
                    // When no action radio is checked, the user gets a prompt and stays on the
                    // action step.
                    MessDlg.simpleMess(this, getString(R.string.strSelPassAction));
                }

            } else if (layNewPass.getVisibility() == View.VISIBLE) {
                setPassword();

            } else if (layBio.getVisibility() == View.VISIBLE) {
                // The biometric flag is saved first. The screen closes only when the confirmation
                // dialog is dismissed.
                saveBio();

                MessDlg.simpleMess(this, getString(R.string.bioSaved),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
            }

        } else if (v.getId() == R.id.btnCancel) {
            finish();
        }
    }

    /**
     * Checks the old password again, rejects an empty new password, then requires the confirmation
     * field to match before saving. For example, "12" against "21" shows the mismatch message and
     * returns before the success dialog, so the screen stays open.
     */
    private void setPassword() {
        if (invalidOldPass())
            return;

        PrefMng.getPassword(this);

        String pass = ((EditText) findViewById(R.id.edtPass)).getText().toString();

        if (pass.length() == 0) {
            MessDlg.simpleMess(this, getString(R.string.strNoPass));
            return;
        }

        if (pass.equals(((EditText) findViewById(R.id.edtPass2)).getText().toString())) {
            PrefMng.savePassword(this, pass);

            // The biometric choice is saved together with the password only when the biometric
            // group is visible at that moment.
            if (findViewById(R.id.layBio).getVisibility() == View.VISIBLE)
                saveBio();

        } else {
            MessDlg.simpleMess(this, getString(R.string.strPassNotSame));
            return;
        }

        MessDlg.simpleMess(this, getString(R.string.strPassSaved),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    /**
     * @return true tanha vaqti ke pass darim va pass vared<br/>
     * 	shode ghalat ast bar migardonad...
     */
    private boolean invalidOldPass() {
        // Returns false right away when no password is stored, so a first password can be set or
        // removed without an old one. An empty entry and a wrong entry get different messages.
        String oldPass = PrefMng.getPassword(this);

        if (oldPass.length() > 0) {
            String newPass = ((EditText) findViewById(R.id.edtOldPass)).getText().toString();

            if (newPass.length() == 0) {
                MessDlg.simpleMess(this, getString(R.string.strEnterOldPass));
                return true;
            }

            if (!oldPass.equals(newPass)) {
                MessDlg.simpleMess(this, getString(R.string.strWrongOldPass));
                return true;
            }
        }

        return false;
    }

    private void saveBio() {
        // Stores the checkbox state either way, so an unticked box turns biometric login off.
        PrefMng.saveBioLogin(this, ((CheckBox) findViewById(R.id.chkBio)).isChecked());
    }

    private void removePassword() {
        if (invalidOldPass())
            return;

        // Saving an empty string is how the password is removed. onCreate and invalidOldPass both
        // treat length 0 as no password, so the old-password step is skipped the next time.
        PrefMng.savePassword(this, "");

        MessDlg.simpleMess(this, getString(R.string.strPassRemoved),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

}
