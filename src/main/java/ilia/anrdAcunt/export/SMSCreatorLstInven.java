/*
 * Formats an inventory list as SMS text. Each row shows the article name, its count and unit, an
 * optional pack count from the "c2" column, and whatever addAdditionalInfo adds. Rows with a
 * positive count also add to the count, buy and sell totals kept in protected fields. This class's
 * footer prints only the count total, and subclasses print the buy and sell totals too.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class SMSCreatorLstInven extends SMSCreatorLst {
    /**
     * These are protected so subclass footers can print them after all rows have been processed.
     */
    protected double totalCount = 0.0;
    protected double totalBuy = 0.0;
    protected double totalSell = 0.0;

    public SMSCreatorLstInven(Context contx,
                              Adapter adapter, String header, String footer,
                              int numberOfRecords, boolean persianDate) throws Exception {
        super(contx, adapter, header, footer, numberOfRecords, persianDate);
    }

    @Override
    protected void generateRow(Cursor c) {

        String s = c.getString(1);
        smsTxt += contx.getString(R.string.rowArticleName) + ": " + s + "\n";


        String inv = contx.getString(R.string.rowCount) + ": " + c.getString(2);

        // Only positive stock counts toward the totals
        if (c.getDouble(2) > 0) {
            totalCount += c.getDouble(2);
            // The buy value is count times column 6, and the sell value is count times column 7.
            // For example, a count of 5 at 2000 adds 10000.
            totalBuy += c.getDouble(2) * c.getDouble(6);
            totalSell += c.getDouble(2) * c.getDouble(7);
        }


        inv += " " + c.getString(3);

        // The pack count is looked up by the column name "c2" rather than by position.
        String packCount = c.getString(c.getColumnIndex("c2"));

        // An empty pack count adds no suffix. Otherwise "3" with unit "box" in column 4 becomes
        // "(3 box)".
        if (!packCount.isEmpty()) {
            packCount = "(" + packCount + " " + c.getString(4) + ")";
        }


        if (!packCount.isEmpty()) {
            smsTxt += inv + " " + packCount + "\n";
        } else {
            smsTxt += inv + "\n";
        }


        addAdditionalInfo(c);

        smsTxt += horizontalLineNoReturn() + "\n";
    }

    /**
     * This hook adds nothing by default. Subclasses append price lines to the row here.
     */
    protected void addAdditionalInfo(Cursor cr) {

    }

    @Override
    protected void generateHeader() throws Exception {
        smsTxt += header + "\n" + contx.getString(R.string.strInvenPriceLst) + "\n";

    }

    @Override
    protected void generateFooter() throws Exception {

        smsTxt += contx.getString(R.string.strInvenTotal1) + ": "
                + StrPross.readableNO(totalCount) + "\n"
                + footer;
    }

    @Override
    protected void finalizeRepCration() throws Exception {

    }


}
