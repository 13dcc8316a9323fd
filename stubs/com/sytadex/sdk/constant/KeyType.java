// Stand-in for the AliTed terminal SDK's key types (com.sytadex.sdk.constant); the swiper sends the
// value as a byte.
package com.sytadex.sdk.constant;

public enum KeyType {
    KSN_DES((byte) 1), IPEK_DES((byte) 2), KSN_AES((byte) 3), IPEK_AES((byte) 4);

    private final byte value;

    KeyType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
