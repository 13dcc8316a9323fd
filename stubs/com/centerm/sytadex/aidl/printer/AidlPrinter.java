// Stand-in for the Centerm K9 terminal's printer AIDL interface, which that terminal's service
// supplies. Stub.asInterface only knows binders in this process that implement it; the terminal's
// own service is not here.
package com.centerm.sytadex.aidl.printer;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

public interface AidlPrinter {

    void printBmpFast(Bitmap bmp, int align, AidlPrinterStateChangeListener listener) throws RemoteException;

    class Stub {
        public static AidlPrinter asInterface(IBinder obj) {
            return obj instanceof AidlPrinter ? (AidlPrinter) obj : null;
        }
    }
}
