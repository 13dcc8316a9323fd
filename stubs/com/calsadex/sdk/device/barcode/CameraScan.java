// Stand-in for the terminal's camera barcode scanner (com.calsadex.sdk.device.barcode.CameraScan):
// scan reports the code a test sets in code.
package com.calsadex.sdk.device.barcode;

import android.os.Bundle;

import com.calsadex.sdk.device.Device;

public class CameraScan extends Device {
    public String code = "";
    public Bundle config;

    public interface CameraListener {
        void onNotify(int retCode, byte[] results);
    }

    public void setConfig(Bundle config) {
        this.config = config;
    }

    public void scan(int timeoutMs, CameraListener listener) {
        listener.onNotify(0, code.getBytes());
    }

    @Override
    public int getStatus() {
        return 1;
    }
}
