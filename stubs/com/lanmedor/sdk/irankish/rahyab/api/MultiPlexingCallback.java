// Stand-in for the IranKish rahyab SDK's multiplexing callback (com.lanmedor.sdk.irankish.rahyab.api);
// SDKManager calls it.
package com.lanmedor.sdk.irankish.rahyab.api;

public interface MultiPlexingCallback {
    void onMultiplexingSucceed(String multiplexingData, String multiplexingType);

    void onInitializationFailed(String errorCode, String errorReason);

    void onMultiplexingFailed(String errorCode, String errorReason);
}
