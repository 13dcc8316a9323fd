// Stand-in for the Urovo POS terminal's platform class android.device.DeviceManager, which only
// that device's system image holds: it lets the code run elsewhere and reports the build's serial.
package android.device;

import android.os.Build;

public class DeviceManager {
    public String getDeviceId() {
        return Build.getSerial();
    }
}
