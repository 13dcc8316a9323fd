// Stand-in for the AliTed terminal SDK's EMV application entry offered for selection
// (com.sytadex.sdk.entity).
package com.sytadex.sdk.entity;

public class EmvAidSelInfo {
    private byte[] aid;
    private byte[] label;
    private byte[] preferredName;
    private int priority;
    private byte enable;
    private byte iss;

    public void setAid(byte[] aid) {
        this.aid = aid;
    }

    public void setLabel(byte[] label) {
        this.label = label;
    }

    public byte[] getPreferredName() {
        return preferredName;
    }

    public void setPreferredName(byte[] preferredName) {
        this.preferredName = preferredName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEnable(byte enable) {
        this.enable = enable;
    }

    public void setIss(byte iss) {
        this.iss = iss;
    }
}
