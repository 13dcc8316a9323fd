// Stand-in for the AliTed terminal SDK's result codes (com.sytadex.sdk.constant); the stand-in
// printer never fails, so only SUCCESS is needed.
package com.sytadex.sdk.constant;

public enum SdkResultCode {
    SUCCESS
}
