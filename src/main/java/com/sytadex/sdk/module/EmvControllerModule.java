/*
 * Forwards EMV transaction commands from the client to a remote SDK service. Every method follows
 * one pattern: it takes the RemoteApi from the shared SdkServiceConnector and packs the arguments
 * into a Bundle. It then calls dispatchSyncApi with this module's name and an EmvController
 * command key, and turns the reply Bundle into an SdkResult through AidlDataUtils. When no
 * RemoteApi is available or the call throws RemoteException, the method returns a SERVER_ERR
 * result instead of throwing. No state is kept between calls, so the order of commands within a
 * transaction is left to the caller and the service.
 */
package com.sytadex.sdk.module;

import android.os.Bundle;
import android.os.RemoteException;

import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.IEmvTransactionController;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.DialogAction;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.entity.TransactionParameter;
import com.sytadex.sdk.utils.AidlDataUtils;

import unnamed.RemoteApi;

public class EmvControllerModule implements IEmvTransactionController {
    /**
     * Sent as the first argument of every dispatchSyncApi call, paired with a per-command key.
     */
    private static final String MODULE_NAME = AidlDataKey.Module.EMVCTRLAPI;

    private final SdkServiceConnector remoteApiManager;

    /**
     * Package-private, so instances are created from within this package; it passes null to
     * SdkServiceConnector.getInstance and supplies no Context of its own.
     */
    EmvControllerModule() {
        remoteApiManager = SdkServiceConnector.getInstance(null);
    }

    /**
     * Sends the requested tag numbers as an int array under key "tag" and converts the reply to
     * byte data; a RemoteException is only printed, then the method falls through to SERVER_ERR.
     */
    @Override
    public SdkResult<byte[]> getEmvData(int[] tags) {
        // The RemoteApi is looked up on each call, not stored in a field; a null result leads
        // straight to the SERVER_ERR return below.
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResultOfBytesData(remoteApi.dispatchSyncApi(
                        MODULE_NAME, AidlDataKey.EmvController.GETEMVDATA, AidlDataUtils.createBundleIntArray("tag", tags)));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Converts the TransactionParameter to a Bundle and sends it as one synchronous call,
     * returning the converted reply.
     */
    @Override
    public SdkResult start(TransactionParameter transactionParam) {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResult(remoteApi.dispatchSyncApi(
                        MODULE_NAME, AidlDataKey.EmvController.START, AidlDataUtils.createBundleFromTransactionParameter(transactionParam)));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * cancelTransaction and receivedPan send a null Bundle, as these commands carry no arguments.
     */
    @Override
    public SdkResult cancelTransaction() {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResult(remoteApi.dispatchSyncApi(
                        MODULE_NAME, AidlDataKey.EmvController.CANCELTRANSACTION, null));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * The action is sent as its int value under key "action"; a null action throws
     * NullPointerException to the caller, since only RemoteException is caught.
     */
    @Override
    public SdkResult confirmMessage(DialogAction action) {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResult(remoteApi.dispatchSyncApi(
                        MODULE_NAME, AidlDataKey.EmvController.CONFIRMMESSAGE, AidlDataUtils.createBundleInt("action", action.getValue())));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult receivedPan() {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResult(remoteApi.dispatchSyncApi(
                        MODULE_NAME, AidlDataKey.EmvController.RECEIVEDPAN, null));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * The index goes under key "selection" unchanged; no range check is made here.
     */
    @Override
    public SdkResult setApplicationSelection(int index) {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResult(remoteApi.dispatchSyncApi(
                        MODULE_NAME, AidlDataKey.EmvController.SETAPPLICATIONSELECTION, AidlDataUtils.createBundleInt("selection", index)));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Builds the Bundle by hand because it carries two values: the result code as an int under
     * AidlDataKey.Result.CODE and the field 55 bytes under "field55DataBytes". A null code throws
     * NullPointerException before dispatch.
     */
    @Override
    public SdkResult setOnlineResponseData(SdkResultCode code, byte[] field55DataBytes) {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                Bundle b = new Bundle();
                b.putInt(AidlDataKey.Result.CODE, code.getCode());
                b.putByteArray("field55DataBytes", field55DataBytes);
                return AidlDataUtils.response2SdkResult(remoteApi.dispatchSyncApi(
                        MODULE_NAME, AidlDataKey.EmvController.SETONLINERESPONSEDATA, b));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Sends the flag under key "findCard", not under the parameter's own name.
     */
    @Override
    public SdkResult waveCardSecondTime(boolean transactionSuccess) {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResult(remoteApi.dispatchSyncApi(
                        MODULE_NAME, AidlDataKey.EmvController.WAVECARDSECONDTIME, AidlDataUtils.createBundleBoolean("findCard", transactionSuccess)));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }
}
