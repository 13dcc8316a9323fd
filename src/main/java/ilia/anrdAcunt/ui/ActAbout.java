/*
 * Builds the about/support screen. onCreate picks the title from an intent flag, composes a
 * version line with market and Android details, and shows or hides the contact buttons by app
 * flavor and market. Clicks go through onClick to ActAboutHelper or to a phone call. The options
 * menu opens the open-source licenses page in a browser.
 */
package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ilia.anrdAcunt.buyExtras.buyFeature.IConsyBuyExtras;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.util.ToolsLib;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActAbout extends HlpAppCompat implements View.OnClickListener {

    /**
     * Intent extra key. When it is true the screen is titled as support instead of about; it
     * defaults to false when absent.
     */
    public final static String SHOW_AS_SUPPORT = "ActAbout.SHOW_AS_SUPPORT";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_about);

        boolean showAsSupport = getIntent().getBooleanExtra(SHOW_AS_SUPPORT, false);
        if (showAsSupport) setTitle(getString(R.string.support));
        else setTitle(R.string.title_activity_act_about);
        showActionBar();
        String marketName;
        // A POS-type label is appended only when the market name equals this fixed value. The
        // label is indexed by PrefMng.getPOSType(), so that index must stay within
        // POS_ARR_ABOUT_VER.
        if (IConsyBuyExtras.CMARKET_NAME.equals("Jalsadex.org"))
            marketName = IConsyBuyExtras.CMARKET_NAME+
                    PrefMng.POS_ARR_ABOUT_VER[PrefMng.getPOSType()];
        else marketName = IConsyBuyExtras.CMARKET_NAME;

        String verName=ToolsLib.getVersionName(this);

        // SDK_INT is the API level number, while RELEASE is the user-visible version string; both
        // are shown.
        String OSVer = Integer.toString(Build.VERSION.SDK_INT);
        String AndVer = android.os.Build.VERSION.RELEASE;

        ((TextView)findViewById(R.id.txtVer)).setText(
                XMLStrReader.getStr(R.string.strVer,this) + " " + verName + "\n" + marketName
                        + "\n" + "Android: " + AndVer + " (SDK " + OSVer + ")" );

        Button btnEmail = (Button) findViewById(R.id.btnEmail);
        btnEmail.setOnClickListener(this);
        findViewById(R.id.btnComment).setOnClickListener(this);
        findViewById(R.id.btnCAll).setOnClickListener(this);

        // The comment button is hidden only for the merchant flavor of the expense app; every
        // other combination keeps it.
        if (Tools.isExpenseApp()&&Tools.isMerchantFlavor())
            findViewById(R.id.btnComment).setVisibility(View.GONE);
        // There are four cases: expense app or not, crossed with international market or not. The
        // call button is shown only for non-international markets, and the email button label
        // differs in each case.
        if (ToolsLib.isExpenseApp()) {
            if (ToolsLib.isInternationalMarket()) {
                findViewById(R.id.btnCAll).setVisibility(View.GONE);
                btnEmail.setText("daily@intl-app.example");
            } else {
                findViewById(R.id.btnCAll).setVisibility(View.VISIBLE);
                btnEmail.setText("daily@local-app.example");
            }
        } else if (ToolsLib.isInternationalMarket()) {
            findViewById(R.id.btnCAll).setVisibility(View.GONE);
            btnEmail.setText("support@intl-app.example");
        } else {
            findViewById(R.id.btnCAll).setVisibility(View.VISIBLE);
            btnEmail.setText("mobile@local-app.example");
        }
    }//onCreate
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_act_about, menu);
        return true;
    }
    public void onClick(View v) {

        if (v.getId() == R.id.btnEmail) {
            ActAboutHelper.sendSupportEmail(this);
        } else if (v.getId() == R.id.btnComment) {
            ActAboutHelper.writeComment(this);
        } else if (v.getId() == R.id.btnCAll) {
            Tools.call("+985550100000", this);

        }
    }//onClick

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The licenses page opens through an implicit ACTION_VIEW intent, so whichever app handles
        // web links shows it; other items go to the superclass.
        if (item.getItemId() == R.id.mnuOpenSourceLicenses) {
            String url = ActAboutHelper.getOpenSourceLicenses();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}//ActAbout
