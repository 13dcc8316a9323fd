/*
 * Builds an A4 PDF statement of one person's transactions from a cursor-backed adapter and then
 * shows where the file was written. The inherited step order calls initializeRepCreation,
 * generateHeader, generateBody, generateFooter and finalizeRepCration. These steps share the open
 * document, the body font and three running sums. generateTblHeader must run before the rows and
 * the totals, because that is where fntBody is created. Protected hooks let a subclass change the
 * page, the table and the totals while keeping the same flow.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;
import android.widget.Toast;

import androidx.cursoradapter.widget.CursorAdapter;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.StrProssPrv;

import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.StrPross;

public class PDFCreatorPersonTranA4 extends PDFCreator {

    protected Document doc;
    protected PdfWriter writer;
    /**
     * Running balance: the signed sum of every amount printed so far, also shown as each row's
     * last cell.
     */
    protected double total = 0;
    /**
     * Sum of the positive amounts only.
     */
    protected double sumDebit = 0;
    /**
     * Sum of the zero or negative amounts, so it ends at zero or below.
     */
    protected double sumCredit = 0;
    protected Font fntBody;
    /**
     * Must be a CursorAdapter, since generateTblRows casts it to reach its cursor.
     */
    protected Adapter adap;

    private Person person;

    public PDFCreatorPersonTranA4(Context context, String personId
            , Adapter adap) throws Exception {
        super(context);

        this.adap = adap;
        // The loaded person supplies the subheader name, the share address and the file name.
        person = Person.createPerson(personId);
    }

    @Override
    protected void initializeRepCreation() throws Exception {
        // The page must exist before the writer is bound to it, and iText needs the writer
        // attached before open, so these three steps keep this order.
        createDocPage();
        writer = ITextFactory.getWriterInstance(doc, getGeneratedFile());
        doc.open();
    }

    protected void createDocPage() {
        doc = ITextFactory.createA4Doc(28, 20, 28, 10);
    }

    @Override
    protected void generateHeader() throws Exception {

        //===== add main header if any
        Font fntRepHeader = ITextFactory.createFont(FontMng.CArialBD, 14);
        String repHeader = ActPref.getRepHeader(contx);
        if (repHeader.length() != 0)
            ITextFactory.addParagraph(doc, repHeader, fntRepHeader, Element.ALIGN_CENTER);

        //===== add report header
        Font fntSubHeader = ITextFactory.createFont(FontMng.CArialBD, 12);
        // The personTrans resource is a format pattern filled with the person's full name.
        String personTransHeader = String.format(contx.getString(R.string.personTrans), person.getFullName());
        ITextFactory.addParagraph(doc, personTransHeader, fntSubHeader, Element.ALIGN_CENTER);

    }

    @Override
    protected void generateBody() throws Exception {

        PdfPTable tbl = createTable();
        generateTblHeader(tbl);
        generateTblRows(tbl);
        doc.add(tbl);

        addTotals();
    }

    protected void addTotals() throws Exception {
        // Prints one line with the debit sum, the credit sum and the balance, joined by three
        // spaces; for example, sums of 100 and -30 end with a balance of 70.
        String prn = StrProssPrv.crdDebStr(sumDebit, contx, true);
        prn += "   " + StrProssPrv.crdDebStr(sumCredit, contx, true);
        prn += "   " + contx.getString(R.string.personBalance)
                + ": " + StrProssPrv.crdDebStr(total, contx, true);
        ITextFactory.addParagraph(doc, prn, fntBody, Element.ALIGN_RIGHT);
    }

    protected PdfPTable createTable() throws Exception {
        // Five relative widths summing to 1.0, one for each cell that the header and every row
        // add.
        float colsWidth[] = {0.19f, 0.16f, 0.16f, 0.43f, 0.06f};
        return ITextFactory.createTable(5, colsWidth, 5);
    }

    protected void generateTblHeader(PdfPTable tbl) throws Exception {

        //===== add transaction header
        fntBody = ITextFactory.createFont(FontMng.CBNaz, 12);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.exportRow)
                , fntBody, Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.sharh)
                , fntBody, Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.debit)
                , fntBody, Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.credit)
                , fntBody, Element.ALIGN_CENTER);
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.personBalance)
                , fntBody, Element.ALIGN_CENTER);

    }

    protected void generateTblRows(PdfPTable tbl) throws Exception {

        DetailPrnHlp detPrnHlp = new DetailPrnHlp(contx, ((CursorAdapter) adap).getCursor());

        // Reset so that running the same creator again does not start from the previous totals.
        total = 0;
        sumDebit = 0;
        sumCredit = 0;

        int rowNO = 1;
        Cursor item;
        String prnRow;
        double amount;
        // Walks the adapter from its last item to its first and numbers the printed rows from 1.
        // If the amounts met in that order are 100 then -30, row 1 shows debit 100, credit 0 and
        // balance 100. Row 2 shows debit 0, credit 30 and balance 70, which leaves sumDebit 100,
        // sumCredit -30 and total 70.
        for (int i = adap.getCount() - 1; i >= 0; i--) {

            //===== generate description col.
            item = (Cursor) adap.getItem(i);
            // Column 3 holds the entry text; the detail string from the helper is appended with no
            // separator.
            prnRow = item.getString(3) + detPrnHlp.getDetailStr(item);

            // Column 2 holds the signed amount: a positive value goes to the debit column, and
            // zero or a negative value goes to the credit column.
            amount = item.getDouble(2);
            total += amount;

            //===== add new row cells
            ITextFactory.addWhiteCellBox(tbl, Integer.toString(rowNO++)
                    , fntBody, Element.ALIGN_LEFT);
            ITextFactory.addWhiteCellBox(tbl, prnRow, fntBody, Element.ALIGN_LEFT);
            if (amount > 0) {
                ITextFactory.addWhiteCellBox(tbl, StrPross.addSeparators(amount)
                        , fntBody, Element.ALIGN_RIGHT);
                ITextFactory.addWhiteCellBox(tbl, "0"
                        , fntBody, Element.ALIGN_RIGHT);
                sumDebit += amount;
            } else {
                ITextFactory.addWhiteCellBox(tbl, "0"
                        , fntBody, Element.ALIGN_RIGHT);
                // The credit cell shows the magnitude, while sumCredit keeps the signed value.
                ITextFactory.addWhiteCellBox(tbl, StrPross.addSeparators(-amount)
                        , fntBody, Element.ALIGN_RIGHT);
                sumCredit += amount;
            }
            ITextFactory.addWhiteCellBox(tbl, StrPross.addSeparators(total)
                    , fntBody, Element.ALIGN_RIGHT);

        }               //===== end for i

    }

    @Override
    protected void generateFooter() throws Exception {
        //===== generate footer
        Font fntRepFooter = ITextFactory.createFont(FontMng.CArialBD, 12);
        String footer = ActPref.getRepFooter(contx);
        if (footer.length() != 0) {
            ITextFactory.addParagraph(doc, footer, fntRepFooter, Element.ALIGN_CENTER);
        }
    }

    @Override
    protected void finalizeRepCration() throws Exception {

        //===== generation is completed
        doc.close();
        String mess = contx.getString(R.string.exportDone) + "\n" + getGeneratedFile();
        Toast.makeText(contx, mess, Toast.LENGTH_LONG).show();
    }

    @Override
    protected String getShareBody() {
        return contx.getString(R.string.emailBody);
    }

    @Override
    protected String getShareSubject() {
        return contx.getString(R.string.emailSubject);
    }

    @Override
    protected String getShareEmail() {
        return person.getEmail();
    }

    @Override
    protected String getGeneratedFile() {
        // One file name per person id; for example, id 12 gives the CPersonTranFile prefix
        // followed by "12.pdf".
        return CPersonTranFile + person.getId() + ".pdf";

    }
}
