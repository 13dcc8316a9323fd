// Stand-in for the AliTed terminal SDK's barcode-scan callback (com.sytadex.sdk.api): the decoded
// text, or the error code.
package com.sytadex.sdk.api;

import com.sytadex.sdk.entity.SdkResult;

public interface ScanListener {
    void onResult(SdkResult<String> result);
}
