/*
 * Checks the debtors list's SMS reminder. Two people with mobiles and balances are inserted
 * directly, and only the first row's box is checked. A template with [name] and [balance] is
 * entered in the dialog. Exactly one SENDTO intent must follow, with the number and filled text of
 * the checked person, and the template must be saved under smstxt.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import ilia.anrdAcunt.util.ConfigMng;

import org.jalsadex.anrdlib.logical.Person;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The debtors list opens an SMS with the reminder text filled for each checked person. */
@RunWith(RobolectricTestRunner.class)
public class ActDebtorsTest {

    /**
     * Inserts a person straight into the database with "-1" as its id and the given balance
     * string, without going through any screen.
     */
    private static void person(String name, String mobile, String balance) throws Exception {
        new Person("-1", name, mobile, "", "", "", "", "", "", "", 0, 0, 0)
                .insertToDB(balance, "", "13", "");
    }

    @Test
    public void reminderIsSentFilledForTheCheckedPersonOnly() throws Exception {
        // The database is connected before person writes to it, since no screen has opened it yet.
        MoneyFlow.connectDB();
        person("Ali", "9121234567", "2500");
        person("Reza", "9127654321", "100");
        Application app = RuntimeEnvironment.getApplication();
        ActDebtors act = Robolectric.buildActivity(ActDebtors.class,
                new Intent(app, ActDebtors.class)).setup().get();

        ListView lv = act.findViewById(android.R.id.list);
        // Only the first row's box is checked; the intent asserted below shows that row is Ali's.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.chkSendSMS).performClick();
        shadowOf(act).clickMenuItem(R.id.sendSMS);
        AlertDialog dlg = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dlg).getView()).setText("Dear [name], you owe [balance].");
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the sending work posted by the positive button start its
        // activity.
        shadowOf(Looper.getMainLooper()).idle();

        Intent sms = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9121234567", sms.getDataString());
        // A balance of 2500 is written as "2,500 Rial Debit".
        assertEquals("Dear Ali, you owe 2,500 Rial Debit.", sms.getStringExtra("sms_body"));
        // No second intent: Reza's row was not checked, so no SMS is started for him.
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("Dear [name], you owe [balance].", new ConfigMng().getProperty("smstxt", ""));
    }
}
