// Stand-in for the IranKish rahyab SDK's merchant-info callback (com.lanmedor.sdk.irankish.rahyab.api);
// SDKManager calls it.
package com.lanmedor.sdk.irankish.rahyab.api;

public interface MerchantInfoInquiryCallback {
    void onMerchantInfoInquirySucceed(String merchantNameFa, String terminalNo, String merchantId, String posSerial,
                                      String appVersion);

    void onMerchantInfoInquiryInitializationFailed(int errorCode, String errorReason);

    void onMerchantInfoInquiryFailed(int errorCode, String errorReason);
}
