// Stand-in for the AliTed terminal SDK's card-search callback (com.sytadex.sdk.api).
package com.sytadex.sdk.api;

import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.MagCardData;
import com.sytadex.sdk.entity.RFCardInfo;

public interface CardReaderListener {
    void onDetectIcCard();

    void onDetectMagCard(MagCardData data);

    void onDetectRfCard(RFCardInfo info);

    void onError(SdkResultCode code);

    void onCancel();
}
