// Stand-in for the AliTed terminal SDK's TLV length result (com.sytadex.sdk.utils.tlv): the length
// read and the offset just past it.
package com.sytadex.sdk.utils.tlv;

public class TlvGetLenResult {
    public final int len;
    public final int nextOffset;

    public TlvGetLenResult(int len, int nextOffset) {
        this.len = len;
        this.nextOffset = nextOffset;
    }
}
