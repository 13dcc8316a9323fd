/*
 * Stores a receipt and a payment for one person through ActCash, then opens the cash-box statement
 * from the bank page's button and reads every row of its list. Each row is joined as date, amount
 * and balance, so the whole statement is compared as one string, newest first, ending in a row
 * that holds the balance before the range.
 */
package ilia.anrdAcunt.bank;

import static ilia.anrdAcunt.ui.MoneyFlow.bankPage;
import static ilia.anrdAcunt.ui.MoneyFlow.date;
import static ilia.anrdAcunt.ui.MoneyFlow.newPerson;
import static ilia.anrdAcunt.ui.MoneyFlow.open;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ilia.anrdAcunt.ui.ActCash;
import ilia.anrdAcunt.ui.FragPgBank;
import ilia.anrdAcunt.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The cash-box statement, opened by the bank page's button, lists cash documents with the running balance. */
@RunWith(RobolectricTestRunner.class)
public class ActHolderReportTest {

    /**
     * Opens ActCash set up in MoneyFlow.open's callback as a receipt when receive is true or as a
     * payment otherwise, then types the day and amount and stores it.
     */
    private static void cash(boolean receive, String person, String amount, String day) {
        ActCash act = open(ActCash.class, c -> {
            if (receive) c.addReceiveMoney(0, person); else c.addPayMoney(0, person, -1, null);
        });
        type(act, R.id.edtDate, day);
        type(act, R.id.edtAmount, amount);
        shadowOf(act).clickMenuItem(R.id.store);
    }

    @Test
    public void cashBoxStatementShowsEachDocumentWithTheRunningBalance() throws Exception {
        // Runs any AsyncTask at once on the calling thread, so work the report starts that way is
        // done before the list is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String person = newPerson("Ali");
        // The receipt is dated date(-2) and the payment date(0), which puts the payment first in
        // the statement.
        cash(true, person, "5000", date(-2));
        cash(false, person, "2000", date(0));

        FragPgBank page = bankPage();
        page.requireView().findViewById(R.id.btnCashRep).performClick();
        ActHolderReport rep = Robolectric.buildActivity(ActHolderReport.class,
                shadowOf(page.requireActivity()).getNextStartedActivity()).setup().get();
        // Idling the main looper lets the report fill its list before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView lv = rep.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            rows.add(text(v, R.id.date) + " " + text(v, R.id.amount) + " " + text(v, R.id.balance));
        }
        // Worked balance: the receipt of 5,000 gives 5,000, and the payment of 2,000 after it
        // leaves 5,000 - 2,000 = 3,000, with its amount shown signed; the zero-dated row carries 0
        // since the cash box held nothing before these two documents.
        assertEquals("[" + date(0) + " -2,000 3,000, " + date(-2) + " 5,000 5,000, 0000/00/00 0 0]",
                rows.toString()); // the last row: the balance before the range
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
