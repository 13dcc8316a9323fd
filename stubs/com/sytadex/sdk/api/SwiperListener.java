// Stand-in for the AliTed terminal SDK's magnetic-stripe swipe callback (com.sytadex.sdk.api).
package com.sytadex.sdk.api;

import com.sytadex.sdk.entity.MagCardData;
import com.sytadex.sdk.entity.SdkResult;

public interface SwiperListener {
    void onResult(SdkResult<MagCardData> result);
}
