/*
 * Screen that reads a magnetic stripe card and returns a masked PAN plus a SHA-256 hex hash of it.
 * Callers get an intent from createIntent, which stores both callbacks in static fields shared by
 * every instance, so they must be set before the activity resumes. Reading starts in onResume when
 * the device is connected and stops in onPause. Each status code from MagneticStripeReader either
 * restarts listening, closes the reader, or shows a retry dialog, and a valid swipe ends the
 * activity.
 */
package com.lanmedor.sdk.hybrid.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.device.peripheral.AppUtils;
import app.device.peripheral.DeviceProvider;

import com.lanmedor.sdk.hybrid.rahyab.R;

public class MagneticCardReaderActivity extends Activity {

  /**
   * Static, so the callbacks given to createIntent are still there when the activity starts. A
   * later createIntent call overwrites them.
   */
  private static DataCallback failureCallback;
  private static DataCallback successCallback;

  private MagneticStripeReader reader;
  private DataCallback statusCallback;
  private DataCallback cardDataCallback;
  private MessageDialog errorDialog;


  /**
   * Create Magnetic Card Reader activity.
   * @param context app or activity context
   * @param success callback for successful reading, returns masked pan and pan hash
   * @param failure callback called when the device is not connected
   * @return intent to start activity
   */
  public static Intent createIntent(Context context, DataCallback success,
                                    DataCallback failure) {
    successCallback = success;
    failureCallback = failure;
    return new Intent(context, MagneticCardReaderActivity.class);
  }

  /**
   * Builds the two callbacks and the dialog once and reuses them on every resume, because each one
   * refers to the others and to the reader.
   */
  private void startReading() {
    if (reader == null) {
      reader = MagneticStripeReader.getInstance();
    }

    if (statusCallback == null) {
      statusCallback = new DataCallback() {
        @Override
        public void onDataInserted(Object... data) {
          // Plays the failure sound for every status code, including the codes that only restart
          // listening.
          playFailureSound();
          int status = (int) data[0];
          // Busy, not-open and timeout codes close the reader and listen again at once, so the
          // screen keeps waiting for a swipe.
          if (status == SDKManager.DEVICE_USED || status == SDKManager.DEVICE_NOT_OPEN
                  || status == SDKManager.TIMEOUT) {
            reader.close();
            reader.startReading(cardDataCallback, statusCallback);
          }
          else if(status == SDKManager.DEVICE_FORCE_CLOSED) {
            reader.close();
          }
          else {
            // Other codes, including -2000 from a bad swipe, close the reader and show the retry
            // dialog on the UI thread. The dialog is shown only if it is not already showing.
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                reader.close();
                if (!errorDialog.isShowing()) {
                  AppUtils.showDialogWithTimeout(MagneticCardReaderActivity.this, errorDialog, null);
                }
              }
            });
          }
        }
      };
    }

    if (cardDataCallback == null) {
      cardDataCallback = new DataCallback() {
        @Override
        public void onDataInserted(Object... data) {
          try {
            // data is the three-string array from MagneticStripeReader, so index 1 holds the text
            // of track index 1.
            String track2 = (String) data[1];
            if (!track2.startsWith(";") || !track2.endsWith("?")) {
              throw new Exception("CARD READ ERROR");
            }
            // Example: ";1234567890123456=9912?" passes the check and becomes
            // "1234567890123456=9912". That gives the PAN "1234567890123456" and the masked value
            // "123456-**-3456".
            String cardNoAndExpDate = track2.replace(";", "").replace("?", "");
            // A missing '=' or a PAN shorter than six characters throws here. Any exception in
            // this block is turned into status -2000.
            String pan = cardNoAndExpDate.substring(0, cardNoAndExpDate.indexOf('='));
            String maskedPan = pan.substring(0, 6) + "-**-" + pan.substring(pan.length() - 4);
            successCallback.onDataInserted(maskedPan, AppUtils.sha256Hex(pan));
            playSuccessSound();
            finish();
          } catch (Exception e) {
            statusCallback.onDataInserted(-2000);
          }
        }
      };
    }

    // Must exist before reading starts, because the error branch of the status callback uses it.
    if (errorDialog == null) {
      errorDialog = new MessageDialog(MagneticCardReaderActivity.this, "لطفا دوباره کارت بکشید.",
              new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Tapping the dialog button starts listening again with the same callbacks.
          reader.startReading(cardDataCallback, statusCallback);
        }
      }, 0, null);
    }
    reader.startReading(cardDataCallback, statusCallback);
  }

  private void playFailureSound(){
    final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.sound_failure);
    // create returns null when the sound cannot be loaded, and the failure sound is then skipped.
    if (mp == null) {
      return;
    }
    mp.setVolume(100, 100);
    // Releases the player when playback ends, so each call frees its own player.
    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer player) {
        player.release();
      }
    });
    mp.start();
  }

  private void playSuccessSound() {
    // A sound error, such as a null player, is caught, so finish still runs after it.
    try {
      final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.sound_success);
      mp.setVolume(100, 100);
      mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
          player.release();
        }
      });
      mp.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Marks the result as canceled and returns the launching intent.
    setResult(RESULT_CANCELED, getIntent());
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_card_payment);
  }

  @Override
  protected void onPause() {
    if (reader != null) {
      // Stops listening while the screen is not visible. onResume starts it again.
      reader.close();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Keeps the screen on while waiting for a swipe.
    getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    if (DeviceProvider.getInstance(this).isConnected()) {
      startReading();
    } else {
      // Calls the failure callback with no arguments. The activity stays open.
      failureCallback.onDataInserted();
    }
  }
}
