// Stand-in for the AliTed terminal SDK's TLV tag result (com.sytadex.sdk.utils.tlv): the tag read
// and the offset just past it.
package com.sytadex.sdk.utils.tlv;

public class TlvGetTagResult {
    public final int tag;
    public final int nextOffset;

    public TlvGetTagResult(int tag, int nextOffset) {
        this.tag = tag;
        this.nextOffset = nextOffset;
    }
}
