// Stand-in for the Navaco rahyab payment SDK's payment callback
// (com.lanmedor.sdk.navaco.rahyab.api), which the terminal vendor supplies: the methods
// SZPaymentFactory implements.
package com.lanmedor.sdk.navaco.rahyab.api;

public interface PaymentCallback {
    void onPaymentInitializationFailed(String messageType, String responseCode, String description);

    void onPaymentSucceed(String responseCode, String description, String retrievalReferenceNumber,
                          String originalTraceNo, String traceNo, String stan);

    void onPaymentFailed(String messageType, String responseCode, int hostCode, String description,
                         String originalTraceNo, String traceNo, String retrievalReferenceNumber);

    void onPaymentCancelled(String messageType, String responseCode, String description);
}
