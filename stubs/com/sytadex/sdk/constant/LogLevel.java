// Stand-in for the AliTed terminal SDK's log levels (com.sytadex.sdk.constant): SdkLog writes a
// message when the set level's value is at or above the message's.
package com.sytadex.sdk.constant;

public enum LogLevel {
    NONE(0), ERROR(1), WARN(2), INFO(3), DEBUG(4);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
