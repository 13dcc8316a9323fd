/*
 * Receives the printer's completion notification over the binder interface and defers all handling
 * to StatusRunnable on the owning PrinterUtil's main-looper handler.
 */
package com.lanmedor.sdk.hybrid.api;

import com.calsadex.sdk.device.aidl.IPrinterListener;

class PrinterListener2 extends IPrinterListener.Stub {
    final DataCallback errorCallback;
    final PrinterUtil printerUtil;
    final DataCallback successCallback;

    PrinterListener2(PrinterUtil printerUtil, DataCallback successCallback, DataCallback errorCallback) {
        this.printerUtil = printerUtil;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void PrinterNotify(int retCode) {
        // The notification may arrive on a binder thread, so posting moves the status handling and
        // callbacks onto the main thread.
        this.printerUtil.mainHandler.post(new StatusRunnable(this, retCode));
    }
}
