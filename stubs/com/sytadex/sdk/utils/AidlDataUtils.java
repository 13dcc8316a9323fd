// Stand-in for the AliTed terminal SDK's Bundle helpers (com.sytadex.sdk.utils): requests carry one
// value under its key, and answers carry the code under AidlDataKey.Result.CODE and the data under
// the key of its type.
package com.sytadex.sdk.utils;

import android.os.Bundle;

import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.DeviceInfo;
import com.sytadex.sdk.entity.PinInputParam;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.entity.TerminalParams;
import com.sytadex.sdk.entity.TransactionParameter;

public class AidlDataUtils {

    public static Bundle createBundleBoolean(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    public static Bundle createBundleByte(String key, byte value) {
        Bundle bundle = new Bundle();
        bundle.putByte(key, value);
        return bundle;
    }

    public static Bundle createBundleByteArray(String key, byte[] value) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(key, value);
        return bundle;
    }

    public static Bundle createBundleInt(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle createBundleIntArray(String key, int[] value) {
        Bundle bundle = new Bundle();
        bundle.putIntArray(key, value);
        return bundle;
    }

    public static Bundle createBundleString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle createBundleStringArray(String key, String[] value) {
        Bundle bundle = new Bundle();
        bundle.putStringArray(key, value);
        return bundle;
    }

    /** PinInputParam, TerminalParams and TransactionParameter have no fields a caller uses yet. */
    public static Bundle createBundleFromPinInputParam(PinInputParam param) {
        return new Bundle();
    }

    public static Bundle createBundleFromTerminalParams(TerminalParams params) {
        return new Bundle();
    }

    public static Bundle createBundleFromTransactionParameter(TransactionParameter param) {
        return new Bundle();
    }

    /** A missing answer counts as the service's error. */
    public static SdkResultCode getResponseCode(Bundle response) {
        if (response == null)
            return SdkResultCode.SERVER_ERR;
        return SdkResultCode.valueOf(response.getInt(AidlDataKey.Result.CODE, SdkResultCode.ERROR.getCode()));
    }

    public static SdkResult response2SdkResult(Bundle response) {
        return SdkResult.create(getResponseCode(response), null);
    }

    /** The data of the given type, under the key "data". */
    public static <T> SdkResult<T> response2SdkResult(Bundle response, Class<T> type) {
        return SdkResult.create(getResponseCode(response), response == null ? null : type.cast(response.get("data")));
    }

    public static SdkResult<Boolean> response2SdkResultOfBooleanData(Bundle response) {
        return SdkResult.create(getResponseCode(response), response != null && response.getBoolean("boolean"));
    }

    public static SdkResult<byte[]> response2SdkResultOfBytesData(Bundle response) {
        return SdkResult.create(getResponseCode(response), response == null ? null : response.getByteArray(AidlDataKey.Result.BYTES));
    }

    public static SdkResult<DeviceInfo> response2SdkResultOfDeviceInfo(Bundle response) {
        return SdkResult.create(getResponseCode(response), response == null ? null : new DeviceInfo());
    }

    public static SdkResult<Integer> response2SdkResultOfIntegerData(Bundle response) {
        return SdkResult.create(getResponseCode(response), response == null ? null : response.getInt(AidlDataKey.Result.INT));
    }

    public static SdkResult<String> response2SdkResultOfStringData(Bundle response) {
        return SdkResult.create(getResponseCode(response), response == null ? null : response.getString(AidlDataKey.Result.STRING));
    }

    public static SdkResult<TerminalParams> response2SdkResultOfTerminalParams(Bundle response) {
        return SdkResult.create(getResponseCode(response), response == null ? null : new TerminalParams());
    }
}
