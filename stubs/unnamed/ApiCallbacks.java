// Stand-in for the AliTed terminal's SDK callback interface (AIDL, package named `unnamed` in the
// sources): the terminal's service reports an asynchronous action's events through it.
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ApiCallbacks extends IInterface {
    void onCallback(Bundle bundle) throws RemoteException;

    abstract class ResponseCallback extends Binder implements ApiCallbacks {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
