// Stand-in for the AliTed terminal SDK's barcode-scanner interface (com.sytadex.sdk.api): the
// methods its ScannerManager and ScannerModule implement.
package com.sytadex.sdk.api;

import android.view.SurfaceView;

import com.sytadex.sdk.entity.SdkResult;

public interface IScannerApi {
    SdkResult startScan(int timeout, int cameraId, SurfaceView surfaceView, ScanListener listener);

    SdkResult stopScan();

    SdkResult light(boolean open);
}
