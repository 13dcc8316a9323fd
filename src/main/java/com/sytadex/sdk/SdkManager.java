/*
 * Serves as one process-wide entry point that hands out the singleton implementation behind each
 * device module interface. init stores the caller's context and hands the listener to
 * SdkServiceConnector, which starts binding to the remote service. The PED and scanner getters
 * return null until init has set a context. setLogLevel applies a level locally and also forwards
 * it to the service when a remote stub is already connected.
 */
package com.sytadex.sdk;

import android.content.Context;
import android.os.RemoteException;

import com.sytadex.sdk.api.ICardApi;
import com.sytadex.sdk.api.ICardReaderApi;
import com.sytadex.sdk.api.IDeviceApi;
import com.sytadex.sdk.api.IDeviceLog;
import com.sytadex.sdk.api.IEmvApi;
import com.sytadex.sdk.api.ILedApi;
import com.sytadex.sdk.api.IPEDApi;
import com.sytadex.sdk.api.IPrinterApi;
import com.sytadex.sdk.api.IScannerApi;
import com.sytadex.sdk.api.ISerialportApi;
import com.sytadex.sdk.api.SdkListener;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.LogLevel;
import com.sytadex.sdk.module.ScannerManager;
import com.sytadex.sdk.module.CardReaderApiImpl;
import com.sytadex.sdk.module.DeviceApiImpl;
import com.sytadex.sdk.module.EmvApiImpl;
import com.sytadex.sdk.module.LedApiImpl;
import com.sytadex.sdk.module.PedApiModule;
import com.sytadex.sdk.module.PrinterApiModule;
import com.sytadex.sdk.module.SerialPortModule;
import com.sytadex.sdk.module.CardApiImpl;
import com.sytadex.sdk.utils.AidlDataUtils;
import com.sytadex.sdk.utils.SdkLog;

import unnamed.RemoteApi;

public class SdkManager {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * object to another thread.
     */
    private static volatile SdkManager instance;
    /**
     * Set only by init and null before it, which is what makes getPEDManager and getScannerManager
     * return null.
     */
    private Context context;
    private static final String TAG = "SdkManager";
    private static final String MODULE = AidlDataKey.Module.SDKMANAGER;

    private SdkManager(){}

    /**
     * The unlocked fast path serves every call after the first; the lock and second null check
     * stop two threads that race on the first call from creating two instances.
     */
    public static SdkManager getInstance(){
        if(instance == null){
            synchronized (SdkManager.class){
                if(instance == null){
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    public ICardApi getCardManager() {
        return CardApiImpl.getInstance();
    }



    public IDeviceApi getDeviceManager() {
        return DeviceApiImpl.getInstance();
    }



    public ILedApi getLedManager() {
        return LedApiImpl.getInstance();
    }

    /**
     * Gated on init having run, even though PedApiModule.getInstance itself takes no context.
     */
    public IPEDApi getPEDManager() {
        if (context != null) {
            return PedApiModule.getInstance();
        } else {
            return null;
        }
    }

    public IPrinterApi getPrinterManager(){
        return PrinterApiModule.getInstance();
    }

    public IScannerApi getScannerManager() {
        if (context != null) {
            // The stored context is handed to the scanner module, so a null check here keeps it
            // from ever receiving null.
            return ScannerManager.getInstance(context);
        } else {
            return null;
        }
    }

    /**
     * The context is stored as given, while the connector keeps its application context.
     * Registering queues an immediate bind attempt, and the listener learns of success at once if
     * a stub is already connected, otherwise once the connection completes.
     */
    public void init(Context context, SdkListener listener) {//绑定服务
        this.context = context;
        SdkLog.i(TAG, "SdkManager init");
        SdkServiceConnector.getInstance(context).registerListener(listener);
    }

    public void setLogImpl(IDeviceLog logImpl){
        SdkLog.setLogImpl(logImpl);
    }

    /**
     * The local level is set first so it applies even offline. getInstance(null) creates a
     * context-less connector if none exists, whose stub is then null, so only the local level
     * changes. A RemoteException is printed, not rethrown.
     */
    public void setLogLevel(LogLevel level) {
        SdkLog.setLevel(level);
        RemoteApi api = SdkServiceConnector.getInstance(null).getRemoteApi();
        if(api != null){
            try {
                api.dispatchSyncApi(MODULE, AidlDataKey.LOG.SETLEVEL, AidlDataUtils.createBundleInt("level", level.getValue()));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    public ICardReaderApi getCardReaderManager() {
        return CardReaderApiImpl.getInstance();
    }

    public ISerialportApi getSerialportManager() {
        return SerialPortModule.getInstance();
    }


    public IEmvApi getEmvManager(){
        return EmvApiImpl.getInstance();
    }

}
