// Stand-in for the terminal's built-in printer (com.calsadex.sdk.device.printer.Printer): it keeps
// the images and paper feeds it is sent (printed, feeds) and reports each job printed.
package com.calsadex.sdk.device.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.calsadex.sdk.device.Device;
import com.calsadex.sdk.device.aidl.IPrinterListener;

import java.util.ArrayList;
import java.util.List;

public class Printer extends Device {
    public final List<Bitmap> printed = new ArrayList<>();
    public final List<int[]> feeds = new ArrayList<>();
    /** 1 ready, 0 out of paper, 242 closed. */
    public int status = 242;

    public int open() {
        status = 1;
        return 0;
    }

    public void close() {
        status = 242;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void addImg(Bitmap bitmap) {
        printed.add(bitmap.copy(bitmap.getConfig(), false));
    }

    public void addFeedPaper(int a, int b) {
        feeds.add(new int[]{a, b});
    }

    public void start(IPrinterListener listener) {
        try {
            listener.PrinterNotify(status == 1 ? 0 : -1);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
