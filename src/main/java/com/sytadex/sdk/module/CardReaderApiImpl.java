/*
 * Forwards card-reader requests from the app to a remote service, wrapping each call as a module
 * key, an operation key and a Bundle of arguments. cancel is a plain synchronous call. searchCard
 * is asynchronous: it returns the service's immediate answer, and later detection, error and
 * cancel events arrive through a callback that turns Bundles back into typed objects for the
 * caller's CardReaderListener. A single lazily created instance holds the service connector.
 */
package com.sytadex.sdk.module;

import android.os.Bundle;
import android.os.RemoteException;

import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.CardReaderListener;
import com.sytadex.sdk.api.ICardReaderApi;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.CardType;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.CardReaderExtParams;
import com.sytadex.sdk.entity.MagCardData;
import com.sytadex.sdk.entity.RFCardInfo;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.utils.AidlDataUtils;
import com.sytadex.sdk.utils.EnumUtil;

import unnamed.ApiCallbacks;
import unnamed.RemoteApi;

public class CardReaderApiImpl implements ICardReaderApi{
    /**
     * Every dispatch from this class carries this module key, which selects the card-reader
     * handlers on the service side.
     */
    private static final String moduleName = AidlDataKey.Module.CARDREADERAPI;
    private static final String interfaceName = ICardReaderApi.class.getCanonicalName();
    /**
     * The field is volatile so that the double-checked locking in getInstance never publishes a
     * reference to a half-built object.
     */
    private static volatile ICardReaderApi instance;

    private final SdkServiceConnector serviceManager;

    private CardReaderApiImpl() {
        // The connector is fetched once here, but every call below asks it again for the current
        // remote handle, so a connection made later is still picked up.
        serviceManager = SdkServiceConnector.getInstance(null);
    }

    public static ICardReaderApi getInstance() {
        if (instance == null) {
            synchronized (CardReaderApiImpl.class) {
                if (instance == null) {
                    instance = new CardReaderApiImpl();
                }
            }
        }
        return instance;
    }


    /**
     * Asks the service to stop a running search. When no remote handle is available, or the call
     * throws RemoteException (printed and then swallowed), the result is SERVER_ERR.
     */
    @Override
    public SdkResult cancel() {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.CardReaderApi.CANCEL, null);
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }


    /**
     * The SdkResult returned here only reports whether the service accepted the search request;
     * card detection arrives later through the listener.
     */
    @Override
    public SdkResult searchCard(final CardType[] cardTypes, final int timeout, final CardReaderExtParams params, final CardReaderListener listener) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle request = new Bundle();
                // Card types travel as an int array of their wire codes, because the Bundle cannot
                // carry the enum itself.
                request.putIntArray("cardTypes", com.sytadex.sdk.utils.EnumUtil.castCardTypeToIntArray(cardTypes));
                request.putInt("timeout", timeout);
                // When params is null, the key fields are left out of the request completely, and
                // the service must then fall back to its own handling for missing keys.
                if (params != null) {
                    request.putByte("keyIndex", params.getKeyIndex());
                    request.putByte("keyType", params.getKeyType().getValue());
                    request.putInt("arithType", params.getArithType().getValue());
                }
                // The service can call this callback several times for one search, and the
                // "callback" string in each Bundle names the event.
                Bundle rs = remoteApi.dispatchAsyncApi(moduleName, AidlDataKey.CardReaderApi.SEARCHCARD, request, new ApiCallbacks.ResponseCallback(){
                    @Override
                    public void onCallback(Bundle callback) throws RemoteException {
                        // With a null listener every event is received and dropped, and event
                        // names this code does not list are ignored as well.
                        if(listener != null) {
                            if("onDetectIcCard".equals(callback.getString("callback"))) {
                                listener.onDetectIcCard();
                            }else if("onDetectMagCard".equals(callback.getString("callback"))) {
                                MagCardData data = new MagCardData();
                                data.setPan(callback.getByteArray("pan"));
                                data.setTrack1(callback.getByteArray("track1"));
                                data.setTrack2(callback.getByteArray("track2"));
                                data.setTrack3(callback.getByteArray("track3"));
                                listener.onDetectMagCard(data);
                            }else if("onDetectRfCard".equals(callback.getString("callback"))) {
                                RFCardInfo rfCardInfo = new RFCardInfo();
                                // The card type arrives as an int, and EnumUtil maps it back to
                                // the RFCardInfo enum before the listener sees it.
                                rfCardInfo.setRfCardType(EnumUtil.castIntToRFCardType(callback.getInt("rfCardType")));
                                rfCardInfo.setID(callback.getByteArray("uid"));
                                listener.onDetectRfCard(rfCardInfo);
                            } else if ("onError".equals(callback.getString("callback"))) {
                                SdkResultCode resultCode = AidlDataUtils.getResponseCode(callback);

                                listener.onError(resultCode);
                            } else if ("onCancel".equals(callback.getString("callback"))) {
                                listener.onCancel();
                            }
                        }
                    }
                });
                return AidlDataUtils.response2SdkResult(rs);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

}
