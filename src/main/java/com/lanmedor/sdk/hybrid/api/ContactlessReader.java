/*
 * Wraps the device contactless card reader as a lazily created singleton. startCardListening must
 * run first: it fetches and opens a reader from SDKManager, waits for a card, logs its ATR and
 * type, stores the card UID, then reports through the supplied callbacks. The Mifare read, verify
 * and write calls, close and getStatus all act on the reader stored by that call, and return a
 * fallback code while it is still null.
 */
package com.lanmedor.sdk.hybrid.api;

import android.util.Log;

import app.device.peripheral.HexUtils;

import com.calsadex.sdk.device.card.ContactlessCardReader;

class ContactlessReader {

  /**
   * Volatile, so the double-checked locking in getInstance never hands another thread a partly
   * built object.
   */
  private static volatile ContactlessReader instance;
  /**
   * Holds the hex UID of the last card whose info could be read. It starts empty and keeps its old
   * value if a later card gives no info.
   */
  private String cardUid = "";
  private ContactlessCardReader reader;

  static ContactlessReader getInstance() {
    if (instance == null) {
      synchronized (ContactlessReader.class) {
        if (instance == null) {
          instance = new ContactlessReader();
        }
      }
    }
    return instance;
  }

  /**
   * Returns -999 until startCardListening has stored a reader. verifyPinMifare and writeMifare
   * behave the same way.
   */
  int readMifare(int sectorNum, int blockNum, byte[] keyA) {
    return reader != null ? reader.readMifare(sectorNum, blockNum, keyA) : -999;
  }

  void close() {
    // Does nothing before a reader is stored, and skips closing while the reader reports status
    // 242.
    if (reader != null && reader.getStatus() != 242) {
      reader.close();
    }
  }

  void startCardListening(DataCallback openDeviceCallback, DataCallback successCallback,
                          DataCallback failureCallback) {

    // Fetches a fresh reader on every call, replacing the one the Mifare methods use.
    reader = SDKManager.getContactlessCardReader();
    int result = reader.open();
    // A negative open result skips listening and reports -2000 to the failure callback.
    if (result >= 0) {
      final String TAG = "ContactlessCard";
      openDeviceCallback.onDataInserted();
      // Waits up to 60 * 1000 = 60,000 ms for a card.
      reader.listenForCard(60 * 1000, new ContactlessCardReader.onContactlessListener() {
        @Override
        public void onNotify(int opResult, int someInt) {
          // Zero means a card was found. Any other value is passed on unchanged to the failure
          // callback.
          if (someInt == 0) {

            int rtn = 0;
            int type = 0;
            byte[] atr = new byte[256];
            StringBuilder strbuf = new StringBuilder("Power On ATR:");
            // powerOn fills the 256-byte buffer and returns how many bytes are valid, so only that
            // many are logged as hex. A result of zero or less logs the prefix alone.
            rtn = reader.powerOn(atr);
            Log.d(TAG, strbuf.append(rtn > 0 ? HexUtils.toHexString(atr, rtn) : "").toString());

            type = reader.getCardType();
            // The type is only logged here. Any value not listed, including 0, is logged as A_CPU.
            switch (type) {
              case 1:
                Log.d(TAG, "Get Card Type: CLASSIC_MINI");
                break;
              case 2:
                Log.d(TAG, "Get Card Type: CLASSIC_1K");

                break;
              case 3:
                Log.d(TAG, "Get Card Type: CLASSIC_4K");
                break;
              case 4:
                Log.d(TAG, "Get Card Type: UL_64");
                break;
              case 5:
                Log.d(TAG, "Get Card Type: UL_192");
                break;
              case 6:
                Log.d(TAG, "Get Card Type: MP_2K_SL1");
                break;
              case 7:
                Log.d(TAG, "Get Card Type: MP_4K_SL1");
                break;
              case 8:
                Log.d(TAG, "Get Card Type: MP_2K_SL2");
                break;
              case 9:
                Log.d(TAG, "Get Card Type: MP_4K_SL2");
                break;
              case 256:
                Log.d(TAG, "Get Card Type: B_CPU");
                break;
              default:
                Log.d(TAG, "Get Card Type: A_CPU");
                break;
            }
            ContactlessCardReader.CardInfo cardinfo = reader.getCardInfo();
            if (null != cardinfo) {
              cardUid = HexUtils.toHexString(cardinfo.uid);
            }

            // This branch only logs. The success callback runs whatever the type.
            if (type == 0 || type == 256) {
              Log.d(TAG, "It is ContactlessCardReaderIOApdu");
            } else if (type == 2 || type == 3) {
              Log.d(TAG, "It is ContactlessCardReaderIO_M1");
            } else {
              Log.d(TAG, "It is non defined ContactlessCardReaderIOApdu");
            }
            successCallback.onDataInserted();
          } else {
            failureCallback.onDataInserted(someInt);
          }
        }
      });
    } else {
      failureCallback.onDataInserted(-2000);
    }
  }

  int verifyPinMifare(int sectorNum, int blockNum, byte[] keyA) {
    return reader != null ? reader.verifyPinMifare(sectorNum, blockNum, keyA) : -999;
  }

  String getCardUid() {
    return cardUid;
  }

  int getStatus() {
    return reader != null ? reader.getStatus() : -1;
  }

  int writeMifare(int sectorNum, int blockNum, byte[] keyA) {
    return reader != null ? reader.writeMifare(sectorNum, blockNum, keyA) : -999;
  }
}
