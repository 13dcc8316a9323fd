/*
 * Gates entry to the app: onCreate checks in order that a language is chosen, that critical
 * permissions are granted and that a password is set, redirecting to ActChoseLang or
 * ActPermissions, or straight to MainActivity when no password exists. Only with a password does
 * it show the login form, where a matching password or a successful biometric prompt records the
 * logged-in state in PrefMng and opens MainActivity. Biometric callbacks run on a single-thread
 * executor created in initBioMetric and shut down in onDestroy. logInRequired and showLoginAct are
 * static helpers for deciding on and opening this screen.
 */
package ilia.anrdAcunt.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import ilia.anrdAcunt.cloudBackup.ActCloudSave;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.ToolsLib;

public class ActLogin extends HlpAppCompat implements View.OnClickListener {

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the saved locale so resources load in the chosen language
        // from the start.
        super.attachBaseContext(LangMngLib.setLocale(base));
    }

    /**
     * Wrong password entries so far; the third one closes the screen.
     */
    private int tries = 0;
    private BiometricPrompt bioPrompt;
    /**
     * Stays null if onCreate returned before initBioMetric, which onDestroy checks.
     */
    private ExecutorService bioExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!LangMngLib.isLangDefined(this)) {
            Intent intent = new Intent(this, ActChoseLang.class);
            // Clearing the task leaves no earlier screen to go back to; returning here skips all
            // later setup.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
            return;
        }

        if (!Tools.hasCriticalPermissions(this)) {
            Intent intent = new Intent(this, ActPermissions.class);
            // On POS devices the new screen is stacked without clearing the task; launchApp and
            // showLoginAct follow the same rule.
            if (!PrefMng.isPOSDevice()) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            startActivity(intent);
            overridePendingTransition(0, 0);
            return;
        }

        // An empty password means login is off, so the app opens directly and this layout is never
        // shown.
        if (PrefMng.getPassword(this).length() == 0) {
            startAnActivity();
            overridePendingTransition(0, 0);
            return;
        }

        setContentView(R.layout.activity_act_login);
        setTitle(R.string.app_name);

        findViewById(R.id.btnLogIn).setOnClickListener(this);
        findViewById(R.id.imgBio).setOnClickListener(this);
        findViewById(R.id.txtBioDesc).setOnClickListener(this);
        findViewById(R.id.btnExit).setOnClickListener(this);

        // Must run before showBioDialog, which uses bioPrompt.
        initBioMetric();

        if (PrefMng.isBioLoginEnabled(this)) {
            findViewById(R.id.layBio).setVisibility(View.VISIBLE);
            showBioDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_act_login, menu);
        // Cloud save is hidden when ToolsLib reports the expense app or the international market.
        if (ToolsLib.isExpenseApp() || ToolsLib.isInternationalMarket()) {
            menu.findItem(R.id.saveCloud).setVisible(false);
        }
        return true;
    }

    private void initBioMetric() {
        bioExecutor = Executors.newSingleThreadExecutor();
        // Callbacks arrive on bioExecutor, not the main thread, which is why the toasts below are
        // posted with runOnUiThread.
        bioPrompt = new BiometricPrompt(this, bioExecutor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                if (errorCode != 13) {//13: the negative (PIN login) button was pressed
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ActLogin.this, getString(R.string.strBioFailed), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Saving the logged-in flag before launching makes logInRequired return false
                // afterwards.
                PrefMng.saveLoggedIn(ActLogin.this, true);
                startAnActivity();
            }

            @Override
            public void onAuthenticationFailed() {
                // Called for an unrecognized biometric; it only shows a toast and does not touch
                // tries.
                super.onAuthenticationFailed();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActLogin.this, getString(R.string.strBioFailed), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Single launch path shared by the no-password case, password login and biometric login.
     */
    private void startAnActivity() {
        launchApp();
    }

    private void launchApp() {
        Intent intent = new Intent(this, MainActivity.class);
        if (!PrefMng.isPOSDevice()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }

    /**
     * Opens this screen with the given action and no transition animation; on non-POS devices it
     * becomes the only screen in a fresh task.
     */
    public static void showLoginAct(Activity activity, String action) {
        Intent intent = new Intent(activity, ActLogin.class);
        if (!PrefMng.isPOSDevice()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.setAction(action);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBio || view.getId() == R.id.txtBioDesc) {
            showBioDialog();
        } else if (view.getId() == R.id.btnLogIn) {
            EditText edtPass = findViewById(R.id.edtPass);
            String inputPass = edtPass.getText().toString();
            // Plain string comparison against the stored password; a match saves the logged-in
            // state, then launches.
            if (inputPass.equals(PrefMng.getPassword(this))) {
                PrefMng.saveLoggedIn(this, true);
                startAnActivity();
            } else {
                Toast.makeText(this, getString(R.string.strWrongPass), Toast.LENGTH_LONG).show();
                // Pre-increment: wrong entries one and two only warn; the third makes tries 3 and
                // closes the activity.
                if (++tries >= 3)
                    finish();
            }
        } else if (view.getId() == R.id.btnExit) {
            finish();
        }
    }

    private void showBioDialog() {
        // The negative button offers PIN login; pressing it ends the prompt with error 13, which
        // onAuthenticationError skips, leaving the password form usable.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.app_name))
                .setSubtitle(getString(R.string.strBioLogin))
                .setNegativeButtonText(getString(R.string.strPinLogin))
                .build();

        bioPrompt.authenticate(promptInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate redirected or returned before initBioMetric.
        if (bioExecutor != null) {
            bioExecutor.shutdown();
        }
    }

    public static boolean logInRequired(Context activity) {
        // True only when a password exists and the session is not yet marked logged in; with no
        // password, login is never required.
        return (PrefMng.getPassword(activity).length() > 0 && !PrefMng.isLoggedIn(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.saveSend) {
            startActivity(new Intent(this, ActSaveSend.class));
            return true;
        }else if(item.getItemId() == R.id.saveCloud) {
            // ActCloudSave opens only if FragPgSave.validState allows it; the item is reported
            // handled either way.
            if (FragPgSave.validState(this)) {
                startActivity(new Intent(this, ActCloudSave.class));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
