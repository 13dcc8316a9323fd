// Stand-in for the AliTed terminal SDK's call result (com.sytadex.sdk.entity).
package com.sytadex.sdk.entity;

import com.sytadex.sdk.constant.SdkResultCode;

public class SdkResult {
    private final SdkResultCode code;

    private SdkResult(SdkResultCode code) {
        this.code = code;
    }

    public static SdkResult success() {
        return new SdkResult(SdkResultCode.SUCCESS);
    }

    public boolean isSuccess() {
        return code == SdkResultCode.SUCCESS;
    }
}
