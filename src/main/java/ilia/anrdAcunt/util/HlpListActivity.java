/*
 * Adds to HlpListActivityNoDB a connection to jalsadexAnrd.db, made after super.onCreate and again
 * before super.onResume each time the activity returns.
 */
package ilia.anrdAcunt.util;

import android.os.Bundle;

import org.jalsadex.anrdlib.db.DBConn;

public class HlpListActivity extends HlpListActivityNoDB {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DBConn.connect(this, DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db");
    }
    @Override
    protected void onResume() {
        DBConn.connect(this, DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db");
        super.onResume();
    }
}
