/*
 * Client-side proxy for card-reader operations (contact IC slots, the contactless PICC, Mifare
 * blocks and the magnetic stripe) that forwards every call to a remote service. Each method asks
 * the shared SdkServiceConnector for the current RemoteApi and packs any arguments into a Bundle
 * under fixed keys. It then dispatches the Bundle under this module's name plus an operation key
 * and turns the reply Bundle into an SdkResult through AidlDataUtils. When no RemoteApi is
 * available, or the binder call throws RemoteException, the method returns a SERVER_ERR result
 * instead of throwing. Only magStripeCardOpen is asynchronous, and it delivers card data later
 * through a SwiperListener.
 */
package com.sytadex.sdk.module;

import android.os.Bundle;
import android.os.RemoteException;

import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.ICardApi;
import com.sytadex.sdk.api.SwiperListener;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.ArithmeticType;
import com.sytadex.sdk.constant.ICCardSlot;
import com.sytadex.sdk.constant.KeyType;
import com.sytadex.sdk.constant.MifareKeyMode;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.MagCardData;
import com.sytadex.sdk.entity.RFCardInfo;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.utils.AidlDataUtils;

import unnamed.ApiCallbacks;
import unnamed.RemoteApi;

/**
 * Process-wide singleton; its only instance state is the connector, so concurrent callers share
 * nothing else here.
 */
public class CardApiImpl implements ICardApi {

    private static final String interfaceName = ICardApi.class.getCanonicalName();
    /**
     * First routing key sent with every dispatch; the second argument of each dispatch names the
     * operation within this module.
     */
    private static final String moduleName = AidlDataKey.Module.CARDAPI;

    /**
     * Fetched once in the constructor, while the RemoteApi is looked up anew on every call, so a
     * null RemoteApi is handled call by call.
     */
    private final SdkServiceConnector connector;

    /**
     * Volatile so that a thread reading a non-null value also sees a fully constructed object
     * under double-checked locking.
     */
    private static volatile ICardApi instance;

    private CardApiImpl() {
        connector = SdkServiceConnector.getInstance(null);
    }

