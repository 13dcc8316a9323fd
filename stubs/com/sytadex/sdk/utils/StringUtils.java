// Stand-in for the AliTed terminal SDK's string helpers (com.sytadex.sdk.utils).
package com.sytadex.sdk.utils;

public class StringUtils {

    /** "9F02" gives {0x9F, 0x02}; an odd last digit is dropped. */
    public static byte[] hexToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
