/*
 * Forwards LED commands to a remote service through synchronous calls. Both methods turn the
 * LedColor array into int codes under the key "lights", add their own parameters, and convert the
 * reply into an SdkResult. A missing remote handle or a RemoteException gives SERVER_ERR.
 */
package com.sytadex.sdk.module;

import android.os.Bundle;
import android.os.RemoteException;

import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.ILedApi;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.LedColor;
import com.sytadex.sdk.constant.LedState;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.utils.AidlDataUtils;
import com.sytadex.sdk.utils.EnumUtil;

import unnamed.RemoteApi;

public class LedApiImpl implements ILedApi {
    private static final String moduleName = AidlDataKey.Module.LEDAPI;
    private static String tag = "com.sytadex.sdk.module.e";
    private final SdkServiceConnector serviceManager;
    private static volatile ILedApi instance;

    private LedApiImpl() {
        serviceManager = SdkServiceConnector.getInstance(null);
    }

    /**
     * Lazily creates the single instance with double-checked locking on the volatile field.
     */
    public static ILedApi getInstance() {
        if (instance == null) {
            synchronized (LedApiImpl.class) {
                if (instance == null) {
                    instance = new LedApiImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Blinks the given LEDs through one synchronous request, and the reply's status is returned as
     * the result.
     */
    @Override
    public SdkResult blinkLed(LedColor[] ledColors, int blinks, int frequency) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle request = new Bundle();
                // The colours are sent as int codes produced by EnumUtil, since the Bundle cannot
                // hold the enum array itself.
                request.putIntArray("lights", EnumUtil.castLedColorArrayToIntArray(ledColors));
                request.putInt("count", blinks);
                // The frequency argument is sent under the key "timeInterval", so the service
                // reads it as an interval and not as a rate.
                request.putInt("timeInterval", frequency);
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.LedApi.BLINKLIGHT, request);
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult operateLed(LedColor[] ledColors, LedState operation) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle request = new Bundle();
                request.putIntArray("lights", EnumUtil.castLedColorArrayToIntArray(ledColors));
                // The LED state travels as its int type code, not as the enum itself.
                request.putInt("state", operation.getType());

                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.LedApi.OPERATELED, request);
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

}
