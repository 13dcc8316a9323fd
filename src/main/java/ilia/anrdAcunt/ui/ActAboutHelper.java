/*
 * Static helpers for the about screen. sendSupportEmail opens an email composer prefilled with
 * subject and body. writeComment sends the user either to an in-app comments screen or to a market
 * page, depending on the share URL. getOpenSourceLicenses supplies the licenses page address.
 */
package ilia.anrdAcunt.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.util.Tools;

public class ActAboutHelper {
    public static void sendSupportEmail(final ActAbout actAbout) {
        // The destination depends only on the market, international or local.
        String destEmail = Tools.isInternationalMarket() ? "support@intl-app.example" : "mobile@local-app.example";
        String userMessage = actAbout.getString(R.string.support_email_mess);
        final Intent emailIntent = new Intent(
                android.content.Intent.ACTION_SENDTO);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{destEmail});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                actAbout.getString(R.string.support_req));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, userMessage);

        // A bare mailto: URI with ACTION_SENDTO limits the choice to email apps; the address
        // travels in EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));

        actAbout.startActivity(Intent.createChooser(emailIntent, "Send email"));
    }
    public static void writeComment(final ActAbout actAbout) {
        String currentPkgName = actAbout.getPackageName();
        try {
            if (LocalPurchaseMng.SHARE_APP_URL.toLowerCase().contains("jalsadex.org"))
                ActAboutHlp2.showCommentAct(actAbout);
            else actAbout.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + currentPkgName)));
        }
        catch (ActivityNotFoundException anfe) {
            // This runs when no app handles the request. Only non-jalsadex URLs get the package
            // name appended, so they must already end ready for an id.
            String url=LocalPurchaseMng.SHARE_APP_URL;
            if (!url.toLowerCase().contains("jalsadex.org")) url+=currentPkgName;

            actAbout.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url)));
        }
    }//writeComment
    public static String getOpenSourceLicenses() {
        return "https://intl-app.example/open-source-licenses.php";
    }
}//ActAboutHelper
