/*
 * Registers a sender with MoneyFlow.newSMSSender before each test, feeds SMS texts from it through
 * MoneyFlow.receiveSMS, and opens ActWebBankTrans as IntentFactory.showBankSMS starts it. The
 * convert helper clicks the first captured line, picks an item from the dialog that follows and
 * builds the screen it starts; answer then stands in for the person and account lists by replying
 * to whatever was started for a result. The tests check the new-line marker, flag and
 * notification, and that each conversion stores its document, moves the balances and removes the
 * line from WebBankStatm.
 */
package ilia.anrdAcunt.bankTransConv;

import static ilia.anrdAcunt.ui.MoneyFlow.bankBalance;
import static ilia.anrdAcunt.ui.MoneyFlow.cashBoxId;
import static ilia.anrdAcunt.ui.MoneyFlow.newBank;
import static ilia.anrdAcunt.ui.MoneyFlow.newPerson;
import static ilia.anrdAcunt.ui.MoneyFlow.newSMSSender;
import static ilia.anrdAcunt.ui.MoneyFlow.receiveSMS;
import static ilia.anrdAcunt.ui.MoneyFlow.statement;
import static ilia.anrdAcunt.ui.MoneyFlow.tap;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.ui.ActPersonsLst;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;

import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.WebBankStatm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A captured bank SMS, listed as the Bank page opens it, is converted into a document and leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class ActWebBankTransTest {

    /**
     * The number every SMS in these tests comes from.
     */
    private static final String SENDER = "09121110000";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void registerSender() throws Exception {
        // The permissions are granted before the sender is registered and before any SMS arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS,
                Manifest.permission.POST_NOTIFICATIONS);
        newSMSSender(SENDER, 15);
    }

    /**
     * A bare Activity hosts the IntentFactory call; the intent it records is built into
     * ActWebBankTrans, so the list gets the same extras.
     */
    private static ActWebBankTrans openList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentFactory.showBankSMS(host);
        return Robolectric.buildActivity(ActWebBankTrans.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Captures the SMS, taps its line in the list, picks the menu item and opens the screen it starts. */
    private static <T extends Activity> T convert(String sms, int item, Class<T> cls) {
        receiveSMS(SENDER, sms);
        ActWebBankTrans lst = openList();
        ListView lv = lst.findViewById(android.R.id.list);
        // Clicks row 0 with a freshly made view and its adapter id; it is the only line, since
        // each earlier one is converted and removed before the next SMS.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, lv.getAdapter().getItemId(0));
        // Item indexes used: 0 converts to a receipt or a payment by the SMS's direction, 2 to an
        // expense, 3 to an income, 4 to a transfer into the bank.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        Intent in = shadowOf(lst).getNextStartedActivity();
        // Fails on the started screen's class name before building it.
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    /** Answers the next started-for-result screen with the chosen person or account. */
    private static void answer(Activity act, String key, String id) {
        // The started list is never built; the intent it was started with gets an OK result
        // carrying key and id, and is consumed, so each call answers the next screen started for a
        // result.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(key, id));
    }

    private static int lines() {
        // Counts the lines still in WebBankStatm; try-with-resources closes the cursor.
        try (Cursor c = WebBankStatm.selectAll()) {
            return c.getCount();
        }
    }

    @Test
    public void newLineIsMarkedAndOpeningTheListClearsTheBadgeAndNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Capturing sets the new-SMS flag and posts exactly one notification; opening the list
        // must mark the row with imgNew and clear both.
        receiveSMS(SENDER, "Deposit: 1,000");
        assertTrue(PrefMng.hasNewBankSMS(app));
        assertEquals(1, shadowOf(nm).size());
        ActWebBankTrans lst = openList();
        ListView lv = lst.findViewById(android.R.id.list);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgNew).getVisibility());
        assertFalse(PrefMng.hasNewBankSMS(app));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void receiptAndPaymentAreStoredInTomanForThePersonAndLeaveTheList() throws Exception {
        // Sets the Toman option under its key in the default shared preferences, so amounts are
        // divided by ten: 1,250,000 is shown as 125,000.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("ActPrefBankSMS.OPT_CONVERT_SMS_TO_TOOMAN", true).commit();
        String person = newPerson("Ali");
        String bank = newBank("Mellat", Bank.CRowIsBank);

        ActConvTranIn in = convert("Deposit: 1,250,000", 0, ActConvTranIn.class);
        assertEquals("125,000", ((EditText) in.findViewById(R.id.edtAmount)).getText().toString());
        // Tapping the person field and then txtAuto each start a list for a result; each answer
        // follows its tap, so it consumes the intent that tap started.
        tap(in.findViewById(R.id.edtPersonName));
        answer(in, ActPersonsLst.CChosenPersonId, person);
        tap(in.findViewById(R.id.txtAuto));
        answer(in, ActBanksLst.CChosenBank_Cash, bank);
        shadowOf(in).clickMenuItem(R.id.store);
        assertTrue(in.isFinishing());

        // The withdrawal of 300,000 becomes 30,000 in Toman, stored for the same person and bank.
        ActConvTranOut out = convert("Withdrawal: 300,000", 0, ActConvTranOut.class);
        tap(out.findViewById(R.id.edtPersonName));
        answer(out, ActPersonsLst.CChosenPersonId, person);
        tap(out.findViewById(R.id.txtAuto));
        answer(out, ActBanksLst.CChosenBank_Cash, bank);
        shadowOf(out).clickMenuItem(R.id.store);

        // The person's statement, read as kind and amount: the payment of 30000 comes first, then
        // the receipt signed -125000.
        assertEquals("[8 30000, 7 -125000]", statement(person).toString());
        // The bank: 125,000 received less 30,000 paid gives 95,000, and both lines are gone from
        // the list.
        assertEquals(95000, bankBalance(bank), 0);
        assertEquals(0, lines());
    }

    @Test
    public void expenseAndInterestIncomeAreStoredOnTheBankAndLeaveTheList() throws Exception {
        String bank = newBank("Mellat", Bank.CRowIsBank);

        // The expense form starts the account list only after the store click, so the answer comes
        // after it and only then does the form finish.
        ActConvExp exp = convert("Withdrawal: 50,000", 2, ActConvExp.class);
        // The expense name is typed; the income below gets its name filled in instead.
        type(exp, R.id.edtExpenseName, "Rent");
        shadowOf(exp).clickMenuItem(R.id.store);
        answer(exp, ActBanksLst.CChosenBank_Cash, bank);
        assertTrue(exp.isFinishing());

        ActConvIncm inc = convert("Deposit: 70,000", 3, ActConvIncm.class); // bank interest, a name made on the fly
        assertEquals(inc.getString(R.string.strBankInterest),
                ((EditText) inc.findViewById(R.id.edtExpenseName)).getText().toString());
        shadowOf(inc).clickMenuItem(R.id.store);
        answer(inc, ActBanksLst.CChosenBank_Cash, bank);

        // The Toman option is not set in this test, so amounts stay whole: 70,000 income less
        // 50,000 expense leaves 20,000 on the bank.
        assertEquals(20000, bankBalance(bank), 0);
        assertEquals(0, lines());
    }

    @Test
    public void transferIntoTheBankIsStoredAndLeavesTheList() throws Exception {
        String bank = newBank("Mellat", Bank.CRowIsBank);
        // The cash box's balance is kept first, since the transfer is checked as a change from it.
        double box = bankBalance(cashBoxId());

        ActConvTransferTo tr = convert("Deposit: 900,000", 4, ActConvTransferTo.class);
        // The amount is shown undivided, as the Toman option is not set here.
        assertEquals("900,000", ((EditText) tr.findViewById(R.id.edtAmount)).getText().toString());
        // The source dialog's item 1 picks the cash box and the target dialog's item 0 a bank,
        // each answered with its account id.
        tap(tr.findViewById(R.id.edtSource));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answer(tr, ActBanksLst.CChosenBank_Cash, cashBoxId());
        tap(tr.findViewById(R.id.edtTarget));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        answer(tr, ActBanksLst.CChosenBank_Cash, bank);
        shadowOf(tr).clickMenuItem(R.id.store);

        assertTrue(tr.isFinishing());
        assertEquals(900000, bankBalance(bank), 0);
        // 900,000 moves from the box to the new bank, and the converted line is gone from the
        // list.
        assertEquals(box - 900000, bankBalance(cashBoxId()), 0);
        assertEquals(0, lines());
    }
}
