// Stand-in for the AliTed terminal's SDK service interface (an AIDL interface whose package the
// sources name only as `unnamed`): the terminal's service answers each module's action with a
// result Bundle. Stub is the service side; in one process asInterface hands back the service's
// own object.
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteApi extends IInterface {
    Bundle dispatchSyncApi(String module, String action, Bundle param) throws RemoteException;

    Bundle dispatchAsyncApi(String module, String action, Bundle param, ApiCallbacks callback)
            throws RemoteException;

    abstract class Stub extends Binder implements RemoteApi {
        private static final String DESCRIPTOR = "unnamed.RemoteApi";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteApi asInterface(IBinder binder) {
            return binder == null ? null : (RemoteApi) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
