// Stand-in for the hybrid POS SDK's entry point (com.lanmedor.sdk.hybrid.api.SDKManager). The copy
// in src/main/java needs the terminal's device SDK (com.calsadex), which is not here, so it stays
// out of the build; this one holds only what the app calls: no host payment app is found, and the
// printer is ready, accepts each page it is sent and reports it printed.
package com.lanmedor.sdk.hybrid.api;

import android.content.Context;

public class SDKManager {
    public static HostApp init(Context context) {
        return HostApp.UNKNOWN;
    }

    public static int getPrinterStatus() {
        return 1; // ready
    }

    public static void print(Context context, PrintableData printableData, DataCallback printerCallback) {
        printableData.toView(context);
        if (printerCallback != null)
            printerCallback.onDataInserted();
    }

    public static void closePrinter() {
    }
}
