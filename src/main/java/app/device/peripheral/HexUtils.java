/*
 * Formats each byte as two uppercase hex digits followed by a space, so the output keeps a
 * trailing space and an empty array gives "".
 */
package app.device.peripheral;

public class HexUtils {

    public static String toHexString(byte[] arrB) {
        String result = "";
        for (byte arrBt : arrB) {
            result += String.format("%02X ",arrBt);
        }
        return result;
    }

    /**
     * Formats only the first iLen bytes; an iLen larger than the array length throws.
     */
    public static String toHexString(byte[] arrB, int iLen) {
        String result = new String();
        for (int i = 0; i < iLen; i++) {
            result += String.format("%02X ",arrB[i]);
        }
        return result;
    }
}
