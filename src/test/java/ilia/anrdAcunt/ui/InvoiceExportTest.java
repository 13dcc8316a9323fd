/*
 * Checks each share route of ActInvoice on one sell invoice: PDF in A4 and roll layouts, HTML
 * addressed to the person's email, SMS text with a typed header, and a JPEG image.
 * InvoiceFlow.shared waits for the background export to start a chooser and checks the MIME type
 * of the wrapped intent. The shared file is then read back through the content resolver.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.InvoiceFlow.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.Person;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invoice on screen is shared as PDF (A4 and roll), HTML, SMS text and as an image. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceExportTest {

    /** A sell invoice to Ali (ali@mail.example) with one row: 3 Pen at 100. */
    private static ActInvoice invoice() throws Exception {
        connectDB();
        new Person("-1", "Ali", "09120000000", "", "", "", "", "", "", "ali@mail.example", 0, 0, 0)
                .insertToDB("0", "", "13", "");
        // The new person's id is taken as the highest _id in persons, which is the row just
        // inserted.
        String person = Long.toString(DBConn.getReadableDB()
                .compileStatement("select max(_id) from persons").simpleQueryForLong());
        // billType 0 opens a sell invoice.
        ActInvoice inv = open(ActInvoice.class, 0, person);
        // No price is given, so the row takes the article's price of 100; 3 of them make the 300
        // that every export must contain.
        addRow(inv, newArticle("Pen", "10", "50", "100"), "3", null);
        return inv;
    }

    @Test
    public void invoiceIsSharedAsPdfA4AndRollHtmlAndSmsWithItsRowsAndTotal() throws Exception {
        ActInvoice inv = invoice();
        // Both PDF menu items get the same check: the text extracted from all pages must hold the
        // article name and the row total.
        for (int id : new int[]{R.id.pdfOut, R.id.pdfRollOut}) {
            shadowOf(inv).clickMenuItem(id);
            String pdf = sharedPdfText(inv);
            assertTrue(pdf, pdf.contains("Pen") && pdf.contains("300"));
        }

        shadowOf(inv).clickMenuItem(R.id.htmlOut);
        Intent html = shared(inv, "text/html");
        // The email extra must hold exactly the person's address.
        assertArrayEquals(new String[]{"ali@mail.example"}, html.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String page = read(inv, html.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(page, page.contains("Pen") && page.contains("300"));

        shadowOf(inv).clickMenuItem(R.id.smsOut);
        // smsConfigSend types "Shop" as the template header, so the SMS body must begin with it.
        Intent sms = smsConfigSend(inv, "Shop");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.startsWith("Shop") && body.contains("Pen") && body.contains("300"));
    }

    @Test
    public void invoiceIsSharedAsAJpegAddressedToThePerson() throws Exception {
        ActInvoice inv = invoice();
        shadowOf(inv).clickMenuItem(R.id.imgOut);
        Intent img = shared(inv, "image/jpeg");
        assertArrayEquals(new String[]{"ali@mail.example"}, img.getStringArrayExtra(Intent.EXTRA_EMAIL));
        byte[] jpeg = bytes(inv, img.getParcelableExtra(Intent.EXTRA_STREAM));
        // A JPEG file starts with the bytes 0xFF 0xD8, checked here after masking off the sign of
        // Java's bytes.
        assertTrue(jpeg.length > 2 && (jpeg[0] & 0xFF) == 0xFF && (jpeg[1] & 0xFF) == 0xD8); // a JPEG
    }
}
