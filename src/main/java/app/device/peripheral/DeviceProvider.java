/*
 * Abstract access point to the terminal's printer, scanner and card readers. getInstance builds
 * one SdkDeviceProvider on its first call and returns that same object afterwards. Subclasses
 * supply the connection state and the device getters.
 */
package app.device.peripheral;

import android.content.Context;

import com.calsadex.sdk.device.barcode.CameraScan;
import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;
import com.calsadex.sdk.device.printer.Printer;

public abstract class DeviceProvider {
    private static DeviceProvider instance;

    /**
     * The context is used only on the first call; contexts passed later are ignored.
     */
    public static DeviceProvider getInstance(Context context) {
        if (instance == null) {
            SdkDeviceProvider sdkDeviceProvider = new SdkDeviceProvider(context);
            instance = sdkDeviceProvider;
        }

        return instance;
    }

    public abstract boolean isConnected();
    public abstract Printer getPrinter();
    public abstract CameraScan getCameraScan();
    public abstract ContactlessCardReader getContactlessCardReader();
    public abstract MagneticStripeCardReader getMagneticStripeCardReader();
}
