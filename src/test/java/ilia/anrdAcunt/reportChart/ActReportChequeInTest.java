/*
 * Checks the received-cheque report and the actions taken on its rows. The helpers follow one
 * path: a page opens the cheque filter for a result, ok presses the filter's OK and delivers its
 * result back to the host, which starts ActReportChequeIn, and choose taps a cheque row and picks
 * an item of the dialog it shows. Picking cashed-in-bank or spent starts a bank or person picker,
 * whose result is delivered by hand and must drop the cheque from the not-cashed list and move the
 * bank or person statements. The last test exports the list as PDF and SMS text.
 */
package ilia.anrdAcunt.reportChart;

import static ilia.anrdAcunt.ui.MoneyFlow.bankBalance;
import static ilia.anrdAcunt.ui.MoneyFlow.bankPage;
import static ilia.anrdAcunt.ui.MoneyFlow.clickRowWithId;
import static ilia.anrdAcunt.ui.MoneyFlow.date;
import static ilia.anrdAcunt.ui.MoneyFlow.newBank;
import static ilia.anrdAcunt.ui.MoneyFlow.newPerson;
import static ilia.anrdAcunt.ui.MoneyFlow.receivedCheque;
import static ilia.anrdAcunt.ui.MoneyFlow.statement;
import static ilia.anrdAcunt.ui.InvoiceFlow.sharedPdfText;
import static ilia.anrdAcunt.ui.InvoiceFlow.smsConfigSend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import ilia.anrdAcunt.bank.ActBankReport;
import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.reportingFilters.ActFilterCheque;
import ilia.anrdAcunt.ui.ActPersonsLst;
import ilia.anrdAcunt.ui.FragPgBank;
import ilia.anrdAcunt.ui.FragPgStart;
import ilia.anrdAcunt.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Received cheques, filtered as not cashed, cashed into a bank or spent to a person; the list exported as PDF and SMS text. */
@RunWith(RobolectricTestRunner.class)
public class ActReportChequeInTest {

