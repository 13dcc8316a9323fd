// Stand-in for the AliTed terminal SDK's print job (com.sytadex.sdk.entity): it keeps the bitmaps
// it is given (the printer stand-in, SdkManager, prints them) and accepts paper feeds.
package com.sytadex.sdk.entity;

import android.graphics.Bitmap;

import com.sytadex.sdk.constant.Alignment;

import java.util.ArrayList;
import java.util.List;

public class PrintData {
    private final List<Bitmap> bitmaps = new ArrayList<>();

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void addBitmap(Alignment alignment, Bitmap bitmap) {
        bitmaps.add(bitmap);
    }

    public void feedLine(int lines) {
    }
}
