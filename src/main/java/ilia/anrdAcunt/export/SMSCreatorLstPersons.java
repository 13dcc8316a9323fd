/*
 * Formats a list of persons as SMS text. Each row shows the name, the signed balance and two
 * optional text fields. As rows are written, positive balances are summed as debit and negative
 * ones as credit. The footer prints both sums and their net balance, labelled debit or credit by
 * its sign.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.StrProssPrv;

import org.jalsadex.anrdlib.util.StrPross;

public class SMSCreatorLstPersons extends SMSCreatorLst {
    private double total_debit = 0.0;
    /**
     * The credit total holds the sum of negative balances, so it stays negative or zero.
     */
    private double total_credit = 0.0;

    public SMSCreatorLstPersons(Context contx,
                                Adapter adapter, String header, String footer,
                                int numberOfRecords, boolean persianDate) throws Exception {
        super(contx, adapter, header, footer, numberOfRecords, persianDate);
    }

    @Override
    protected void generateRow(Cursor c) {
        String s = c.getString(1);
        smsTxt += s + "\n";


        s = insert_balance(c.getDouble(2));
        smsTxt += s + "\n";

        s = c.getString(3);
        // Columns 3 and 4 each get a line only when non-empty.
        if (s.length() > 0) smsTxt += s + "\n";

        s = c.getString(4);
        if (s.length() > 0) smsTxt += s + "\n";


        smsTxt += horizontalLineNoReturn() + "\n";
    }

    /**
     * A zero balance adds to neither total. The returned text shows the balance with its sign.
     */
    private String insert_balance(double d) {

        if (d > 0) {
            total_debit += d;
        } else if (d < 0) {
            total_credit += d;
        }

        return contx.getString(R.string.personBalance) + ": " + StrPross.addSeparators(d);

    }

    @Override
    protected void generateHeader() throws Exception {
        smsTxt += header + "\n" + contx.getString(R.string.strPersonsLst) + "\n";

    }

    @Override
    protected void generateFooter() throws Exception {


        smsTxt += contx.getString(R.string.total) + ":\n";


        String s = StrProssPrv.addSeparatorsCurr(total_debit) + " " + contx.getString(R.string.debit);
        smsTxt += s + "\n";


        // The credit total is negated here so that it prints as a positive figure next to the
        // credit label.
        s = StrProssPrv.addSeparatorsCurr(-total_credit) + " " + contx.getString(R.string.credit);
        smsTxt += s + "\n";


        // For example, a debit of 500 and a credit of -800 give -300, which prints as 300 with the
        // credit label.
        double bal = total_debit + total_credit;

        if (bal < 0) {
            s = contx.getString(R.string.personBalance) + ": " + StrProssPrv.addSeparatorsCurr(-bal) + " " +
                    contx.getString(R.string.credit);
        } else {
            s = contx.getString(R.string.personBalance) + ": " + StrProssPrv.addSeparatorsCurr(bal) + " " +
                    contx.getString(R.string.debit);
        }


        smsTxt += s + "\n" + footer;
    }

    @Override
    protected void finalizeRepCration() throws Exception {

    }
}