    /** Opens the filter host started for its result. */
    private static ActFilterCheque filter(Activity host) {
        // The filter is started for a result, so the started intent is taken from the pending
        // activity-for-result.
        Intent in = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ActFilterCheque.class, in).setup().get();
    }

    private static CheckBox box(Activity act, int id) {
        return act.findViewById(id);
    }

    /** Presses the filter's OK, hands its result back to host, and opens the report host starts. */
    private static ActReportChequeIn ok(Activity host, ActFilterCheque filter) {
        filter.findViewById(R.id.btnOK).performClick();
        // The filter's own result code and intent are delivered to host, as the platform would do
        // after the filter closes.
        shadowOf(host).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(),
                shadowOf(filter).getResultIntent());
        Intent rep = shadowOf(host).getNextStartedActivity();
        // Delivering the result must make host start the cheque report, not another screen.
        assertEquals(ActReportChequeIn.class.getName(), rep.getComponent().getClassName());
        return Robolectric.buildActivity(ActReportChequeIn.class, rep).setup().get();
    }

    /** Taps the cheque's row and picks the option of its menu. */
    private static void choose(ActReportChequeIn rep, String chequeId, int option) {
        // The row is found by the cheque's id, parsed from its string form.
        clickRowWithId(rep.findViewById(android.R.id.list), Long.parseLong(chequeId));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    private static int rows(Activity act) {
        return ((ListView) act.findViewById(android.R.id.list)).getAdapter().getCount();
    }

    @Test
    public void chequeCashedIntoABankLeavesTheNotCashedListForThatBanksStatement() throws Exception {
        // Async tasks are run inline, so list reloads after each action complete before the next
        // assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String person = newPerson("Ali");
        String bank = newBank("Melli", "1");
        String first = receivedCheque(person, "4000", date(3));
        receivedCheque(person, "6000", date(5));

        FragPgBank page = bankPage();
        page.requireView().findViewById(R.id.btnStatusChequeIn).performClick();
        ActFilterCheque filter = filter(page.requireActivity());
        // Only not-cashed cheques are kept; the other three states are unchecked below.
        box(filter, R.id.chkNotCashed).setChecked(true);
        for (int id : new int[]{R.id.chkCashedInBank, R.id.chkCashedInCashBox, R.id.chkSpent})
            box(filter, id).setChecked(false);
        ActReportChequeIn rep = ok(page.requireActivity(), filter);
        assertEquals(2, rows(rep));
        // The total starts with 10,000, the sum of the two cheques, 4000 plus 6000.
        assertTrue(((TextView) rep.findViewById(R.id.txtTotal)).getText().toString()
                .startsWith(rep.getString(R.string.total) + " 10,000"));

        choose(rep, first, 2); // cashed in bank
        Intent pick = shadowOf(rep).getNextStartedActivityForResult().intent;
        // Cashing into a bank asks for the bank through ActBanksLst.
        assertEquals(ActBanksLst.class.getName(), pick.getComponent().getClassName());
        shadowOf(rep).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra(ActBanksLst.CChosenBank_Cash, bank)
                .putExtra(ActBanksLst.CPos, pick.getIntExtra(ActBanksLst.CPos, -2)));
        // The cashed cheque leaves the not-cashed list and its 4000 reaches the bank's balance.
        assertEquals(1, rows(rep));
        assertEquals(4000, bankBalance(bank), 0);

        // The bank's statement, as the bank page opens it from the bank list.
        page.requireView().findViewById(R.id.btnBankLst).performClick();
        Intent lst = shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent;
        // The bank list's result makes the bank page start the bank statement.
        shadowOf(page.requireActivity()).receiveResult(lst, Activity.RESULT_OK,
                new Intent().putExtra(ActBanksLst.CChosenBank_Cash, bank));
        ActBankReport st = Robolectric.buildActivity(ActBankReport.class,
                shadowOf(page.requireActivity()).getNextStartedActivity()).setup().get();
        // The statement's rows load after setup; idling the main looper lets them arrive.
        shadowOf(Looper.getMainLooper()).idle();
        ListView lv = st.findViewById(android.R.id.list);
        // The statement's first row shows the cashed 4,000.
        assertEquals("4,000", ((TextView) lv.getAdapter().getView(0, null, lv)
                .findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void receivedChequeIsSpentToAnotherPerson() throws Exception {
        String ali = newPerson("Ali");
        String reza = newPerson("Reza");
        String cheque = receivedCheque(ali, "4000", date(3));

        // "Pay money" > "spend a received cheque" on the start page (an item hidden in the
        // international market, as the bank page's cheque buttons are).
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragPgStart start = FragPgStart.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, start).commitNow();
        // The four arguments select the spend-a-received-cheque action; it opens the cheque filter
        // for a result.
        start.choiceAction(7010, 3, "-1", -1);
        ActFilterCheque filter = filter(host);
        // Only not cashed is preset; the other states and the cheque-date filter start unchecked.
        assertTrue(box(filter, R.id.chkNotCashed).isChecked());
        for (int id : new int[]{R.id.chkCashedInBank, R.id.chkCashedInCashBox, R.id.chkSpent, R.id.chkChequeDate})
            assertFalse(box(filter, id).isChecked());
        ActReportChequeIn rep = ok(host, filter);
        assertEquals(1, rows(rep));

        choose(rep, cheque, 4); // spent
        Intent pick = shadowOf(rep).getNextStartedActivityForResult().intent;
        // Spending a cheque asks for the receiving person through ActPersonsLst.
        assertEquals(ActPersonsLst.class.getName(), pick.getComponent().getClassName());
        shadowOf(rep).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra(ActPersonsLst.CChosenPersonId, reza)
                .putExtra(ActPersonsLst.CPos, pick.getIntExtra(ActPersonsLst.CPos, -2)));

        // Once spent, the cheque is no longer in the not-cashed list.
        assertEquals(0, rows(rep));
        // The receiving person's statement holds a single 4000 entry, and the first person's
        // statement gains a -4000 entry.
        assertEquals("[15 4000]", statement(reza).toString());
        assertTrue(statement(ali).contains("5 -4000"));
    }

    @Test
    public void chequeListIsSharedAsPdfAndSmsText() throws Exception {
        receivedCheque(newPerson("Ali"), "4000", date(3));
        FragPgBank page = bankPage();
        page.requireView().findViewById(R.id.btnStatusChequeIn).performClick();
        // The filter is accepted with its defaults.
        ActReportChequeIn rep = ok(page.requireActivity(), filter(page.requireActivity()));
        Menu menu = new MenuBuilder(rep);
        // The options menu is built directly on a fresh MenuBuilder so its items can be inspected
        // without a toolbar.
        rep.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.mnuSelDate)); // the filter takes the dates

        shadowOf(rep).clickMenuItem(R.id.pdfOut);
        // sharedPdfText reads back the text of the PDF the report shared.
        String pdf = sharedPdfText(rep);
        assertTrue(pdf, pdf.contains("Ali") && pdf.contains("4,000"));
        shadowOf(rep).clickMenuItem(R.id.smsOut);
        // smsConfigSend completes the SMS setup with the title "Cheques" and returns the intent
        // whose sms_body holds the message.
        String sms = smsConfigSend(rep, "Cheques").getStringExtra("sms_body");
        assertTrue(sms, sms.startsWith("Cheques") && sms.contains("Ali") && sms.contains("4,000"));
    }
}
