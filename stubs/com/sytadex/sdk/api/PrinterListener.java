// Stand-in for the AliTed terminal SDK's print-job callback (com.sytadex.sdk.api).
package com.sytadex.sdk.api;

import com.sytadex.sdk.constant.SdkResultCode;

public interface PrinterListener {
    void onComplete();

    void onError(SdkResultCode code);
}
