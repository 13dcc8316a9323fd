/*
 * Walks from an invoice into its article picker, creates an article there, searches for it and
 * picks it back into the invoice. Each screen is built on its own from the intent its caller
 * started. Each result is handed back with receiveResult against that same intent, in the order
 * the screens close, as the framework would deliver it.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.InvoiceFlow.*;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From an invoice's article picker a new article is added, found by search and picked. */
@RunWith(RobolectricTestRunner.class)
public class ActInventoryTest {

    @Test
    public void newArticleIsFoundBySearchAndPickedIntoTheInvoiceRow() throws Exception {
        // Pen exists beforehand, so the search below must leave it out.
        newArticle("Pen", "10", "50", "100");
        ActInvoice inv = open(ActInvoice.class, 0, "null");
        inv.findViewById(R.id.btnAddArticle).performClick();
        // The picker's intent is kept so its result can later be delivered against the request
        // that opened it.
        Intent pickIn = shadowOf(inv).getNextStartedActivityForResult().intent;
        ActInventory pick = Robolectric.buildActivity(ActInventory.class, pickIn).setup().get();

        shadowOf(pick).clickMenuItem(R.id.newArticle);
        Intent newIn = shadowOf(pick).getNextStartedActivityForResult().intent;
        ActNewArticle art = Robolectric.buildActivity(ActNewArticle.class, newIn).setup().get();
        type(art, R.id.edtName, "Notebook");
        type(art, R.id.edtUnit1, "pc");
        type(art, R.id.edtMulti, "1");
        type(art, R.id.edtBuyPrice, "70");
        type(art, R.id.edtSellPrice, "90");
        type(art, R.id.edtInitCount, "4");
        shadowOf(art).clickMenuItem(R.id.storeArticle);
        // Returns the stored article to the picker as its result.
        shadowOf(pick).receiveResult(newIn, Activity.RESULT_OK, shadowOf(art).getResultIntent());

        // The lowercase "note" still finds "Notebook", and Pen drops out, which leaves one row.
        type(pick, R.id.inputSearch, "note");
        ListView lv = pick.findViewById(android.R.id.list);
        assertEquals(1, lv.getAdapter().getCount());
        clickRowWithId(lv, lv.getAdapter().getItemId(0));
        // The picked article goes back to the invoice, which then starts ActAddArticle for the new
        // row.
        shadowOf(inv).receiveResult(pickIn, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        Intent rowIn = shadowOf(inv).getNextStartedActivityForResult().intent;
        ActAddArticle row = Robolectric.buildActivity(ActAddArticle.class, rowIn).setup().get();
        assertEquals("Notebook", ((EditText) row.findViewById(R.id.auArticleName)).getText().toString());
        // The new article's stock equals the initial count of 4, looked up by the id of the row
        // that was picked.
        assertEquals(4, stock(Long.toString(lv.getAdapter().getItemId(0))), 0);
    }
}
