// Stand-in for the terminal SDK's device manager (com.calsadex.sdk.device.DeviceManager): start
// reports the service connected at once, and getDeviceByType hands out one device of the type
// asked (2 printer, 24 camera scanner, 0 contactless reader, 1 magnetic stripe reader).
package com.calsadex.sdk.device;

import android.content.Context;

import com.calsadex.sdk.device.barcode.CameraScan;
import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;
import com.calsadex.sdk.device.printer.Printer;

public class DeviceManager {

    public interface DeviceManagerListener {
        int deviceEventNotify(Device device, int event);

        int serviceEventNotify(int event);
    }

    private final Device[] devices = {new ContactlessCardReader(), new MagneticStripeCardReader(),
            new Printer(), new CameraScan()};

    public static DeviceManager createInstance(Context context) {
        return new DeviceManager();
    }

    public void start(DeviceManagerListener listener) {
        listener.serviceEventNotify(0);
    }

    public Device[] getDeviceByType(int type) {
        return new Device[]{type == 24 ? devices[3] : devices[type]};
    }
}
