/*
 * Builds an A4 PDF invoice list from a CursorAdapter's cursor. Each row has five cells: row
 * number, date, invoice number, person name and amount with separators. After the rows comes the
 * caller's right-aligned totalText, and the parent header is followed by a centred title. The file
 * is named with the faktorha string, while the subject and body use the pdf_inv_subj string.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import androidx.cursoradapter.widget.CursorAdapter;

import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class PDFCreatorAdvInvoices extends PDFCreatorLstA4 {
    /**
     * Cursor indexes for inDate, docNum, fullname and absDocAmount; each is -1 if its column is
     * missing.
     */
    private final int dateIx, invoiceNOIx, perosnIx, amountIx;
    private final String totalText, reportTitle;


    @Override
    protected void createDocPage() {
        doc = ITextFactory.createA4Doc(28.0f, 20.0f,
                28.0f, 10.0f);
    }

    public PDFCreatorAdvInvoices(Context contx, Adapter adap, String totalText, String reportTitle) {
        super(contx, adap);
        // The adapter must be a CursorAdapter, or this cast throws ClassCastException.
        Cursor c = ((CursorAdapter)adap).getCursor();
        dateIx = c.getColumnIndex("inDate");invoiceNOIx = c.getColumnIndex("docNum");
        perosnIx = c.getColumnIndex("fullname");amountIx = c.getColumnIndex("absDocAmount");
        this.totalText = totalText;
        this.reportTitle = reportTitle;
    }

    @Override
    protected String getShareBody() {
        return contx.getString(R.string.pdf_inv_subj);
    }

    @Override
    protected String getShareSubject() {
        return contx.getString(R.string.pdf_inv_subj);
    }

    @Override
    protected String getPDFFileName_Only() {
        return contx.getString(R.string.faktorha);
    }
    @Override
    protected PdfPTable createTable() throws Exception {
        // Five relative widths that sum to 1.0, one for each cell added in generateTblHeader and
        // printRow; these three methods must change together.
        return ITextFactory.createTable(5, new float[]{0.2f, 0.5f, 0.08f, 0.15f, 0.07f}, 5);
    }

    @Override
    protected void generateTblHeader(PdfPTable tbl) throws Exception {
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.exportRow), fntBody, 1);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.html_date), fntBody, 1);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.invoice), fntBody, 1);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.html_fullname), fntBody, 1);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.strAmount), fntBody, 1);
    }

    @Override
    protected void printRow(Cursor c, PdfPTable tbl) throws Exception {
        ITextFactory.addWhiteCellBox(tbl, Integer.toString(rowNO), fntBody, 0);
        // Date and invoice number are printed exactly as stored in the cursor, with no formatting.
        ITextFactory.addWhiteCellBox(tbl, c.getString(dateIx), fntBody, 0);
        ITextFactory.addWhiteCellBox(tbl, c.getString(invoiceNOIx), fntBody, 0);
        ITextFactory.addWhiteCellBox(tbl, c.getString(perosnIx), fntBody, 0);
        // Only the amount column is formatted, using thousands separators from StrPross.
        ITextFactory.addWhiteCellBox(tbl, StrPross.addSeparators(c.getDouble(amountIx)), fntBody, 2);
    }

    @Override
    protected void addTotals() throws Exception {
        // totalText comes ready-made from the caller; the rows are not summed here.
        ITextFactory.addParagraph(doc, totalText, fntBody, Paragraph.ALIGN_RIGHT);
    }

    @Override
    protected void generateHeader() throws Exception {
        super.generateHeader();
        ITextFactory.addParagraph(doc, reportTitle, fntHeader, Paragraph.ALIGN_CENTER);
    }
}
