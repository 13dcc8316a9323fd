/*
 * Extends the inventory list with each row's sell price. The footer prints the count total
 * followed by the total sell value that the parent class accumulated.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.StrProssPrv;

import org.jalsadex.anrdlib.util.StrPross;

public class SMSCreatorLstInven2 extends
        SMSCreatorLstInven {

    public SMSCreatorLstInven2(Context contx,
                               Adapter adapter, String header, String footer,
                               int numberOfRecords, boolean persianDate) throws Exception {
        super(contx, adapter, header, footer, numberOfRecords, persianDate);
    }

    @Override
    protected void addAdditionalInfo(Cursor cr) {
        // Column 7 is the same price the parent multiplies by the count for totalSell.
        smsTxt += contx.getString(R.string.strSellPrice) + ": " + StrPross.addSeparators(cr.getDouble(7)) + "\n";
    }

    @Override
    protected void generateFooter() throws Exception {

        smsTxt += contx.getString(R.string.strInvenTotal1) + ": "
                + StrPross.readableNO(totalCount) + "\n";


        // totalSell covers only rows with a positive count, even though every row shows its price.
        String s = contx.getString(R.string.strTotalSell) + ": " + StrProssPrv.addSeparatorsCurr(totalSell);

        smsTxt += s + "\n"
                + footer;
    }
}
