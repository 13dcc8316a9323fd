/*
 * Checks the buy-price update screen. Choosing "latest" without rounding stores method 5 in
 * PrefMng, and a new screen shows radLatest checked again. Choosing "latest" with rounding makes a
 * saved buy invoice replace the article's buy price with the rounded row price.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.RadioButton;

import ilia.anrdAcunt.util.PrefMng;

import org.jalsadex.anrdlib.logical.ArticleDef;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chosen buy-price update is stored, shown again and applied to the next buy. */
@RunWith(RobolectricTestRunner.class)
public class ActSetBuyPriceTest {

    @Test
    public void latestPreciseIsStoredAsFiveAndReloaded() {
        ActSetBuyPrice act = Robolectric.buildActivity(ActSetBuyPrice.class).setup().get();
        ((RadioButton) act.findViewById(R.id.radLatest)).setChecked(true);
        ((CheckBox) act.findViewById(R.id.chkRound)).setChecked(false);
        act.findViewById(R.id.btnSaveUpdateMethod).performClick();
        // The test expects 5 as the stored code for "latest" without rounding.
        assertEquals(5, PrefMng.getBuyUpdateMethod(act));

        // A second, fresh screen must show the stored method without any input.
        act = Robolectric.buildActivity(ActSetBuyPrice.class).setup().get();
        assertTrue(((RadioButton) act.findViewById(R.id.radLatest)).isChecked());
    }

    @Test
    public void latestRoundedRoundsTheNextBuyPrice() throws Exception {
        ActSetBuyPrice act = Robolectric.buildActivity(ActSetBuyPrice.class).setup().get();
        ((RadioButton) act.findViewById(R.id.radLatest)).setChecked(true);
        ((CheckBox) act.findViewById(R.id.chkRound)).setChecked(true);
        act.findViewById(R.id.btnSaveUpdateMethod).performClick();

        // The article is made with count 10, buy price 50 and sell price 100, in newArticle's
        // argument order.
        String pen = InvoiceFlow.newArticle("Pen", "10", "50", "100");
        // billType 1 opens a buy invoice, as InvoiceFlow.open passes it to InvoiceCommands.
        ActInvoice inv = InvoiceFlow.open(ActInvoice.class, 1, InvoiceFlow.newPerson("Reza"));
        InvoiceFlow.addRow(inv, pen, "1", "36.4");
        InvoiceFlow.store(inv);
        // The row price 36.4 is rounded to 36, which replaces the article's earlier buy price of
        // 50.
        assertEquals(36, ArticleDef.createArticle(pen).getBuyPrice_double(), 0);
    }
}