    public static ICardApi getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (CardApiImpl.class) {
                if (instance == null) {
                    instance = new CardApiImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public SdkResult enableSlotSAM1(boolean enable) {
        // A null RemoteApi skips the whole block and falls through to the SERVER_ERR return at the
        // end.
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle req = AidlDataUtils.createBundleBoolean("enable", enable);
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.ENABLESLOTSAM1, req);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                // The exception is only printed; control leaves the if-block and reaches the
                // SERVER_ERR return below.
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult<byte[]> iccCommand(ICCardSlot slot, byte[] apdu) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                // A null slot throws NullPointerException here, and it propagates to the caller
                // because only RemoteException is caught.
                Bundle req = AidlDataUtils.createBundleInt("slot", slot.getValue());
                // The command APDU travels under "data", the same key the response bytes are read
                // back from.
                req.putByteArray("data", apdu);
                Bundle resData = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.ICCCOMMAND, req);
                SdkResult result = AidlDataUtils.response2SdkResult(resData);
                // The reply's "data" byte array is attached as the result payload;
                // Bundle.getByteArray yields null when that key is absent.
                result.setData(resData.getByteArray("data"));
                return result;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult<Boolean> iccGetStatus(ICCardSlot icSlot) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle req = AidlDataUtils.createBundleInt("slot", icSlot.getValue());
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.ICCGETSTATUS, req);
                // The reply is decoded into an SdkResult<Boolean> payload for the given slot.
                return AidlDataUtils.response2SdkResultOfBooleanData(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult iccPowerOff(ICCardSlot slot) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle req = AidlDataUtils.createBundleInt("slot", slot.getValue());
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.ICCPOWEROFF, req);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult iccPowerOn(ICCardSlot slot) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                // Same request shape as iccPowerOff and iccReset: only the slot number is sent.
                Bundle req = AidlDataUtils.createBundleInt("slot", slot.getValue());
                Bundle res = api.dispatchSyncApi(moduleName, "iccPowerOn", req);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult iccReset(ICCardSlot slot) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle req = AidlDataUtils.createBundleInt("slot", slot.getValue());
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.ICCRESET, req);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult m1AddValue(int block, int value) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle req = AidlDataUtils.createBundleInt("block", block);
                // Uses the same "block" and "value" keys as m1DeductValue; only the operation key
                // differs.
                req.putInt("value", value);
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.M1ADDVALUE, req);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult m1Authorization(MifareKeyMode keyMode, int blockNo, byte[] key) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle req = AidlDataUtils.createBundleInt("mode", keyMode.getVal());
                req.putInt("block", blockNo);
                // The key bytes are passed as given, with no length check before dispatch.
                req.putByteArray("key", key);
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.M1AUTHORIZATION, req);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult m1DeductValue(int blockNo, int value) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle req = AidlDataUtils.createBundleInt("block", blockNo);
                req.putInt("value", value);
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.M1DEDUCTVALUE, req);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult<byte[]> m1ReadBlock(int blockNo) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle req = AidlDataUtils.createBundleInt("block", blockNo);
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.M1READBLOCK, req);
                // The typed conversion extracts a byte[] payload from the reply, unlike
                // iccCommand, which reads "data" itself.
                return AidlDataUtils.response2SdkResult(res, byte[].class);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult m1writeBlock(int blockNo, byte[] data) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle req = AidlDataUtils.createBundleInt("block", blockNo);
                // Block data goes under "data"; its length is not checked here.
                req.putByteArray("data", data);
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.M1WRITEBLOCK, req);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult magStripeCardClose() {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                // No arguments are needed, so a null request Bundle is sent.
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.MAGSTRIPECARDCLOSE, null);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult magStripeCardOpen(byte secretKeyIndex, KeyType keyType, ArithmeticType arithType, SwiperListener listener) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle req = new Bundle();
                // Key index and key type are sent as bytes and the arithmetic type as an int.
                req.putByte("keyIndex", secretKeyIndex);
                req.putByte("keyType", keyType.getValue());
                req.putInt("arithType", arithType.getValue());
                // The reply returned by the dispatch is converted and returned at once; the swiped
                // card data arrives later through onCallback.
                Bundle res = api.dispatchAsyncApi(moduleName, AidlDataKey.CardApi.MAGSTRIPECARDOPEN, req, new ApiCallbacks.ResponseCallback() {
                    @Override
                    public void onCallback(Bundle response) throws RemoteException {
                        // With no listener the callback does nothing, and the swipe result is
                        // dropped.
                        if (listener != null) {
                            SdkResultCode code = AidlDataUtils.getResponseCode(response);
                            // On SUCCESS the PAN and the three track byte arrays are copied into
                            // MagCardData, with any missing key giving null; any other code
                            // reaches the listener without data.
                            if (SdkResultCode.SUCCESS == code) {
                                MagCardData data = new MagCardData();
                                data.setPan(response.getByteArray("pan"));
                                data.setTrack1(response.getByteArray("track1"));
                                data.setTrack2(response.getByteArray("track2"));
                                data.setTrack3(response.getByteArray("track3"));
                                listener.onResult(SdkResult.create(code, data));
                            } else {
                                listener.onResult(SdkResult.error(code));
                            }
                        }
                    }
                });
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
                // Unlike the other methods, a RemoteException here returns at once with the
                // exception message attached.
                return SdkResult.error(SdkResultCode.SERVER_ERR, e.getMessage());
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult<Boolean> piccCheckState() {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.PICCCHECKSTATE, null);
                // The reply is decoded into a Boolean payload, in the same way as iccGetStatus.
                return AidlDataUtils.response2SdkResultOfBooleanData(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult piccCloseFieldStrength() {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.PICCCLOSEFIELDSTRENGTH, null);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult<byte[]> piccCommand(byte[] apdu) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                // The APDU is the only argument and goes under "data".
                Bundle req = AidlDataUtils.createBundleByteArray("data", apdu);
                Bundle resData = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.PICCCOMMAND, req);
                SdkResult result = AidlDataUtils.response2SdkResult(resData);
                // As in iccCommand, the response bytes are read from "data" and attached to the
                // converted result.
                result.setData(resData.getByteArray("data"));
                return result;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }


    @Override
    public SdkResult<RFCardInfo> piccFindCard(byte patten) {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                // The pattern byte is sent under the "mode" key.
                Bundle req = AidlDataUtils.createBundleByte("mode", patten);
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.PICCFINDCARD, req);
                // AidlDataUtils converts the reply into an RFCardInfo payload.
                return AidlDataUtils.response2SdkResult(res, RFCardInfo.class);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult piccOpenFieldStrength() {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                // Same argument-free call shape as piccCloseFieldStrength, with a null request
                // Bundle.
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.PICCOPENFIELDSTRENGTH, null);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult piccPowerOff() {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                // Sends no arguments; the result carries only the status code from the reply.
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.PICCPOWEROFF, null);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult piccPowerOn() {
        RemoteApi api = connector.getRemoteApi();
        if (api != null) {
            try {
                // Sends no arguments; a failure to reach the service gives SERVER_ERR, like every
                // other method here.
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.CardApi.PICCPOWERON, null);
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

}
