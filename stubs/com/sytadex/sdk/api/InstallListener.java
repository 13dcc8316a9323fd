// Stand-in for the AliTed terminal SDK's app-install callback (com.sytadex.sdk.api).
package com.sytadex.sdk.api;

import com.sytadex.sdk.entity.SdkResult;

public interface InstallListener {
    void onResult(SdkResult result);
}
