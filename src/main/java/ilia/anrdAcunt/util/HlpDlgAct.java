/*
 * Sets the locale and runs the string reader and library setup with this activity on create and on
 * each resume, and offers loadTitle for a title view in the layout.
 */
package ilia.anrdAcunt.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.AppJalsadexLib;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * Base for dialog-style activities. Unlike HlpAppCompat it does not connect the database.
 */
public class HlpDlgAct extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LangMngLib.setLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XMLStrReader.createStrReader(this);
        AppJalsadexLib.init(this);
    }

    @Override
    protected void onResume() {
        XMLStrReader.createStrReader(this);
        AppJalsadexLib.init(this);
        super.onResume();
    }

    /**
     * Copies the activity title into txtTitle and hides the view when the title is null or empty;
     * layouts without txtTitle are left untouched.
     */
    protected void loadTitle() {
        TextView txtTitle=findViewById(R.id.txtTitle);
        if(txtTitle!=null) {
            CharSequence strTitle=this.getTitle();
            if((strTitle==null)||(strTitle.length() <= 0))
                txtTitle.setVisibility(View.GONE);
            else
                txtTitle.setText(strTitle);
        }
    }
}
