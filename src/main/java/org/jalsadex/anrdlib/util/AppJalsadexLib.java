/*
 * Holds one process-wide Context. getContext throws IllegalStateException until init has stored a
 * non-null value.
 */
package org.jalsadex.anrdlib.util;

import android.content.Context;

public class AppJalsadexLib {
    private static Context context;

    public static void init(final Context c) {
        context = c;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("AppJalsadexLib not initialized");
        }
        return context;
    }
}
