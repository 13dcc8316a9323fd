// Stand-in for the IranKish rahyab SDK's balance-inquiry callback
// (com.lanmedor.sdk.irankish.rahyab.api); SDKManager calls it.
package com.lanmedor.sdk.irankish.rahyab.api;

public interface BalanceInquiryCallback {
    void onBalanceInquirySucceed(String terminalNo, String merchantId, String posSerial, String purchaseId, String traceNo,
                                 String rrn, String referenceNo, String transactionDate, String transactionTime,
                                 String maskedPan);

    void onBalanceInquiryInitializationFailed(String purchaseId, String maskedPan);

    void onBalanceInquiryFailed(int errorCode, String errorReason, String terminalNo, String merchantId, String posSerial,
                                String purchaseId, String traceNo, String rrn, String referenceNo, String transactionDate,
                                String transactionTime, String maskedPan);

    void onBalanceInquiryCancelled(String purchaseId, String maskedPan);
}
