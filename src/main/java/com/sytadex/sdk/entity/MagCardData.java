/*
 * Holds raw bytes for three magnetic tracks and a PAN. The setters store the caller's array
 * reference and the getters return it unchanged, with no copy or check, so edits made to an array
 * after it is set show through. toString prints each field through Arrays.toString.
 */
package com.sytadex.sdk.entity;

import java.util.Arrays;

public class MagCardData {

    /**  磁道一 */
    private byte[] track1;

    /**  磁道二 */
    private byte[] track2;

    /**  磁道三 */
    private byte[] track3;

    private byte[] pan;

    public byte[] getPan() {
        return pan;
    }

    public byte[] getTrack1() {
        return track1;
    }

    public byte[] getTrack2() {
        return track2;
    }

    public byte[] getTrack3() {
        return track3;
    }

    public void setPan(byte[] pan) {
        this.pan = pan;
    }

    public void setTrack1(byte[] track1) {
        this.track1 = track1;
    }

    public void setTrack2(byte[] track2) {
        this.track2 = track2;
    }

    public void setTrack3(byte[] track3) {
        this.track3 = track3;
    }

    @Override
    public String toString() {
        // A null field prints as nothing after its label, for example "track1=, track2=[1, 2]",
        // while an empty array prints as [], so null and empty stay distinguishable.
        return "MagCardData{" +
                "track1=" + (track1 == null ? "" : Arrays.toString(track1)) +
                ", track2=" + (track2 == null ? "" : Arrays.toString(track2)) +
                ", track3=" + (track3 == null ? "" : Arrays.toString(track3)) +
                ", pan=" + (pan == null ? "" : Arrays.toString(pan)) +
                '}';
    }
}
