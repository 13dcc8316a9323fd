/*
 * Opens ActInvoice with a kind and a person as InvoiceCommands does, fills rows through the
 * InvoiceFlow helpers and stores it. It then checks stock, person balance and the article's buy
 * price. By the outcomes each test checks, kind 0 is used for a sale, 1 for a buy and 2 for a sell
 * return.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.InvoiceFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ilia.anrdAcunt.util.PrefMng;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.ArticleDef;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Invoices opened as InvoiceCommands opens them move stock, balance and prices. */
@RunWith(RobolectricTestRunner.class)
public class ActInvoiceTest {

    @Test
    public void sellWithTwoRowsAndCashLowersStockAndRaisesBalanceByTheRest() throws Exception {
        String person = newPerson("Ali");
        String pen = newArticle("Pen", "10", "50", "100");
        String book = newArticle("Book", "5", "200", "300");

        ActInvoice inv = open(ActInvoice.class, 0, person);
        addRow(inv, pen, "2", null);
        addRow(inv, book, "1", null);
        // The rows total 2 × 100 + 1 × 300 = 500; paying 200 in cash leaves 300 owed.
        addCashPayment(inv, "200");
        store(inv);

        assertTrue(inv.isFinishing());
        // 10 − 2 pens and 5 − 1 books remain.
        assertEquals(8, stock(pen), 0);
        assertEquals(4, stock(book), 0);
        assertEquals(300, balance(person), 0);
    }

    @Test
    public void buyRaisesStockAndAveragesTheBuyPrice() throws Exception {
        String person = newPerson("Reza");
        String pen = newArticle("Pen", "10", "50", "100");
        // This test pins method 4 as a weighted average of the old and new buy price.
        PrefMng.saveBuyUpdateMethod(org.robolectric.RuntimeEnvironment.getApplication(), 4);

        ActInvoice inv = open(ActInvoice.class, 1, person);
        // This row gives its own price, 70; the sell tests pass null instead.
        addRow(inv, pen, "10", "70");
        store(inv);

        assertEquals(20, stock(pen), 0);
        // (10 × 50 + 10 × 70) / 20 = 60.
        assertEquals(60, ArticleDef.createArticle(pen).getBuyPrice_double(), 0);
        // Buying 10 at 70 moves the person to −700, the opposite sign to a sale.
        assertEquals(-700, balance(person), 0);
    }

    @Test
    public void sellReturnReversesTheSale() throws Exception {
        String person = newPerson("Ali");
        String pen = newArticle("Pen", "10", "50", "100");
        ActInvoice sell = open(ActInvoice.class, 0, person);
        addRow(sell, pen, "3", null);
        store(sell);

        ActInvoice ret = open(ActInvoice.class, 2, person);
        addRow(ret, pen, "3", null);
        store(ret);

        assertTrue(ret.isFinishing());
        // Stock goes 10 − 3 + 3 = 10, and the balance goes 300 − 300 = 0.
        assertEquals(10, stock(pen), 0);
        assertEquals(0, balance(person), 0);
    }

    @Test
    public void invoiceWithoutRowsIsRefused() throws Exception {
        String person = newPerson("Ali");
        ActInvoice inv = open(ActInvoice.class, 0, person);
        // No rows were added before storing.
        store(inv);

        assertFalse(inv.isFinishing());
        assertEquals(inv.getString(R.string.notValidMoney),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No sell document reached the payments table.
        assertEquals(0, DBConn.getReadableDB()
                .compileStatement("select count(*) from payments where docKind = 1").simpleQueryForLong());
    }
}
