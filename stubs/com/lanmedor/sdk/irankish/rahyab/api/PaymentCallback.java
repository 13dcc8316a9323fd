// Stand-in for the IranKish rahyab SDK's payment callback (com.lanmedor.sdk.irankish.rahyab.api),
// missing from the SDK copy in src/main/java; SDKManager.CallbackReceiver calls it.
package com.lanmedor.sdk.irankish.rahyab.api;

public interface PaymentCallback {
    void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String purchaseId, String traceNo,
                          String rrn, String referenceNo, String amount, String transactionDate, String transactionTime,
                          String maskedPan, String panHash);

    void onPaymentInitializationFailed(int statusCode, String resultDesc, String purchaseId, String maskedPan, String panHash);

    void onPaymentFailed(int errorCode, String errorReason, String terminalNo, String merchantId, String posSerial,
                         String purchaseId, String traceNo, String rrn, String referenceNo, String amount,
                         String transactionDate, String transactionTime, String maskedPan, String panHash);

    void onPaymentCancelled(String purchaseId, String maskedPan, String panHash);
}
