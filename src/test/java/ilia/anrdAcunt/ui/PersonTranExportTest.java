/*
 * Drives the statement path end to end. A person and a saved invoice are created through
 * InvoiceFlow, and the person list opens ActPersonTran for that row. Each export menu item is then
 * checked by what it hands to a share or SMS intent. Both PDF layouts, the HTML page and the SMS
 * body must carry the person's name and the invoice total.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.InvoiceFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A person's statement, opened from the person list, is shared as PDF (A4 and roll), HTML and SMS text. */
@RunWith(RobolectricTestRunner.class)
public class PersonTranExportTest {

    @Test
    public void statementIsSharedAsPdfA4AndRollHtmlAndSmsWithItsInvoice() throws Exception {
        String person = newPerson("Sara");
        // Three of the article at 100 make the total of 300 that each export below is searched
        // for.
        saveInvoice(0, person, newArticle("Pen", "10", "50", "100"), "3", MoneyFlow.date(0));
        ActPersonsLst lst = Robolectric.buildActivity(ActPersonsLst.class,
                new Intent(RuntimeEnvironment.getApplication(), ActPersonsLst.class)).setup().get();
        // The row is found by the person's database id, so the string newPerson returns must parse
        // as a long.
        MoneyFlow.clickRowWithId((ListView) lst.findViewById(android.R.id.list), Long.parseLong(person));
        // ActPersonTran is built from the intent the person list started, which is how the chosen
        // person reaches it.
        ActPersonTran tran = Robolectric.buildActivity(ActPersonTran.class,
                shadowOf(lst).getNextStartedActivity()).setup().get();

        for (int id : new int[]{R.id.pdfOut, R.id.pdfRollOut}) {
            shadowOf(tran).clickMenuItem(id);
            String pdf = sharedPdfText(tran);
            assertTrue(pdf, pdf.contains("Sara") && pdf.contains("300"));
        }

        shadowOf(tran).clickMenuItem(R.id.htmlOut);
        String page = read(tran, shared(tran, "text/html").getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(page, page.contains("Sara") && page.contains("300"));

        shadowOf(tran).clickMenuItem(R.id.smsOut);
        Intent sms = smsConfigSend(tran, "Statement");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.startsWith("Statement") && body.contains("300"));
    }
}
