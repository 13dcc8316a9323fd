/*
 * Forwards printer commands to the remote service and turns each reply into an SdkResult, using
 * the same singleton and connector pattern as the PIN-entry module. Open, close, status and
 * gray-level calls wait for the reply. Paper feed and printing are asynchronous: the returned
 * result covers only the request, and completion or failure reaches the PrinterListener later. A
 * missing remote API or a RemoteException gives SdkResult.error(SERVER_ERR).
 */
package com.sytadex.sdk.module;

import android.os.Bundle;
import android.os.RemoteException;

import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.IPrinterApi;
import com.sytadex.sdk.api.PrinterListener;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.PrintData;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.utils.AidlDataUtils;

import unnamed.ApiCallbacks;
import unnamed.RemoteApi;

public class PrinterApiModule implements IPrinterApi {

    private static String interfaceName = IPrinterApi.class.getCanonicalName();

    private static final String moduleKey = AidlDataKey.Module.PRINTERAPI;

    private static volatile IPrinterApi instance = null;

    /**
     * Shared connector taken once; the RemoteApi is fetched again from it on each call.
     */
    private final SdkServiceConnector connection;

    /**
     * Double-checked locking with the volatile field gives one module per process.
     */
    public static IPrinterApi getInstance() {
        if (instance == null) {
            synchronized (PrinterApiModule.class) {
                if (instance == null) {
                    instance = new PrinterApiModule();
                }
            }
        }
        return instance;
    }

    private PrinterApiModule() {
        connection = SdkServiceConnector.getInstance(null);
    }

    @Override
    public SdkResult closePrinter() {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PrinterApi.CLOSEPRINTER, null));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * The status comes back through the plain converter, so this result has no byte payload.
     */
    @Override
    public SdkResult getPrinterStatus() {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PrinterApi.GETPRINTERSTATUS, null));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult initPrinter() {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PrinterApi.INITPRINTER, null));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * The sent bundle is the one built by createBundleInt with the "pixels" key; the listener then
     * gets onComplete or onError when the feed finishes.
     */
    @Override
    public SdkResult paperFeed(int pixals, final PrinterListener pinListener) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("pixels", pixals);
                return AidlDataUtils.response2SdkResult(api.dispatchAsyncApi(moduleKey, AidlDataKey.PrinterApi.PAPERFEED, AidlDataUtils.createBundleInt("pixels", pixals), new ApiCallbacks.ResponseCallback() {

                    @Override
                    public void onCallback(Bundle bundle) throws RemoteException {
                        // Only "onComplete" and "onError" are handled; any other event name and
                        // any event with a null listener are ignored.
                        String callback = bundle.getString("callback");
                        if ("onComplete".equals(callback)) {
                            if (pinListener != null) {
                                pinListener.onComplete();
                            }
                        } else if ("onError".equals(callback)) {
                            if (pinListener != null) {
                                pinListener.onError(AidlDataUtils.getResponseCode(bundle));
                            }
                        }
                    }

                }));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * The level goes under the "gray" key; its valid range is checked only by the service.
     */
    @Override
    public SdkResult setGrayLevel(int level) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PrinterApi.SETGRAYLEVEL, AidlDataUtils.createBundleInt("gray", level)));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }


    /**
     * The print data is serialised through PrintData.getBytes and sent under "data". Completion is
     * reported the same way as for paperFeed, through onComplete or onError with a response code.
     */
    @Override
    public SdkResult startPrint(PrintData data, final PrinterListener pinListener) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putByteArray("data", data.getBytes());
                return AidlDataUtils.response2SdkResult(api.dispatchAsyncApi(moduleKey, AidlDataKey.PrinterApi.STARTPRINT, AidlDataUtils.createBundleByteArray("data", data.getBytes()), new ApiCallbacks.ResponseCallback() {

                    @Override
                    public void onCallback(Bundle bundle) throws RemoteException {
                        String callback = bundle.getString("callback");
                        if ("onComplete".equals(callback)) {
                            if (pinListener != null) {
                                pinListener.onComplete();
                            }
                        } else if ("onError".equals(callback)) {
                            if (pinListener != null) {
                                pinListener.onError(AidlDataUtils.getResponseCode(bundle));
                            }
                        }
                    }

                }));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }
}
