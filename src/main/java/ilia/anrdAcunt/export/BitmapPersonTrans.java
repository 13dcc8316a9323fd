/*
 * Renders one person's transaction list into the bitmap: a framed header with the report title and
 * the person's name, a framed list of rows with signed amounts, then debit and credit totals with
 * the balance, and a footer ending with the app name. The rows come from the adapter's cursor,
 * read from the last position to the first. finalizeRepCration crops the bitmap to its content,
 * while sharing and printing are left to BitmapOutput.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.widget.Adapter;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jalsadex.anrdlib.util.StrPross;

public class BitmapPersonTrans extends BitmapOutput {
    private final Adapter adap;
    private final boolean mDetailTran;

    public BitmapPersonTrans(Context context, int postAction, BitmapAfterPrint afterPrint, String personId,
                             Adapter adap, boolean detailTran) {
        super(context, postAction, afterPrint, personId);
        this.adap = adap;
        mDetailTran = detailTran;
    }

    @Override
    protected String getFileName() {
        // For example, person id 42 gives APP_DIR + "Hesab_42.jpg".
        return APP_DIR + "Hesab_" + person.getId() + ".jpg";
    }

    @Override
    protected String getShareSubject() {
        return "*** " + contx.getString(R.string.emailSubject)+" ***";
    }

    @Override
    protected String getShareBody() {
        return contx.getString(R.string.emailBody);
    }

    @Override
    protected void generateHeader() throws Exception {
        prn.rectangleBegin();
        String title = ActPref.getRepHeader(contx);
        if (title.length() != 0) {
            prn.setFont(32, Typeface.BOLD);
            prn.printCenter(title);
            prn.setFont(24, Typeface.NORMAL);
        }

        String pnm = contx.getString(R.string.personTrans_Woosim)+ ": ";
        prn.printRight(pnm);
        prn.printCenter(person.getFullName());
        // The margin leaves 20 pixels of space before the body box.
        prn.rectangleEnd(BitmapPrinter.MARGIN_RIGHT);
    }

    @Override
    protected void generateBody() throws Exception {
        prn.rectangleBegin();
        // adap must be a CursorAdapter. The cursor is shared with the adapter, and when it has
        // rows it is left on position 0 after the loop.
        Cursor cur = ((CursorAdapter)adap).getCursor();
        DetailPrnHlp detHlp=new DetailPrnHlp(contx, cur);

        //Make the output data
        double sumDeb = 0, sumCre = 0;
        double sumAmount = 0;
        String rcptNO;
        // Columns are read by index: 2 is the amount, 3 the receipt text, 4 the type code.
        for (int i=cur.getCount()-1; i>=0; i--) {
            cur.moveToPosition(i);
            String type = Integer.toString(cur.getInt(4));
            rcptNO = simpleYear(cur.getString(3));
            double amount = cur.getDouble(2);
            sumAmount += amount;

            // Only type codes 1, 2, 17 and 18 get their number part reformatted. Detail text is
            // appended on a new line only when DetailPrnHlp returns some.
            if (mDetailTran) {
                if (type.equals("2") || type.equals("1") || type.equals("17") || type.equals("18"))
                    rcptNO = simpleNO(rcptNO);

                String strDetail = detHlp.getDetailStr(cur);
                if (!strDetail.isEmpty()) {
                    rcptNO += "\n"+strDetail;
                }
            }

            prn.printRight(rcptNO);
            // Positive amounts count as debit and show a plus sign. Zero and negative ones go into
            // sumCre, so sumCre is never positive and is negated when shown. sumAmount always
            // equals sumDeb + sumCre.
            if (amount > 0) {
                prn.printLeft("+" + StrPross.addSeparators(amount));
                sumDeb += amount;
            } else {
                prn.printLeft(StrPross.addSeparators(amount));
                sumCre += amount;
            }
            // Position 0 is printed last, so no separator follows the final row.
            if (i != 0) prn.printHorLine();
        }

        prn.rectangleEnd(BitmapPrinter.MARGIN_RIGHT);
        prn.printLeft(StrPross.addSeparators(sumDeb) + " " + contx.getString(R.string.briefDebit));
        prn.printLeft(StrPross.addSeparators(-sumCre) + " " + contx.getString(R.string.briefCredit));
        prn.printLeft(briefBalance(sumAmount, contx));
    }

    /**
     * Keeps the first five characters, puts a space in place of the sixth, passes the text from
     * index 6 up to the next space through StrPross.readableNO, and keeps everything after that
     * space. If the string is too short or has no space after index 6, substring throws and the
     * input is returned unchanged.
     */
    private String simpleNO(String no) {
        try {
            no = no.substring(0, 5) + " " + StrPross.readableNO(no.substring(6, no.indexOf(" ", 6)))
                    + " " + no.substring(no.indexOf(" ", 6) + 1);
        } catch (Exception ignored) {}
        return no;
    }

    /**
     * Shortens every yyyy/mm/dd-shaped match to its last eight characters, so "x 1234/56/78 y"
     * becomes "x 34/56/78 y". Text with no match is returned as is.
     */
    public static String simpleYear(String no) {
        StringBuffer bfRes = new StringBuffer();
        Pattern ptrn = Pattern.compile("([0-9]{4})/([0-9]{2})/([0-9]{2})");
        Matcher mat = ptrn.matcher(no);
        while (mat.find())
            mat.appendReplacement(bfRes, mat.group(0).substring(2, 10));
        mat.appendTail(bfRes);
        return bfRes.toString();
    }

    /**
     * A negative amount is shown as positive with the credit label. Zero prints as " 0" with no
     * label.
     */
    public static String briefBalance(double amount, Context context) {
        if (amount > 0)
            return context.getString(R.string.personBalance) + StrPross.addSeparators(amount) +
                    " " + context.getString(R.string.briefDebit);
        else if (amount < 0)
            return context.getString(R.string.personBalance) + StrPross.addSeparators(-amount) +
                    " " + context.getString(R.string.briefCredit);
        else
            return context.getString(R.string.personBalance) + " 0";
    }

    @Override
    protected void generateFooter() throws Exception {
        String footer = ActPref.getRepFooter(contx);
        if (footer.length() != 0) {
            prn.printCenter(footer);
        }
        // Set after the custom footer, so the footer keeps the body font and only the app name
        // line is small italic.
        prn.setFont(20, Typeface.ITALIC);

        //we add some empty lines to the end of the bitmap
        prn.printCenter(" \n" + contx.getString(R.string.app_name) + "\n\n\n\n");
    }

    @Override
    protected void finalizeRepCration() throws Exception {
        // Crops the blank space below the drawn content.
        prn.finishPrinting();
    }
}
