// Stand-in for the AliTed terminal SDK's answers to an EMV message dialog
// (com.sytadex.sdk.constant).
package com.sytadex.sdk.constant;

public enum DialogAction {
    CONFIRM(0), CANCEL(1);

    private final int value;

    DialogAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
