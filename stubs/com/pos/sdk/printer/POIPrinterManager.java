// Stand-in for the P10 terminal SDK's printer (com.pos.sdk.printer), which only that device
// supplies: a printer that is always ready, accepts the lines it is sent and reports them printed.
package com.pos.sdk.printer;

import android.content.Context;

import com.pos.sdk.printer.models.BitmapPrintLine;

public class POIPrinterManager {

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
    }

    public void beginPrint(IPrinterListener listener) {
        listener.onStart();
        listener.onFinish();
    }
}
