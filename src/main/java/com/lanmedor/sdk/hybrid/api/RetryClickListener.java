/*
 * Reprints after the error dialog's button is clicked, reusing the printer helper, context, data
 * and caller callback held by the DialogCallback that created it.
 */
package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final DialogCallback dialogCallback;

    RetryClickListener(DialogCallback callbackListener) {
        this.dialogCallback = callbackListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PrinterUtil printerUtil = this.dialogCallback.printerUtil;
        Context context = this.dialogCallback.context;
        PrintableData printableData = this.dialogCallback.data;
        DataCallback dataCallback = this.dialogCallback.callback;
        // Calling printData rather than print keeps the current timeout and the same
        // DialogCallback for any further error.
        printerUtil.printData(context, printableData, dataCallback);
    }
}
