/*
 * Builds an A4 PDF of per-article sales, with one table row per record of the adapter's cursor
 * showing a row number, the article name, the sold count and the summed amount, followed by a
 * footer line the caller supplies. The constructor resolves column positions on the cursor once,
 * and printRow reads every record through them. The PDFCreatorLstA4 base supplies doc, the fonts,
 * rowNO and the share and file plumbing that these overrides feed. Nothing is totalled here, so
 * the footer is exactly the text passed in as tSale.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import androidx.cursoradapter.widget.CursorAdapter;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

//گزارش فروش اجناس به تفکیک فقره قیمت
public class PDFCreatorAdvTotalSell  extends PDFCreatorLstA4
{

    @Override
    protected void createDocPage()
    {
        doc= ITextFactory.createA4Doc(28, 20, 28, 10);
    }

    private final int articleNameIx;
    private final int countIx;
    private final int sumIx;
    private final String totalText;
    private final String reportTitle;

    public PDFCreatorAdvTotalSell(Context contx, Adapter lst, String tSale, String reportTitle)
    {
        super(contx, lst);
        // The adapter must be a CursorAdapter or this cast throws ClassCastException.
        // Cursor.getColumnIndex returns -1 when a name is absent, so the query must expose
        // articleName, sCount and sTotal.
        Cursor c= ((CursorAdapter)lst).getCursor();
        articleNameIx= c.getColumnIndex("articleName");
        countIx= c.getColumnIndex("sCount");
        sumIx= c.getColumnIndex("sTotal");
        totalText= tSale;
        this.reportTitle= reportTitle;
    }

    @Override
    protected String getShareBody() {
        return contx.getString(R.string.pdf_total_sale);
    }

    @Override
    protected String getShareSubject() {
        return contx.getString(R.string.pdf_total_sale);
    }

    @Override
    protected String getPDFFileName_Only() {
        return contx.getString(R.string.pdf_total_sale);
    }

    @Override
    protected PdfPTable createTable() throws Exception
    {
        // Four columns whose relative widths sum to 1.0 (0.25 + 0.1 + 0.55 + 0.1). The header and
        // printRow must each add exactly four cells in this order to fill one table row.
        return ITextFactory.createTable(4, new float[]{0.25f, 0.1f, 0.55f, 0.1f},5);
    }

    @Override
    protected void generateTblHeader (PdfPTable tbl) throws Exception
    {
        ITextFactory.addGrayCellBox(tbl,
                contx.getString(R.string.exportRow), fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.rowArticleName),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.rowCount),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.strAmount),
                fntBody,Element.ALIGN_CENTER);
    }

    @Override
    protected void printRow (Cursor oneRow, PdfPTable tbl) throws Exception
    {
        // rowNO belongs to the base class and is printed as it stands, so the numbering follows
        // however the base advances it between rows.
        ITextFactory.addWhiteCellBox(tbl,Integer.toString(rowNO),
                fntBody,Element.ALIGN_LEFT);
        ITextFactory.addWhiteCellBox(tbl,oneRow.getString(articleNameIx),
                fntBody,Element.ALIGN_LEFT);
        // The count goes through readableNO and the amount through addSeparators, so both columns
        // are read as doubles even if stored as integers.
        ITextFactory.addWhiteCellBox(tbl,StrPross.readableNO(oneRow.getDouble(countIx)),
                fntBody,Element.ALIGN_LEFT);
        ITextFactory.addWhiteCellBox(tbl,StrPross.addSeparators(oneRow.getDouble(sumIx)),
                fntBody,Element.ALIGN_RIGHT);
    }

    @Override
    protected void addTotals() throws Exception
    {
        // Printed verbatim, so it can disagree with the rows above if the caller built it from
        // other data.
        ITextFactory.addParagraph(doc,totalText,fntBody,Element.ALIGN_RIGHT);
    }

    @Override
    protected void generateHeader() throws Exception
    {
        // The base header is added first so the report title sits beneath it.
        super.generateHeader();
        ITextFactory.addParagraph(doc,reportTitle, fntHeader, Element.ALIGN_CENTER);
    }
}
