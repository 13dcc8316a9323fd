// Stand-in for the AliTed terminal SDK's contact-card slots (com.sytadex.sdk.constant).
package com.sytadex.sdk.constant;

public enum ICCardSlot {
    IC1(0), SAM1(1);

    private final int value;

    ICCardSlot(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
