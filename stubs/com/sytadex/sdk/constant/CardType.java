// Stand-in for the AliTed terminal SDK's card kinds a card search looks for
// (com.sytadex.sdk.constant).
package com.sytadex.sdk.constant;

public enum CardType {
    MAG(0), IC(1), RF(2);

    private final int value;

    CardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
