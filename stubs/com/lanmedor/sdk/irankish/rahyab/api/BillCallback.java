// Stand-in for the IranKish rahyab SDK's bill-payment callback (com.lanmedor.sdk.irankish.rahyab.api);
// SDKManager calls it.
package com.lanmedor.sdk.irankish.rahyab.api;

public interface BillCallback {
    void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String billId, String purchaseId,
                          String traceNo, String rrn, String referenceNo, String amount, String transactionDate,
                          String transactionTime, String maskedPan, String panHash);

    void onPaymentInitializationFailed(int statusCode, String resultDesc, String billId, String purchaseId,
                                       String maskedPan, String panHash);

    void onPaymentFailed(int errorCode, String errorReason, String terminalNo, String merchantId, String posSerial,
                         String billId, String purchaseId, String traceNo, String rrn, String referenceNo, String amount,
                         String transactionDate, String transactionTime, String maskedPan, String panHash);

    void onPaymentCancelled(String billId, String purchaseId, String maskedPan, String panHash);
}
