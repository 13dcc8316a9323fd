/*
 * Prints the same person statement as the A4 report on a narrow roll page, with no header row.
 * Each transaction becomes a box of two table rows: first its text across the full width, then the
 * amount and the running balance. Boxes are emitted from the last adapter item to the first, and
 * only the final box gets a bottom border. The side borders are chosen from the layout direction
 * when the object is built.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import androidx.cursoradapter.widget.CursorAdapter;

import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.AppJalsadex;
import ilia.anrdAcunt.util.StrProssPrv;

import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.StrPross;

public class PDFCreatorPersonTranRoll extends PDFCreatorPersonTranA4 {

    /**
     * Outer side borders for the amount column and the balance column. In a right-to-left layout
     * the amount column sits on the right, so the two sides swap for left-to-right.
     */
    private int borderRight;
    private int borderLeft;

    public PDFCreatorPersonTranRoll(Context c
            , String personId
            , Adapter adap) throws Exception {
        super(c, personId, adap);
        if (LangMngLib.isRTL(AppJalsadex.getContext())) {
            borderRight = Rectangle.RIGHT;
            borderLeft = Rectangle.LEFT;
        } else {
            borderRight = Rectangle.LEFT;
            borderLeft = Rectangle.RIGHT;
        }
    }

    protected void createDocPage() {
        doc = ITextFactory.createRoll9Doc(20, 20, 20, 10);
    }

    @Override
    protected PdfPTable createTable() throws Exception {
        float colsWidth[] = {0.70f, 0.30f
        };
        return ITextFactory.createTable(2, colsWidth, 5);
    }

    @Override
    protected void generateTblHeader(PdfPTable tbl) throws Exception {
        // No header row is added, but fntBody must still be created here because addRow and
        // addTotals use it.
        fntBody = ITextFactory.createFont(FontMng.CBNaz, 12);
    }

    @Override
    protected void generateTblRows(PdfPTable tbl) throws Exception {
        total = 0;
        sumDebit = 0;
        sumCredit = 0;
        DetailPrnHlp detPrnHlp = new DetailPrnHlp(contx, ((CursorAdapter) adap).getCursor());
        // Stops at index 1 so that index 0, the last box printed, can take the bottom border; an
        // empty adapter prints nothing.
        for (int i = adap.getCount() - 1; i >= 1; i--) {
            addRow(tbl, i, Rectangle.NO_BORDER, detPrnHlp);
        }
        // the last row closes the table with a bottom border
        if (adap.getCount() > 0)
            addRow(tbl, 0, Rectangle.BOTTOM, detPrnHlp);

    }

    private void addRow(PdfPTable tbl, int currIx
            , int border
            , DetailPrnHlp detPrnHlp) throws Exception {

        Cursor item = (Cursor) adap.getItem(currIx);

        String title = item.getString(3);
        String details = detPrnHlp.getDetailStr(item);
        // The detail text goes on its own line, and only when there is any.
        if (!details.isEmpty())
            title += "\n" + details;
        double amount = item.getDouble(2);
        total += amount;

        //=== 1-brief
        ITextFactory.addWhiteCell(tbl, title
                , fntBody, Element.ALIGN_LEFT,
                Rectangle.TOP | Rectangle.LEFT | Rectangle.RIGHT, 2
                , 0);

        //=== 2-col2 & 3 (debit & credit)
        if (amount > 0) {
            // The title cell is given 2 where these cells are given 1, so it fills the two-column
            // row and the amount and balance share the next row. Debits get a leading "+", while
            // credits pass the signed amount itself, unlike the A4 layout, which negates it.
            ITextFactory.addWhiteCell(tbl, "+" + StrPross.addSeparators(amount)
                    , fntBody, Element.ALIGN_LEFT, border | borderRight
                    , 1, 3.5f);
            sumDebit += amount;
        } else {
            ITextFactory.addWhiteCell(tbl, StrPross.addSeparators(amount)
                    , fntBody, Element.ALIGN_LEFT, border | borderRight
                    , 1, 3.5f);
            sumCredit += amount;
        }

        //=== col-4 (total)
        ITextFactory.addWhiteCell(tbl, briefBalance(total)
                , fntBody, Element.ALIGN_RIGHT,
                border | borderLeft
                , 1, 3.5f);

    }

    @Override
    protected void addTotals() throws Exception {

        // The debit sum, credit sum and balance each get their own right-aligned line instead of
        // one shared line.
        ITextFactory.addParagraph(doc, StrProssPrv.crdDebStr(sumDebit, contx, true)
                , fntBody, Element.ALIGN_RIGHT);
        ITextFactory.addParagraph(doc, StrProssPrv.crdDebStr(sumCredit, contx, true)
                , fntBody, Element.ALIGN_RIGHT);
        ITextFactory.addParagraph(doc, contx.getString(R.string.personBalance)
                        + ": " + StrProssPrv.crdDebStr(total, contx, true)
                , fntBody, Element.ALIGN_RIGHT);
    }

    /**
     * Shows the balance magnitude with a brief label and a debit or credit word chosen by sign: 70
     * gives "label: 70 debit-word", -30 gives "label: 30 credit-word", and 0 gives "label: 0" with
     * no word.
     */
    private String briefBalance(double value) {
        if (value > 0.0) {
            return contx.getString(R.string.personTotalBalance_brief) + ": "
                    + StrPross.addSeparators(value) + " "
                    + contx.getString(R.string.briefDebit);
        } else {
            if (value < 0.0) {
                return contx.getString(R.string.personTotalBalance_brief) + ": "
                        + StrPross.addSeparators(-value) + " "
                        + contx.getString(R.string.briefCredit);
            } else {
                return contx.getString(R.string.personTotalBalance_brief) + ": 0";
            }
        }
    }
}
