package ilia.anrdAcunt.export;

import android.content.Context;
import android.widget.Adapter;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.woosim.prnLib.BixolonPrnMng;
import ilia.anrdAcunt.woosim.prnLib.IPrintToWoosim;
import ilia.anrdAcunt.woosim.prnLib.RongtaPrnMng;
import ilia.anrdAcunt.woosim.prnLib.WCharMapperBixolonDef;
import ilia.anrdAcunt.woosim.prnLib.WCharMapperCT41;
import ilia.anrdAcunt.woosim.prnLib.WCharMapperCT42;
import ilia.anrdAcunt.woosim.prnLib.WCharMapperCT42BNazanin;
import ilia.anrdAcunt.woosim.prnLib.WCharMapperCT43;
import ilia.anrdAcunt.woosim.prnLib.WCharMapperCT43CustomFont;
import ilia.anrdAcunt.woosim.prnLib.WCharMapperRongtaDef;
import ilia.anrdAcunt.woosim.prnLib.WoosimPrnMng;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;

/**
 * Factory that creates the correct receipt printer instance for an invoice or person-statement.
 *
 * <p>Decision criteria (in order):</p>
 * <ol>
 *   <li>{@link PrefMng#getActivePrinter} — 5 → {@link BmpToPortablePrn};
 *       1 → WoosimXxx; other → BixolonXxx.</li>
 *   <li>{@link ActPref#getWoosimPaper} — 2 → 6 cm class; 3 → 3 in class;
 *       other → 4 in class.</li>
 * </ol>
 */
public class WoosimPrnFactory {

    /**
     * Creates the appropriate invoice printer for the currently selected device and paper width.
     *
     * @param contx         Hosting Activity context.
     * @param newInvoiceDoc Header document for the invoice.
     * @param repLines      Line items.
     * @param repNotes      Invoice notes.
     * @param repBedehiSabeq Prior debt amount.
     * @param sameDateDocs  Related documents.
     * @return A ready-to-print {@link IPrintToWoosim} instance, never {@code null}.
     * @throws Exception if report generation fails.
     */
    public static IPrintToWoosim createInvoicePrinter(Context contx,
                                                      AccDoc newInvoiceDoc,
                                                      ArrayList<Article> repLines,
                                                      String repNotes,
                                                      double repBedehiSabeq,
                                                      ArrayList<AccDoc> sameDateDocs) throws Exception {
        // Printer 5 is checked before the paper setting is read. The report is rendered
        // synchronously on the calling thread and handed over as one bitmap.
        if (PrefMng.getActivePrinter(contx) == 5) {
            BitmapInvoice bmpInvoice = new BitmapInvoice(contx, newInvoiceDoc, repLines, sameDateDocs,
                    repNotes, repBedehiSabeq, 3, null);
            bmpInvoice.runRepGenerationSync();
            return new BmpToPortablePrn(contx, bmpInvoice.getBitmap());
        } else if (ActPref.getWoosimPaper(contx) == 2) {
            if (PrefMng.getActivePrinter(contx) == 1) {
                return new WoosimPrnInvoice6Cm(contx, newInvoiceDoc, repLines, repNotes, repBedehiSabeq, sameDateDocs);
            } else {
                return new BixolonPrnInvoice6Cm(contx, newInvoiceDoc, repLines, repNotes, repBedehiSabeq, sameDateDocs);
            }
        } else if (ActPref.getWoosimPaper(contx) == 3) {
            if (PrefMng.getActivePrinter(contx) == 1) {
                return new WoosimPrnInvoice3In(contx, newInvoiceDoc, repLines, repNotes, repBedehiSabeq, sameDateDocs);
            } else {
                return new BixolonPrnInvoice3In(contx, newInvoiceDoc, repLines, repNotes, repBedehiSabeq, sameDateDocs);
            }
        } else {
            // Any other paper setting uses the 4 in printers.
            if (PrefMng.getActivePrinter(contx) == 1) {
                return new WoosimPrnInvoice4In(contx, newInvoiceDoc, repLines, repNotes, repBedehiSabeq, sameDateDocs);
            } else {
                return new BixolonPrnInvoice4In(contx, newInvoiceDoc, repLines, repNotes, repBedehiSabeq, sameDateDocs);
            }
        }
    }

