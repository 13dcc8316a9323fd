/*
 * Base activity that applies the locale from LangMngLib to its base context. On create and on each
 * resume it connects DBConn to jalsadexAnrd.db under the jalsadex data folder and sets up the
 * string reader and the library helper with the current activity. It also makes the home arrow
 * close the activity and offers showActionBar to show that arrow.
 */
package ilia.anrdAcunt.util;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ilia.anrdAcunt.ui.R;

import java.io.File;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.AppJalsadexLib;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class HlpAppCompat extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LangMngLib.setLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database's folder is made here, since SQLite makes only its last level.
        new File(DirectoryMng.getDataDir("jalsadex")).mkdirs();
        DBConn.connect(this, DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db");
        XMLStrReader.createStrReader(this);
        AppJalsadexLib.init(this);
    }

    /**
     * Repeats the setup before super.onResume, so an activity coming back to the front passes
     * itself to these calls again; the folder is not re-made here.
     */
    @Override
    protected void onResume() {
        DBConn.connect(this, DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db");
        XMLStrReader.createStrReader(this);
        AppJalsadexLib.init(this);
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            finish();
            return(true);
        }
        return super.onOptionsItemSelected(item);
    }

    protected void showActionBar() {
        ActionBar actBar=getSupportActionBar();
        if(actBar!=null) {
            actBar.setDisplayHomeAsUpEnabled(true);
            actBar.setHomeAsUpIndicator(R.drawable.back_vector);
            // The whole window is forced left to right, then the content view is reset to follow
            // the locale, so only the bar area stays left to right.
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            View decorView=findViewById(android.R.id.content);
            if(decorView!=null)
                decorView.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        }
    }
}
