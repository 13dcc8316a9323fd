// Stand-in for the AliTed terminal SDK's Mifare Classic authentication keys
// (com.sytadex.sdk.constant).
package com.sytadex.sdk.constant;

public enum MifareKeyMode {
    KEY_A(0), KEY_B(1);

    private final int value;

    MifareKeyMode(int value) {
        this.value = value;
    }

    public int getVal() {
        return value;
    }
}
