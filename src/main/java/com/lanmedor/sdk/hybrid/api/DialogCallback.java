/*
 * Serves as the error callback of a print job: it takes an error message and, when the context is
 * an Activity, shows it in a dialog whose button reprints through RetryClickListener, which reads
 * this object's four fields. With any other context nothing is shown and the caller's callback is
 * not invoked here.
 */
package com.lanmedor.sdk.hybrid.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.device.peripheral.AppUtils;

class DialogCallback implements DataCallback {
    final DataCallback callback;
    final Context context;
    final PrintableData data;
    final PrinterUtil printerUtil;

    DialogCallback(PrinterUtil printerUtil, Context context, PrintableData data, DataCallback callback) {
        this.printerUtil = printerUtil;
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @Override // com.lanmedor.sdk.hybrid.api.DataCallback
    public void onDataInserted(Object... data) {
        // The message must be a String in the first argument, so an empty call or another type
        // throws; this is the parameter data, which hides the field of the same name.
        String dialogMsg = (String) data[0];
        Log.d("PrinterUtil", "displaySafeDialog");
        if (this.context instanceof Activity) {
            MessageDialog messageDialog = new MessageDialog(this.context, dialogMsg, new RetryClickListener(this), 0, null);
            AppUtils.showDialogWithTimeout((Activity) this.context, messageDialog, null);
        }
    }
}
