/*
 * Extends the inventory list with each row's buy and sell prices. The footer adds the parent's
 * accumulated buy and sell totals after the count total.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.StrProssPrv;

import org.jalsadex.anrdlib.util.StrPross;

public class SMSCreatorLstInven3 extends SMSCreatorLstInven {

    public SMSCreatorLstInven3(Context contx,
                               Adapter adapter, String header, String footer,
                               int numberOfRecords, boolean persianDate) throws Exception {
        super(contx, adapter, header, footer, numberOfRecords, persianDate);
    }

    @Override
    protected void addAdditionalInfo(Cursor cr) {
        // Columns 6 and 7 are the same values the parent multiplies into totalBuy and totalSell
        // for rows with a positive count.
        smsTxt += contx.getString(R.string.strBuyPrice) + ": " + StrPross.addSeparators(cr.getDouble(6)) + "\n";
        smsTxt += contx.getString(R.string.strSellPrice) + ": " + StrPross.addSeparators(cr.getDouble(7)) + "\n";
    }

    @Override
    protected void generateFooter() throws Exception {

        smsTxt += contx.getString(R.string.strInvenTotal1) + ": "
                + StrPross.readableNO(totalCount) + "\n";

        // The buy total is printed before the sell total, and the footer text is appended last.
        String s = contx.getString(R.string.strTotalBuy) + ": " + StrProssPrv.addSeparatorsCurr(totalBuy);
        smsTxt += s + "\n";

        s = contx.getString(R.string.strTotalSell) + ": " + StrProssPrv.addSeparatorsCurr(totalSell);
        smsTxt += s + "\n"
                + footer;
    }
}
