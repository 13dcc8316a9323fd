/*
 * Runs one camera barcode scan through the SDK's shared CameraScan and sends the outcome to
 * exactly one of two callbacks.
 */
package com.lanmedor.sdk.hybrid.api;

import android.os.Bundle;

import com.calsadex.sdk.device.barcode.CameraScan;

public class BarcodeScanner2 {
    private CameraScan scanner = SDKManager.getCameraScan();

    BarcodeScanner2() {
    }

    void startScan(boolean qrMode, boolean beep, final DataCallback successCallback, final DataCallback errorCallback) {
        Bundle config = new Bundle();
        // qrMode selects config type 1, otherwise 2, and the config is set on the scanner before
        // scan starts so this scan uses it.
        config.putInt("type", qrMode ? 1 : 2);
        config.putBoolean("beep", beep);
        this.scanner.setConfig(config);
        this.scanner.scan(30000, new CameraScan.CameraListener() {
            @Override
            public void onNotify(int retCode, byte[] results) {
                // A non-negative code counts as success, and the bytes become a String in the
                // platform default charset; a negative code goes to errorCallback boxed as an
                // Integer.
                if (retCode >= 0) {
                    successCallback.onDataInserted(new String(results));
                } else {
                    errorCallback.onDataInserted(Integer.valueOf(retCode));
                }
            }
        });
    }
}
