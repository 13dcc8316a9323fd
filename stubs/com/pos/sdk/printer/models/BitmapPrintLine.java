// Stand-in for the P10 terminal SDK's bitmap print line (com.pos.sdk.printer.models), which only
// that device supplies.
package com.pos.sdk.printer.models;

import android.graphics.Bitmap;

public class BitmapPrintLine {
    public final Bitmap bitmap;

    public BitmapPrintLine(Bitmap bitmap, int position) {
        this.bitmap = bitmap;
    }
}
