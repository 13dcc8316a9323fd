/*
 * Keeps the total-sell report's constructor, cursor handling, table and rows, but relabels the
 * share texts and file name to the articles-profit string. It also replaces the table header with
 * four columns: row, article name, count and profit.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.widget.Adapter;

import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.R;

public class PDFCreatorAdvTotalProfit extends PDFCreatorAdvTotalSell {

    /**
     * Passes the same arguments to PDFCreatorAdvTotalSell, so the adapter and cursor must suit
     * that class.
     */
    public PDFCreatorAdvTotalProfit(Context contx, Adapter adap, String totalText, String reportTitle) {
        super(contx, adap, totalText, reportTitle);
    }


    @Override
    protected String getShareBody() {
        return contx.getString(R.string.pdf_articles_profit);
    }

    @Override
    protected String getShareSubject() {
        return contx.getString(R.string.pdf_articles_profit);
    }

    @Override
    protected String getPDFFileName_Only() {
        return contx.getString(R.string.pdf_articles_profit);
    }

    /**
     * The four header cells must match the column count of the inherited createTable and the cells
     * the inherited printRow adds; otherwise PdfPTable shifts the cells across rows.
     */
    @Override
    protected void generateTblHeader(PdfPTable tbl) throws Exception {
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.exportRow), fntBody, 1);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.rowArticleName), fntBody, 1);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.rowCount), fntBody, 1);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.profitNoDot), fntBody, 1);
    }


}
