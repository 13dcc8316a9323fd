/*
 * Tests the pre-invoice flow with a pen stocked at 10 and sold at 100. Storing a pre-invoice
 * leaves stock and balance as they were. Converting it from the report list creates a real sell
 * invoice and removes the pre-invoice. openList builds a bare host activity, adds the reports page
 * fragment, taps its pre-invoice button and starts the list from the intent that tap produced.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.InvoiceFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ilia.anrdAcunt.reportingAdv.ActRepPreSellInv;
import ilia.anrdAcunt.util.FloatMnuFactory;

import org.jalsadex.anrdlib.db.DBConn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A pre-invoice is stored apart, listed in the pre-invoice report, and leaves the stock until
 * the list converts it to a sell invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class ActInvoicePreTest {

    @Test
    public void preInvoiceIsSavedAndListedWithoutTouchingTheStock() throws Exception {
        String person = newPerson("Ali");
        // The outcomes in ActInvoiceTest show these strings as stock 10, buy price 50 and sell
        // price 100.
        String pen = newArticle("Pen", "10", "50", "100");
        // Kind 4 opens the invoice screen as a pre-invoice for Ali.
        ActInvoicePre pre = open(ActInvoicePre.class, 4, person);
        // The number shown before saving is the one the list row must carry.
        String num = ((EditText) pre.findViewById(R.id.docNum)).getText().toString();
        addRow(pre, pen, "4", null);
        store(pre);

        assertTrue(pre.isFinishing());
        // The stock stays at its opening 10 and the balance stays at 0.
        assertEquals(10, stock(pen), 0);
        assertEquals(0, balance(person), 0);

        ListView lv = openList().findViewById(android.R.id.list);
        assertEquals(1, lv.getAdapter().getCount());
        Cursor row = (Cursor) lv.getAdapter().getItem(0);
        assertEquals(num, row.getString(row.getColumnIndexOrThrow("docNum")));
        // Four pens at 100 each give 400.
        assertEquals(400, row.getDouble(row.getColumnIndexOrThrow("absDocAmount")), 0);
    }

    @Test
    public void convertFromTheListSavesASellInvoiceAndRemovesThePreInvoice() throws Exception {
        String person = newPerson("Ali");
        String pen = newArticle("Pen", "10", "50", "100");
        ActInvoicePre pre = open(ActInvoicePre.class, 4, person);
        addRow(pre, pen, "4", null);
        store(pre);

        ActRepPreSellInv list = openList();
        ListView lv = list.findViewById(android.R.id.list);
        // Tapping the row opens the float menu, whose convert item starts ActInvoice.
        lv.performItemClick(null, 0, lv.getAdapter().getItemId(0));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(FloatMnuFactory.PRE_INV_CONVERT);
        Intent in = shadowOf(list).getNextStartedActivity();
        // Nothing is converted until the started invoice screen is stored.
        store(Robolectric.buildActivity(ActInvoice.class, in).setup().get());

        // After conversion 10 − 4 = 6 pens remain, and Ali's balance is 400.
        assertEquals(6, stock(pen), 0);
        assertEquals(400, balance(person), 0);
        // Exactly one sell document (docKind 1) for Ali carries an inventory row for the pen.
        assertEquals(1, DatabaseUtils.longForQuery(DBConn.getReadableDB(), "select count(*) from payments a"
                + " inner join invenTran b on b.docId = a._id where a.docKind = 1 and a.personId = ?"
                + " and b.articleId = ?", new String[] {person, pen}));
        // An empty paymentsTemp shows the pre-invoice row is gone.
        assertEquals(0, DatabaseUtils.queryNumEntries(DBConn.getReadableDB(), "paymentsTemp"));
    }

    /** Opens the pre-invoice list from the reports page (FragPgRep). */
    private static ActRepPreSellInv openList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragPgRep frag = FragPgRep.newInstance();
        // commitNow attaches the fragment at once, so its view exists for the button lookup on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        frag.requireView().findViewById(R.id.btnPreSellInvoice).performClick();
        Intent in = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ActRepPreSellInv.class, in).setup().get();
    }
}
