package ilia.anrdAcunt.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.AppJalsadexLib;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * Base for list screens that run without the database (HlpListActivity adds the connection). It
 * manages the empty-list placeholder, the search panel and the toolbar.
 */
public class HlpListActivityNoDB extends AppCompatActivity implements View.OnClickListener{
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
     * The layout must contain android.R.id.list and android.R.id.empty. Exactly one of them is
     * visible: the list when the adapter has rows, the placeholder when it has none.
     */
    public void setListAdapter(ListAdapter adap) {
        ListView lv=(ListView) findViewById(android.R.id.list);
        View txtNoInfo=(View) findViewById(android.R.id.empty);
        lv.setAdapter(adap);
        if(adap.getCount() > 0) {
            lv.setVisibility(View.VISIBLE);
            txtNoInfo.setVisibility(View.GONE);
        }
        else {
            lv.setVisibility(View.GONE);
            txtNoInfo.setVisibility(View.VISIBLE);
        }

        // Keeps that toggle in step after each notifyDataSetChanged. A new observer is registered
        // on every call to this method.
        adap.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if(adap.getCount() > 0) {
                    lv.setVisibility(View.VISIBLE);
                    txtNoInfo.setVisibility(View.GONE);
                }
                else {
                    lv.setVisibility(View.GONE);
                    txtNoInfo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public ListAdapter getListAdapter() {
        ListView lv=(ListView) findViewById(android.R.id.list);
        return lv.getAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            finish();
            return(true);
        }
        else if(item.getItemId()==R.id.mnuSearch) {
            showSearchPanel();
            return(true);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Slides the panel in, focuses the search field and opens the keyboard.
     */
    protected void showSearchPanel() {
        View laySearch=(View) findViewById(R.id.laySearch);
        laySearch.setAnimation(AnimationUtils.makeInAnimation(this,false));
        laySearch.setVisibility(View.VISIBLE);
        EditText edtInputSearch=(EditText)findViewById(R.id.inputSearch);
        edtInputSearch.requestFocus();
        Tools.showKeyBoard(this);
    }

    /**
     * Only when the layout has a toolbar. It then becomes the action bar, and the layout must also
     * contain imgCloseSearch.
     */
    protected void showActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar!=null) {
            this.setSupportActionBar(toolbar);
            findViewById(R.id.imgCloseSearch).setOnClickListener(this);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_vector);
        }
    }

    /**
     * Same direction split as in HlpAppCompat: decor left-to-right, content by locale. Does nothing
     * when actBar is null.
     */
    protected void handleActionBarDir(ActionBar actBar) {
        if(actBar!=null) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            View decorView=findViewById(android.R.id.content);
            if(decorView!=null)
                decorView.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.imgCloseSearch) {
            hideSearchPanel();
        }
    }

    /**
     * Clears the search text, when there is any, before the panel is hidden, so no filter text
     * remains for the next time it opens and an empty box does not make the list query again.
     */
    protected void hideSearchPanel() {
        EditText edtInputSearch=(EditText)findViewById(R.id.inputSearch);
        if(edtInputSearch.getText().length()>0)
            edtInputSearch.setText("");
        View laySearch=(View) findViewById(R.id.laySearch);
        laySearch.setAnimation(AnimationUtils.makeOutAnimation(this,false));
        laySearch.setVisibility(View.GONE);
        Tools.hideKeyBoard(this,edtInputSearch);
    }
}
