// Stand-in for the AliTed terminal SDK's PIN-entry callback (com.sytadex.sdk.api).
package com.sytadex.sdk.api;

import com.sytadex.sdk.constant.SdkResultCode;

public interface PinInputListener {
    void onPinBlock(byte[] pinBlock);

    void onNoPinInput();

    void onCancel();

    void onError(SdkResultCode code);
}
