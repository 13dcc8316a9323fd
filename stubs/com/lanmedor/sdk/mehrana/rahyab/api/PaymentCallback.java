// Stand-in for the PEC Mehrana rahyab payment SDK's payment callback
// (com.lanmedor.sdk.mehrana.rahyab.api), which the terminal vendor supplies: the methods
// SZPaymentFactory implements.
package com.lanmedor.sdk.mehrana.rahyab.api;

public interface PaymentCallback {
    void onPaymentInitializationFailed(String errorMessage, String hostAppName, String serialNumber);

    void onPaymentSucceed(String referenceNumber, String invoiceNumber, String transactionMessage,
                          String cardNo, String merchantID, String transactionDate, String transactionTime,
                          String terminalNumber, String amount, String extraMessage, String extraData);

    void onPaymentFailed(int errorCode, String hostAppName, String serialNumber, String referenceNumber,
                         String invoiceNumber, String transactionMessage, String cardTyp, String cardNo,
                         String merchantID, String transactionDate, String transactionTime,
                         String terminalNumber, String amount);

    void onPaymentCancelled(String hostAppName, String serialNo);
}
