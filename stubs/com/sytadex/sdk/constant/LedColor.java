// Stand-in for the AliTed terminal SDK's LED colours (com.sytadex.sdk.constant).
package com.sytadex.sdk.constant;

public enum LedColor {
    RED(0), GREEN(1), YELLOW(2), BLUE(3);

    private final int value;

    LedColor(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
