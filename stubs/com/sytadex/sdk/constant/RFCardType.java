// Stand-in for the AliTed terminal SDK's contactless card kinds (com.sytadex.sdk.constant): CPU
// cards take APDUs, M1 is Mifare Classic.
package com.sytadex.sdk.constant;

public enum RFCardType {
    CPU(0), M1(1);

    private final int value;

    RFCardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
