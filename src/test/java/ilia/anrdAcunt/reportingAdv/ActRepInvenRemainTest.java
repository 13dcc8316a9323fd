/*
 * Builds a stock history for one article and checks the stock-movement report built from it. A
 * sale of 3 is dated yesterday and a purchase of 5 is dated today. The report is reached through
 * ActAdvRepLst, then ActFilterInvenRemain, whose result is routed back, then ActRepInvenRemain
 * built from the intent started next. The test reads the running remain of each row and exports
 * the PDF from the list's own cursor. Finally it taps a row and opens the invoice behind it.
 */
package ilia.anrdAcunt.reportingAdv;

import static ilia.anrdAcunt.ui.InvoiceFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.cursoradapter.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ilia.anrdAcunt.reportingFilters.ActFilterInvenRemain;
import ilia.anrdAcunt.ui.ActInvoice;
import ilia.anrdAcunt.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.db.DBConn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stock-movement report of an article lists its invoices with the running remain, and exports them as PDF. */
@RunWith(RobolectricTestRunner.class)
public class ActRepInvenRemainTest {

    @Test
    public void reportListsInvoicesWithRunningRemainAndOpensTheTappedOne() throws Exception {
        String person = newPerson("Ali");
        String pen = newArticle("Pen", "10", "50", "100");
        ActInvoice sell = open(ActInvoice.class, 0, person);
        addRow(sell, pen, "3", null);
        // Backdating the sale by one day puts it before the purchase in the history; the date goes
        // through edtDate as text in the DateMng format.
        DateMng yesterday = DateFactory.createDate(sell);
        yesterday.subDays(1);
        ((EditText) sell.findViewById(R.id.edtDate)).setText(yesterday.toString());
        store(sell);
        ActInvoice buy = open(ActInvoice.class, 1, person);
        addRow(buy, pen, "5", null);
        store(buy);

        ActAdvRepLst reps = Robolectric.buildActivity(ActAdvRepLst.class).setup().get();
        reps.findViewById(R.id.btnAdvInvRemain).performClick();
        Intent filtIn = shadowOf(reps).getNextStartedActivityForResult().intent;
        ActFilterInvenRemain filt = Robolectric.buildActivity(ActFilterInvenRemain.class, filtIn).setup().get();
        // A single ACTION_UP touch is dispatched on edtName before pickArticle chooses the pen.
        filt.findViewById(R.id.edtName).dispatchTouchEvent(MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        pickArticle(filt, pen);
        filt.findViewById(R.id.btnOK).performClick();
        shadowOf(reps).receiveResult(filtIn, Activity.RESULT_OK, shadowOf(filt).getResultIntent());
        ActRepInvenRemain rep = Robolectric.buildActivity(ActRepInvenRemain.class,
                shadowOf(reps).getNextStartedActivity()).setup().get();

        ListView lv = rep.findViewById(android.R.id.list);
        // The list's adapter is set later, not during setup, so the loop waits for it: up to 500
        // rounds of a 10 ms sleep plus running the main looper, about 5 seconds in all.
        for (int i = 0; i < 500 && lv.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> remains = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            remains.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.rowRemain))
                    .getText().toString());
        // Reading from the last row: 10 at the start, 10 - 3 = 7 after the sale, 7 + 5 = 12 after
        // the purchase, so the newest movement is listed first.
        assertEquals("[12, 7, 10]", remains.toString());
        // The cursor is kept so that, after the export, the test can check it is still open and in
        // use.
        Cursor listed = ((CursorAdapter) lv.getAdapter()).getCursor();
        shadowOf(rep).clickMenuItem(R.id.pdfOut);
        String pdf = sharedPdfText(rep);
        // The PDF line gives the article, person, kind, quantity -3 and the remain after it, 7;
        // the footer gives the final remain, 12.
        assertTrue(pdf, pdf.contains("Pen Ali Sell -3 u7") && pdf.contains("Remaining: 12"));
        // The short sleep and looper run let any work the export started finish before the cursor
        // is checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listed.isClosed()); // the export reads the list's rows; nothing queried them again

        // Position 1 is the sale row, whose remain is 7; clicking it starts the invoice screen.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, lv.getAdapter().getItemId(1));
        Intent openIn = shadowOf(rep).getNextStartedActivity();
        // The started intent carries, under extra "5", the payments _id of the single row with
        // docKind 1.
        assertEquals(Long.toString(DBConn.getReadableDB().compileStatement(
                "select _id from payments where docKind = 1").simpleQueryForLong()), openIn.getStringExtra("5"));
        ActInvoice shown = Robolectric.buildActivity(ActInvoice.class, openIn).setup().get();
        // The opened invoice shows 300, that is 3 pens at 100.
        assertEquals("300", ((EditText) shown.findViewById(R.id.edtAmount)).getText().toString());
    }
}
