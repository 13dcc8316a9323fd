// Stand-in for the AliTed terminal SDK's print job (com.sytadex.sdk.entity): it accepts the
// bitmaps and paper feeds it is given; there is no terminal printer here to send them to.
package com.sytadex.sdk.entity;

import android.graphics.Bitmap;

import com.sytadex.sdk.constant.Alignment;

public class PrintData {
    public void addBitmap(Alignment alignment, Bitmap bitmap) {
    }

    public void feedLine(int lines) {
    }
}