    /**
     * Creates the appropriate person-transaction statement printer for the currently selected device and paper width.
     *
     * @param contx      Hosting Activity context.
     * @param SelectedCC Selected cost center.
     * @param la         Adapter holding the person-transactions.
     * @param bonAzKala  Passed on to the created printer.
     * @return A ready-to-print {@link IPrintToWoosim} instance, never {@code null}.
     * @throws Exception if report generation fails.
     */
    public static IPrintToWoosim createPersonTranPrinter(Context contx,
                                                         String SelectedCC,
                                                         Adapter la,
                                                         boolean bonAzKala) throws Exception {
        if (PrefMng.getActivePrinter(contx) == 5) {
            // This follows the same order as createInvoicePrinter: printer 5 renders the statement
            // synchronously to a bitmap and ignores the paper width.
            BitmapOutput bmpInvoice = new BitmapPersonTrans(contx, 3, null, SelectedCC, la, bonAzKala);
            bmpInvoice.runRepGenerationSync();
            return new BmpToPortablePrn(contx, bmpInvoice.getBitmap());
        } else if (ActPref.getWoosimPaper(contx) == 2) {
            if (PrefMng.getActivePrinter(contx) == 1) {
                return new WoosimPrnPersonTran6Cm(contx, SelectedCC, la, bonAzKala);
            } else {
                return new BixolonPrnPersonTran6Cm(contx, SelectedCC, la, bonAzKala);
            }
        } else if (ActPref.getWoosimPaper(contx) == 3) {
            if (PrefMng.getActivePrinter(contx) == 1) {
                return new WoosimPrnPersonTran3In(contx, SelectedCC, la, bonAzKala);
            } else {
                return new BixolonPrnPersonTran3In(contx, SelectedCC, la, bonAzKala);
            }
        } else {
            // Any other paper setting uses the 4 in printers.
            if (PrefMng.getActivePrinter(contx) == 1) {
                return new WoosimPrnPersonTran4In(contx, SelectedCC, la, bonAzKala);
            } else {
                return new BixolonPrnPersonTran4In(contx, SelectedCC, la, bonAzKala);
            }
        }
    }

    /**
     * Creates the correct {@link WoosimPrnMng} instance for the currently selected printer.
     *
     * <p>Printer 1 → {@link WoosimPrnMng}; printer 4 → {@link RongtaPrnMng};
     * all others → {@link BixolonPrnMng}.</p>
     *
     * @param contx        Hosting Activity context.
     * @param selectedAddr Address of the printer.
     * @param printCallback Object that supplies the print data.
     * @return A new {@link WoosimPrnMng} bound to {@code printCallback}.
     */
    public static WoosimPrnMng createPrnMng(Context contx, String selectedAddr, IPrintToWoosim printCallback) {
        // Printer 5 has no branch of its own here, so it gets a Bixolon manager, like every value
        // other than 1 and 4.
        if (PrefMng.getActivePrinter(contx) == 1) {
            return new WoosimPrnMng(contx, selectedAddr, printCallback);
        } else if (PrefMng.getActivePrinter(contx) == 4) {
            // Printer 4 gets a Rongta connection here, while the invoice and statement layouts
            // above use the Bixolon classes for it.
            return new RongtaPrnMng(contx, selectedAddr, printCallback);
        } else {
            // Default for BIXOLON printers
            return new BixolonPrnMng(contx, selectedAddr, printCallback);
        }
    }

    /**
     * Returns the character mapper that matches the currently selected printer and code-table.
     *
     * @param contx Hosting Activity context.
     * @return Mapper appropriate for Woosim code-tables 41/42/43, or Bixolon/Rongta default.
     */
    public static WCharMapperCT42 getActiveCharMapper(Context contx) {
        // Every mapper returned must be a WCharMapperCT42, the declared return type. The code
        // table is read only for printer 1.
        if (PrefMng.getActivePrinter(contx) == 1) {
            // Table 41 has a single mapper. For 43 and for any other value, 42 included,
            // getUseOldMapper chooses between the old mapper and the custom-font one.
            if (PrefMng.getWoosimCodeTbl(contx) == 41) {
                return new WCharMapperCT41();
            } else if (PrefMng.getWoosimCodeTbl(contx) == 43) {
                if (PrefMng.getUseOldMapper(contx)) {
                    return new WCharMapperCT43();
                } else {
                    return new WCharMapperCT43CustomFont();
                }
            } else {
                // Any code table other than 41 and 43 lands here.
                if (PrefMng.getUseOldMapper(contx)) {
                    return new WCharMapperCT42();
                } else {
                    return new WCharMapperCT42BNazanin();
                }
            }
        } else if (PrefMng.getActivePrinter(contx) == 4) {
            // The Rongta and Bixolon defaults ignore both the code table and the old-mapper
            // setting.
            return new WCharMapperRongtaDef();
        } else {
            // Default for BIXOLON printers
            return new WCharMapperBixolonDef();
        }
    }
}
