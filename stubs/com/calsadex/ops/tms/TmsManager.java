// Stand-in for the terminal's management service client (com.calsadex.ops.tms.TmsManager): init
// only notes that it was called.
package com.calsadex.ops.tms;

import android.content.Context;

public class TmsManager {
    public static boolean inited;

    public static void init(Context context) {
        inited = true;
    }
}
