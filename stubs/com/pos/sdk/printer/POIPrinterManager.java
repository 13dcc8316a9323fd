// Stand-in for the P10 terminal SDK's printer (com.pos.sdk.printer), which only that device
// supplies: a printer that is always ready, prints the lines it is sent (a copy of each bitmap is
// kept in printed) and reports them printed.
package com.pos.sdk.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.pos.sdk.printer.models.BitmapPrintLine;

import java.util.ArrayList;
import java.util.List;

public class POIPrinterManager {
    public static final List<Bitmap> printed = new ArrayList<>();
    private final List<Bitmap> lines = new ArrayList<>();

    public interface IPrinterListener {
        void onStart();

        void onFinish();

        void onError(int errorCode, String message);
    }

    public POIPrinterManager(Context context) {
    }

    public void open() {
    }

    public void close() {
    }

    /** 0: ready (4 would be "can't print"). */
    public int getPrinterState() {
        return 0;
    }

    public void addPrintLine(BitmapPrintLine line) {
        lines.add(line.bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    public void beginPrint(IPrinterListener listener) {
        listener.onStart();
        printed.addAll(lines);
        lines.clear();
        listener.onFinish();
    }
}
