/*
 * Turns each PIN-entry-device operation into a call on a remote service and turns each reply into
 * an SdkResult. Every public method reads the RemoteApi from the shared SdkServiceConnector, fills
 * a Bundle with integer and byte-array arguments, and dispatches it under this module's key with
 * an operation key. A missing remote API or a RemoteException yields SdkResult.error(SERVER_ERR)
 * in place of a reply. Most operations wait for the reply. PIN entry is asynchronous: its
 * immediate result comes back at once, and later events reach the caller's PinInputListener
 * through a response callback. Loading DUKPT keys chains two or three remote writes and stops at
 * the first failure.
 */
package com.sytadex.sdk.module;

import android.os.Bundle;
import android.os.RemoteException;

import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.IPEDApi;
import com.sytadex.sdk.api.PinInputListener;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.ArithmeticType;
import com.sytadex.sdk.constant.CipherMode;
import com.sytadex.sdk.constant.KeyType;
import com.sytadex.sdk.constant.MacAlgorithm;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.PinInputParam;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.utils.AidlDataUtils;

import unnamed.ApiCallbacks;
import unnamed.RemoteApi;

/**
 * Process-wide singleton implementing IPEDApi; callers obtain it through getInstance rather than
 * constructing it.
 */
public class PedApiModule implements IPEDApi {

    private final static String interfaceName = IPEDApi.class.getCanonicalName();

    private final static String moduleKey = AidlDataKey.Module.PEDAPI;

    /**
     * volatile so that a thread reading a non-null value in getInstance's unsynchronized first
     * check also sees the fully constructed module.
     */
    private static volatile IPEDApi instance = null;

    /**
     * Read once at construction and kept, but getRemoteApi is called again on every operation, so
     * a connection that appears or disappears later affects the next call.
     */
    private final SdkServiceConnector connection;

    /**
     * Double-checked locking: the second null test inside the lock stops two racing threads from
     * each creating a module.
     */
    public static IPEDApi getInstance() {
        if (instance == null) {
            synchronized (PedApiModule.class) {
                if (instance == null) {
                    instance = new PedApiModule();
                }
            }
        }
        return instance;
    }

    private PedApiModule() {
        connection = SdkServiceConnector.getInstance(null);
    }


