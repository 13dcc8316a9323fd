/*
 * Builds an A4 PDF listing expense rows from a CursorAdapter's cursor. Each row has three cells: a
 * row number, the description with its percent share of totalSum, and the amount with separators.
 * After the rows comes the right-aligned totalText, and the parent header is followed by a centred
 * title. The cursor column indexes are looked up once, in the constructor.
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

public class PDFCreatorAdvExpense extends PDFCreatorLstA4 {
    /**
     * Indexes of the docDesc and docAmount columns; getColumnIndex returns -1 when a column is
     * missing.
     */
    private final int sharhIx, amoutIx;
    private final String totalText, reportTitle;
    /**
     * The divisor for each row's percent; it is supplied by the caller and not computed from the
     * rows.
     */
    private final double totalSum;


    @Override
    protected void createDocPage() {
        doc = ITextFactory.createA4Doc(28.0f, 20.0f,
                28.0f, 10.0f);
    }

    public PDFCreatorAdvExpense(Context contx, Adapter adap, String totalText, String reportTitle,
                                double totalSum) {
        super(contx, adap);
        // The adapter must be a CursorAdapter, or this cast throws ClassCastException; the cursor
        // must already contain these columns.
        Cursor c = ((CursorAdapter)adap).getCursor();
        sharhIx = c.getColumnIndex("docDesc");amoutIx = c.getColumnIndex("docAmount");
        this.totalText = totalText;
        this.reportTitle = reportTitle;
        this.totalSum = totalSum;
    }

    @Override
    protected String getShareBody() {
        return contx.getString(R.string.pdf_expense_total);
    }

    @Override
    protected String getShareSubject() {
        return contx.getString(R.string.pdf_expense_total);
    }

    @Override
    protected String getPDFFileName_Only() {
        return contx.getString(R.string.pdf_expense_total);
    }
    @Override
    protected PdfPTable createTable() throws Exception {
        // Three relative widths, one per cell added in the header and in printRow; adding a column
        // means changing all three methods.
        return ITextFactory.createTable(3, new float[]{0.25f, 0.6f, 0.15f}, 5);
    }

    @Override
    protected void generateTblHeader(PdfPTable tbl) throws Exception {
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.exportRow), fntBody, 1);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.sharh), fntBody, 1);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.strAmount), fntBody, 1);
    }

    @Override
    protected void printRow(Cursor c, PdfPTable tbl) throws Exception {
        // rowNO is the row counter kept by the parent.
        ITextFactory.addWhiteCellBox(tbl, Integer.toString(rowNO), fntBody, 0);
        // description with its share of the total in percent
        ITextFactory.addWhiteCellBox(tbl, c.getString(sharhIx)
                        + " (" + String.format("%.1f", c.getDouble(amoutIx) /totalSum * 100) + "%)", fntBody, 0);
        ITextFactory.addWhiteCellBox(tbl, StrPross.addSeparators(c.getDouble(amoutIx)), fntBody, 2);
    }

    @Override
    protected void addTotals() throws Exception {
        ITextFactory.addParagraph(doc, totalText, fntBody, Paragraph.ALIGN_RIGHT);
    }

    @Override
    protected void generateHeader() throws Exception {
        // The parent header is drawn first, and the title is placed under it.
        super.generateHeader();
        ITextFactory.addParagraph(doc, reportTitle, fntHeader, Paragraph.ALIGN_CENTER);
    }
}
