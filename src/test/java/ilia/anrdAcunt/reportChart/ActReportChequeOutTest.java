/*
 * Drives an issued cheque from entry to its status report under Robolectric. A payment for a new
 * person is stored on ActTran against a new bank, with the bank supplied as the picker's result.
 * The bank page's cheque-out status button then leads through the filter screen to
 * ActReportChequeOut. The report's single row is then toggled through its row dialog, and the bank
 * balance and the row's status text are checked after each change. The helpers status and choose
 * read the first row and pick a dialog option, so they are called only after the report is open.
 */
package ilia.anrdAcunt.reportChart;

import static ilia.anrdAcunt.ui.MoneyFlow.bankBalance;
import static ilia.anrdAcunt.ui.MoneyFlow.bankPage;
import static ilia.anrdAcunt.ui.MoneyFlow.clickRowWithId;
import static ilia.anrdAcunt.ui.MoneyFlow.newBank;
import static ilia.anrdAcunt.ui.MoneyFlow.newPerson;
import static ilia.anrdAcunt.ui.MoneyFlow.open;
import static ilia.anrdAcunt.ui.MoneyFlow.tap;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.reportingFilters.ActFilterChequeOut;
import ilia.anrdAcunt.ui.ActTran;
import ilia.anrdAcunt.ui.FragPgBank;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.db.DBConn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** An issued cheque in the report the bank page opens, marked cashed and back to not cashed. */
@RunWith(RobolectricTestRunner.class)
public class ActReportChequeOutTest {

    /**
     * Builds the view of adapter position 0 with getView(0, null, lv) and reads its status text;
     * it needs at least one row, which the test asserts before the first call.
     */
    private static String status(ActReportChequeOut rep) {
        ListView lv = rep.findViewById(android.R.id.list);
        return ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.status))
                .getText().toString();
    }

    /**
     * Clicks the list row whose adapter item id equals the cheque's payments _id, then clicks the
     * item at index option in the most recently shown alert dialog; the test uses 2 for cashed and
     * 3 for not cashed.
     */
    private static void choose(ActReportChequeOut rep, String chequeId, int option) {
        clickRowWithId(rep.findViewById(android.R.id.list), Long.parseLong(chequeId));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    @Test
    public void issuedChequeIsListedAndItsStatusChangesTheBank() throws Exception {
        String person = newPerson("Ali");
        String bank = newBank("Melli", "1");
        // ActTran is opened with the intent that addPayMoney builds for this person, so the screen
        // starts as the app's own command would start it.
        ActTran tran = open(ActTran.class, c -> c.addPayMoney(1, person, -1, null));
        // Tapping txtAuto starts the bank picker for a result; the test answers that same intent
        // with the new bank's id under ActBanksLst.CChosenBank_Cash, as if the user had chosen it.
        tap(tran.findViewById(R.id.txtAuto));
        Intent pick = shadowOf(tran).getNextStartedActivityForResult().intent;
        shadowOf(tran).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(ActBanksLst.CChosenBank_Cash, bank));
        type(tran, R.id.edtAmount, "7000");
        shadowOf(tran).clickMenuItem(R.id.store);
        // The cheque's id is taken as the largest _id in payments, which the store just above has
        // added.
        String cheque = Long.toString(DBConn.getReadableDB()
                .compileStatement("select max(_id) from payments").simpleQueryForLong());

        FragPgBank page = bankPage();
        // The button starts the filter for a result. The filter is built from that same intent so
        // that its result code and data can be routed back with receiveResult, after which the
        // page starts the report.
        page.requireView().findViewById(R.id.btnStatusChequeOut).performClick();
        Intent in = shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent;
        ActFilterChequeOut filter = Robolectric.buildActivity(ActFilterChequeOut.class, in).setup().get();
        ((CheckBox) filter.findViewById(R.id.chkCashedInBank)).setChecked(true);
        filter.findViewById(R.id.btnOK).performClick();
        shadowOf(page.requireActivity()).receiveResult(in, shadowOf(filter).getResultCode(),
                shadowOf(filter).getResultIntent());
        ActReportChequeOut rep = Robolectric.buildActivity(ActReportChequeOut.class,
                shadowOf(page.requireActivity()).getNextStartedActivity()).setup().get();
        // Exactly one row, the cheque stored above.
        assertEquals(1, ((ListView) rep.findViewById(android.R.id.list)).getAdapter().getCount());
        assertEquals(rep.getString(R.string.strNotCashed), status(rep));
        // Before the cheque is marked cashed, the bank balance is still 0, so issuing it alone
        // does not move the bank.
        assertEquals(0, bankBalance(bank), 0);

        // Marking it cashed takes the 7000 from the bank, giving -7000, and the row's text changes
        // to cashed.
        choose(rep, cheque, 2); // cashed
        assertEquals(-7000, bankBalance(bank), 0);
        assertEquals(rep.getString(R.string.strCashed), status(rep));

        // Marking it not cashed again brings the balance back to 0, so the change can be undone.
        choose(rep, cheque, 3); // not cashed
        assertEquals(0, bankBalance(bank), 0);
        assertEquals(rep.getString(R.string.strNotCashed), status(rep));
    }
}
