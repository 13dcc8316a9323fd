/*
 * Holds one static ContextWrapper so string resources can be read by id without a Context.
 * createStrReader must run before the one-argument getStr; otherwise getStr reads a null field.
 */
package org.jalsadex.anrdlib.util;

import android.content.Context;
import android.content.ContextWrapper;

public class XMLStrReader extends ContextWrapper {
    private static XMLStrReader xmlStrReader = null;

    private XMLStrReader(Context base) {
        super(base);
    }

    public static void createStrReader(Context base) {
        xmlStrReader = new XMLStrReader(base);
    }

    @Deprecated
    public static String getStr(int id) {
        return xmlStrReader.getResources().getString(id);
    }

    public static String getStr(int stringId, Context context) {
        return context.getResources().getString(stringId);
    }
}
