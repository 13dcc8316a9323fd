// Stand-in for the terminal SDK's printer callback (com.calsadex.sdk.device.aidl.IPrinterListener),
// an AIDL interface: the printer calls PrinterNotify with its result code (>= 0 success).
package com.calsadex.sdk.device.aidl;

import android.os.Binder;
import android.os.RemoteException;

public interface IPrinterListener {
    void PrinterNotify(int retCode) throws RemoteException;

    abstract class Stub extends Binder implements IPrinterListener {
    }
}
