// Stand-in for the AliTed terminal SDK's block cipher modes for PED encrypt/decrypt
// (com.sytadex.sdk.constant).
package com.sytadex.sdk.constant;

public enum CipherMode {
    ECB(0), CBC(1);

    private final int value;

    CipherMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
