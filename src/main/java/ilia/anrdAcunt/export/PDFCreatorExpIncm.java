/*
 * Builds an A4 PDF listing expense or income records with a row number, description and amount,
 * ending with a sum of the amounts. The constructor finds the summary and docAmount columns by
 * name, printRow prints each record and adds its amount to a running total, and addTotals prints
 * that total with the currency text. The title comes from the caller, so one class serves whatever
 * report the caller names.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import androidx.cursoradapter.widget.CursorAdapter;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class PDFCreatorExpIncm extends PDFCreatorLstA4
{
    /**
     * Accumulated only in printRow and never reset, so it is complete after the last row and each
     * instance suits one document.
     */
    private double total=0;
    private final int summaryIx;
    private final int docAmountIx;
    private String reportTitle;

    public PDFCreatorExpIncm(Context contx, Adapter lst, String repTitl)
    {
        super(contx, lst);
        // The cast needs a CursorAdapter, and getColumnIndex yields -1 if summary or docAmount is
        // missing from the query.
        Cursor c= ((CursorAdapter)lst).getCursor();
        summaryIx= c.getColumnIndex("summary");
        docAmountIx= c.getColumnIndex("docAmount");
        reportTitle = repTitl;
    }

    @Override
    protected String getShareBody() {
        return contx.getString(R.string.exp_body_expIncm);
    }

    @Override
    protected String getShareSubject() {
        return contx.getString(R.string.exp_subj_expIncm);
    }

    @Override
    protected String getPDFFileName_Only() {
        return contx.getString(R.string.exp_file_expIncm);
    }

    @Override
    protected PdfPTable createTable() throws Exception
    {
        // Three widths summing to 1.0 (0.3 + 0.6 + 0.1), one per cell added by the header and by
        // each row.
        return ITextFactory.createTable(3, new float[]{0.3f,0.6f,0.1f},5);
    }

    @Override
    protected void generateTblHeader (PdfPTable tbl) throws Exception
    {
        ITextFactory.addGrayCellBox(tbl,
                contx.getString(R.string.exportRow), fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.sharh),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.strAmount),
                fntBody,Element.ALIGN_CENTER);
    }

    @Override
    protected void printRow (Cursor oneRow, PdfPTable tbl) throws Exception
    {
        ITextFactory.addWhiteCellBox(tbl,Integer.toString(rowNO),
                fntBody,Element.ALIGN_LEFT);
        ITextFactory.addWhiteCellBox(tbl,oneRow.getString(summaryIx),
                fntBody,Element.ALIGN_LEFT);
        // Amounts are added with their sign, so rows 100 and -40 give a total of 60.
        double d=  oneRow.getDouble(docAmountIx);
        total= total+d;
        ITextFactory.addWhiteCellBox(tbl,StrPross.addSeparators(d),
                fntBody,Element.ALIGN_RIGHT);
    }

    @Override
    protected void addTotals() throws Exception
    {
        // The total line is the label, a colon, the separated number and then the currency text,
        // e.g. 60 with the separators StrPross adds.
        String str= contx.getString(R.string.total)+": "+ StrPross.addSeparators(total)+
                ActPref.getSpcCurrency(contx);
        ITextFactory.addParagraph(doc,str,fntBody,Element.ALIGN_RIGHT);
    }

    @Override
    protected void generateHeader() throws Exception
    {
        super.generateHeader();
        ITextFactory.addParagraph(doc,reportTitle, fntHeader, Element.ALIGN_CENTER);
    }
}
