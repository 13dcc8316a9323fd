// Stand-in for the NewLand/SEP terminal's proxy-service AIDL interface, which the SEP payment app
// supplies. Stub.asInterface only knows binders in this process that implement it; the SEP app's
// own service is not here.
package ir.sep.android.Service;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

public interface IProxy {

    void PrintByBitmap(Bitmap bmp) throws RemoteException;

    class Stub {
        public static IProxy asInterface(IBinder obj) {
            return obj instanceof IProxy ? (IProxy) obj : null;
        }
    }
}
