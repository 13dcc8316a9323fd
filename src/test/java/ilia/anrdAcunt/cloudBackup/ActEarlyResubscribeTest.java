/*
 * Drives early renewal of a cloud-backup subscription end to end. The activity gets the
 * subscription SKU as an extra; its renew button opens the feature picker, and the SKU picked
 * there is handed to the payment screen. Each child screen's result is fed back to the renewal
 * activity through PurchaseFlow.returnTo before the next screen is followed. The test then checks
 * that, once the payment screen's result returns, the renewal screen is finishing and reports
 * RESULT_CANCELED.
 */
package ilia.anrdAcunt.cloudBackup;

import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.follow;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import ilia.anrdAcunt.buyExtras.buyFeature.ActPickFeature;
import ilia.anrdAcunt.buyExtras.buyFeature.IFeatureSKU;
import ilia.anrdAcunt.buyExtras.buyFeature.KInAppProduct;
import ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow;
import ilia.anrdAcunt.kpay.KActPayForFeature;
import ilia.anrdAcunt.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Early renewal: the server's subscriptions are listed, the one picked is paid; unpaid, the screen closes cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ActEarlyResubscribeTest {

    @Test
    public void pickedSubscriptionIsPaidAndAnUnpaidPaymentCancels() throws Exception {
        // PurchaseFlow.setUp prepares the fake purchase environment with a signed-in user id, so
        // the renewal flow starts from a known account.
        PurchaseFlow.setUp("ali@mail.example");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActEarlyResubscribe.class);
        // The extra names the subscription to renew; ActEarlyResubscribe reads it under
        // ARR_SKUS_TO_SUBS.
        in.putExtra(ActEarlyResubscribe.ARR_SKUS_TO_SUBS, IFeatureSKU.SKU_SUBS_CLOUD_BK);
        ActEarlyResubscribe act = Robolectric.buildActivity(ActEarlyResubscribe.class, in).setup().get();
        act.findViewById(R.id.btnResubscribe).performClick();

        // follow returns the activity that act started; here it must be the feature picker.
        ActPickFeature pick = follow(act, ActPickFeature.class);
        ListView lv = pick.findViewById(R.id.lv);
        KInAppProduct first = (KInAppProduct) lv.getAdapter().getItem(0);
        // The picker's first row is expected to carry this SKU, so the list is filled from the
        // server's subscription list in a fixed order.
        assertEquals("accksbmrchmonthlygo", first.getSku());
        shadowOf(lv).performItemClick(0);
        // returnTo hands the picker's result back to act; without it act never learns which row
        // was picked and starts no payment screen.
        returnTo(act, pick);

        KActPayForFeature pay = follow(act, KActPayForFeature.class);
        // The payment screen must receive the same SKU that was picked in row 0, under its FEATURE
        // extra.
        assertEquals("accksbmrchmonthlygo", pay.getIntent().getStringExtra(KActPayForFeature.FEATURE));
        PurchaseFlow.pay(pay);
        returnTo(act, pay);
        // Both checks hold only after the payment screen's result reaches act, because returnTo
        // runs first.
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
    }
}
