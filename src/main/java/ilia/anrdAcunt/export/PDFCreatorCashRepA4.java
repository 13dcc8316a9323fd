/*
 * Builds an A4 PDF account statement for one holder: each record becomes a row with a number,
 * date, description, debit, credit and running balance. The columns are read by fixed position
 * rather than by name. printRow splits each signed amount into the debit or credit column and
 * keeps running sums in instance fields, which addTotals later prints as total debit, total credit
 * and final balance. Those sums are only right once every row has been printed, and because they
 * are never reset, each instance serves one document. The holder id is added to the file name and
 * share subject, and the holder name to the title.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

//گزارش مانده حساب یک تفصیل. برای ذخیره فایل
public class PDFCreatorCashRepA4 extends PDFCreatorLstA4
{
    /**
     * Running state shared between printRow and addTotals; starts at zero and only ever grows or
     * shifts through printRow.
     */
    private double totalDebit=0, totalCredit=0, balance=0;
    private String holderName;
    private String holderId;

    public PDFCreatorCashRepA4(Context contx, Adapter lst, String holderName, String holderId)
    {
        super(contx, lst);
        this.holderName= holderName;
        this.holderId= holderId;
    }

    @Override
    protected String getPDFFileName_Only() {
        // Appending holderId keeps files for different holders apart, e.g. holderId "12" gives the
        // resource text followed by 12.
        return contx.getString(R.string.exp_file_mojoodi)+holderId;
    }

    @Override
    protected PdfPTable createTable() throws Exception
    {
        // Six widths summing to 1.0 (0.18 + 0.13 + 0.13 + 0.4 + 0.11 + 0.05), matching the six
        // cells added per header and per row.
        return ITextFactory.createTable(6, new float[]{0.18f,0.13f,0.13f,0.4f,0.11f,0.05f},5);
    }

    @Override
    protected void generateTblHeader (PdfPTable tbl) throws Exception
    {
        ITextFactory.addGrayCellBox(tbl,
                contx.getString(R.string.exportRow), fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.html_date),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.sharh),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.debit),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.credit),
                fntBody,Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl,contx.getString(R.string.holderBalance),
                fntBody,Element.ALIGN_CENTER);
    }

    @Override
    protected boolean reversePrinting()
    {
        // Returning true selects the base class's reverse-printing path. The running balance
        // column accumulates in whatever row order results, though the final totals do not depend
        // on it.
        return true;
    }

    @Override
    protected void printRow (Cursor oneRow, PdfPTable tbl) throws Exception
    {
        ITextFactory.addWhiteCellBox(tbl,Integer.toString(rowNO),
                fntBody,Element.ALIGN_LEFT);
        // Fixed cursor positions: 2 is the signed amount, 3 the date text, 4 the description and 5
        // an optional extra, so the query's column order must not change.
        ITextFactory.addWhiteCellBox(tbl,oneRow.getString(3),
                fntBody,Element.ALIGN_LEFT);
        // A null extra adds nothing; otherwise it gets a leading space, so "Rent" and "cash" print
        // as "Rent cash".
        String str= oneRow.getString(5);
        str= (str==null)? "":(" "+str);
        ITextFactory.addWhiteCellBox(tbl, oneRow.getString(4)+ str,
                fntBody,Element.ALIGN_LEFT);

        // Zero or positive amounts count as debit and negative ones as credit, with the magnitude
        // printed. For example, rows 500 then -200 give balances 500 and 300, totalDebit 500 and
        // totalCredit 200.
        double d= oneRow.getDouble(2);
        balance= balance+ d;
        if (d>=0)
        {
            ITextFactory.addWhiteCellBox(tbl,StrPross.addSeparators(d),
                    fntBody,Element.ALIGN_RIGHT);
            ITextFactory.addWhiteCellBox(tbl,"0",fntBody,Element.ALIGN_RIGHT);
            totalDebit= totalDebit+ d;
        } else
        {
            d= d* (-1);
            ITextFactory.addWhiteCellBox(tbl,"0", fntBody,Element.ALIGN_RIGHT);
            ITextFactory.addWhiteCellBox(tbl,StrPross.addSeparators(d), fntBody,Element.ALIGN_RIGHT);
            totalCredit= totalCredit+ d;
        }
        ITextFactory.addWhiteCellBox(tbl,StrPross.addSeparators(balance),
                fntBody,Element.ALIGN_RIGHT);
    }

    @Override
    protected void addTotals() throws Exception
    {
        // Each total line puts the currency text from ActPref directly after the number, then the
        // column label.
        String str= StrPross.addSeparators(totalDebit)+ ActPref.getSpcCurrency(contx)+" "
                +contx.getString(R.string.debit);
        ITextFactory.addParagraph(doc,str,fntBody,Element.ALIGN_RIGHT);
        str= StrPross.addSeparators(totalCredit)+ ActPref.getSpcCurrency(contx)+" "
                +contx.getString(R.string.credit);
        ITextFactory.addParagraph(doc,str,fntBody,Element.ALIGN_RIGHT);
        str= contx.getString(R.string.holderBalance)+ ": "+ StrPross.addSeparators(balance)
                + ActPref.getSpcCurrency(contx);
        ITextFactory.addParagraph(doc,str,fntBody,Element.ALIGN_RIGHT);
    }

    @Override
    protected String getShareBody() {
        return contx.getString(R.string.exp_body_mojoodi);
    }

    @Override
    protected String getShareSubject() {
        return contx.getString(R.string.exp_subj_mojoodi)+ holderId;
    }

    @Override
    protected void generateHeader() throws Exception
    {
        super.generateHeader();
        ITextFactory.addParagraph(doc,contx.getString(R.string.title_activity_act_holder_report)+" "+holderName,
                fntHeader, Element.ALIGN_CENTER);
    }
}
