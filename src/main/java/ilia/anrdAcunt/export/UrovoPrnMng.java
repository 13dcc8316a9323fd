package ilia.anrdAcunt.export;

import android.content.Context;
import android.device.PrinterManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import ilia.anrdAcunt.ui.R;

/**
 * Prints a pre-rendered receipt bitmap on the UROVO internal thermal printer.
 *
 * <p>All hardware communication happens on a background thread to avoid blocking the UI.
 * Call {@link #freeResources} to close the printer connection.</p>
 */
public class UrovoPrnMng {

    final private int PRINT_TEXT = 0;
    final private int PRINT_BITMAP = 1;
    final private int PRINT_BARCOD = 2;
    final private int PRINT_FORWARD = 3;

    /**
     * Because this is static, one printer connection is shared by all instances until
     * freeResources closes it. getPrinterManager reopens it on next use.
     */
    private static PrinterManager mPrinterManager = null;
    final private Bitmap bmp;
    final private Context ctx;
    final private BitmapAfterPrint afterPrint;

    /**
     * Creates the printer manager and starts printing on a background thread immediately.
     *
     * @param ctx       Context used to display messages.
     * @param sendBmp   Bitmap of the invoice to print. It is recycled by the background thread
     *                  after printing; do not reuse it after passing it here.
     * @param afterUrPr Callback invoked on the background thread after {@code bmp.recycle()}.
     *                  Pass {@code null} if no post-print action is needed.
     */
    public UrovoPrnMng(Context ctx, Bitmap sendBmp, BitmapAfterPrint afterUrPr) {
        this.ctx = ctx;
        this.bmp = sendBmp;
        this.afterPrint = afterUrPr;
        // The fields are set before start(), which makes them visible to the print thread.
        // Printing begins as soon as the object is built.
        CustomThread t = new CustomThread();
        t.start();
    }

    /**
     * Closes the UROVO printer connection.
     */
    public static void freeResources() {
        if (mPrinterManager != null) {
            mPrinterManager.close();
            mPrinterManager = null;
        }
    }

    /**
     * Returns the shared {@link PrinterManager}, opening it if needed.
     *
     * @return Opened {@link PrinterManager} instance shared across all print calls.
     */
    public PrinterManager getPrinterManager() {
        if (mPrinterManager == null) {
            mPrinterManager = new PrinterManager();
            mPrinterManager.open();
        }

        return mPrinterManager;
    }

    class CustomThread extends Thread {
        @Override
        public void run() {
            // Toast.makeText needs a Looper on the calling thread. Without prepare(), the toasts
            // in doPrint would throw.
            Looper.prepare();

            doPrint(getPrinterManager(), PRINT_BITMAP, bmp);

            // This keeps the thread alive so queued toasts can be shown, then quits once a short
            // toast has had its time, so the thread ends.
            new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, 3000);
            Looper.loop();
        }
    }

    private void doPrint(PrinterManager printerManager, int printType, Object obj) {
        int status;

        status = printerManager.getStatus();

        // status 0: printer is ready
        if (status == 0) {
            printerManager.setupPage(384, -1);
            if (printType == PRINT_BITMAP) {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    printerManager.drawBitmap(bitmap, 0, 0);
                } else {
                    Toast.makeText(ctx, "Picture is NULL", Toast.LENGTH_SHORT).show();
                }

                // This runs even when the bitmap is null, right after the "Picture is NULL" toast.
                printerManager.printPage(0);
                printerManager.paperFeed(0);
            }

            // The callback runs on the print thread after the bitmap is recycled, so it must not
            // touch the bitmap.
            if (bmp != null)
                bmp.recycle();
            if(afterPrint != null)
                afterPrint.afterUrovoPrint();

        } else {
            // When the printer is not ready, nothing is printed, the bitmap is not recycled and
            // the callback is not called.
            Toast.makeText(ctx, ctx.getString(R.string.szPrinterNotReady), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
