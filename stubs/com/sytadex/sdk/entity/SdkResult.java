// Stand-in for the AliTed terminal SDK's call result (com.sytadex.sdk.entity): a code and the data
// that came with it.
package com.sytadex.sdk.entity;

import com.sytadex.sdk.constant.SdkResultCode;

public class SdkResult<T> {
    public static final int Success = 0;

    private final SdkResultCode code;
    private T data;

    private SdkResult(SdkResultCode code, T data) {
        this.code = code;
        this.data = data;
    }

    public static <T> SdkResult<T> create(SdkResultCode code, T data) {
        return new SdkResult<>(code, data);
    }

    public static <T> SdkResult<T> success() {
        return create(SdkResultCode.SUCCESS, null);
    }

    public static <T> SdkResult<T> success(T data) {
        return create(SdkResultCode.SUCCESS, data);
    }

    public static <T> SdkResult<T> error(SdkResultCode code) {
        return create(code, null);
    }

    /** The message is not kept: nothing reads it. */
    public static <T> SdkResult<T> error(SdkResultCode code, String message) {
        return error(code);
    }

    public boolean isSuccess() {
        return code == SdkResultCode.SUCCESS;
    }

    public int getCode() {
        return code.getCode();
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