    /**
     * Sends the IPEK a second time under the "index" key after both AES DUKPT keys are written;
     * writeDukptKey is its only caller.
     */
    private SdkResult initDukptAes(int index, byte[] ipekKey) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle params = new Bundle();
                params.putInt("index", index);
                params.putByteArray("data", ipekKey);
                // response2SdkResult maps the service reply to a result with no payload, unlike
                // the byte-returning operations below.
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.INITDUKPTAES, params));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Reached when there is no remote API or the call threw, so callers cannot tell these two
        // cases apart by the result code.
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }


    /**
     * Writes a single DUKPT component (KSN or IPEK) selected by keyType; note these DUKPT calls
     * use the bundle key "index", while getDukptKsn and increaseKsn use "keyIndex".
     */
    private SdkResult writeOneDukptKey(int index, KeyType keyType, byte[] data) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle params = new Bundle();
                params.putInt("index", index);
                params.putInt("keyType", keyType.getValue());
                params.putByteArray("data", data);
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.WRITEDUKPTKEY, params));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }


    /**
     * Sends no arguments; stopping an entry started by startPinInput is expected to show up on
     * that call's listener as an onCancel or onError event.
     */
    @Override
    public SdkResult cancelPinInput() {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.CANCELPININPUT, null));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Sends no arguments; the scope of "all" is decided entirely by the service.
     */
    @Override
    public SdkResult clearAllKey() {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.CLEARALLKEY, null));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Same bundle layout as encrypt; only the operation key differs. Calling getValue on a null
     * enum argument throws NullPointerException before anything is sent.
     */
    @Override
    public SdkResult<byte[]> decrypt(int keyIndex, KeyType keyType, CipherMode mode, ArithmeticType arithmeticType, byte[] data) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("keyIndex", keyIndex);
                bundle.putInt("keyType", keyType.getValue());
                bundle.putInt("cipherMode", mode.getValue());
                bundle.putInt("arithmeticType", arithmeticType.getValue());
                bundle.putByteArray("data", data);
                // The bytes variant of the converter carries the service's output data in the
                // result.
                return AidlDataUtils.response2SdkResultOfBytesData(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.DECRYPTION, bundle));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult<byte[]> encrypt(int keyIndex, KeyType keyType, CipherMode mode, ArithmeticType arithmeticType, byte[] data) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("keyIndex", keyIndex);
                bundle.putInt("keyType", keyType.getValue());
                bundle.putInt("cipherMode", mode.getValue());
                bundle.putInt("arithmeticType", arithmeticType.getValue());
                bundle.putByteArray("data", data);
                return AidlDataUtils.response2SdkResultOfBytesData(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.ENCRYPT, bundle));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Reads the current key serial number for the DUKPT slot; increaseKsn advances it.
     */
    @Override
    public SdkResult<byte[]> getDukptKsn(int index, KeyType keyType) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle params = new Bundle();
                params.putInt("keyType", keyType.getValue());
                params.putInt("keyIndex", index);
                return AidlDataUtils.response2SdkResultOfBytesData(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.GETDUKPTKSN, params));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult<byte[]> getMac(int keyIndex, KeyType keyType, ArithmeticType arithmeticType, MacAlgorithm macAlgorithm, byte[] data) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("keyIndex", keyIndex);
                bundle.putInt("keyType", keyType.getValue());
                bundle.putInt("arithmeticType", arithmeticType.getValue());
                bundle.putInt("macAlgorithm", macAlgorithm.getValue());
                bundle.putByteArray("data", data);
                return AidlDataUtils.response2SdkResultOfBytesData(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.GETMAC, bundle));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Takes the same two arguments as getDukptKsn and returns only success or failure, not the new
     * KSN.
     */
    @Override
    public SdkResult increaseKsn(int keyIndex, KeyType keyType) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle params = new Bundle();
                params.putInt("keyType", keyType.getValue());
                params.putInt("keyIndex", keyIndex);
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.INCREASEKSN, params));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * The returned result reports only whether the request was accepted. The PIN block or the
     * outcome arrives later through the listener, on whatever thread the service callback runs.
     */
    @Override
    public SdkResult startPinInput(final PinInputParam pinInputParam, final PinInputListener pinListener) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                // All PinInputParam fields are packed by AidlDataUtils, so this module does not
                // depend on their layout.
                Bundle params = AidlDataUtils.createBundleFromPinInputParam(pinInputParam);
                return AidlDataUtils.response2SdkResult(api.dispatchAsyncApi(moduleKey, AidlDataKey.PEDApi.STARTPININPUT, params, new ApiCallbacks.ResponseCallback() {
                    @Override
                    public void onCallback(Bundle params) throws RemoteException {
                        // The service names the event in the "callback" string; any other value is
                        // ignored, and a null listener means every event is dropped.
                        String callback = params.getString("callback");
                        if ("onPinBlock".equals(callback)) {
                            byte[] pinBlock = params.getByteArray("pinblock");
                            if (pinListener != null) {
                                pinListener.onPinBlock(pinBlock);
                            }
                        } else if ("onNoPinInput".equals(callback)) {
                            if (pinListener != null) {
                                pinListener.onNoPinInput();
                            }
                        } else if ("onCancel".equals(callback)) {
                            if (pinListener != null) {
                                pinListener.onCancel();
                            }
                        } else if ("onError".equals(callback)) {
                            if (pinListener != null) {
                                // The error code is read from the same event bundle by the shared
                                // response-code helper.
                                pinListener.onError(AidlDataUtils.getResponseCode(params));
                            }
                        }
                    }

                }));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Loads a DUKPT key pair into one slot in order: KSN first, then IPEK, then AES initialisation
     * if needed. The first failing step's result is returned, and earlier writes are not undone.
     * For example, DES makes two writes (KSN_DES, IPEK_DES) and returns the second result, while
     * AES makes two writes plus initDukptAes and returns the init result.
     */
    @Override
    public SdkResult writeDukptKey(int index, ArithmeticType arithmeticType, byte[] ksnKey, byte[] ipekKey) {
        KeyType ksnKeyType, ipekKeyType;
        // Only DES picks the DES key types; any other arithmetic type picks the AES key types.
        if (ArithmeticType.DES == arithmeticType) {
            ksnKeyType = KeyType.KSN_DES;
            ipekKeyType = KeyType.IPEK_DES;
        } else {
            ksnKeyType = KeyType.KSN_AES;
            ipekKeyType = KeyType.IPEK_AES;
        }
        SdkResult res = writeOneDukptKey(index, ksnKeyType, ksnKey);
        if (!res.isSuccess()) {
            return res;
        }
        res = writeOneDukptKey(index, ipekKeyType, ipekKey);
        if (!res.isSuccess()) {
            return res;
        }
        // Initialisation runs only when the type is exactly AES, so a non-DES, non-AES value gets
        // the AES key types with no init step.
        if (ArithmeticType.AES == arithmeticType) {
            res = initDukptAes(index, ipekKey);
            if (!res.isSuccess()) {
                return res;
            }
        }
        return res;
    }

    /**
     * The TR-31 block goes under "key", not "data", with keyIndex and keyType naming the target
     * slot.
     */
    @Override
    public SdkResult writeKeyTR31(int index, KeyType keyType, byte[] key) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("keyIndex", index);
                bundle.putInt("keyType", keyType.getValue());
                bundle.putByteArray("key", key);
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.WRITEKEYTR31, bundle));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * The MAC, PIN and TDK writers send the same four fields (tmkIndex, keyIndex, arithmeticType,
     * key) and differ only in the operation key; tmkIndex names the slot of the key the service
     * uses for this write.
     */
    @Override
    public SdkResult writeMAKKey(int tmkIndex, int keyIndex, ArithmeticType arithmeticType, byte[] key) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("tmkIndex", tmkIndex);
                bundle.putInt("keyIndex", keyIndex);
                bundle.putInt("arithmeticType", arithmeticType.getValue());
                bundle.putByteArray("key", key);
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.WRITEMACKEY, bundle));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult writePIKKey(int tmkIndex, int keyIndex, ArithmeticType arithmeticType, byte[] key) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("tmkIndex", tmkIndex);
                bundle.putInt("keyIndex", keyIndex);
                bundle.putInt("arithmeticType", arithmeticType.getValue());
                bundle.putByteArray("key", key);
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.WRITEPIKKEY, bundle));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult writeTDKKey(int tmkIndex, int keyIndex, ArithmeticType arithmeticType, byte[] key) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("tmkIndex", tmkIndex);
                bundle.putInt("keyIndex", keyIndex);
                bundle.putInt("arithmeticType", arithmeticType.getValue());
                bundle.putByteArray("key", key);
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.WRITETDKKEY, bundle));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Takes no tmkIndex or arithmetic type, unlike the MAK/PIK/TDK writers, so it is the one write
     * that does not refer to another stored key.
     */
    @Override
    public SdkResult writeTMKTextKey(int keyIndex, byte[] key) {
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("keyIndex", keyIndex);
                bundle.putByteArray("key", key);
                return AidlDataUtils.response2SdkResult(api.dispatchSyncApi(moduleKey, AidlDataKey.PEDApi.WRITETMKTEXTKEY, bundle));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }
}
