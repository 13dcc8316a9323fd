/*
 * Checks the daily book, the list of saved documents by day. openDailyBook opens it through
 * IntentFactory from a plain host activity, and newestRow reads the id of the list's first row.
 * The first test edits a received bank payment from the daily book and then deletes it, checking
 * that the person's and the bank's balances follow each step. The second saves an invoice and two
 * expenses on different days, narrows the list to one day, and checks the exported PDF text.
 */
package ilia.anrdAcunt.reportChart;

import static ilia.anrdAcunt.ui.InvoiceFlow.balance;
import static ilia.anrdAcunt.ui.InvoiceFlow.clickRowWithId;
import static ilia.anrdAcunt.ui.InvoiceFlow.newArticle;
import static ilia.anrdAcunt.ui.InvoiceFlow.newPerson;
import static ilia.anrdAcunt.ui.InvoiceFlow.pickDates;
import static ilia.anrdAcunt.ui.InvoiceFlow.saveInvoice;
import static ilia.anrdAcunt.ui.InvoiceFlow.sharedPdfText;
import static ilia.anrdAcunt.ui.MoneyFlow.bankBalance;
import static ilia.anrdAcunt.ui.MoneyFlow.date;
import static ilia.anrdAcunt.ui.MoneyFlow.newBank;
import static ilia.anrdAcunt.ui.MoneyFlow.saveExpense;
import static ilia.anrdAcunt.ui.MoneyFlow.saveTran;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.ui.ActTran;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DelEdtMng;

import org.jalsadex.anrdlib.logical.Bank;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A document tapped in the daily book opens for edit; the edit and then its delete move the balances. */
@RunWith(RobolectricTestRunner.class)
public class ActDailyBookTest {

    /** Opens the daily book as IntentFactory does; its newest row is the last document saved. */
    private static ActDailyBook openDailyBook() {
        // IntentFactory needs a running activity to start from; the daily-book intent is taken
        // from it and used to build the real screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentFactory.showDailyBook(host);
        return Robolectric.buildActivity(ActDailyBook.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    private static long newestRow(ActDailyBook book) {
        // Row 0's item id is the document id; openDailyBook's comment relies on the newest
        // document coming first.
        return ((ListView) book.findViewById(android.R.id.list)).getAdapter().getItemId(0);
    }

    @Test
    public void cardReceiptEditedThenDeletedFromTheDailyBookUpdatesTheBalances() throws Exception {
        String person = newPerson("Ali");
        String bank = newBank("Melli", Bank.CRowIsBank);
        // A receipt of 3000 from the person into the bank makes the newest document.
        saveTran(c -> c.addReceiveMoney(2, person), bank, "3000");

        ActDailyBook book = openDailyBook();
        clickRowWithId(book.findViewById(android.R.id.list), newestRow(book));
        Intent edit = shadowOf(book).getNextStartedActivity();
        // The edit intent carries "EDIT" under the extra key "1", so ActTran opens the existing
        // document instead of a new one.
        assertEquals("EDIT", edit.getStringExtra("1"));
        ActTran act = Robolectric.buildActivity(ActTran.class, edit).setup().get();
        type(act, R.id.edtAmount, "4000");
        shadowOf(act).clickMenuItem(R.id.store);
        assertEquals(-4000, balance(person), 0);
        // The balances show 4000, not 3000 plus 4000, so the edit replaces the old amount.
        assertEquals(4000, bankBalance(bank), 0);

        // The book is reopened so its list reflects the edited document.
        book = openDailyBook();
        // delete returns true on success; the receipt's removal brings both balances back to 0.
        assertTrue(DelEdtMng.delete(1000, Long.toString(newestRow(book)), 0, book, book));
        assertEquals(0, balance(person), 0);
        assertEquals(0, bankBalance(bank), 0);
    }

    @Test
    public void dailyBookListsTheChosenDaysDocumentsAndExportsThemAsPdf() throws Exception {
        String person = newPerson("Sara");
        saveInvoice(0, person, newArticle("Pen", "10", "50", "100"), "3", date(0));
        saveExpense(false, "Rent", "70", date(0));
        saveExpense(false, "Water", "40", date(2));

        ActDailyBook book = openDailyBook();
        // Unfiltered, the three saves give 5 rows.
        assertEquals(5, ((ListView) book.findViewById(android.R.id.list)).getAdapter().getCount());
        shadowOf(book).clickMenuItem(R.id.mnuSelDate);
        // Picking date(0) as both ends keeps that day only; 3 rows remain.
        pickDates(book, date(0), date(0));
        assertEquals(3, ((ListView) book.findViewById(android.R.id.list)).getAdapter().getCount());
        // the list is laid out first: the PDF then reads the list's cursor on a background thread
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(book).clickMenuItem(R.id.pdfOut);
        String pdf = sharedPdfText(book);
        // The PDF text is the assertion's message, so a failure shows what was exported; date(2)'s
        // expense must be absent.
        assertTrue(pdf, pdf.contains("Sara") && pdf.contains("Rent") && !pdf.contains("Water"));
    }
}
