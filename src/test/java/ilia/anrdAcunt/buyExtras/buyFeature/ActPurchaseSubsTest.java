/*
 * Checks the subscription screen for a logged-in user who has not paid. open builds the screen
 * with every international subscription SKU and idles the main looper so the server's prices are
 * in place. One test reads the monthly and yearly radio labels for the Pro and Gold versions. The
 * other picks Pro yearly, follows the payment screen, posts the payment and hands back its
 * cancelled result. Each test starts with setUp, which makes AsyncTask requests run on the calling
 * thread.
 */
package ilia.anrdAcunt.buyExtras.buyFeature;

import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.follow;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.returnTo;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import ilia.anrdAcunt.kpay.KActPayForFeature;
import ilia.anrdAcunt.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The subscription screen of a logged-in, unpaid user: the server's prices; a purchase comes back unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ActPurchaseSubsTest {

    @Before
    public void setUp() {
        PurchaseFlow.setUp("ali@mail.example");
    }

    /** Opened as LocalPurchaseMng.isDemoLimitPassed opens it. */
    private static ActPurchaseSubs open() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActPurchaseSubs.class);
        in.putExtra("ActPurchaseSubs.ARR_SKUS_TO_SUBS", IFeatureSKU.SKU_SUBS_INTERNATIONAL_ALL);
        ActPurchaseSubs act = Robolectric.buildActivity(ActPurchaseSubs.class, in).setup().get();
        // Idling the main looper lets the price request's results reach the views before any test
        // reads them.
        PurchaseFlow.idle();
        return act;
    }

    /**
     * Returns the label of a TextView or of a subclass such as a radio button as a plain string; a
     * view of any other type fails the cast.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePricesTheServerSends() {
        ActPurchaseSubs act = open();
        assertTrue(shown(act, R.id.layBuy));

        // Each version button fills the same two radio labels with that version's prices, so the
        // labels are read right after the click.
        act.findViewById(R.id.btnUpgradePro).performClick();
        assertEquals("Monthly: 5,000 USD", text(act, R.id.radMonthly));
        // The yearly label carries two amounts, 50,000 followed by 40,000, as the screen builds
        // them from the server's answer.
        assertEquals("Yearly: 50,000 40,000 USD", text(act, R.id.radYearly));
        act.onBackPressed(); // back to the versions
        act.findViewById(R.id.btnUpgradeGold).performClick();
        assertEquals("Monthly: 10,000 USD", text(act, R.id.radMonthly));
        assertEquals("Yearly: 100,000 80,000 USD", text(act, R.id.radYearly));
    }

    @Test
    public void purchaseComesBackUnpaidAndTheBaseVersionStaysLocked() throws Exception {
        ActPurchaseSubs act = open();
        act.findViewById(R.id.btnUpgradePro).performClick();
        act.findViewById(R.id.radYearly).performClick();
        act.findViewById(R.id.btnSubsDuration).performClick();

        KActPayForFeature pay = follow(act, KActPayForFeature.class);
        // Pro combined with yearly gives this feature code, which pay then posts as the feature
        // field.
        assertEquals("accksbmrchyearlypr", pay.getIntent().getStringExtra(KActPayForFeature.FEATURE));
        PurchaseFlow.pay(pay);
        // VendorServer.setPaid(true) is not called here, unlike in the Gold purchase, and the
        // payment screen finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        returnTo(act, pay);

        // After a cancelled result the screen stays on the duration choice and the version buttons
        // stay hidden.
        assertTrue(shown(act, R.id.layPickDuration));
        assertFalse(act.findViewById(R.id.btnUpgradePro).isShown());
        // A cancelled Pro purchase leaves the base version locked.
        assertFalse(LocalPurchaseMng.isBaseVerPurchased(act));
    }
}
