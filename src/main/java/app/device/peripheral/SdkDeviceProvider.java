/*
 * Provider backed by the SDK's DeviceManager. The constructor starts the manager and waits a
 * second. A listener sets the shared connected flag from service events and restarts the manager
 * after a disconnect. Each getter looks up its device by type number once connected and caches it.
 * A getter returns null while disconnected or when no device is found.
 */
package app.device.peripheral;

import android.content.Context;

import com.calsadex.android.util.SzztDebug;
import com.calsadex.sdk.device.Device;
import com.calsadex.sdk.device.DeviceManager;
import com.calsadex.sdk.device.barcode.CameraScan;
import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;
import com.calsadex.sdk.device.printer.Printer;

public class SdkDeviceProvider extends DeviceProvider{
    private String logTag = "b";
    /**
     * Written in the listener callback and read by the getters; volatile makes that write visible
     * to getters running on other threads.
     */
    private volatile boolean connected = false;
    private DeviceManager deviceManager;
    private  Printer printer;
    private CameraScan cameraScan;
    private ContactlessCardReader contactlessCardReader;
    private MagneticStripeCardReader magneticStripeCardReader;

    /**
     * The one-second sleep gives the service time to report a connection before callers reach the
     * getters; until it does, getters log and return null. An interrupt only cuts the wait short
     * and is logged.
     */
    SdkDeviceProvider(Context context) {
        deviceManager = DeviceManager.createInstance(context);
        connectDeviceManager();

        try {
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            SzztDebug.d(logTag, "Get device manager failed:" + ex.getMessage());
        }
    }

    /**
     * Each call registers a fresh listener through start. It runs again on every disconnect event.
     */
    private void connectDeviceManager() {
        deviceManager.start(new DeviceManager.DeviceManagerListener() {
            @Override
            public int deviceEventNotify(Device device, int i) {
                return 0;
            }

            @Override
            public int serviceEventNotify(int i) {
                // Event 0 marks the manager connected and event 1 marks it disconnected; other
                // codes change nothing. On a disconnect only the printer cache is cleared, so the
                // other devices keep their earlier references.
                if (i == 0) {
                    SzztDebug.w(logTag, "Device manager connected");
                    connected = true;
                } else if (i == 1) {
                    SzztDebug.w(logTag, "Device manager disconnected");
                    connected = false;
                    printer = null;
                    connectDeviceManager();
                }

                return 0;
            }
        });
    }

    @Override
    public Printer getPrinter() {
        // Queries the manager only when no printer is cached and the manager is connected. The
        // result is reused until a disconnect clears it.
        if (printer == null) {
            if (connected) {
                if (deviceManager != null) {
                    // device type 2: printer
                    Device device = deviceManager.getDeviceByType(2)[0];
                    if (device != null) {
                        printer = (Printer) device;
                    } else {
                        SzztDebug.e(logTag, "Get device by type failed");
                    }
                }

            } else {
                SzztDebug.e(logTag, "Device manager is not connect");
            }
        }

        return printer;
    }

    @Override
    public CameraScan getCameraScan() {
        // Cached like the printer, but a disconnect does not clear it, so the first device
        // obtained is kept.
        if (cameraScan == null) {
            if (connected) {
                if (deviceManager != null) {
                    // device type 24: camera barcode scanner
                    Device device = deviceManager.getDeviceByType(24)[0];
                    if (device != null) {
                        cameraScan = (CameraScan) device;
                    } else {
                        SzztDebug.e(logTag, "Get device by type failed");
                    }
                }

            } else {
                SzztDebug.e(logTag, "Device manager is not connect");
            }
        }

        return cameraScan;
    }

    @Override
    public ContactlessCardReader getContactlessCardReader() {
        // Same lazy lookup as the scanner, kept across disconnects.
        if (contactlessCardReader == null) {
            if (connected) {
                if (deviceManager != null) {
                    // device type 0: contactless card reader
                    Device device = deviceManager.getDeviceByType(0)[0];
                    if (device != null) {
                        contactlessCardReader = (ContactlessCardReader) device;
                    } else {
                        SzztDebug.e(logTag, "Get device by type failed");
                    }
                }

            } else {
                SzztDebug.e(logTag, "Device manager is not connect");
            }
        }

        return contactlessCardReader;
    }

    @Override
    public MagneticStripeCardReader getMagneticStripeCardReader() {
        // Same lazy lookup, also kept across disconnects.
        if (magneticStripeCardReader == null) {
            if (connected) {
                if (deviceManager != null) {
                    // device type 1: magnetic stripe card reader
                    Device device = deviceManager.getDeviceByType(1)[0];
                    if (device != null) {
                        magneticStripeCardReader = (MagneticStripeCardReader) device;
                    } else {
                        SzztDebug.e(logTag, "Get device by type failed");
                    }
                }

            } else {
                SzztDebug.e(logTag, "Device manager is not connect");
            }
        }

        return magneticStripeCardReader;
    }

    /**
     * Logs each query and returns the flag last set by the listener; it stays false until event 0
     * arrives.
     */
    @Override
    public boolean isConnected() {
        SzztDebug.d(logTag, "isConnected=" + connected);
        return connected;
    }
}
