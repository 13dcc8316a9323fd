// Stand-in for the AliTed terminal SDK's init callback (com.sytadex.sdk.api).
package com.sytadex.sdk.api;

import com.sytadex.sdk.entity.SdkResult;

public interface SdkListener {
    void onResult(SdkResult result);
}
