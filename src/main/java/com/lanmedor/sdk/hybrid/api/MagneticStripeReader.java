/*
 * Singleton that opens the device magnetic stripe reader, waits for one swipe, and hands the three
 * track texts or an error code to the caller's callbacks. startReading takes a fresh reader from
 * SDKManager on each call, and close acts on whichever reader was stored last.
 */
package com.lanmedor.sdk.hybrid.api;

import com.calsadex.sdk.device.card.MagneticStripeCardListener;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;

/**
 * Contains methods to read info from a Magnetic Stripe using the built in reader.
 */
public class MagneticStripeReader {

  private static volatile MagneticStripeReader instance;
  private MagneticStripeCardReader reader;

  /**
   * A null track becomes the text "no track info". Other tracks lose their trailing zero bytes and
   * are decoded with the platform default charset.
   */
  private String trackBytesToString(byte[] input) {
    if (input == null)return "no track info";
    return new String(trimTrailingZeros(input));
  }

  /**
   * Gets running instance of the Magnetic Stripe reader.
   * @return initialized magnetic card reader
   */
  public static MagneticStripeReader getInstance() {
    if (instance == null) {
      synchronized (MagneticStripeReader.class) {
        if (instance == null) {
          instance = new MagneticStripeReader();
        }
      }
    }
    return instance;
  }

  private byte[] trimTrailingZeros(byte[] bytes) {
    if (bytes == null) {
      return null;
    }

    // Example: {5, 7, 0, 0} gives index 1 and the two-byte result {5, 7}. An all-zero array keeps
    // its first byte.
    int lastNonZeroIndex = 0;
    for (int i = bytes.length - 1; i >= 0; i--) {
      if (bytes[i] != 0) {
        lastNonZeroIndex = i;
        break;
      }
    }

    // Keeps everything up to the last non-zero byte, at least the first byte
    byte[] trimmedBytes = new byte[lastNonZeroIndex + 1];
    System.arraycopy(bytes, 0, trimmedBytes, 0, lastNonZeroIndex + 1);
    return trimmedBytes;
  }

  /**
   * Closes connection to the magnetic card reader.
   */
  public void close() {
    if (reader != null) {
      reader.close();
    }
  }

  void startReading(DataCallback successCallback, DataCallback failureCallback) {
    reader = SDKManager.getMagneticStripeCardReader();
    // If SDKManager returns no reader, neither callback is called.
    if (reader != null) {
      int rt = reader.open();
      if (rt >= 0) {
        // Waits up to 60,000 ms for a swipe.
        reader.listenForCard(60*1000, new MagneticStripeCardListener() {
          @Override
          public void onNotify(int i) {
            if (i == 0) {
              byte[] track0 = reader.getTrackData(0);
              byte[] track1 = reader.getTrackData(1);
              byte[] track2 = reader.getTrackData(2);

              // A null track at index 1 fails with -1000, even when the other tracks were read.
              if (track1 == null) {
                failureCallback.onDataInserted(-1000);
              } else {
                Object[] dataInfo = new Object[3];
                dataInfo[0] = trackBytesToString(track0);
                dataInfo[1] = trackBytesToString(track1);
                dataInfo[2] = trackBytesToString(track2);
                // The array is passed as the varargs array itself, so the receiver sees data[0] to
                // data[2] as the track texts.
                successCallback.onDataInserted(dataInfo);
                // The reader is closed here only after a successful read. Failure paths leave
                // closing or restarting to the caller.
                close();
              }

            } else {
              failureCallback.onDataInserted(i);
            }
          }
        });
      } else {
        // A negative open result reports -2000.
        failureCallback.onDataInserted(-2000);
      }
    }
  }
}
