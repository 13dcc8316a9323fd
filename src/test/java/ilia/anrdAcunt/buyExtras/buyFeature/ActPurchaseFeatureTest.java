/*
 * Drives one paid purchase from start to finish. The feature screen for a locked SKU sends the
 * user to the subscription screen, limited to the Gold SKUs. The monthly Gold choice opens the
 * payment screen, and the payment's result is handed back up the chain of screens with
 * PurchaseFlow.returnTo. Each screen is reached with PurchaseFlow.follow, so the order of clicks
 * and returns follows the order in which the screens were started.
 */
package ilia.anrdAcunt.buyExtras.buyFeature;

import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.follow;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.returnTo;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ilia.anrdAcunt.kpay.KActPayForFeature;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.vendorsrv.VendorServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pocket printer is locked for an unpaid user; the Gold subscription, paid (stand-in set to paid), unlocks it. */
@RunWith(RobolectricTestRunner.class)
public class ActPurchaseFeatureTest {

    @Test
    public void paidGoldSubscriptionUnlocksThePocketPrinter() throws Exception {
        // Logs the user in and makes AsyncTask requests run at once, which the later follow and
        // shown checks rely on.
        PurchaseFlow.setUp("sara@mail.example");
        // as ActInvoice and ActPersonTran open it
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActPurchaseFeature.class);
        in.putExtra("ActPurchaseFeature.CSKUToBuy", "anrdAcuntWoosimPrint");
        ActPurchaseFeature act = Robolectric.buildActivity(ActPurchaseFeature.class, in).setup().get();
        // An unpaid user sees the buy panel for the locked SKU.
        assertTrue(shown(act, R.id.layBuy));

        act.findViewById(R.id.btnBuy).performClick();
        ActPurchaseSubs subs = follow(act, ActPurchaseSubs.class);
        assertArrayEquals(IFeatureSKU.SKU_SUBS_INTERNATIONAL_GOLD,
                subs.getIntent().getStringArrayExtra(ActPurchaseSubs.ARR_SKUS_TO_SUBS));
        subs.findViewById(R.id.btnUpgradeGold).performClick();
        subs.findViewById(R.id.radMonthly).performClick();
        subs.findViewById(R.id.btnSubsDuration).performClick();
        KActPayForFeature pay = follow(subs, KActPayForFeature.class);
        // The paid flag is set after the payment screen is open and before pay posts its request,
        // so the answer the payment page gets reports paid.
        VendorServer.setPaid(true);
        PurchaseFlow.pay(pay);
        // The payment screen's result reaches the subscription screen first, and that screen shows
        // layBuyDone only after this hand-off.
        returnTo(subs, pay);
        assertTrue(shown(subs, R.id.layBuyDone));

        // The subscription screen is finished here so that returnTo can pass its result on to the
        // feature screen, which then records the SKU as purchased and hides btnBuy.
        subs.finish();
        returnTo(act, subs);
        assertTrue(shown(act, R.id.layBuyDone));
        assertTrue(LocalPurchaseMng.isPurchased(act, "anrdAcuntWoosimPrint"));
        assertFalse(act.findViewById(R.id.btnBuy).isShown());
    }
}
