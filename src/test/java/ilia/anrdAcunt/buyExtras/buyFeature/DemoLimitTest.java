/*
 * Checks three places where an unpaid user meets the demo: storing cash documents past the count
 * limit, restoring a backup file, and the start page's buy button. The first test fills the
 * document table directly through AccDoc up to 30 rows, then stores through ActCash. There the
 * 31st document is stored, but the next one opens the subscription screen with every international
 * SKU. The other two tests only follow intents and dialogs and store nothing.
 */
package ilia.anrdAcunt.buyExtras.buyFeature;

import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.follow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import ilia.anrdAcunt.bank.CashDocValidator;
import ilia.anrdAcunt.ui.ActCash;
import ilia.anrdAcunt.ui.ActExternalRestore;
import ilia.anrdAcunt.ui.FragPgStart;
import ilia.anrdAcunt.ui.InvoiceFlow;
import ilia.anrdAcunt.ui.MoneyFlow;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.util.StdTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The demo limits of an unpaid user, and the demo banner's buy button. */
@RunWith(RobolectricTestRunner.class)
public class DemoLimitTest {

    @Test
    public void documentsAbove30OpenTheSubscriptionScreenInsteadOfBeingStored() throws Exception {
        String person = InvoiceFlow.newPerson("Ali");
        // Rows are inserted directly until the count reaches 30, so the loop adds nothing if the
        // table already holds 30 or more.
        while (AccDoc.getCount(DBConn.getReadableDB()) < 30)
            new AccDoc("-1", person, "null", "3", "1403/01/01", "1", "1403/01/01", "100", "", "", "",
                    new CashDocValidator(), StdTime.getNow()).insertToDB();

        ActCash act = MoneyFlow.open(ActCash.class, c -> c.addReceiveMoney(0, person));
        MoneyFlow.type(act, R.id.edtAmount, "5000");
        shadowOf(act).clickMenuItem(R.id.store);
        assertTrue(act.isFinishing()); // the 31st is stored

        act = MoneyFlow.open(ActCash.class, c -> c.addReceiveMoney(0, person));
        MoneyFlow.type(act, R.id.edtAmount, "5000");
        shadowOf(act).clickMenuItem(R.id.store);
        // With 31 documents the store is refused: the screen stays open and the count stays at 31,
        // so exactly one document gets through beyond 30.
        assertFalse(act.isFinishing());
        assertEquals(31, AccDoc.getCount(DBConn.getReadableDB()));
        // Instead of storing, ActCash starts the subscription screen and offers it every
        // international subscription SKU.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ActPurchaseSubs.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(IFeatureSKU.SKU_SUBS_INTERNATIONAL_ALL,
                next.getStringArrayExtra(ActPurchaseSubs.ARR_SKUS_TO_SUBS));
    }

    @Test
    public void restoreFromAFileIsRefusedBeforeTheBaseVersionIsBought() {
        // A VIEW intent for a file URI opens the restore screen the way an outside file would.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/backup.mks"));
        ActExternalRestore act = Robolectric.buildActivity(ActExternalRestore.class, view).setup().get();
        act.findViewById(R.id.btnExternalLoad).performClick();
        // Before the base version is bought, the load button shows an alert with
        // strNoRestoreInDemo and starts no other screen.
        assertEquals(act.getString(R.string.strNoRestoreInDemo),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void demoBannerOpensTheSubscriptionForTheBaseVersion() {
        // A bare FragmentActivity hosts the start page, so the banner is checked without any other
        // screen around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragPgStart start = FragPgStart.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, start).commitNow();
        // The banner's buy button is visible for an unpaid user.
        assertTrue(PurchaseFlow.shown(host, R.id.btnBuyBaseVer));
        // The click goes to the fragment's own view, while the screen it starts is read from the
        // host activity.
        start.getView().findViewById(R.id.btnBuyBaseVer).performClick();

        // The banner first opens the base-version screen, which then starts the subscription
        // screen; both steps are followed in that order.
        ActPurchaseBaseVer base = follow(host, ActPurchaseBaseVer.class);
        ActPurchaseSubs subs = follow(base, ActPurchaseSubs.class);
        assertArrayEquals(IFeatureSKU.SKU_SUBS_INTERNATIONAL_ALL,
                subs.getIntent().getStringArrayExtra(ActPurchaseSubs.ARR_SKUS_TO_SUBS));
    }
}
