/*
 * Holds the byte-level routines for tag-length-value records: reading a tag or length at an
 * offset, sizing them, and writing tags, lengths and values into a caller's array. Readers return
 * a result object carrying the decoded value and the offset just past it, or null when the bytes
 * run out. Writers return the next free offset, or -1 when the array is too short, so callers
 * chain offsets through successive calls. A single shared instance is reached through getInstance,
 * and its instance fields are constants.
 */
package com.sytadex.sdk.utils.tlv;

public class TlvParser {

    final byte TLV_TAG_HAS_SECOND_BYTE_MASK = (byte) 0x1F;
    final byte TLV_TAG_HAS_NEXT_BYTE_MASK = (byte) 0x80;
    final byte TLV_LEN_MUTI_BYTE_MASK = (byte) 0x80;

    /**
     * volatile together with the class lock in getInstance ensures that only one instance is
     * created, even when several threads call it at once.
     */
    private volatile static TlvParser tlvParser;

    /**
     * Takes the lock on every call, not just the first.
     */
    public static TlvParser getInstance() {
        synchronized ( TlvParser.class ){
            if (tlvParser == null) {
                tlvParser = new TlvParser();
            }
            return tlvParser;
        }
    }

    /**
     * Returns the length and the offset after it. If the byte is below 0x80, it is the length
     * itself: 0x05 gives 5 and offset+1. Otherwise its low 7 bits count the big-endian length
     * bytes that follow: 0x82 0x01 0x2C gives 0x012C = 300 and offset+3. Returns null when offset
     * is outside the array or a length byte is missing.
     */
    public TlvGetLenResult getLen(byte[] bat, int offset ){
        int len = 0;
        if ( offset < 0 || offset >= bat.length )
            return null;
        if ( ( bat[offset] & TLV_LEN_MUTI_BYTE_MASK ) != 0 ) {
            byte lenLen = (byte)(bat[offset] & 0x7F);

            // At most four length bytes are folded into the int.
            for ( int i=0; i<lenLen && i<4; i++ ) {
                if ( offset + 1 + i >= bat.length )
                    return null;
                len = len << 8;
                len |= bat[offset + 1 + i] & 0xFF;
            }

            // Moves past the counted bytes; the shared increment below then moves past the first
            // byte.
            offset += lenLen;
        } else {
            len = bat[offset] & 0xFF;
        }

        offset++;

        return new TlvGetLenResult( len, offset );
    }

    /**
     * When the first byte's low five bits are all set, the tag continues over further bytes. Each
     * following byte with its high bit set is appended, and the first byte without that bit ends
     * the tag. So 0x9F 0x02 gives 0x9F02 and offset+2, and 0xDF 0x81 0x05 gives 0xDF8105 and
     * offset+3. Otherwise the tag is the single byte. Returns null if the array ends before the
     * tag does.
     */
    public TlvGetTagResult getTag(byte[]bat, int offset ){
        int tag = 0;

        if ( offset < 0 || offset >= bat.length )
            return null;

        if ( ( bat[offset] & TLV_TAG_HAS_SECOND_BYTE_MASK ) == TLV_TAG_HAS_SECOND_BYTE_MASK ){
            tag = (bat[offset]&0xFF);
            do {
                offset++;
                if ( offset >= bat.length )
                    return null;
                // Leaves the loop with offset on the closing byte, which is appended just after
                // the loop.
                if ( ( bat[offset] & TLV_TAG_HAS_NEXT_BYTE_MASK ) != TLV_TAG_HAS_NEXT_BYTE_MASK )
                    break;
                tag = (tag<<8)|(bat[offset]&0xFF);
            } while ( true );
            tag = (tag<<8)|(bat[offset]&0xFF);
        } else {
            tag = (bat[offset]&0xFF);
        }
        offset++;

        return new TlvGetTagResult( tag, offset );
    }

    /**
     * Counts bytes from the highest non-zero byte, so 0x9F02 gives 2. A zero tag gives 0, in which
     * case packetTag writes nothing.
     */
    public int getTagSize( int tag ){
        int tagLen = 0;
        int tt[] = new int[]{ 0xFF000000, 0x00FF0000, 0x0000FF00, 0x000000FF };

        for ( int i=0; i<4; i++ )
            if ( (tag&tt[i]) != 0 ) {
                tagLen = 4 - i;
                break;
            }

        return tagLen;
    }

    /**
     * Builds the encoded length as a new array, using the same layout as packetLen; 300 gives
     * {0x82, 0x01, 0x2C}. A negative length gives null, and the branches cover lengths below
     * 256*256*256.
     */
    public byte[] lenToBytes( int len ){
        byte[] lenBytes = null;
        if ( len < 0 )
            return null;
        else if ( len < 128 )
            lenBytes = new byte[1];
        else if ( len < 256 )
            lenBytes = new byte[2];
        else if ( len < 256*256 )
            lenBytes = new byte[3];
        else if ( len < 256*256*256 )
            lenBytes = new byte[4];

        if ( len < 128 ) {
            lenBytes[0] = (byte)(len&0x7F);
        } else if ( len < 256 ) {
            lenBytes[0] = (byte)( TLV_LEN_MUTI_BYTE_MASK | 0x01 );
            lenBytes[1] = (byte)(len&0xFF);
        } else if ( len < 256*256 ) {
            lenBytes[0] = (byte)( TLV_LEN_MUTI_BYTE_MASK | 0x02 );
            lenBytes[1] = (byte)( (len>>8)&0xFF );
            lenBytes[2] = (byte)( len&0xFF );
        } else if ( len < 256*256*256 ) {
            lenBytes[0] = (byte)( TLV_LEN_MUTI_BYTE_MASK | 0x03 );
            lenBytes[1] = (byte)( (len>>16)&0xFF );
            lenBytes[2] = (byte)( (len>>8)&0xFF );
            lenBytes[3] = (byte)( len&0xFF );
        }

        return lenBytes;
    }

