/*
 * A print section that shows one bitmap: the SDK asks it for a View, and toView inflates a fixed
 * layout and places the bitmap in that layout's image view.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lanmedor.sdk.hybrid.api.PrintableData;

import ilia.anrdAcunt.ui.R;

public class SZPrintInvoiceBMP implements PrintableData, SZConst {


    private final Bitmap bmp;

    public SZPrintInvoiceBMP(Bitmap bmp) {
        this.bmp = bmp;
    }

    @Override
    public View toView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout root's XML layout parameters are not applied. A new view
        // is built on every call, all showing the same bitmap.
        View v = inflater.inflate(R.layout.szzt_invoice_bmp, null);
        ((ImageView) v.findViewById(R.id.imgInv)).setImageBitmap(bmp);

        return v;
    }


}
