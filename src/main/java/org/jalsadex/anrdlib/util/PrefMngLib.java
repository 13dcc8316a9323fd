/*
 * isPOSDeviceLib always returns false and reads no state or configuration.
 */
package org.jalsadex.anrdlib.util;

public class PrefMngLib {
    public static boolean isPOSDeviceLib() {
        return false;
    }
}
