/*
 * Prints PrintableData by rendering it to a view, capturing that view as a bitmap and sending it
 * to the SDK printer with a paper feed. print stores an optional timeout and a DialogCallback,
 * then printData opens the printer and printBitmap starts the job. PrinterListener2 and
 * StatusRunnable read and write this object's printState, startTime, timeoutMs and status;
 * printState 2 marks a job finished, so whichever comes first, notification or timeout, reports
 * the result.
 */
package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.device.peripheral.AppUtils;

import com.calsadex.sdk.device.Device;
import com.calsadex.sdk.device.printer.Printer;

import java.util.Date;

class PrinterUtil {
    private DataCallback callbackListener;
    Handler mainHandler;
    Printer printer;
    int status;
    /**
     * -1 means no timeout; print overwrites it on every call.
     */
    long timeoutMs = -1;
    /**
     * 0 before any job, 1 while printing, 2 once a result has been reported.
     */
    int printState = 0;
    long startTime = 0;

    PrinterUtil() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.printer = SDKManager.getPrinter();
    }

    void printData(Context context, PrintableData data, DataCallback callback) {
        this.printer.open();
        // callbackListener is set only by print, so errors reach a dialog only after print has run
        // at least once.
        printBitmap(AppUtils.captureView(new ViewRenderer(data.toView(context)).toView(context)), this.callbackListener, callback);
    }

    private void printBitmap(Bitmap bitmap, final DataCallback errorCallback, final DataCallback successCallback) {
        this.printState = 1;
        this.printer.addImg(bitmap);
        this.printer.addFeedPaper(3, 0);
        // StatusRunnable measures elapsed time from here, e.g. a notify 5000 ms later with
        // timeoutMs 4000 counts as success.
        this.startTime = new Date().getTime();
        this.printer.start(new PrinterListener2(this, successCallback, errorCallback));
        // With a positive timeout, success is reported after the delay unless a notification
        // already set printState to 2.
        if (this.timeoutMs > 0) {
            // Report success if the printer has not notified before the timeout elapses
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (PrinterUtil.this.printState != 2) {
                        PrinterUtil.this.printState = 2;
                        if (successCallback != null) {
                            successCallback.onDataInserted(new Object[0]);
                        }
                    }
                }
            }, this.timeoutMs);
        }
    }

    void closePrinter() {
        Device device = this.printer;
        // Skips closing when there is no printer or it reports status 242.
        if (device == null || device.getStatus() == 242) {
            return;
        }
        this.printer.close();
    }

    void print(Context context, PrintableData data, DataCallback callback, long... values) {
        // Only the first extra value is used, e.g. print(ctx, d, cb, 8000) sets 8000 ms; no values
        // leaves -1.
        this.timeoutMs = values.length > 0 ? values[0] : -1L;
        this.callbackListener = new DialogCallback(this, context, data, callback);
        printData(context, data, callback);
    }

    int queryStatus() {
        Printer printer = this.printer;
        // The printer is opened before reading status; a missing printer or negative open result
        // gives -1.
        return (printer == null || printer.open() < 0) ? -1 : this.printer.getStatus();
    }
}
