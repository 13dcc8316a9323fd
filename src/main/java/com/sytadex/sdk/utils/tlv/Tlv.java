/*
 * Keeps an ordered list of TlvUnit entries and converts it to and from a byte stream of
 * tag-length-value records. parse clears the list and fills it by calling parseOneTlv repeatedly;
 * that method uses the TlvParser singleton to read each tag and length. packet first adds up each
 * entry's tag, length and value sizes through TlvParser, allocates one array, then writes the
 * entries in list order. Lookup, removal and replace all match on the integer tag and act on the
 * same list. add only appends, so entries with duplicate tags can coexist.
 */
package com.sytadex.sdk.utils.tlv;

import java.util.ArrayList;
import java.util.List;

public class Tlv {
    final byte TLV_TAG_HAS_SECOND_BYTE_MASK = (byte) 0x1F;
    final byte TLV_TAG_HAS_NEXT_BYTE_MASK = (byte) 0x80;
    final byte TLV_LEN_MUTI_BYTE_MASK = (byte) 0x80;

    private List<TlvUnit> list;
    public Tlv() {
        this.list = new ArrayList<>();
    }

    /**
     * Replaces this object's entries with those of the given list, keeping their order.
     */
    private  void copy( List<TlvUnit> list ){
        this.list.clear();
        for ( int i=0; i<list.size(); i++ )
            this.list.add( list.get(i) );
    }

    /**
     * Same decoding as TlvParser.getLen. It returns the length together with the offset just past
     * it, or null when a needed byte lies outside the array.
     */
    private TlvGetLenResult getLen(byte[] bat, int offset ){
        int len = 0;
        if ( offset < 0 || offset >= bat.length )
            return null;
        if ( ( bat[offset] & TLV_LEN_MUTI_BYTE_MASK ) != 0 ) {
            byte lenLen = (byte)(bat[offset] & 0x7F);

            for ( int i=0; i<lenLen && i<4; i++ ) {
                if ( offset + 1 + i >= bat.length )
                    return null;
                len = len << 8;
                len |= bat[offset + 1 + i] & 0xFF;
            }

            // Skips the length bytes counted by the first byte; the increment below then steps
            // over the first byte itself.
            offset += lenLen;
        } else {
            len = bat[offset] & 0xFF;
        }

        offset++;

        return new TlvGetLenResult( len, offset );
    }

