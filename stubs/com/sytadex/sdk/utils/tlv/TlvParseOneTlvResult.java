// Stand-in for the AliTed terminal SDK's one-unit parse result (com.sytadex.sdk.utils.tlv): the
// unit read and the offset just past it.
package com.sytadex.sdk.utils.tlv;

public class TlvParseOneTlvResult {
    public final TlvUnit tlvUnit;
    public final int nextOffset;

    public TlvParseOneTlvResult(TlvUnit tlvUnit, int nextOffset) {
        this.tlvUnit = tlvUnit;
        this.nextOffset = nextOffset;
    }
}
