/*
 * Builds raw TLV byte arrays and checks that Tlv parses them into tag units, that find, getLen and
 * getValue read those units back, and that packet re-encodes them byte for byte; add, replace and
 * deleteAllByTag edit the unit list.
 */
package com.sytadex.sdk.utils.tlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The TLV rules the AliTed terminal's card data rests on (multi-byte tags, long lengths, truncated data). */
public class TlvTest {

    /**
     * Takes ints so that bytes above 0x7F can be written without casts; each one keeps its low 8
     * bits.
     */
    private static byte[] bytes(int... b) {
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i++)
            r[i] = (byte) b[i];
        return r;
    }

    @Test
    public void parseReadsMultiByteTagsAndLongLengthsAndPacketWritesThemBack() {
        // Holds two units: tag 9F1A, length 02, value 03 64 (5 bytes), then tag 5A with the
        // long-form length 81 C8, which is 200 (3 bytes), followed by its 200-byte value.
        byte[] data = new byte[5 + 3 + 200];
        System.arraycopy(bytes(0x9F, 0x1A, 0x02, 0x03, 0x64, 0x5A, 0x81, 0xC8), 0, data, 0, 8);
        data[207] = 0x77;
        Tlv tlv = new Tlv();
        tlv.parse(java.util.Arrays.copyOf(data, 8 + 199));   // value of 5A one byte short
        // Only 9F1A is kept; the cut-off 5A unit is dropped.
        assertEquals(1, tlv.getTagList().size());

        tlv.parse(data);
        assertArrayEquals(bytes(0x03, 0x64), tlv.find(0x9F1A).getValue());
        assertEquals(200, tlv.find(0x5A).getLen());
        assertEquals(0x77, tlv.find(0x5A).getValue()[199]);
        // Re-encoding writes the length back in the same two-byte 81 C8 form.
        assertArrayEquals(data, tlv.packet());
    }

    @Test
    public void replaceDropsEveryUnitOfTheTagAndAppendsTheNewOne() {
        Tlv tlv = new Tlv();
        tlv.add(0x5A, "1111");
        tlv.add(0x9F02, "000000012500");
        tlv.add(0x5A, "2222");
        tlv.replace(0x5A, "4580");
        // The string values are hex digits, two per byte; 9F02 moves to the front because both old
        // 5A units are gone and the new one is appended after it.
        assertArrayEquals(bytes(0x9F, 0x02, 0x06, 0, 0, 0, 0x01, 0x25, 0x00, 0x5A, 0x02, 0x45, 0x80), tlv.packet());
        tlv.deleteAllByTag(0x5A);
        assertNull(tlv.find(0x5A));
    }
}
