/*
 * Static helpers that share no fields: they render a view into a bitmap, hash an installed
 * package's signing certificate, and show a dialog that notifies a callback if it is still open
 * after a delay. They also validate digit strings with a weighted mod-11 check digit and
 * hex-encode a SHA-256 digest. The three check-digit methods run the same weighting loop and
 * differ only in which characters form the body and which one is the check digit.
 */
package app.device.peripheral;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.lanmedor.sdk.irankish.rahyab.api.DataCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AppUtils {
    static {
        new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    /**
     * Measuring with UNSPECIFIED lets the view report its natural size, which then sizes the
     * bitmap. Layout must come before draw so the view's bounds match the bitmap. A measured width
     * or height of zero makes Bitmap.createBitmap throw.
     */
    public static Bitmap captureView(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the Base64 SHA-256 of the package's signing certificate, or an empty string if the
     * package is missing or hashing fails. When there are several signatures, only the hash of the
     * last one survives the loop.
     */
    public static String signatureHash(String clientPackage, PackageManager packageManager) {
        String certHash = "";
        try {
            android.content.pm.PackageInfo packageInfo = packageManager.getPackageInfo(
                    clientPackage,
                    PackageManager.GET_SIGNATURES
            );
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                byte[] digest = md.digest();
                // Flag 0 is Base64.DEFAULT, so the 32-byte digest becomes 44 characters followed
                // by a trailing newline.
                certHash = new String(Base64.encode(digest, 0));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return certHash;
    }

    /**
     * Fifteen seconds after showing the dialog (15 * 1000L ms), the callback fires only if the
     * dialog is still showing. The method does nothing if the dialog is already showing when it is
     * called.
     */
    public static void showDialogWithTimeout(final Activity activity, final Dialog dialog, final DataCallback callback) {
        try {
            if (!dialog.isShowing()) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        dialog.show();
                    }
                });
                final int timeInterval = 15;
                // The Handler binds to the calling thread's Looper. On a thread without one, the
                // constructor throws and the catch prints the error; the show has already been
                // posted, but no timeout is scheduled.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (callback != null && dialog.isShowing()) {
                            callback.onDataInserted();
                        }
                    }
                };
                handler.postDelayed(runnable, timeInterval * 1000L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The last character is the check digit. Body digits are weighted from the right as 2 through
     * 7, cycling back to 2. With r = sum mod 11, the expected digit is 0 when r is 0 or 1,
     * otherwise 11 - r. Example: body "123456" gives 6*2+5*3+4*4+3*5+2*6+1*7 = 77, so r = 0 and
     * "1234560" passes. Empty or non-digit input throws to the caller.
     */
    public static boolean verifyCheckDigit(String nationalCode) {
        int lastDig = Integer.parseInt(
                nationalCode.substring(nationalCode.length() - 1, nationalCode.length())
        );
        String nc = nationalCode.substring(0, nationalCode.length() - 1);

        long sum = 0;
        int counter = 2;

        for (int i = nc.length() - 1; i >= 0; i--) {
            sum += Integer.parseInt(nc.substring(i, i + 1)) * counter;
            counter++;
            if (counter > 7) {
                counter = 2;
            }
        }

        byte r = (byte) (sum % 11);
        byte lastDigCalc = (r > 1) ? (byte) (11 - r) : 0;

        return (lastDig == (int) lastDigCalc);
    }

    /**
     * The two strings are joined, so the check digit is the last character of the second one.
     * Example: "12" and "4" give a sum of 2*2+1*3 = 7, an expected digit of 11-7 = 4, and the
     * check passes.
     */
    public static boolean verifyCheckDigitConcat(String nationalCode1, String nationalCode2) {
        String nationalCodeConcat = nationalCode1 + nationalCode2;
        int lastDig = Integer.parseInt(
                nationalCodeConcat.substring(
                        nationalCodeConcat.length() - 1,
                        nationalCodeConcat.length()
                )
        );
        String nc = nationalCodeConcat.substring(0, nationalCodeConcat.length() - 1);

        long sum = 0;
        int counter = 2;

        for (int i = nc.length() - 1; i >= 0; i--) {
            sum += Integer.parseInt(nc.substring(i, i + 1)) * counter;
            counter++;
            if (counter > 7) {
                counter = 2;
            }
        }

        byte r = (byte) (sum % 11);
        byte lastDigCalc = (r > 1) ? (byte) (11 - r) : 0;

        return (lastDig == (int) lastDigCalc);
    }

    /**
     * The check digit is the second-to-last character, and the last character is never read.
     * Example: "124X" has body "12" with expected digit 4, so it passes; the input needs at least
     * two characters.
     */
    public static boolean verifyCheckDigitTwo(String nationalCode) {
        int lastDig = Integer.parseInt(
                nationalCode.substring(
                        nationalCode.length() - 2,
                        nationalCode.length() - 1
                )
        );
        String nc = nationalCode.substring(0, nationalCode.length() - 2);

        long sum = 0;
        int counter = 2;

        for (int i = nc.length() - 1; i >= 0; i--) {
            sum += Integer.parseInt(nc.substring(i, i + 1)) * counter;
            counter++;
            if (counter > 7) {
                counter = 2;
            }
        }

        byte r = (byte) (sum % 11);
        byte lastDigCalc = (r > 1) ? (byte) (11 - r) : 0;

        return (lastDig == (int) lastDigCalc);
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 64 lowercase hex
     * characters. Any failure, including null input, is printed and yields an empty string.
     */
    public static String sha256Hex(String original) {
        MessageDigest md = null;
        StringBuffer sb = new StringBuffer();

        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(original.getBytes());
            byte byteData[] = md.digest();

            for (int i = 0; i < byteData.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1,
                // leaving two zero-padded digits per byte. Example: byte 0x0A becomes 0x10A, then
                // "10a", then "0a".
                sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
