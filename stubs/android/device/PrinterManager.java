// Stand-in for the Urovo POS terminal's platform class android.device.PrinterManager, which only
// that device's system image holds: a printer that is always ready and keeps each page it prints
// (a copy of the bitmap drawn on it) in printed.
package android.device;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrinterManager {
    public static final List<Bitmap> printed = new CopyOnWriteArrayList<>();
    private Bitmap page;

    public void open() {
    }

    public void close() {
    }

    /** 0: ready. */
    public int getStatus() {
        return 0;
    }

    public void setupPage(int width, int height) {
        page = null;
    }

    public void drawBitmap(Bitmap bitmap, int x, int y) {
        page = bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void printPage(int rotate) {
        if (page != null)
            printed.add(page);
    }

    public void paperFeed(int length) {
    }
}
