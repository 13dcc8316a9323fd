/*
 * Reads an Article from a cursor and, when column 12 is 1, sets unitPrice1 to column 11 times the
 * unit multiplier.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

public class ArticleTmp extends Article {

    public ArticleTmp(Cursor cursor) {
        super(cursor);
        if (cursor.getInt(12) == 1) unitPrice1 = cursor.getDouble(11) * getUnitMulti();
    }
}