    /**
     * Writes the length at offset in the layout getLen reads, using 1 to 5 bytes as chosen by
     * getLenSize, and returns the next offset. Returns -1 for a negative length or when bat lacks
     * room. For example, 200 is written as 0x81 0xC8.
     */
    public int packetLen(int len, byte[] bat,int offset ){
        int lenSize = getLenSize( len );

        if ( lenSize < 0 )
            return -1;

        if ( bat.length < lenSize + offset )
            return -1;

        if ( len < 128 ) {
            bat[offset] = (byte)(len & 0x7F);
            return offset+1;
        } else if ( len < 256 ) {
            bat[offset] = (byte)( TLV_LEN_MUTI_BYTE_MASK | 0x01 );
            bat[offset+1] = (byte)( len & 0xFF );
            return offset+2;
        } else if ( len < 256*256 ) {
            bat[offset] = (byte)( TLV_LEN_MUTI_BYTE_MASK | 0x02 );
            bat[offset+1] = (byte)( (len>>8) & 0xFF );
            bat[offset+2] = (byte)( len & 0xFF );
            return offset+3;
        } else if ( len < 256*256*256 ) {
            bat[offset] = (byte)( TLV_LEN_MUTI_BYTE_MASK | 0x03 );
            bat[offset+1] = (byte)( (len>>16) & 0xFF );
            bat[offset+2] = (byte)( (len>>8) & 0xFF );
            bat[offset+3] = (byte)( len & 0xFF );
            return offset+4;
        } else {
            bat[offset] = (byte)( TLV_LEN_MUTI_BYTE_MASK | 0x04 );
            bat[offset+1] = (byte)( (len>>24) & 0xFF );
            bat[offset+2] = (byte)( (len>>16) & 0xFF );
            bat[offset+3] = (byte)( (len>>8) & 0xFF );
            bat[offset+4] = (byte)( len & 0xFF );
            return offset+5;
        }
    }

    /**
     * Writes the tag's significant bytes most significant first, the reverse of getTag. For tag
     * 0x9F02 it writes 0x9F then 0x02 and returns offset+2. Returns -1 if bat lacks room.
     */
    public int packetTag( int tag, byte[] bat, int offset ){
        int tagLen = getTagSize( tag );

        if ( bat.length < offset + tagLen )
            return -1;

        for ( int i=0; i<tagLen; i++ ){
            bat[offset + i] = (byte)((tag >> (8 * (tagLen - i - 1)))&0xFF);
        }

        return offset + tagLen;
    }

    /**
     * Copies valueLen bytes of value into bat at offset and returns offset+valueLen, or -1 when
     * bat is too short.
     */
    public int packetValue(byte[] value, int valueLen,byte[] bat, int offset ){

        if ( bat.length < offset + valueLen )
            return -1;

        for ( int i=0; i<valueLen; i++ ){
            bat[offset+i] = value[i];
        }

        return offset + valueLen;
    }

    /**
     * Returns the tag's bytes in big-endian order, dropping leading zero bytes but keeping at
     * least one. So 0 gives {0x00} and 0xDF8105 gives {0xDF, 0x81, 0x05}.
     */
    public byte[] tagToBytes(int tag ){
        int len = 0;
        int []lenFlag = new int[]{ 0xFF000000, 0x00FF0000, 0x0000FF00, 0x000000FF };

        for ( int i=0; i<4; i++ ) {
            if ( (lenFlag[i]&tag) != 0 ){
                len = 4 - i;
                break;
            }
        }
        if ( len == 0 )
            len = 1;

        byte[] tagBytes = new byte[ len ];
        for ( int i=0; i<len; i++ )
            tagBytes[len-i-1] = (byte)(( tag >> (8*i) ) & 0xFF );
        return tagBytes;
    }

    /**
     * Gives the size that packetLen writes for len, which Tlv.packet uses to size its buffer: 1
     * below 128, 2 below 256, 3 below 65536, 4 below 16777216, and otherwise 5. A negative len
     * gives -1.
     */
    public int getLenSize( int len ){
        int lenSize = -1;

        if ( len < 0 ) {
            lenSize = -1;
        } else if ( len < 128 ) {
            lenSize = 1;
        } else if ( len < 256 ) {
            lenSize = 2;
        } else if ( len < 256*256 ) {
            lenSize = 3;
        } else if ( len < 256*256*256 ) {
            lenSize = 4;
        } else {
            lenSize = 5;
        }

        return lenSize;
    }

}
