package ilia.anrdAcunt.export;

import android.content.Context;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;

/**
 * 3 in invoice printer for Woosim devices.
 *
 * <p>Extends {@link WoosimPrnInvoice6Cm} with a 36-character line limit.</p>
 */
public class WoosimPrnInvoice3In extends WoosimPrnInvoice6Cm {

    /** Maximum characters per line on 3 in paper. */
    private final static int CMaxPaperChars = 36;

    /**
     * Constructs the 3 in invoice printer.
     *
     * @param contx         Hosting Activity context.
     * @param newInvoiceDoc Header document.
     * @param repLines      List of line items.
     * @param repNotes      Invoice notes.
     * @param repBedehi     Prior debt amount.
     * @param doclist       Related documents.
     */
    public WoosimPrnInvoice3In(Context contx,
                               AccDoc newInvoiceDoc,
                               ArrayList<Article> repLines,
                               String repNotes,
                               double repBedehi,
                               ArrayList<AccDoc> doclist) {
        // All layout comes from WoosimPrnInvoice6Cm, and only the line width changes, to 36
        // characters. Unlike the 4 in class, this class keeps the base body and table.
        super(contx, newInvoiceDoc, repLines, repNotes, repBedehi, doclist, CMaxPaperChars);
    }
}
