/*
 * Base for print jobs on a POS device through the hybrid SDK. The constructor starts the SDK and
 * keeps the host app it reports. print() shows a wait dialog, waits two seconds and checks the
 * printer status, and calls the subclass's doPrint() only when the printer is ready. Subclasses
 * chain their print sections and pass the finalizer given here to the last one.
 */
package ilia.anrdAcunt.export.pos_print;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.lanmedor.sdk.hybrid.api.DataCallback;
import com.lanmedor.sdk.hybrid.api.HostApp;
import com.lanmedor.sdk.hybrid.api.SDKManager;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.MessDlg;

public abstract class POSPrint {

    HostApp hostApp;
    Activity ctx;
    ProgressDialog pgDlg = null;
    DataCallback finalizer;
    POSPrint(Activity context,DataCallback finalizer) {
        ctx = context;
        hostApp = SDKManager.init(context);
        this.finalizer=finalizer;
    }

    /**
     * Must run on a thread with a Looper, such as the UI thread, because the no-argument Handler
     * binds to the calling thread's Looper and runs the status check there.
     */
    public void print() {
        pgDlg = new ProgressDialog(ctx);
        pgDlg.setMessage(ctx.getString(R.string.plzWait));
        pgDlg.show();
        Handler handler = new Handler();
        // give the printer time to become ready before checking its status
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int printerStatus = SDKManager.getPrinterStatus();
                // Only status 1 leads to doPrint(). Any other value closes the wait dialog and
                // shows the not-ready message, and nothing is printed.
                if (printerStatus == 1)
                    doPrint();
                else {
                    dismissWait();
                    MessDlg.simpleMess(ctx,  ctx.getString(R.string.szPrinterNotReady));
                }
            }
        }, 2000);
    }

    /**
     * Does nothing before print() has created the dialog.
     */
    public void dismissWait() {
        if (pgDlg != null) {
            pgDlg.dismiss();
        }
    }

    abstract void doPrint();

    /**
     * Any exception from closing the printer is logged and swallowed, so callers never see this
     * call fail.
     */
    public void closePOS() {
        try {
            SDKManager.closePrinter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
