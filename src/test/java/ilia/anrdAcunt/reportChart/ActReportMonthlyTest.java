/*
 * Opens the monthly report through ActReportDialog, choosing the report kind by its string
 * resource, and reads the money shown for the current month. The test stores two invoices of kind
 * 0 and one of kind 1 for the same article, plus one expense, all dated date(0). It then checks
 * the current month's row of the report for sell invoices and of the report for expenses.
 */
package ilia.anrdAcunt.reportChart;

import static ilia.anrdAcunt.ui.InvoiceFlow.*;
import static ilia.anrdAcunt.ui.MoneyFlow.date;
import static ilia.anrdAcunt.ui.MoneyFlow.saveExpense;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The monthly report of the year sums the month's sell invoices, and its expenses. */
@RunWith(RobolectricTestRunner.class)
public class ActReportMonthlyTest {

    /** Picks the report kind in ActReportDialog (as FragPgRep's btnReportMonth opens it) and opens it. */
    private static ActReportMonthly monthly(int kind) {
        ActReportDialog dlg = Robolectric.buildActivity(ActReportDialog.class).setup().get();
        Spinner spn = dlg.findViewById(R.id.spnReports);
        // Selects the spinner item whose text equals the kind's string; if none matches, the
        // selection stays at its default and that report is opened instead.
        for (int i = 0; i < spn.getCount(); i++)
            if (spn.getItemAtPosition(i).equals(dlg.getString(kind)))
                spn.setSelection(i);
        dlg.findViewById(R.id.btnReport).performClick();
        // The report is built from the intent the dialog started, so it gets the same extras that
        // a real tap on btnReport sends.
        return Robolectric.buildActivity(ActReportMonthly.class, shadowOf(dlg).getNextStartedActivity())
                .setup().get();
    }

    private static String thisMonth(Activity rep) {
        ListView lv = rep.findViewById(android.R.id.list);
        // The row position is getM() - 1, so month 1 is row 0 and the list holds one row per month
        // from position 0.
        int m = DateFactory.createDate(RuntimeEnvironment.getApplication()).getM() - 1;
        return ((TextView) lv.getAdapter().getView(m, null, lv).findViewById(R.id.rowMoney)).getText().toString();
    }

    @Test
    public void monthlyReportSumsTheMonthsSalesAndItsExpenses() throws Exception {
        String person = newPerson("Ali");
        String pen = newArticle("Pen", "10", "50", "100");
        // Two kind 0 invoices sell 3 and 2 pens; at 100 each they sum to 500 in the sales report.
        saveInvoice(0, person, pen, "3", date(0));
        saveInvoice(0, person, pen, "2", date(0));
        // The kind 1 invoice of 4 pens is not part of the 500.
        saveInvoice(1, person, pen, "4", date(0));
        saveExpense(false, "Rent", "70", date(0));

        ActReportMonthly sales = monthly(R.string.repInvoiceOut);
        assertEquals("500", thisMonth(sales));
        ActReportMonthly expenses = monthly(R.string.repExpneses);
        // The expense report shows 70, from the single Rent expense.
        assertEquals("70", thisMonth(expenses));
    }
}
