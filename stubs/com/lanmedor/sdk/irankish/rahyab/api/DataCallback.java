// Stand-in for the IranKish rahyab SDK's callback (com.lanmedor.sdk.irankish.rahyab.api), missing
// from the SDK copy in src/main/java.
package com.lanmedor.sdk.irankish.rahyab.api;

public interface DataCallback {
    void onDataInserted(Object... data);
}
