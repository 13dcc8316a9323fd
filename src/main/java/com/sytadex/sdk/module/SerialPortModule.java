/*
 * Gives access to a serial port handled by the remote SDK service through a lazily built
 * singleton. Each method fetches the RemoteApi from SdkServiceConnector, sends a SerialportApi
 * command with this module's name and an optional Bundle, and converts the reply with
 * AidlDataUtils. A missing service or a RemoteException yields a SERVER_ERR result rather than an
 * exception. This class keeps no port state; every call goes straight to the service.
 */
package com.sytadex.sdk.module;

import android.os.RemoteException;

import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.ISerialportApi;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.utils.AidlDataUtils;

import unnamed.RemoteApi;

public class SerialPortModule implements ISerialportApi {
    private final static String TAG = ISerialportApi.class.getCanonicalName();

    /**
     * Volatile so the double-checked lock in getInstance sees a fully constructed instance.
     */
    private static volatile ISerialportApi sInstance;

    private static final int TIMEOUT_MS = 3 * 1000;

    private static final String MODULE_NAME = AidlDataKey.Module.SERIALPORTAPI;

    private final SdkServiceConnector remoteApiManager;

    /**
     * Private, so getInstance is the only way to obtain one; it passes null to
     * SdkServiceConnector.getInstance rather than a Context.
     */
    private SerialPortModule() {
        remoteApiManager = SdkServiceConnector.getInstance(null);
    }

    public static ISerialportApi getInstance() {
        if (sInstance == null) {
            synchronized (SerialPortModule.class) {
                if (sInstance == null) {
                    sInstance = new SerialPortModule();
                }
            }
        }
        return sInstance;
    }

    /**
     * clearBuffer, close and open send no arguments, only their command key.
     */
    @Override
    public SdkResult clearBuffer() {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResult(
                        remoteApi.dispatchSyncApi(MODULE_NAME, AidlDataKey.SerialportApi.CLEARBUFFER, null));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult close() {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResult(
                        remoteApi.dispatchSyncApi(MODULE_NAME, AidlDataKey.SerialportApi.CLOSE, null));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult open() {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResult(
                        remoteApi.dispatchSyncApi(MODULE_NAME, AidlDataKey.SerialportApi.OPEN, null));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Returns the received bytes inside the SdkResult; no length is passed, so how much is read is
     * decided by the service.
     */
    @Override
    public SdkResult<byte[]> read() {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResultOfBytesData(remoteApi.dispatchSyncApi(
                        MODULE_NAME, AidlDataKey.SerialportApi.READ, null));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Sends the bytes under key "data"; the Integer in the result is taken from the service reply
     * by response2SdkResultOfIntegerData.
     */
    @Override
    public SdkResult<Integer> write(byte[] data) {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResultOfIntegerData(remoteApi.dispatchSyncApi(
                        MODULE_NAME, AidlDataKey.SerialportApi.WRITE, AidlDataUtils.createBundleByteArray("data", data)));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }
}
