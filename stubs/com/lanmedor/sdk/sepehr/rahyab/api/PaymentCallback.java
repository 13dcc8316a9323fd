// Stand-in for the Sepehr rahyab payment SDK's payment callback
// (com.lanmedor.sdk.sepehr.rahyab.api), which the terminal vendor supplies: the methods
// SZPaymentFactory implements.
package com.lanmedor.sdk.sepehr.rahyab.api;

public interface PaymentCallback {
    void onPaymentInitializationFailed(String errorMessage, String hostAppName, String terminalID,
                                       String serialNumber);

    void onPaymentSucceed(String referenceNumber, String invoiceNumber, String transactionMessage,
                          String cardNo, String merchantID, String transactionDate, String transactionTime,
                          String serial, String amount, String terminalID, String appName, String extraData);

    void onPaymentFailed(int errorCode, String hostAppName, String serialNumber, String referenceNumber,
                         String invoiceNumber, String transactionMessage, String cardTyp, String cardNo,
                         String merchantID, String transactionDate, String transactionTime,
                         String terminalNumber, String amount, String extraData);

    void onPaymentCancelled(String hostAppName, String serialNo, String hostAppVersion);
}
