// Stand-in for the AliTed terminal SDK's contactless card info (com.sytadex.sdk.entity).
package com.sytadex.sdk.entity;

import com.sytadex.sdk.constant.RFCardType;

public class RFCardInfo {
    private RFCardType rfCardType;
    private byte[] id;

    public void setRfCardType(RFCardType rfCardType) {
        this.rfCardType = rfCardType;
    }

    public void setID(byte[] id) {
        this.id = id;
    }
}
