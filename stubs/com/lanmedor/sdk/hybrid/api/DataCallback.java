// Stand-in for the hybrid POS SDK's callback (com.lanmedor.sdk.hybrid.api), missing from the SDK
// copy in src/main/java.
package com.lanmedor.sdk.hybrid.api;

public interface DataCallback {
    void onDataInserted(Object... data);
}
