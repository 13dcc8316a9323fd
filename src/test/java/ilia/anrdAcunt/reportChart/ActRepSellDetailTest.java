/*
 * Checks the sales-detail report opened from the reports page. Type-0 invoices count as sales: the
 * pen is sold inside the range, once outside it, and bought once. Searching "Pen" must leave one
 * row with the in-range count, and the total line shows sales and profit.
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

/** The sales detail, opened from the reports page, lists an article's sales in the date range. */
@RunWith(RobolectricTestRunner.class)
public class ActRepSellDetailTest {

    @Test
    public void salesDetailListsTheArticlesSalesInTheRangeWithTotalAndProfit() throws Exception {
        String person = newPerson("Ali");
        String pen = newArticle("Pen", "10", "50", "100");
        saveInvoice(0, person, pen, "3", date(0));
        saveInvoice(0, person, newArticle("Cup", "10", "20", "30"), "1", date(0));
        saveInvoice(0, person, pen, "2", date(3));
        // A type-1 invoice on the same day must not appear in the sales report.
        saveInvoice(1, person, pen, "5", date(0));

        ActRepSellDetail rep = openReport(ActRepSellDetail.class, R.id.btnReportDaily, date(0), date(1));
        type(rep, R.id.inputSearch, "Pen");
        ListView lv = rep.findViewById(android.R.id.list);
        assertEquals(1, lv.getAdapter().getCount());
        // The row shows only the date(0) sale count of 3.
        assertEquals("3", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.rowCount)).getText());
        // Sales 300 is 3 × 100; profit 150 is 3 × (100 − 50), using the pen's third and second
        // price arguments.
        assertEquals(rep.getString(R.string.strTotalSell) + ": 300\n" + rep.getString(R.string.profitNoDot) + ": 150",
                ((TextView) rep.findViewById(R.id.txtTotal)).getText().toString());
    }
}
