// Stand-in for the Fanava rahyab payment SDK's payment callback
// (com.lanmedor.sdk.fanava.rahyab.api), which the terminal vendor supplies: the methods
// SZPaymentFactory implements.
package com.lanmedor.sdk.fanava.rahyab.api;

public interface PaymentCallback {
    void onPaymentInitializationFailed(String applicationHostName, String terminalID, String topNum,
                                       String systemTraceAuditNo);

    void onPaymentSucceed(String referenceNumber, String transactionMessage, String cardNo, String merchantID,
                          String transactionDate, String topNumber, String bankCode, String transactionTime,
                          String printDataString, String groupCode, String serialNumber, String extraData);

    void onPaymentFailed(int errorCode, String hostAppName, String responseCode, String referenceNumber,
                         String transactionMessage, String cardNo, String merchantID, String transactionDate,
                         String transactionTime, String terminalID, String clientNumber, String serialNumber,
                         String topNumber, String systemTraceAudit);

    void onPaymentCancelled(String responseCode, String state, String serialNo);
}
