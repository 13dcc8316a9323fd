/*
 * Builds a landscape A4 PDF listing purchases one record per row, showing date, article name,
 * count, unit, person name and buy price, with a caller-supplied total line at the end. Column
 * positions are looked up by name once in the constructor, and printRow then reads each record
 * through them, so the query feeding the adapter must expose inDate, articleName, absCount,
 * theUnit, fullname and price1. The PDFCreatorLstA4 base provides doc, the fonts and the share and
 * file hooks these overrides answer. The share text and title both use the reportBuy string, while
 * the file name uses pdf_detail_buy.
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

//گزارش خرید به تفکیک فقره
public class PDFCreatorBuyDetail extends PDFCreatorLstA4
{

    @Override
    protected void createDocPage()
    {
        // Landscape rather than portrait, which gives the six columns more width than the portrait
        // reports use.
        doc= ITextFactory.createA4Landscape(28, 20, 28, 10);
    }

    private final int dateIx;
    private final int articleNameIx;
    private final int countIx;
    private final int unitIx;
    private final int perosnIx;
    private final int buyIx;
    private final String totalText;

    public PDFCreatorBuyDetail(Context contx, Adapter lst, String totBuy)
    {
        super(contx, lst);
        // The cast requires a CursorAdapter; any other Adapter throws ClassCastException here,
        // before any PDF work starts.
        Cursor c= ((CursorAdapter)lst).getCursor();
        dateIx= c.getColumnIndex("inDate");
        articleNameIx= c.getColumnIndex("articleName");
        countIx= c.getColumnIndex("absCount");
        unitIx= c.getColumnIndex("theUnit");
        perosnIx= c.getColumnIndex("fullname");
        // The price1 column is what appears under the buy header; getColumnIndex gives -1 if the
        // query lacks it.
        buyIx= c.getColumnIndex("price1");
        this.totalText= totBuy;
    }

    @Override
    protected String getShareBody() {
        return contx.getString(R.string.reportBuy);
    }

    @Override
    protected String getShareSubject() {
        return contx.getString(R.string.reportBuy);
    }

    @Override
    protected String getPDFFileName_Only() {
        return contx.getString(R.string.pdf_detail_buy);
    }

    @Override
    protected PdfPTable createTable() throws Exception
    {
        // Six widths summing to 1.0 (0.2 + 0.22 + 0.1 + 0.1 + 0.28 + 0.1), with the widest share
        // going to the person name. Header and rows must each add six cells in this order.
        float[] widths= {0.2f,0.22f,0.1f,0.1f,0.28f,0.1f};
        return ITextFactory.createTable(6, widths, 5);
    }

    @Override
    protected void generateTblHeader (PdfPTable tbl) throws Exception
    {
        ITextFactory.addGrayCellBox(tbl,
                contx.getString(R.string.html_date), fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.rowArticleName),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.rowCount),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.rowUnit),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.exportPersonName),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.html_buy), fntBody,Element.ALIGN_CENTER);
    }

    @Override
    protected void printRow (Cursor oneRow, PdfPTable tbl) throws Exception
    {
        // The date is printed as the stored string, with no reformatting.
        ITextFactory.addWhiteCellBox(tbl,oneRow.getString(dateIx),
                fntBody,Element.ALIGN_LEFT);
        ITextFactory.addWhiteCellBox(tbl,oneRow.getString(articleNameIx),
                fntBody,Element.ALIGN_LEFT);
        // Only the count is centred; readableNO formats it from a double.
        ITextFactory.addWhiteCellBox(tbl,StrPross.readableNO(oneRow.getDouble(countIx)),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addWhiteCellBox(tbl,oneRow.getString(unitIx),
                fntBody,Element.ALIGN_LEFT);
        ITextFactory.addWhiteCellBox(tbl,oneRow.getString(perosnIx),
                fntBody,Element.ALIGN_LEFT);
        ITextFactory.addWhiteCellBox(tbl,StrPross.addSeparators(oneRow.getDouble(buyIx)),
                fntBody,Element.ALIGN_RIGHT);
    }

    @Override
    protected void addTotals() throws Exception
    {
        // totBuy is printed as given and is not summed from the rows.
        ITextFactory.addParagraph(doc,totalText,fntBody,Element.ALIGN_RIGHT);
    }

    @Override
    protected void generateHeader() throws Exception
    {
        super.generateHeader();
        // The title is a fixed resource string, not a caller-supplied title.
        ITextFactory.addParagraph(doc,contx.getString(R.string.reportBuy), fntHeader, Element.ALIGN_CENTER);
    }
}
