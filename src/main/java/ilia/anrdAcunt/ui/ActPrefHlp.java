package ilia.anrdAcunt.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.jalsadex.anrdlib.util.ToolsLib;

/**
 * Helpers for the entries of ActPref that open outside pages.
 */
public class ActPrefHlp {
    /**
     * Opens the privacy-policy page of the app's site (language aware base URL) in the browser.
     */
    public static void showPrivacyPolicy(Activity act) {
        String url = ToolsLib.getSiteBaseURL(act) + "privacy-policy.html";
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
