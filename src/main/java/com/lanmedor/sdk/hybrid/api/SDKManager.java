package com.lanmedor.sdk.hybrid.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import app.device.peripheral.AppUtils;
import app.device.peripheral.DeviceProvider;

import com.calsadex.ops.tms.TmsManager;
import com.calsadex.sdk.device.barcode.CameraScan;
import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;
import com.calsadex.sdk.device.printer.Printer;

/**
 * Main class to communicate with device, SDK init also happens here.
 */
public class SDKManager extends Thread {
  /* Operation Codes */
  public static final int TIMEOUT = -106;
  /**
   * These codes and TIMEOUT arrive through reader status callbacks; MagneticCardReaderActivity
   * retries on TIMEOUT, DEVICE_USED and DEVICE_NOT_OPEN.
   */
  public static final int DEVICE_USED = -113;
  public static final int DEVICE_FORCE_CLOSED = -109;
  public static final int DEVICE_NOT_OPEN = -112;

  /* Device Status Codes */
  public static final int STATUS_LOWTEMP = 9;
  public static final int STATUS_CUTPOSITIONERR = 8;
  public static final int STATUS_LIFTHEAD = 7;
  public static final int STATUS_BUSY = 6;
  public static final int STATUS_PAPERJAM = 5;
  public static final int STATUS_LOWVOL = 4;
  public static final int STATUS_OVERHEAT = 3;
  public static final int STATUS_HARDERR = 2;
  public static final int STATUS_OK = 1;
  public static final int STATUS_NO_PAPER = 0;
  public static final int STATUS_UNKNOWN = -1;

  protected Context context;
  /**
   * Volatile so the double-checked locking in init publishes a fully built instance.
   */
  private static volatile SDKManager instance;
  private static Channel channel;
  private static DeviceProvider deviceInfo;
  private static PrinterUtil printer;
  private static ContactlessReader contactlessReader;
  private static BarcodeScanner2 barcodeScanner;

  private SDKManager(Context context) {
    this.context = context;
  }

  /**
   * These dereference deviceInfo, so init must have run first.
   */
  static CameraScan getCameraScan() {
    return deviceInfo.getCameraScan();
  }

  static ContactlessCardReader getContactlessCardReader() {
    return deviceInfo.getContactlessCardReader();
  }

  static MagneticStripeCardReader getMagneticStripeCardReader() {
    return deviceInfo.getMagneticStripeCardReader();
  }

  static Printer getPrinter() {
    return deviceInfo.getPrinter();
  }

  /**
   * Closes connection to the contactless reader.
   */
  public static void closeContactlessCardReader() {
    if (contactlessReader != null && (contactlessReader.getStatus() != 242)) {
      contactlessReader.close();
    }
  }

  /**
   * Closes connection to the printer.
   */
  public static void closePrinter() {
    if (printer != null) {
      printer.closePrinter();
    }
  }

  /**
   * This method is used to get Contactless Card Reader Status.
   *
   * @return reader status, or -1 when the reader is not initialized.
   */
  public static int getContactlessCardReaderStatus() {
    return contactlessReader != null ? contactlessReader.getStatus() : -1;
  }

  /**
   * Gets inserted contactless card UId.
   *
   * @return hex string of card uid.
   */
  public static String getContactlessCardUID() {
    // Needs the reader built in run. The result is empty until a card's info has been read, and
    // later it keeps the last card read.
    return contactlessReader.getCardUid();
  }

  /**
   * This method get printer status.
   */
  public static int getPrinterStatus() {
    // -1 equals STATUS_UNKNOWN, so "printer not ready yet" and an unknown printer status look the
    // same to callers.
    return printer != null ? printer.queryStatus() : -1;
  }

