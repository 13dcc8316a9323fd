/*
 * Saves four expenses, then opens the expense report from the reports page for the range date(0)
 * to date(1). It then checks the report's row count and its total line.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.InvoiceFlow.openReport;
import static ilia.anrdAcunt.ui.MoneyFlow.date;
import static ilia.anrdAcunt.ui.MoneyFlow.saveExpense;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The expense report, opened from the reports page, lists the expenses of the date range and their total. */
@RunWith(RobolectricTestRunner.class)
public class ActExpIncm2Test {

    @Test
    public void expenseReportListsTheRangesExpensesWithTheirTotal() throws Exception {
        // Rent and Water fall inside the range, so the report should show two rows and a total of
        // 70 + 40 = 110.
        saveExpense(false, "Rent", "70", date(0));
        saveExpense(false, "Water", "40", date(1));
        // Gas on date(3) lies outside the range and must stay out of the total.
        saveExpense(false, "Gas", "25", date(3));
        // This entry has the same date and name as the first Rent, but true as the first argument
        // keeps it out of the report; counting it would give three rows and 209.
        saveExpense(true, "Rent", "99", date(0));

        ActExpIncm2 rep = openReport(ActExpIncm2.class, R.id.btnExpense, date(0), date(1));
        ListView lv = rep.findViewById(android.R.id.list);
        assertEquals(2, lv.getAdapter().getCount());
        String total = ((TextView) rep.findViewById(R.id.txtTotal)).getText().toString();
        // Only the prefix is compared, so any text after the number does not affect the check.
        assertTrue(total, total.startsWith(rep.getString(R.string.total) + " 110"));
    }
}
