// Stand-in for the AliTed terminal SDK's LED on/off states (com.sytadex.sdk.constant).
package com.sytadex.sdk.constant;

public enum LedState {
    OFF(0), ON(1);

    private final int value;

    LedState(int value) {
        this.value = value;
    }

    public int getType() {
        return value;
    }
}
