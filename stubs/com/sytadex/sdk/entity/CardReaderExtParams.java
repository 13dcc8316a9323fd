// Stand-in for the AliTed terminal SDK's card-search key settings (com.sytadex.sdk.entity): the
// key a swiped track is encrypted with.
package com.sytadex.sdk.entity;

import com.sytadex.sdk.constant.ArithmeticType;
import com.sytadex.sdk.constant.KeyType;

public class CardReaderExtParams {
    private final byte keyIndex;
    private final KeyType keyType;
    private final ArithmeticType arithType;

    public CardReaderExtParams(byte keyIndex, KeyType keyType, ArithmeticType arithType) {
        this.keyIndex = keyIndex;
        this.keyType = keyType;
        this.arithType = arithType;
    }

    public byte getKeyIndex() {
        return keyIndex;
    }

    public KeyType getKeyType() {
        return keyType;
    }

    public ArithmeticType getArithType() {
        return arithType;
    }
}
