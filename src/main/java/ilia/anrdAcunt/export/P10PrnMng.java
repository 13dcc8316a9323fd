/*
 * Prints one bitmap on the device's built-in printer through POIPrinterManager: the code opens the
 * printer, reads its state, queues the image as one line and starts printing with a listener. On
 * finish, the listener closes the printer, recycles the bitmap and calls afterPrint. On error, it
 * shows the message and closes the printer. A printer state of 4 stops the job before printing
 * starts.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.pos.sdk.printer.POIPrinterManager;
import com.pos.sdk.printer.models.BitmapPrintLine;

import ilia.anrdAcunt.ui.R;

public class P10PrnMng {
    public static void printBitmap(Activity ctx, Bitmap bmp, BitmapAfterPrint afterPrint) {
        try {
            POIPrinterManager printer = new POIPrinterManager(ctx);
            printer.open();
            // The state is read before the line is queued but is checked only after the listener
            // is built.
            int state = printer.getPrinterState();
            printer.addPrintLine(new BitmapPrintLine(bmp, 1));

            POIPrinterManager.IPrinterListener listener = new POIPrinterManager.IPrinterListener() {
                @Override
                public void onStart() { }

                @Override
                public void onFinish() {
                    printer.close();
                    bmp.recycle();
                    if (afterPrint!=null) {
                        afterPrint.afterUrovoPrint();
                    }
                }

                // On error, the bitmap is not recycled and afterPrint never runs.
                @Override
                public void onError(int errorCode, String message) {
                    Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
                    printer.close();
                }
            };

            // printer state 4: printer can't print
            if (state==4) {
                // On this path the bitmap is not recycled and afterPrint is not called.
                Toast.makeText(ctx, ctx.getText(R.string.strP10StateError), Toast.LENGTH_LONG).show();
                printer.close();
                return;
            }
            printer.beginPrint(listener);
        }catch (Exception e){
            Toast.makeText(ctx, ctx.getText(R.string.error) + "\n" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
