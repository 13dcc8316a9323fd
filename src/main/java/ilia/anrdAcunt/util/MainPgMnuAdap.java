/*
 * List adapter for five fixed menu rows. Each row is built from the same index in three parallel
 * arrays, a title, a subtitle and a drawable id, all loaded in the constructor from the given
 * activity. getView recycles rows and refills every field.
 */
package ilia.anrdAcunt.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;

public class MainPgMnuAdap extends BaseAdapter {
    private Activity act;
    private String[] strItems;
    private String[] strSubItems;
    private Integer[] imgItems;

    /**
     * The three arrays must keep the same length and order, since getCount uses strItems alone and
     * getView indexes all three by position.
     */
    public MainPgMnuAdap(Activity act) {
        this.act=act;

        strItems=new String[]{
                act.getString(R.string.fabSell),act.getString(R.string.fabBuy),
                act.getString(R.string.fabRetSell),act.getString(R.string.fabRetBuy),
                act.getString(R.string.fabPersons)};

        strSubItems=new String[]{
                act.getString(R.string.fabSellSub),act.getString(R.string.fabBuySub),
                act.getString(R.string.fabRetSellSub),act.getString(R.string.fabRetBuySub),
                act.getString(R.string.fabPersonsSub)};

        imgItems=new Integer[]{
                R.drawable.fab_sell,R.drawable.fab_buy,
                R.drawable.fab_retsell,R.drawable.fab_retbuy,
                R.drawable.pertran};
    }

    @Override
    public int getCount() {
        return strItems.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so row ids run from 0 to 4.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View view=convertView;
        // Inflates item_fab only when there is no recycled row. A recycled row still shows its old
        // texts and image, so all three fields are set below every time.
        if(view==null) {
            view=act.getLayoutInflater().inflate(R.layout.item_fab,null);
        }

        ((TextView)view.findViewById(R.id.txtPrimary)).setText(strItems[i]);
        ((TextView)view.findViewById(R.id.txtSec)).setText(strSubItems[i]);
        ((ImageView)view.findViewById(R.id.img)).setImageResource(imgItems[i]);
        return(view);
    }
}
