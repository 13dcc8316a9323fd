/*
 * Forwards device-level requests to a remote service: device info, random bytes and time from a
 * unit reached through the service, app installation, and the GPRS and Wi-Fi toggles. Each method
 * fetches the current remote handle, packs its arguments into a Bundle and turns the reply into an
 * SdkResult through a type-specific AidlDataUtils converter. installApp is the only asynchronous
 * call, and its final outcome is delivered to an InstallListener. A missing handle or a
 * RemoteException leads to a SERVER_ERR result.
 */
package com.sytadex.sdk.module;

import android.os.Bundle;
import android.os.RemoteException;

import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.IDeviceApi;
import com.sytadex.sdk.api.InstallListener;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.DeviceInfo;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.utils.AidlDataUtils;
import com.sytadex.sdk.utils.SdkLog;

import unnamed.ApiCallbacks;
import unnamed.RemoteApi;

public class DeviceApiImpl implements IDeviceApi {
    private static final String moduleName = AidlDataKey.Module.DEVICEAPI;
    /**
     * The canonical interface name is used only as the log tag for SdkLog calls.
     */
    private static String interfaceName = IDeviceApi.class.getCanonicalName();
    private static volatile IDeviceApi instance;
    private final SdkServiceConnector serviceManager;

    private DeviceApiImpl() {
        serviceManager = SdkServiceConnector.getInstance(null);
    }

    /**
     * Lazily creates the single instance with double-checked locking on the volatile field.
     */
    public static IDeviceApi getInstance() {
        if (instance == null) {
            synchronized (DeviceApiImpl.class) {
                if (instance == null) {
                    instance = new DeviceApiImpl();
                }
            }
        }
        return instance;
    }

    /**
     * The reply is parsed by the DeviceInfo-specific converter, so the data field holds a
     * DeviceInfo on success.
     */
    @Override
    public SdkResult<DeviceInfo> getDeviceInfo() {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.DeviceApi.GETDEVICEINFO, null);
                return AidlDataUtils.response2SdkResultOfDeviceInfo(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult<byte[]> getSpRandom(int length) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                SdkLog.d(interfaceName,"getSpRandom:"+length);
                // The requested length is sent under the key "len", and the reply's byte array
                // becomes the result data. The length is logged before dispatch, so the log still
                // shows it if the call fails.
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.DeviceApi.GETSPRANDOM, AidlDataUtils.createBundleInt("len", length));
                return AidlDataUtils.response2SdkResultOfBytesData(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Sends no arguments, and the reply is read as string data.
     */
    @Override
    public SdkResult<String> getSpTime() {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.DeviceApi.GETSPTIME, null);
                return AidlDataUtils.response2SdkResultOfStringData(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * The immediate return value only shows whether the install request was accepted; the install
     * outcome arrives later through installListener.
     */
    @Override
    public SdkResult installApp(String path, String packageName, boolean autoLaunch, final InstallListener installListener) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle request = new Bundle();
                request.putString("path", path);
                request.putString("packageName", packageName);
                // The caller's autoLaunch flag goes out under the key "startApp".
                request.putBoolean("startApp", autoLaunch);

                // The operation key here is the literal "installApp" and does not come from
                // AidlDataKey, so it has to match the service's name exactly.
                Bundle rs = remoteApi.dispatchAsyncApi(moduleName, "installApp", request, new ApiCallbacks.ResponseCallback(){
                    @Override
                    public void onCallback(Bundle callback) throws RemoteException {
                        // Each callback Bundle is converted with the same generic converter used
                        // for the immediate reply.
                        if(installListener != null) {
                            installListener.onResult(AidlDataUtils.response2SdkResult(callback));
                        }
                    }
                });
                return AidlDataUtils.response2SdkResult(rs);
            } catch (RemoteException e) {
                SdkLog.e(interfaceName, " "+e.getMessage());
                // When the dispatch throws, the listener is told SERVER_ERR right away, and the
                // method then also returns SERVER_ERR, so both paths report the failure.
                if(installListener != null) {
                	installListener.onResult(SdkResult.error(SdkResultCode.SERVER_ERR));;
                }
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult toggleGprs(boolean open) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                // Both toggles send their flag under the same key "enable" and differ only in the
                // operation key.
                Bundle request = AidlDataUtils.createBundleBoolean("enable", open);
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.DeviceApi.TOGGLEGPRS, request);

                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult toggleWifi(boolean open) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle request = AidlDataUtils.createBundleBoolean("enable", open);
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.DeviceApi.TOGGLEWIFI, request);

                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

}
