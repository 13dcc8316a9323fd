/*
 * Builds the optional price, discount and VAT suffix for a transaction row from cursor columns
 * looked up by name. Indexes are found once in the constructor, and a missing column gives -1.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class DetailPrnHlp {
    private final int priceIx, discountIx, VATIx;
    private final String priceShort, comma, discountShort, VATShort;

    public DetailPrnHlp(Context context, Cursor cur) {
        priceIx = cur.getColumnIndex("price");
        discountIx = cur.getColumnIndex("rowDiscount");
        VATIx = cur.getColumnIndex("VATVal");

        priceShort = context.getString(R.string.priceShort) + ": ";
        comma = " ";
        discountShort = " " + context.getString(R.string.discountShort) + ": ";
        VATShort = " " + context.getString(R.string.VATShort) + ": ";
    }

    /**
     * The cursor must already be on the row. Returns "" when there is no price column or the price
     * is -1. Discount and VAT are added only when their column exists and the value is non-zero,
     * so a price with zero discount and zero VAT gives only the price part.
     */
    public String getDetailStr(Cursor cur) {
        if (priceIx==-1)
            return "";

        double priceVal=cur.getDouble(priceIx);
        if (priceVal==-1)
            return "";

        String detailStr = comma + priceShort + StrPross.addSeparators(priceVal);
        detailStr+=(discountIx==-1 || cur.getDouble(discountIx)==0 ? "" : discountShort+StrPross.addSeparators(cur.getDouble(discountIx)));
        detailStr+=(VATIx==-1 || cur.getDouble(VATIx)==0 ? "" : VATShort+StrPross.addSeparators(cur.getDouble(VATIx)));

        return detailStr;
    }
}
