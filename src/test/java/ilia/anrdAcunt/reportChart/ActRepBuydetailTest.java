/*
 * Checks the purchase-detail report opened from the reports page. Invoices of type 1 count as
 * purchases here: the pen is bought twice inside the range and once outside it, and also sold
 * once. Searching "Pen" must leave one row with the in-range count and a total of purchase value.
 */
package ilia.anrdAcunt.reportChart;

import static ilia.anrdAcunt.ui.InvoiceFlow.*;
import static ilia.anrdAcunt.ui.MoneyFlow.date;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purchase detail, opened from the reports page, lists an article's purchases in the date range. */
@RunWith(RobolectricTestRunner.class)
public class ActRepBuydetailTest {

    @Test
    public void purchaseDetailListsTheArticlesPurchasesInTheRangeWithTheirTotal() throws Exception {
        String person = newPerson("Ali");
        String pen = newArticle("Pen", "10", "50", "100");
        saveInvoice(1, person, pen, "4", date(0));
        saveInvoice(1, person, newArticle("Cup", "10", "20", "30"), "1", date(0));
        saveInvoice(1, person, pen, "2", date(3));
        // A type-0 invoice on the same day must not appear in the purchase report.
        saveInvoice(0, person, pen, "5", date(0));

        // openReport opens the report from its reports-page button with date(0) to date(1), which
        // leaves out the date(3) purchase.
        ActRepBuydetail rep = openReport(ActRepBuydetail.class, R.id.btnReportBuy, date(0), date(1));
        type(rep, R.id.inputSearch, "Pen");
        ListView lv = rep.findViewById(android.R.id.list);
        assertEquals(1, lv.getAdapter().getCount());
        // The row shows only the date(0) purchase count of 4.
        assertEquals("4", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.rowCount)).getText());
        // The total 200 is 4 × 50, the pen's second price argument.
        assertEquals(rep.getString(R.string.strTotalBuy) + ": 200",
                ((TextView) rep.findViewById(R.id.txtTotal)).getText().toString());
    }
}
