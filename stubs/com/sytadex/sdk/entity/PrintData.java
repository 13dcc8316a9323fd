// Stand-in for the AliTed terminal SDK's print job (com.sytadex.sdk.entity): getBytes gives what
// the terminal's service prints, each bitmap as a PNG followed by the paper feeds as line breaks.
package com.sytadex.sdk.entity;

import android.graphics.Bitmap;

import com.sytadex.sdk.constant.Alignment;

import java.io.ByteArrayOutputStream;

public class PrintData {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void addBitmap(Alignment alignment, Bitmap bitmap) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    public void feedLine(int lines) {
        for (int i = 0; i < lines; i++)
            out.write('\n');
    }

    public byte[] getBytes() {
        return out.toByteArray();
    }
}
