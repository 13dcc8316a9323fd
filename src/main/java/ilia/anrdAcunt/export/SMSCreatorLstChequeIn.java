/*
 * Formats a list of incoming cheques as SMS text. A titled header comes first, then one block per
 * cursor row, with fields read by fixed column positions. A running sum of column 7 is kept across
 * rows, and the footer prints it with the currency.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class SMSCreatorLstChequeIn extends SMSCreatorLst {
    /**
     * This accumulates over every generateRow call of this instance, so a fresh instance is needed
     * for each report, or totals carry over.
     */
    private double total = 0.0;

    public SMSCreatorLstChequeIn(Context contx,
                                 Adapter adapter, String header, String footer,
                                 int numberOfRecords, boolean persianDate) throws Exception {
        super(contx, adapter, header, footer, numberOfRecords, persianDate);
    }

    @Override
    protected void generateRow(Cursor c) {
        // The column indices are fixed positions in the adapter's cursor. Reordering the query's
        // columns would put wrong values under these labels.
        String s = c.getString(6);
        smsTxt += contx.getString(R.string.exportChequeDate) + ": " + s + "\n";

        s = c.getString(5);
        smsTxt += contx.getString(R.string.exportNum) + ": " + s + "\n";

        s = c.getString(8);
        smsTxt += contx.getString(R.string.strBank) + ": " + s + "\n";

        s = c.getString(16);
        smsTxt += contx.getString(R.string.exportPersonName) + ": " + s + "\n";


        s = c.getString(10);
        smsTxt += contx.getString(R.string.desc) + ": " + s + "\n";


        // The total adds the numeric value of column 7, while the row shows that column's raw text
        // without separators.
        total += c.getDouble(7);
        s = c.getString(7);
        smsTxt += contx.getString(R.string.strAmount) + ": " + s + "\n";

        s = c.getString(12);
        smsTxt += contx.getString(R.string.exportStatus) + ": " + s + "\n";

        smsTxt += horizontalLineNoReturn() + "\n";
    }

    @Override
    protected void generateHeader() throws Exception {
        // The header line is always written, even when the header is empty.
        smsTxt += header + "\n" + contx.getString(R.string.repChequeIn) + "\n";

    }

    @Override
    protected void generateFooter() throws Exception {
        String str = contx.getString(R.string.total) + ": " +
                StrPross.addSeparators(total) + " " + ActPref.getCurrency(contx);

        smsTxt += str + "\n" + footer;
    }

    @Override
    protected void finalizeRepCration() throws Exception {

    }
}
