// Stand-in for the Urovo POS terminal's platform class android.device.PrinterManager, which only
// that device's system image holds: a printer that is always ready and accepts each page it is sent.
package android.device;

import android.graphics.Bitmap;

public class PrinterManager {
    public void open() {
    }

    public void close() {
    }

    /** 0: ready. */
    public int getStatus() {
        return 0;
    }

    public void setupPage(int width, int height) {
    }

    public void drawBitmap(Bitmap bitmap, int x, int y) {
    }

    public void printPage(int rotate) {
    }

    public void paperFeed(int length) {
    }
}
