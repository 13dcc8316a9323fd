/*
 * Handles payment results that the SDK callbacks built in SZPaymentFactory forward to it.
 * Subclasses must handle success. Initialization failure, payment failure and cancellation each
 * show a message dialog by default and can be overridden.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.MessDlg;

public abstract class SZIPayment implements SZConst {
    protected Context ctx;

    public SZIPayment(Context ctx) {
        this.ctx=ctx;
    }
    public abstract void onPaymentSucceed(String referenceNumber, String invoiceNumber, String transactionMessage, String cardNo, String merchantID, String transactionDate, String transactionTime, String terminalNumber, String amount, String extraMessage, String extraData);


    public void onPaymentInitializationFailed(String errorMessage, String hostAppName, String serialNumber) {
        // All arguments are ignored; only the fixed message is shown. onPaymentCancelled behaves
        // the same way.
        MessDlg.simpleMess(ctx, ctx.getString(R.string.szInitFailed));
    }

    public void onPaymentFailed(int errorCode, String hostAppName, String serialNumber, String referenceNumber, String invoiceNumber,String transactionMessage, String cardTyp,
                                String cardNo, String merchantID, String transactionDate, String transactionTime,
                                String terminalNumber, String amount) {
        // Shows three lines: the payment-error text, hostAppName, and the error-code label
        // followed by ": " and the code, so errorCode 12 ends the message with ": 12".
        MessDlg.simpleMess(ctx, ctx.getString(R.string.szErrorInPayment) + '\n' + hostAppName +
                '\n' + ctx.getString(R.string.szErrorCode) + COLON + errorCode);
    }

    public void onPaymentCancelled(String hostAppName, String serialNo) {
        MessDlg.simpleMess(ctx, ctx.getString(R.string.szPayCanceled));
    }
}
