// Stand-in for the AliTed terminal SDK's MAC algorithms for the PED's getMac
// (com.sytadex.sdk.constant).
package com.sytadex.sdk.constant;

public enum MacAlgorithm {
    X9_9(0), X9_19(1);

    private final int value;

    MacAlgorithm(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
