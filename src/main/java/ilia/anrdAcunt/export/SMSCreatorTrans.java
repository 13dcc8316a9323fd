/*
 * Formats one person's transactions as SMS text. The header is the person's name in a formatted
 * title. The body gives, for each adapter row up to numberOfRecords, the column 3 text plus a
 * detail string and a signed amount labelled debit or credit. The footer gives the person's total
 * balance through crdDebStr.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.StrProssPrv;

import org.jalsadex.anrdlib.util.StrPross;

public class SMSCreatorTrans extends
        SMSCreator {
    private final Adapter adapter;
    private final int numberOfRecords;

    public SMSCreatorTrans(Context contx, Adapter adapter, String personId, String header,
                           String footer, int numberOfRecords, boolean persianDate) throws Exception {
        super(contx, personId, header, footer, persianDate);

        this.adapter = adapter;
        this.numberOfRecords = numberOfRecords;
    }

    @Override
    protected void generateHeader() throws Exception {
        if (header.length() > 0) {
            smsTxt += header + "\n";
        }

        smsTxt += String.format(contx.getString(R.string.personTrans), person.getFullName()) + horizontalLine();

    }

    @Override
    protected void generateBody() throws Exception {
        // The adapter must be a CursorAdapter, or this cast throws. The helper is built from the
        // adapter's whole cursor before the rows are read.
        DetailPrnHlp detailPrnHlp = new DetailPrnHlp(contx, ((CursorAdapter) adapter).getCursor());

        for (int counter = 0; counter < adapter.getCount() && counter < numberOfRecords; counter++) {

            Cursor row = (Cursor) adapter.getItem(counter);

            String s = row.getString(3) + detailPrnHlp.getDetailStr(row);
            // Column 2 is the signed amount. Its sign decides the debit or credit label in
            // briefNO.
            double d = row.getDouble(2);

            smsTxt += s +
                    "\n" +
                    briefNO(d) +
                    horizontalLine();


        }

    }

    /**
     * A positive value is labelled debit and a negative one is negated and labelled credit, so
     * -250 prints as 250 credit. Zero prints "0" with no label.
     */
    private String briefNO(double d) {
        if (d > 0) {
            return StrPross.addSeparators(d) + " " + contx.getString(R.string.briefDebit);
        } else if (d < 0) {
            return StrPross.addSeparators(-d) + " " + contx.getString(R.string.briefCredit);
        }

        return "0";
    }

    @Override
    protected void generateFooter() throws Exception {

        smsTxt += contx.getString(R.string.personTotalBalance) + ": \n";
        // crdDebStr receives the raw signed balance, and the resource label above it ends with its
        // own newline.
        smsTxt += StrProssPrv.crdDebStr(person.getBalance(), contx, true);

        smsTxt += "\n" + footer;
    }

    @Override
    protected void finalizeRepCration() throws Exception {

    }


}
