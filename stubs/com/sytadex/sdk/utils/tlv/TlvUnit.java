// Stand-in for the AliTed terminal SDK's TLV unit (com.sytadex.sdk.utils.tlv.TlvUnit): one tag,
// its length and its value, as Tlv builds and reads them.
package com.sytadex.sdk.utils.tlv;

public class TlvUnit {
    private final int tag;
    private final int len;
    private final byte[] value;

    public TlvUnit(int tag, int len, byte[] value) {
        this.tag = tag;
        this.len = len;
        this.value = value;
    }

    public TlvUnit(int tag, byte[] value) {
        this(tag, value == null ? 0 : value.length, value);
    }

    public int getTag() { return tag; }

    public int getLen() { return len; }

    public byte[] getValue() { return value; }
}
