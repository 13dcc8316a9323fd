/*
 * Exports a landscape A4 PDF of sold-item rows, with one table line per cursor row and a
 * caller-supplied total line at the end. Each line shows date, item, quantity, unit, person, buy
 * and sell prices, discount and profit. Column positions are looked up by name once in the
 * constructor and reused for every row. createTable sets nine columns, generateTblHeader adds nine
 * headings and printRow adds nine cells, all in the same order. Share text and the file name come
 * from string resources.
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

public class PDFCreatorSellDetail extends PDFCreatorLstA4 {

    /**
     * Cursor column indexes fixed at construction; getColumnIndex gives -1 for any name the cursor
     * lacks.
     */
    private final int dateIx;
    private final int articleNameIx;
    private final int countIx;
    private final int unitIx;
    private final int perosnIx;
    private final int buyIx;
    private final int sellIx;
    private final int profitIx;
    private final int discountIx;
    /**
     * Already formatted total, printed as is by addTotals.
     */
    private final String totalText;

    @Override
    protected void createDocPage() {
        // Landscape A4 instead of portrait, which gives the nine-column table more width.
        doc = ITextFactory.createA4Landscape(28, 20, 28, 10);
    }

    public PDFCreatorSellDetail(Context context
            , Adapter adap
            , String totalText) {

        super(context, adap);
        // Positions are read from the adapter's cursor as it is now, so the adapter must be a
        // CursorAdapter whose cursor already carries these column names.
        Cursor c = ((CursorAdapter) adap).getCursor();
        dateIx = c.getColumnIndex("inDate");
        articleNameIx = c.getColumnIndex("articleName");
        countIx = c.getColumnIndex("absCount");
        unitIx = c.getColumnIndex("theUnit");
        perosnIx = c.getColumnIndex("fullname");
        buyIx = c.getColumnIndex("price1");
        sellIx = c.getColumnIndex("price");
        profitIx = c.getColumnIndex("profit");
        discountIx = c.getColumnIndex("rowDiscount");
        this.totalText = totalText;
    }

    @Override
    protected String getShareBody() {
        return contx.getString(R.string.title_activity_act_report_daily);
    }

    @Override
    protected String getShareSubject() {
        return contx.getString(R.string.title_activity_act_report_daily);
    }

    @Override
    protected String getPDFFileName_Only() {
        return contx.getString(R.string.pdf_detail_sell);
    }

    @Override
    protected PdfPTable createTable() throws Exception {
        // Nine relative widths summing to 1.0. The count must match the nine headings and the nine
        // row cells, or cells would fall into the wrong columns.
        float colsWidth[] = {0.11f, 0.10f, 0.13f, 0.13f, 0.13f, 0.04f
                , 0.04f, 0.25f, 0.07f};
        return ITextFactory.createTable(9, colsWidth, 5);
    }

    @Override
    protected void generateTblHeader(PdfPTable tbl)
            throws Exception {

        // Headings use the inherited fntBody, and their order must match the cells added in
        // printRow.
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.html_date)
                , fntBody, Element.ALIGN_CENTER);

        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.rowArticleName)
                , fntBody, Element.ALIGN_CENTER);

        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.rowCount)
                , fntBody, Element.ALIGN_CENTER);

        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.rowUnit)
                , fntBody, Element.ALIGN_CENTER);

        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.exportPersonName)
                , fntBody, Element.ALIGN_CENTER);

        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.html_buy)
                , fntBody, Element.ALIGN_CENTER);

        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.html_sell)
                , fntBody, Element.ALIGN_CENTER);

        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.discount)
                , fntBody, Element.ALIGN_CENTER);

        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.profitNoDot)
                , fntBody, Element.ALIGN_CENTER);

    }

    @Override
    protected void printRow(Cursor item, PdfPTable tbl)
            throws Exception {

        // Each cell reads its column by the index found in the constructor. Text columns print as
        // stored, the quantity goes through readableNO, and the money values go through
        // addSeparators.
        ITextFactory.addWhiteCellBox(tbl, item.getString(dateIx)
                , fntBody, Element.ALIGN_LEFT);

        ITextFactory.addWhiteCellBox(tbl, item.getString(articleNameIx)
                , fntBody, Element.ALIGN_LEFT);

        ITextFactory.addWhiteCellBox(tbl, StrPross.readableNO(item.getDouble(countIx))
                , fntBody, Element.ALIGN_CENTER);

        ITextFactory.addWhiteCellBox(tbl, item.getString(unitIx)
                , fntBody, Element.ALIGN_LEFT);

        ITextFactory.addWhiteCellBox(tbl, item.getString(perosnIx)
                , fntBody, Element.ALIGN_LEFT);

        ITextFactory.addWhiteCellBox(tbl, StrPross.addSeparators(item.getDouble(buyIx))
                , fntBody, Element.ALIGN_RIGHT);

        ITextFactory.addWhiteCellBox(tbl, StrPross.addSeparators(item.getDouble(sellIx))
                , fntBody, Element.ALIGN_RIGHT);

        ITextFactory.addWhiteCellBox(tbl, StrPross.addSeparators(item.getDouble(discountIx))
                , fntBody, Element.ALIGN_RIGHT);

        ITextFactory.addWhiteCellBox(tbl, StrPross.addSeparators(item.getDouble(profitIx))
                , fntBody, Element.ALIGN_RIGHT);

    }

    @Override
    protected void addTotals() throws Exception {
        // Replaces the inherited totals with the caller's text.
        ITextFactory.addParagraph(doc, totalText, fntBody, Element.ALIGN_RIGHT);
    }

    @Override
    protected void generateHeader() throws Exception {
        // The inherited header prints first, then this report's title in the inherited fntHeader.
        super.generateHeader();
        //=== report header
        ITextFactory.addParagraph(doc, contx.getString(R.string.ReportDaily)
                , fntHeader, Element.ALIGN_CENTER);
    }
}
