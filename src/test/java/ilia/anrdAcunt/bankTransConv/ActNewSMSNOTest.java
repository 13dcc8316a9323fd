/*
 * Tests ActNewSMSNO as ActBankSMSConfig's menu opens it. The first test picks a bank definition
 * through ActBankDefinitions, stores a sender typed in international form, and checks it is found
 * in local form, linked to the picked definition and counted in the senders' list, and that an SMS
 * from it is captured into WebBankStatm with that definition. The second stores a number first
 * with no definition and then with one while the number is already stored, and expects a dialog
 * message each time with the screen left open.
 */
package ilia.anrdAcunt.bankTransConv;

import static ilia.anrdAcunt.ui.MoneyFlow.clickRowWithId;
import static ilia.anrdAcunt.ui.MoneyFlow.connectDB;
import static ilia.anrdAcunt.ui.MoneyFlow.receiveSMS;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import ilia.anrdAcunt.bank.ActBankDefinitions;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.BankSMSNO;
import org.jalsadex.anrdlib.logical.WebBankStatm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A sender number added from the senders' list, linked to the bank definition picked, and its SMS captured. */
@RunWith(RobolectricTestRunner.class)
public class ActNewSMSNOTest {

    /** Opens ActNewSMSNO from the senders' list menu. */
    private static ActNewSMSNO openNew(ActBankSMSConfig cfg) {
        // The class check fails early if the menu item opens another screen.
        shadowOf(cfg).clickMenuItem(R.id.mnuNewNO);
        Intent in = shadowOf(cfg).getNextStartedActivity();
        assertEquals(ActNewSMSNO.class.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(ActNewSMSNO.class, in).setup().get();
    }

    /**
     * Text of the newest alert dialog, where the form's refusals appear.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void newNumberIsLinkedToThePickedBankAndItsSmsIsCaptured() {
        connectDB();
        // The definition's row id is looked up by its bankDefId of 14 in the bankDefinitions
        // table, not taken as a fixed _id.
        long melli = DBConn.getReadableDB().compileStatement(
                "select _id from bankDefinitions where bankDefId = 14").simpleQueryForLong();
        ActivityController<ActBankSMSConfig> cfgCtl = Robolectric.buildActivity(ActBankSMSConfig.class).setup();
        ListView lv = cfgCtl.get().findViewById(android.R.id.list);
        // The count is taken before adding, since the list need not start empty; the check below
        // expects exactly one more.
        int before = lv.getAdapter().getCount();
        ActNewSMSNO act = openNew(cfgCtl.get());

        // Tapping the logo starts ActBankDefinitions for a result; it is built from that intent,
        // its row for the looked-up id is clicked, and its result code and intent are handed back
        // to the form, which then shows the bank's name.
        act.findViewById(R.id.imgBankLogo).performClick();
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        ActBankDefinitions defs = Robolectric.buildActivity(ActBankDefinitions.class, pick).setup().get();
        clickRowWithId(defs.findViewById(android.R.id.list), melli);
        shadowOf(act).receiveResult(pick, shadowOf(defs).getResultCode(), shadowOf(defs).getResultIntent());
        assertEquals(act.getString(R.string.bnkStrMelli),
                ((EditText) act.findViewById(R.id.edtBankName)).getText().toString());
        // Typed as +98 followed by the number; the lookup below uses 0 in its place, so
        // +989123334444 must be stored as 09123334444.
        type(act, R.id.edtSMSSenderNO, "+989123334444");
        shadowOf(act).clickMenuItem(R.id.storeNO);

        assertTrue(act.isFinishing());
        assertEquals(melli, BankSMSNO.find("09123334444").getBankDefDBId());
        // The list is paused and resumed before its adapter is counted.
        cfgCtl.pause().resume();
        assertEquals(before + 1, lv.getAdapter().getCount());

        // The debit line "20,000-" carries a trailing minus, so the captured amount is -20000,
        // stored with the same definition id.
        receiveSMS("09123334444", "Bank Melli\nTransfer:20,000-\n");
        try (Cursor c = WebBankStatm.selectAll()) {
            assertTrue(c.moveToFirst());
            assertEquals(-20000, c.getDouble(c.getColumnIndex("tranfer_amount")), 0);
            assertEquals(melli, c.getLong(c.getColumnIndex("bankDefDBId")));
        }
    }

    @Test
    public void numberWithoutBankOrAlreadyStoredIsRefused() {
        connectDB();
        ActNewSMSNO act = openNew(Robolectric.buildActivity(ActBankSMSConfig.class).setup().get());
        type(act, R.id.edtSMSSenderNO, "700717");  // a Melli number the app ships with
        // With no definition picked, storing is refused with strPickBankDef before the number's
        // duplicate is found.
        shadowOf(act).clickMenuItem(R.id.storeNO);
        assertEquals(act.getString(R.string.strPickBankDef), message());

        act.findViewById(R.id.imgBankLogo).performClick();
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        // The definitions list is not built; an OK result with definition row id 1 is handed
        // straight back.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(ActBankDefinitions.CSELBANKDEFDBID, 1L));
        // The second store is refused because the number is already stored, and the form stays
        // open.
        shadowOf(act).clickMenuItem(R.id.storeNO);
        assertEquals(act.getString(R.string.strSMSNOAlreadyStored), message());
        assertFalse(act.isFinishing());
    }
}
