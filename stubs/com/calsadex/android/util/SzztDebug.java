// Stand-in for the terminal SDK's debug log (com.calsadex.android.util.SzztDebug): forwards to
// android.util.Log.
package com.calsadex.android.util;

import android.util.Log;

public class SzztDebug {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