  private static boolean isPackageInstalled(String packageName, PackageManager pm) {
    try {
      pm.getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    return true;
  }

  private static boolean isSignatureValid(String packageName, PackageManager pm) {
    // The expected hash text ends in a newline, so the value from AppUtils.signatureHash must
    // match it exactly, newline included. Every host package is checked against this one value.
    return AppUtils.signatureHash(packageName, pm)
            .equals("DGzFlMf0HkrELUu/+malx6oVODcl0hOEOXdxN6+FSRY=\n");
  }

  /**
   * Initializes internal components of the SDK. Once the device is connected following services will be available:
   * <ul>
   *   <li>Printer</li>
   *   <li>Contactless card reader</li>
   *   <li>Communication channel with host application</li>
   *   <li>Barcode scanner</li>
   * </ul>
   * @param context calling context
   * @return detected host application
   */
  public static HostApp init(Context context) {
    // Replaced on every call. The thread is started only once, and it keeps the context of the
    // first call.
    deviceInfo = DeviceProvider.getInstance(context);
    if (instance == null) {
      synchronized (SDKManager.class) {
        if (instance == null) {
          instance = new SDKManager(context);
          instance.start();
        }
      }
    }

    // A TMS init failure is only logged; host detection still runs.
    try {
      TmsManager.init(context);
    } catch (Exception e) {
      e.printStackTrace();
    }

    PackageManager pm = context.getPackageManager();

    // Checked in this order and the first installed, correctly signed package wins, so with
    // several hosts present the earlier one is reported.
    if(isPackageInstalled("com.lanmedor.payonepos", pm)
            && isSignatureValid("com.lanmedor.payonepos", pm)) return HostApp.FANAVA;

    if (isPackageInstalled("com.lanmedor.rahpos.irankish", pm) && isSignatureValid("com.lanmedor.rahpos.irankish", pm))
      return HostApp.IKC;

    if (isPackageInstalled("com.lanmedor.parsian", pm) && isSignatureValid("com.lanmedor.parsian", pm))
      return HostApp.PEC;

    if (isPackageInstalled("com.lanmedor.mehrana", pm) && isSignatureValid("com.lanmedor.mehrana", pm))
    return HostApp.PEC_MEHRANA;

    if (isPackageInstalled("com.lanmedor.rahpos.navaco", pm) && isSignatureValid("com.lanmedor.rahpos.navaco", pm))
      return HostApp.NAVACO;

    if (isPackageInstalled("com.lanmedor.sep", pm) && isSignatureValid("com.lanmedor.sep", pm)) return HostApp.SEP;

    if (isPackageInstalled("com.lanmedor.rahyab.sepehr", pm) && isSignatureValid("com.lanmedor.rahyab.sepehr", pm))
      return HostApp.SEPEHR;

    return HostApp.UNKNOWN;
  }

  /**
   * This method is used to initialize NFC contactless card reader.
   * <p>
   * This method must be called before any other NFC contactless function.
   * <ul>
   *   <li>Success result - Called when a card was detected.</li>
   *   <li>Failure result - Called on different failure events, -3000 if the reader is not initialized.</li>
   * </ul>
   * @param openDeviceCallback - open device success callback.
   * @param successCallback    - process ended successfully.
   * @param failureCallback    - process didn't end successfully.
   */
  public static void initContactlessCardReader(DataCallback openDeviceCallback,
                                               DataCallback successCallback,
                                               DataCallback failureCallback) {
    if (contactlessReader != null) {
      contactlessReader.startCardListening(openDeviceCallback, successCallback, failureCallback);
    } else {
      // The reader is created only after the device connects, so an early call reports -3000 and
      // never opens the reader.
      failureCallback.onDataInserted(-3000);
    }
  }

  /**
   * This method is used to open the QR/BarCode scanner.
   * @param vibrateOnScan      - first scanner option
   * @param isKeepAlive        - second scanner option
   * @param successCallback    - process ended successfully.
   * @param failureCallback    - process didn't end successfully.
   */
  public static void openBarcodeScanner(boolean vibrateOnScan, boolean isKeepAlive,
                                DataCallback successCallback,
                                DataCallback failureCallback) {
    // Precondition: run must have seen the device connect, since barcodeScanner is assigned only
    // there.
    barcodeScanner.startScan(vibrateOnScan, isKeepAlive, successCallback, failureCallback);
  }

  /**
   * This method is used to start a channel with the host app.
   * @param successCallback    called when connection is established
   * @param commandCallback    accepts commands sent from the host app
   * @param failureCallback    called on failure
   */
  public static void openChannel(DataCallback successCallback,
                                 DataCallback commandCallback,
                                 DataCallback failureCallback) {
    // Precondition: as with the scanner, channel exists only after run has seen the device
    // connect.
    channel.startListening(successCallback, commandCallback, failureCallback);
  }

  /**
   * This method is used to open the Magnetic Stripe card reader screen.
   * @param activity           calling activity
   * @param successCallback    Data inserted callback with masked card number and card number hash
   * @param failureCallback    Data inserted callback without arguments, called when the device is not connected
   */
  public static void openMagneticStripeCardReader(Activity activity,
                                                  DataCallback successCallback,
                                                  DataCallback failureCallback) {
    activity.startActivity(MagneticCardReaderActivity.createIntent(activity, successCallback, failureCallback));
  }

  /**
   * This method is used to print the given printable data.
   * @param context         calling context
   * @param printableData   contains data and settings for each item that needs to be printed
   * @param printerCallback callback containing executed operations
   */
  public static void print(Context context,
                           PrintableData printableData,
                           DataCallback printerCallback) {
    // Before the printer exists this does nothing, and printerCallback is never called.
    if (printer != null)
      printer.print(context, printableData, printerCallback);
  }

  /**
   * Reads a block of a Mifare card.
   * @param sectorNum sector that needs to be read
   * @param blockNum block in the sector
   * @return reader result code, -999 if the reader is not initialized
   */
  public static int readMifare(int sectorNum, int blockNum, byte[] keyA) {
    // The -999 here matches the code ContactlessReader returns before its first
    // startCardListening, so callers can't tell the two cases apart.
    return contactlessReader != null ?
            contactlessReader.readMifare(sectorNum, blockNum, keyA) : -999;
  }

  /**
   * Verifies key pin of the given block.
   * @param sectorNum sector to be verified
   * @param blockNum block to be verified
   * @return return code, -999 if the reader is not initialized
   */
  public static int verifyPinMifare(int sectorNum, int blockNum, byte[] keyA) {
    return contactlessReader != null ?
            contactlessReader.verifyPinMifare(sectorNum, blockNum, keyA) : -999;
  }

  /**
   * Writes data to the card's memory.
   * @param sectorNum sector to write data
   * @param blockNum block to write
   * @return return code, -999 if the reader is not initialized
   */
  public static int writeMifare(int sectorNum, int blockNum, byte[] keyA) {
    return contactlessReader != null ?
            contactlessReader.writeMifare(sectorNum, blockNum, keyA) : -999;
  }

  @Override
  public void run() {
    super.run();
    while (!deviceInfo.isConnected()) {
      try {
        Thread.sleep(200);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    // The null checks keep components that already exist, so the reader singleton and any open
    // channel survive.
    if (printer == null) printer = new PrinterUtil();
    if (contactlessReader == null) contactlessReader = ContactlessReader.getInstance();
    if (channel == null) channel = new Channel(context);
    if (barcodeScanner == null) barcodeScanner = new BarcodeScanner2();
  }
}
