package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ilia.anrdAcunt.ui.R;

import ir.solvelix.externalpayment.TransactionRequest;
import ir.solvelix.externalpayment.TransactionType;

import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.MessDlg;

/**
 * Manages card payments on UROVO devices through the {@code ir.solvelix.externalpayment} library.
 *
 * <p>Results are returned via {@code onActivityResult}.</p>
 */
public class UrovoIRKishMng {

    /**
     * Launches the payment request to charge {@code urovoAmount}.
     *
     * <p>Configuration sent to the SDK:</p>
     * <ul>
     *   <li>Request type: {@link TransactionType#PURCHASE_WITH_ID}</li>
     *   <li>Print receipt: true, show receipt: true</li>
     *   <li>Transaction ID: "1"</li>
     * </ul>
     *
     * <p>The result is delivered asynchronously via {@code onActivityResult}.</p>
     *
     * @param urovoAmount Payment amount (integer string).
     * @param parent      Activity that receives the result.
     * @throws Exception ({@link ExceptionAnrdAcunt}) if the request could not be sent.
     */
    public static void launchDrawCard(String urovoAmount, Activity parent) throws Exception {
        TransactionRequest request = new TransactionRequest(parent);

        // Every purchase is sent with the fixed id "1" and with receipt printing and display
        // turned on.
        request.setRequestType(TransactionType.PURCHASE_WITH_ID.getTransactionType());
        request.setAmount(urovoAmount);
        request.setPrint(true);
        request.setShowReceipt(true);
        request.setId("1");

        // A false result from send() becomes an exception carrying the localized payment error. No
        // dialog is shown here, so the caller must catch it.
        if (!request.send()) {
            throw new ExceptionAnrdAcunt(parent.getString(R.string.szErrorInPayment));
        }
    }

    /**
     * Parses the result intent returned by the payment SDK.
     *
     * <p>Extra {@code stan} present and non-empty means the transaction succeeded and STAN is returned.
     * Otherwise error details are shown via a dialog (no exception re-thrown).</p>
     *
     * @param data  Result intent returned by the SDK.
     * @param ctx   Context of the calling Activity.
     * @return STAN (System Trace Audit Number) on success; empty string on error.
     */
    public static String handleOnActResult(Intent data, Context ctx) {
        // Check if data is null
        if (data == null) {
            // E1 marks a null result intent and E2 a missing or empty stan, so the two failures
            // can be told apart in the same dialog text.
            MessDlg.simpleMess(ctx, "E1: " + ctx.getString(R.string.szErrNullVal));
            return "";
        }

        // Retrieve stan (System Trace Audit Number)
        String stan = data.getStringExtra("stan");
        // An empty stan counts as a failure, the same as a missing one.
        if (stan == null || stan.isEmpty()) {
            // Retrieve message if stan is null or empty
            String mess = data.getStringExtra("message");
            if (mess == null) {
                mess = "";
            } else {
                // The newline is added only when there is a message, so the dialog has no trailing
                // blank line.
                mess = "\n" + mess;
            }
            MessDlg.simpleMess(ctx, "E2: " + ctx.getString(R.string.szErrNullVal) + mess);
            return "";
        }

        return stan;
    }

    /**
     * Returns the message from a result intent, or a default fallback string.
     *
     * @param data Result intent containing the "message" extra.
     * @return Message string; "Data is null" when data is null;
     *         "Mess is null" if no message extra exists.
     */
    public static String getMessage(Intent data) {
        // Check if data is null
        if (data == null) {
            // This method never returns null. Both fallbacks are fixed English strings.
            return "Data is null";
        } else {
            // Retrieve message
            String message = data.getStringExtra("message");
            return message == null ? "Mess is null" : message;
        }
    }
}
