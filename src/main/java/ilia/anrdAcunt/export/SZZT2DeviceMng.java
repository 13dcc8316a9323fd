package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import ilia.anrdAcunt.ui.R;

import java.io.ByteArrayOutputStream;

import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

/**
 * Manages communication with the SZZT2 payment device.
 *
 * <p>All interaction with the POS peripheral is done via Android {@link Intent}s sent to the
 * {@code ir.parsmobiledesign.pmdinterface} package.</p>
 */
public class SZZT2DeviceMng {

    /** Request code used to start the print intent; result handled in the calling Activity. */
    public static int SZZT_INTENT_PRINT_REQUEST = 6326;

    public static boolean finishInvoice = false;

    /**
     * Starts the SZZT2 payment intent to charge {@code amount}.
     *
     * <p>The result is delivered asynchronously to the Activity's
     * {@code onActivityResult} with {@code requestCode}.</p>
     *
     * @param parentAct   Activity that receives the result.
     * @param amount      Payment amount as a plain integer string.
     * @param requestCode Value carried in {@code onActivityResult}; the parent Activity matches
     *                    it to this request.
     */
    public static void drawCard(Activity parentAct, String amount, int requestCode) {
        // If the payment app is not installed this returns null and the first putExtra throws.
        // drawCard catches nothing, so the exception reaches the caller.
        Intent iPM = parentAct.getPackageManager().getLaunchIntentForPackage("ir.parsmobiledesign.pmdinterface");

        iPM.putExtra("amount", amount);
        iPM.putExtra("PurchaseID", "1");
        // Removes any flags the package manager put on the launch intent, so
        // startActivityForResult runs with no launch flags.
        iPM.setFlags(0);
        iPM.putExtra("action", "Purchase");

        parentAct.startActivityForResult(iPM, requestCode);
    }

    /**
     * Prints a pre-rendered receipt {@code bmp} on the SZZT2 printer.
     *
     * <p>The result is delivered to the Activity's
     * {@code onActivityResult} with {@link #SZZT_INTENT_PRINT_REQUEST}.
     * Errors during preparation are shown via a simple dialog (no exception is re-thrown).</p>
     *
     * @param parentAct Activity that owns the printing.
     * @param bmp       Bitmap of the receipt; it is compressed and then {@link Bitmap#recycle()}-d
     *                  after the intent is launched.
     */
    public static void printBitmap(Activity parentAct, Bitmap bmp) {
        // A missing payment app also ends up in the catch below, as a null intent, and is shown in
        // a dialog like any other error.
        try {
            Intent iPM = parentAct.getPackageManager().getLaunchIntentForPackage("ir.parsmobiledesign.pmdinterface");

            iPM.putExtra("printType", "bitmap");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 50 has no effect. The whole encoded image
            // travels inside the intent extra.
            bmp.compress(Bitmap.CompressFormat.PNG, 50, stream);
            iPM.putExtra("imageToPrint", stream.toByteArray());

            iPM.setFlags(0);
            iPM.putExtra("action", "Print");

            parentAct.startActivityForResult(iPM, SZZT_INTENT_PRINT_REQUEST);
            // This runs only after the bytes are copied into the extra, and the bitmap must not be
            // used afterwards. If an exception is thrown earlier, the bitmap is left unrecycled.
            bmp.recycle();
            stream.close();
        } catch (Exception e) {
            MessDlg.simpleMess(parentAct, StrPross.readableErr(e, parentAct));
        }
    }

    /**
     * Parses the result returned by {@link #drawCard} from the SZZT2 app's
     * {@code onActivityResult}.
     *
     * @param parentAct   Activity that requested the payment.
     * @param resultCode  Code returned with the result.
     * @param data        Intent carrying the result details.
     * @return The RRN string on success; {@code "-2"} when the result code is -2;
     *         empty string on any error (details are shown via a dialog).
     */
    public static String handleOnDrawCardResult(Activity parentAct, int resultCode, Intent data) {
        if (data == null) {
            MessDlg.simpleMess(parentAct, "Error: Data is null");
            return "";
        } else {
            String action = data.getStringExtra("action");
            // The action is checked before the result code, so a reply for another action is
            // reported as an error even when it carries code 0.
            if (!"Purchase".equals(action)) {
                MessDlg.simpleMess(parentAct, "Error: Purchase expected: " + action);
                return "";
            } else {
                System.out.println("resultCode.... = " + resultCode);
                // 0 is success. -2 is returned as "-2" without a dialog so the caller can tell it
                // apart. Any other code shows the device's error code and description.
                if (resultCode != 0) {
                    if (resultCode == -2) {
                        return "-2";
                    } else {
                        String errorCode = data.getStringExtra("errorCode");
                        String errorDescription = data.getStringExtra("errorDescription");
                        MessDlg.simpleMess(parentAct, parentAct.getString(R.string.szErrorInPayment) + "\n" + resultCode + "\nError code: " + errorCode + "\nError Desc: " + errorDescription);
                        return "";
                    }
                } else {
                    // This is null when the app sent no RRN extra.
                    return data.getStringExtra("RRN");
                }
            }
        }
    }
}
