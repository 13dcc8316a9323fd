// Stand-in for the terminal SDK's peripheral supertype (com.calsadex.sdk.device.Device): the
// printer, camera scanner and card readers that DeviceManager hands out.
package com.calsadex.sdk.device;

public abstract class Device {
    public abstract int getStatus();
}
