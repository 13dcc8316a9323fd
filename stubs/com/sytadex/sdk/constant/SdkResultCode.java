// Stand-in for the AliTed terminal SDK's result codes (com.sytadex.sdk.constant): the codes its
// modules name, each with the number that travels under AidlDataKey.Result.CODE.
package com.sytadex.sdk.constant;

public enum SdkResultCode {
    SUCCESS(0), ERROR(-1), SERVER_ERR(-2), TIMEOUT(-3), BUSY(-4), PERMISSION_DENIAL(-5);

    private final int code;

    SdkResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static SdkResultCode valueOf(int code) {
        for (SdkResultCode c : values())
            if (c.code == code)
                return c;
        return ERROR;
    }
}
