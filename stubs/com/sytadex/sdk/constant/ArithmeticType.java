// Stand-in for the AliTed terminal SDK's key algorithms (com.sytadex.sdk.constant).
package com.sytadex.sdk.constant;

public enum ArithmeticType {
    DES(0), AES(1);

    private final int value;

    ArithmeticType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