    /**
     * Counts bytes from the highest non-zero byte of the tag. For example, 0x9F02 gives 2, 0x5A
     * gives 1, and 0 gives 0.
     */
    private int getTagSize(int tag ){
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
     * Turns each pair of hex characters into one byte, high digit first, so "9F02" becomes {0x9F,
     * 0x02}. toByte throws on any character that is not a hex digit.
     */
    private byte[] hexStringToByteArray( String s ){
        int len = s.length();
        byte[] data = new byte[len / 2];
        for ( int i = 0; i < len; i += 2 ) data[i / 2] = (byte) ( ( toByte( s.charAt( i ) ) << 4 )
                + toByte( s.charAt( i + 1 ) ) );
        return data;
    }

    /**
     * Writes the length in a single byte when it is below 128. Otherwise it writes 0x80 plus a
     * byte count, followed by the big-endian length bytes. Returns the next free offset, or -1
     * when getLenSize rejects the length or bat cannot hold that many bytes.
     */
    private int packetLen(int len, byte[] bat,int offset ){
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
     * Copies the first valueLen bytes of value into bat at offset and returns the offset after
     * them, or -1 if bat is too short.
     */
    private int packetValue(byte[] value, int valueLen,byte[] bat, int offset ){

        if ( bat.length < offset + valueLen )
            return -1;

        for ( int i=0; i<valueLen; i++ ){
            bat[offset+i] = value[i];
        }
        return offset + valueLen;
    }

    /**
     * Returns the tag's bytes in big-endian order, dropping leading zero bytes but keeping at
     * least one. Tag 0 yields {0x00} and 0x9F02 yields {0x9F, 0x02}.
     */
    private byte[] tagToBytes(int tag ){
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
     * Maps one hex digit, in either case, to its value 0 to 15.
     */
    private int toByte( char c ) {
        if ( c >= '0' && c <= '9' )
            return c - '0';
        if ( c >= 'A' && c <= 'F' )
            return c - 'A' + 10;
        if ( c >= 'a' && c <= 'f' )
            return c - 'a' + 10;
        throw new RuntimeException( "Invalid hex char '" + c + "'" );
    }

    public int add( TlvUnit tlvUnit ){
        list.add( tlvUnit );
        return 0;
    }

    /**
     * Removes every entry with this tag by repeating deleteFirstTag until it finds none. Returns 0
     * whether or not anything matched.
     */
    public int deleteAllByTag(int tag ){
        while ( deleteFirstTag( tag ) != null );
        return 0;
    }

    /**
     * Removes and returns only the earliest entry with the tag, or null when none matches.
     */
    public TlvUnit deleteFirstTag(int tag ){
        for ( int i=0; i<list.size(); i++ ){
            if ( list.get(i).getTag() == tag ){
                return list.remove( i );
            }
        }
        return null;
    }

    /**
     * Returns the earliest matching entry itself rather than a copy, or null.
     */
    public TlvUnit find(int tag ){
        for ( int i=0; i<list.size(); i++ ){
            if ( list.get(i).getTag() == tag ){
                return list.get( i );
            }
        }
        return null;
    }

    /**
     * This is the internal list, so changes made through it alter this object directly.
     */
    public List<TlvUnit> getTagList(){
        return list;
    }

    /**
     * The first pass sizes the output so that one array holds every entry. For example, a unit
     * with tag 0x9F02 and length 300 needs 2 + 3 + 300 bytes.
     */
    public byte[] packet(){
        int size = 0;
        for ( int i=0; i<list.size(); i++ ){
            int tag = list.get(i).getTag();
            int len = list.get(i).getLen();
            size += TlvParser.getInstance().getTagSize( tag );
            size += TlvParser.getInstance().getLenSize( len );
            size += len;
        }

        byte[] bat = new byte[ size ];

        int offset = 0;
        for ( int i=0; i<list.size(); i++ ){
            int tag = list.get(i).getTag();
            int len = list.get(i).getLen();
            byte[] value = list.get(i).getValue();
            // An entry with no value bytes is written with length 0 and no value, whatever getLen
            // reports.
            if ( value == null || value.length == 0 )
                len = 0;
            // Each write returns the next offset, or a negative value when the array lacks room;
            // in that case the whole result is null.
            offset = TlvParser.getInstance().packetTag( tag, bat, offset );
            if ( offset < 0 )
                return null;

            offset = TlvParser.getInstance().packetLen( len, bat, offset );
            if ( offset < 0 )
                return null;

            if ( len > 0 ) {
                offset = TlvParser.getInstance().packetValue( value, len, bat, offset );
                if ( offset < 0 )
                    return null;
            }
        }

        return bat;
    }

    /**
     * Discards the current entries, then reads records back to back from offset 0. It stops at the
     * first record that cannot be read, keeps the records read before it, and always returns 0.
     */
    public int parse( byte[] data ){
        list.clear();

        int offset = 0;
        while ( offset < data.length ){
            TlvParseOneTlvResult oneTlvResult = parseOneTlv( data, offset );
            if ( oneTlvResult == null )
                break;
            list.add( oneTlvResult.tlvUnit );
            offset = oneTlvResult.nextOffset;
        }

        return 0;
    }


    /**
     * Reads one record at offset: the tag, then the length, then that many value bytes. Returns
     * the unit with the offset just past it, or null if any part lies out of range.
     */
    public TlvParseOneTlvResult parseOneTlv( byte[] data, int offset ){
        int tag = 0;
        int len = 0;
        byte[] value = null;
        int nextOffset = offset;

        TlvGetTagResult getTagResult = TlvParser.getInstance().getTag( data, offset );
        if ( getTagResult == null )
            return null;
        tag = getTagResult.tag;
        nextOffset = getTagResult.nextOffset;

        TlvGetLenResult lenResult = TlvParser.getInstance().getLen( data, nextOffset );
        if ( lenResult == null )
            return null;
        nextOffset = lenResult.nextOffset;
        len = lenResult.len;
        // A four-byte length whose top bit is set becomes negative as an int and is refused here.
        if ( len < 0 )
            return null;

        // Written as a subtraction so that a very large len cannot overflow the sum; the whole
        // value must fit inside data.
        if ( nextOffset < 0 || nextOffset > data.length || len > data.length - nextOffset )
            return null;

        value = new byte[len];
        for ( int i=0; i<lenResult.len; i++ )
            value[i] = data[nextOffset+i];

        nextOffset += lenResult.len;

        TlvUnit tlvUnit = new TlvUnit( tag, len, value );

        return new TlvParseOneTlvResult( tlvUnit, nextOffset );

    }

    /**
     * Drops all entries with the tag and then appends, so the new unit ends up at the end of the
     * list.
     */
    public int replace( TlvUnit tlvUnit ){
        while ( deleteFirstTag( tlvUnit.getTag() ) != null );
        return add( tlvUnit );
    }

    public int add( int tag, byte[] value ){
        return add( new TlvUnit( tag, value ) );
    }

    /**
     * The string is read as hex; for example, add(0x5A, "1234") stores the bytes 0x12 and 0x34.
     */
    public int add( int tag, String string ){
        return add( tag, hexStringToByteArray( string ) );
    }

    public int replace( int tag, byte[] value ){
        return replace( new TlvUnit( tag, value ) );
    }

    public int replace( int tag, String string ){
        return replace( tag, hexStringToByteArray( string ) );
    }


    /**
     * The new list holds the same TlvUnit objects, so a change to a unit shows in both copies.
     */
    public Tlv copy(){
        Tlv newTlv = new Tlv();
        newTlv.copy( this.list );
        return newTlv;
    }

    /**
     * Gives the number of bytes packetLen uses: 1 below 128, 2 below 256, 3 below 65536, and 4 for
     * anything larger. Negative lengths give -1.
     */
    private int getLenSize( int len ){
        int lenSize = -1;

        if ( len < 0 ) {
            lenSize = -1;
        } else if ( len < 128 ) {
            lenSize = 1;
        } else if ( len < 256 ) {
            lenSize = 2;
        } else if ( len < 256*256 ) {
            lenSize = 3;
        } else {
            lenSize = 4;
        }

        return lenSize;
    }
}
