/*
 * Prints a ready-made invoice bitmap as a single SDK job after POSPrint's wait-and-status check,
 * then hands the finalizer to the SDK as its callback.
 */
package ilia.anrdAcunt.export.pos_print;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lanmedor.sdk.hybrid.api.DataCallback;
import com.lanmedor.sdk.hybrid.api.SDKManager;

public class POSPrintInvoiceBMP extends POSPrint {


    private final Bitmap bmp;

    public POSPrintInvoiceBMP(Activity ctx, Bitmap bmp, DataCallback finalizer) {
        super(ctx,finalizer);
        this.bmp = bmp;

    }

    @Override
    void doPrint() {

        SDKManager.print(ctx, new SZPrintInvoiceBMP(bmp), finalizer);
    }

}
