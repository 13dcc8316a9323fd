// Stand-in for the AliTed terminal's SDK service (the terminal's app com.sytadex.sdk, bound by
// SdkServiceConnector through the action com.sytadex.sdk.AIDL_SERVICE). Its printer keeps each job
// it is sent in printed and reports it done; each other action answers that it failed.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.SdkResultCode;

import java.util.ArrayList;
import java.util.List;

public class TerminalService extends Service {
    public static final List<byte[]> printed = new ArrayList<>();

    private final RemoteApi.Stub api = new RemoteApi.Stub() {
        @Override
        public Bundle dispatchSyncApi(String module, String action, Bundle param) {
            boolean printer = AidlDataKey.Module.PRINTERAPI.equals(module);
            return answer(printer ? SdkResultCode.SUCCESS : SdkResultCode.ERROR);
        }

        @Override
        public Bundle dispatchAsyncApi(String module, String action, Bundle param, ApiCallbacks callback)
                throws RemoteException {
            if (!AidlDataKey.Module.PRINTERAPI.equals(module))
                return answer(SdkResultCode.ERROR);
            if (AidlDataKey.PrinterApi.STARTPRINT.equals(action))
                printed.add(param.getByteArray("data"));
            Bundle done = new Bundle();
            done.putString("callback", "onComplete");
            callback.onCallback(done);
            return answer(SdkResultCode.SUCCESS);
        }
    };

    private static Bundle answer(SdkResultCode code) {
        Bundle bundle = new Bundle();
        bundle.putInt(AidlDataKey.Result.CODE, code.getCode());
        return bundle;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return api;
    }
}
