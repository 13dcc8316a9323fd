// Stand-in for the Centerm K9 terminal's device-manager AIDL interface, which that terminal's
// service supplies. Stub.asInterface only knows binders in this process that implement it; the
// terminal's own service is not here.
package com.centerm.sytadex.aidl.sys;

import android.os.IBinder;
import android.os.RemoteException;

public interface AidlDeviceManager {

    IBinder getDevice(int deviceType) throws RemoteException;

    class Stub {
        public static AidlDeviceManager asInterface(IBinder obj) {
            return obj instanceof AidlDeviceManager ? (AidlDeviceManager) obj : null;
        }
    }
}
