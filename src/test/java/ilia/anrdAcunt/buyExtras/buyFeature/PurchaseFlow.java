package ilia.anrdAcunt.buyExtras.buyFeature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import ilia.anrdAcunt.kpay.KActPayForFeature;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Shared steps of the purchase tests, against the stand-in of the vendor's server (StandInApp
 * starts it): the screens' requests run at once, screens are followed, the payment page is browsed.
 */
public final class PurchaseFlow {

    private PurchaseFlow() {}

    /**
     * The device is online, requests (AsyncTask) run when started, and user, unless null, is
     * logged in to the vendor.
     */
    public static void setUp(String user) {
        ConnectivityManager con = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(con).setNetworkCapabilities(con.getActiveNetwork(), caps);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        if (user != null) {
            PrefMng.saveUserId(RuntimeEnvironment.getApplication(), user);
            PrefMng.savePass(RuntimeEnvironment.getApplication(), "1234");
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen act started last, after checking its class. */
    public static <T extends Activity> T follow(Activity act, Class<T> cls) {
        idle();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T shown = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return shown;
    }

    /** Hands the result that child finished with to the screen that started it. */
    public static void returnTo(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * What the payment page in KActPayForFeature's WebView does (Robolectric's WebView loads
     * nothing): posts the screen's request to the stand-in and goes on to the page it answers with.
     */
    public static void pay(KActPayForFeature act) throws Exception {
        Intent in = act.getIntent();
        String body = "inputParam=" + new JSONObject()
                .put("userId", in.getStringExtra(KActPayForFeature.USER_ID))
                .put("l", in.getStringExtra(KActPayForFeature.PASS))
                .put("feature", in.getStringExtra(KActPayForFeature.FEATURE));
        HttpURLConnection con = (HttpURLConnection) new URL(KActPayForFeature.PAY_URL).openConnection();
        con.setInstanceFollowRedirects(false);
        con.setDoOutput(true);
        con.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        String next = con.getHeaderField("Location");
        con.disconnect();
        WebView web = act.findViewById(R.id.web1);
        shadowOf(web).getWebViewClient().onPageStarted(web, next, null);
    }

    /**
     * From the feature screen act (opened for a locked feature, after setUp with a user): buys
     * the Gold subscription monthly, the stand-in answering paid, and goes back to act.
     */
    public static void buyGold(ActPurchaseFeature act) throws Exception {
        act.findViewById(R.id.btnBuy).performClick();
        ActPurchaseSubs subs = follow(act, ActPurchaseSubs.class);
        subs.findViewById(R.id.btnUpgradeGold).performClick();
        subs.findViewById(R.id.radMonthly).performClick();
        subs.findViewById(R.id.btnSubsDuration).performClick();
        KActPayForFeature pay = follow(subs, KActPayForFeature.class);
        ilia.anrdAcunt.vendorsrv.VendorServer.setPaid(true);
        pay(pay);
        returnTo(subs, pay);
        subs.finish();
        returnTo(act, subs);
    }

    public static boolean shown(Activity act, int id) {
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
