// Stand-in for the SEP rahyab payment SDK's payment callback (com.lanmedor.sdk.sep.rahyab.api),
// which the terminal vendor supplies: the methods SZPaymentFactory implements.
package com.lanmedor.sdk.sep.rahyab.api;

public interface PaymentCallback {
    void onPaymentInitializationFailed(String errorMessage, String hostAppName, String serialNumber);

    void onPaymentSucceed(String responseCodeMessage, String paymentSystemName, String applicationInfo,
                          String printInfo, String cardNo, String svrResCode, String paymentProcCode,
                          String batchNo, String retrievalRefNo, String svrDatetime, String partialReversal);

    void onPaymentFailed(int errorCode, String hostAppName, String serialNumber, String errorType,
                         String errorMsg, String amount, String cardNo, String refNum,
                         String transactionMessage, String transactionDate, String transactionTime,
                         String referenceNumber, String invoiceNumber);

    void onPaymentCancelled(String hostAppName, String serialNo);
}
