/*
 * Two tests of the advanced reports screen ActAdvRepLst. In the first, an article sales report for
 * a one-day range is exported and its shared PDF text is searched for both articles and their
 * total. In the second, a range whose start, date(1), falls after its end, date(0), must produce
 * the no-data dialog. The same reversed range must also give an empty daily sell-detail report
 * whose total is hidden.
 */
package ilia.anrdAcunt.reportingAdv;

import static ilia.anrdAcunt.ui.InvoiceFlow.*;
import static ilia.anrdAcunt.ui.MoneyFlow.date;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import ilia.anrdAcunt.reportChart.ActRepSellDetail;
import ilia.anrdAcunt.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** An advanced report is written as PDF; a range ending before it starts finds nothing. */
@RunWith(RobolectricTestRunner.class)
public class ActAdvRepLstTest {

    @Test
    public void articleSalesReportIsWrittenAsPdf() throws Exception {
        String person = newPerson("Ali");
        saveInvoice(0, person, newArticle("Pen", "10", "50", "100"), "3", date(0));
        saveInvoice(0, person, newArticle("Cup", "10", "20", "30"), "2", date(0));

        ActAdvRepLst reps = Robolectric.buildActivity(ActAdvRepLst.class).setup().get();
        reps.findViewById(R.id.btnArticlesSell).performClick();
        pickDates(reps, date(0), date(0));
        String pdf = sharedPdfText(reps);
        // 360 is 3 pens at 100 plus 2 cups at 30: 300 + 60.
        assertTrue(pdf, pdf.contains("Pen") && pdf.contains("Cup") && pdf.contains("360"));
    }

    @Test
    public void rangeEndingBeforeItStartsFindsNothing() throws Exception {
        saveInvoice(0, newPerson("Ali"), newArticle("Pen", "10", "50", "100"), "3", date(0));

        ActAdvRepLst reps = Robolectric.buildActivity(ActAdvRepLst.class).setup().get();
        reps.findViewById(R.id.btnSellInvoices).performClick();
        // date(1) is passed as the start and date(0) as the end, so the range ends before it
        // begins.
        pickDates(reps, date(1), date(0));
        // Running the main looper shows the dialog that was posted, before its message is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reps.getString(R.string.noDataFound),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The daily detail report gets the same reversed range; it must list no rows and hide
        // txtTotal rather than show a zero total.
        ActRepSellDetail rep = openReport(ActRepSellDetail.class, R.id.btnReportDaily, date(1), date(0));
        assertEquals(0, ((ListView) rep.findViewById(android.R.id.list)).getAdapter().getCount());
        assertEquals(View.GONE, rep.findViewById(R.id.txtTotal).getVisibility());
    }
}
