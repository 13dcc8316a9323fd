/*
 * Binds to a remote service by resolving a fixed implicit action to exactly one service component,
 * and retries on its own HandlerThread until a RemoteApi stub is held. registerListener posts the
 * first bind message, and the handler binds and reposts itself every 3 seconds while remoteApi is
 * still null. On connection the stub is stored, a death recipient is linked and the listener gets
 * success. On binder death the stub is dropped, the listener gets SERVER_ERR and a rebind is
 * posted after 1 second. remoteApi is read and cleared from binder, handler and caller threads,
 * and unbindService stops retries and releases the binding.
 */
package com.sytadex.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.sytadex.sdk.api.SdkListener;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.utils.SdkLog;

import java.util.List;

import unnamed.RemoteApi;

public class SdkServiceConnector {
    /**
     * Null whenever not connected; readers copy it into a local first because another thread may
     * clear it between a null check and a use.
     */
    private volatile RemoteApi remoteApi;
    /**
     * Holds a single listener; a later registerListener replaces the earlier one.
     */
    private SdkListener listener;
    private static final String TAG = "com.sytadex.sdk.a";
    private static volatile SdkServiceConnector instance;
    private Context context;
    private Handler handler;
    private static final int MSG_BIND_SERVICE = 0;
    private HandlerThread handlerThread;
    /**
     * True only when the last bindService call returned true, so unbindService releases only a
     * binding that was actually made.
     */
    private volatile boolean bound = false;
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Copied once because onServiceDisconnected or unbindService may null the field
            // concurrently.
            RemoteApi api = remoteApi;
            SdkLog.e(TAG, "binderDied，" + api);
            if (api != null) {
                api.asBinder().unlinkToDeath(deathRecipient, 0);
                remoteApi = null;
            }
            if (listener != null) {
                listener.onResult(SdkResult.error(SdkResultCode.SERVER_ERR));
            }
            // Restarts the retry loop after 1000 ms; the handler then keeps retrying every 3000 ms
            // until a connection sets remoteApi.
            handler.sendEmptyMessageDelayed(MSG_BIND_SERVICE, 1000);
        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            SdkLog.i(TAG, "on Service Connected");
            remoteApi = RemoteApi.Stub.asInterface(iBinder);
            try {
                iBinder.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Reported on every connection, including each reconnect after a binder death.
            if (listener != null) {
                listener.onResult(SdkResult.success());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            SdkLog.e(TAG, "on Service Disconnected：" + componentName.getPackageName());
            // Unlike binderDied, this posts no retry message and notifies no listener.
            remoteApi = null;
        }
    };

    private SdkServiceConnector(Context context) {
        // The application context avoids holding an Activity. It may start null when first created
        // via getInstance(null), and getInstance fills it in later.
        this.context = context != null ? context.getApplicationContext() : null;
        handlerThread = new HandlerThread("sdkManager");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_BIND_SERVICE: {
                        // Once remoteApi is set, the message is dropped without reposting, which
                        // ends the retry loop.
                        if (remoteApi == null) {
                            try {
                                bindSdkService();
                            } catch (Exception e) {
                                e.printStackTrace();
                                SdkLog.e(TAG, "bind sdk service error:" + e.getMessage());
                            }
                            // Reposted even when bindService returned true, so a connection slower
                            // than 3 s meets another bind attempt.
                            sendEmptyMessageDelayed(MSG_BIND_SERVICE, 3000);
                        }
                        break;
                    }
                }
            }
        };
    }

    /**
     * When nothing resolves, the listener gets SERVER_ERR on each pass, and the handler's repost
     * still keeps retrying.
     */
    private void bindSdkService() {
        Intent intent = new Intent();
        intent.setAction("com.sytadex.sdk.AIDL_SERVICE").setPackage("com.sytadex.sdk");
        Intent exeIntent = createExplicitFromImplicitIntent(context, intent);
        if (exeIntent == null) {
            SdkLog.e(TAG, "sdk not exist!");
            if (listener != null) {
                listener.onResult(SdkResult.error(SdkResultCode.SERVER_ERR));
            }
            return;
        }
        SdkLog.i(TAG, "start bind");
        // BIND_AUTO_CREATE makes the system create the service if it is not running.
        bound = context.bindService(exeIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (bound) {
            SdkLog.i(TAG, "bind ok");
        } else {
            SdkLog.i(TAG, "bind fail");
        }
    }


    /**
     * Returns null unless exactly one service matches, so both zero and two matching services
     * yield null. The copy keeps the action and package and adds the resolved component.
     */
    private Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * The argument only matters on first creation, or later to fill in a context that is still
     * missing; otherwise it is ignored.
     */
    public static SdkServiceConnector getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkServiceConnector.class) {
                if (instance == null) {
                    instance = new SdkServiceConnector(context);
                }
            }
        }
        if (instance != null && instance.context == null && context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public boolean binderIsAlive() {
        RemoteApi api = remoteApi;
        if (api != null) {
            // Asks the binder whether the hosting process is still alive, which can be false
            // briefly before binderDied clears the stub.
            return api.asBinder().isBinderAlive();
        } else {
            return false;
        }
    }

    public RemoteApi getRemoteApi() {
        return remoteApi;
    }

    public void unbindService() {
        // Drops pending retry messages and the stub, then releases the binding if a bind succeeded.
        handler.removeMessages(MSG_BIND_SERVICE);
        RemoteApi api = remoteApi;
        remoteApi = null;
        if (api != null) {
            api.asBinder().unlinkToDeath(deathRecipient, 0);
        }
        // Calling unbindService for a connection that was never bound throws
        // IllegalArgumentException, hence the flag check and reset.
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
    }

    /**
     * Protected so SdkManager.init in the same package can call it. The bind message is always
     * posted, and the handler ignores it if a stub is already held.
     */
    protected void registerListener(SdkListener listener) {
        this.listener = listener;
        if (remoteApi != null && listener != null) {
            listener.onResult(SdkResult.success());
        }
        handler.sendEmptyMessage(MSG_BIND_SERVICE);
    }

}
