/*
 * Registers bank SMS senders through MoneyFlow.newSMSSender, feeds texts to receiveSMS, then reads
 * the statement table through WebBankStatm. The tests check the signed amount taken from each
 * text, which registered id each row carries, the posted notification and PrefMng's new-bank-SMS
 * flag. Robolectric supplies the application and the shadow notification manager.
 */
package ilia.anrdAcunt;

import static ilia.anrdAcunt.ui.MoneyFlow.newSMSSender;
import static ilia.anrdAcunt.ui.MoneyFlow.receiveSMS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;

import ilia.anrdAcunt.util.PrefMng;

import java.util.ArrayList;
import java.util.List;

import org.jalsadex.anrdlib.logical.WebBankStatm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An SMS from a registered bank sender becomes a statement line, a notification and the new-SMS flag. */
@RunWith(RobolectricTestRunner.class)
public class BankSMSReceiverTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void grantNotifications() {
        // Without this grant the receiver's notification would not be posted, and the notification
        // assertion would fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The statement lines, newest first, as "amount bankDefDBId desc". */
    private static List<String> lines() {
        List<String> rows = new ArrayList<>();
        try (Cursor c = WebBankStatm.selectAll()) {
            while (c.moveToNext())
                rows.add((long) c.getDouble(c.getColumnIndex("tranfer_amount")) + " "
                        + c.getInt(c.getColumnIndex("bankDefDBId")) + " " + c.getString(c.getColumnIndex("desc")));
        }
        return rows;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void registeredSendersSmsIsStoredWithItsSignedAmountNotifiedAndFlagged() throws Exception {
        // The returned id, not the number passed in, is what appears as bankDefDBId in the stored
        // rows.
        int mellat = newSMSSender("09121110000", 15);
        int melli = newSMSSender("09122220000", 14);

        receiveSMS("09121110000", "Mellat\nDeposit: 1,250,000\nBalance: 9,000,000");
        receiveSMS("09122220000", "Bank Melli\nPOS purchase:480,000-");

        // The Melli row comes first because it is the newer one. Its amount is negative because of
        // the trailing '-'. The Mellat row keeps 1,250,000, the deposit, rather than the balance
        // that follows it.
        assertEquals("[-480000 " + melli + " Bank Melli\nPOS purchase:480,000-, "
                + "1250000 " + mellat + " Mellat\nDeposit: 1,250,000\nBalance: 9,000,000]", lines().toString());
        // The notification is looked up by its tag and id 100.
        assertNotNull(shadowOf(notifications()).getNotification("ilia.anrdAcunt.BankSMSReceiver", 100));
        assertTrue(PrefMng.hasNewBankSMS(app));
    }

    @Test
    public void amountInPersianDigitsOrRightAfterAnOpeningKeywordIsRead() throws Exception {
        int mellat = newSMSSender("09121110000", 15);
        int melli = newSMSSender("09122220000", 14);

        // The Persian digits must be read as the amount 1250000, as the assertion below shows.
        receiveSMS("09121110000", "Mellat\nDeposit: \u06F1,\u06F2\u06F5\u06F0,\u06F0\u06F0\u06F0");
        // Here the keyword opens the text, with no bank name line before it.
        receiveSMS("09122220000", "POS purchase:480,000-");

        assertEquals("[-480000 " + melli + " POS purchase:480,000-, "
                + "1250000 " + mellat + " Mellat\nDeposit: \u06F1,\u06F2\u06F5\u06F0,\u06F0\u06F0\u06F0]", lines().toString());
    }

    @Test
    public void unknownSenderIsIgnoredAndAnUnreadableSmsIsKeptWithNoAmount() throws Exception {
        int mellat = newSMSSender("09121110000", 15);

        // An unregistered number adds no row, posts no notification and leaves the flag false.
        receiveSMS("09129990000", "Deposit: 1,000");
        assertEquals("[]", lines().toString());
        assertEquals(0, shadowOf(notifications()).size());
        assertFalse(PrefMng.hasNewBankSMS(app));

        // A registered sender's text with no amount is still stored, with amount 0.
        receiveSMS("09121110000", "Your card is blocked");
        assertEquals("[0 " + mellat + " Your card is blocked]", lines().toString());
    }
}
