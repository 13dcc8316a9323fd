/*
 * List adapter that shows two parallel string arrays as label and amount columns, with alternating
 * row backgrounds. The row count comes from the amount array, so the month array must be at least
 * as long.
 */
package ilia.anrdAcunt.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ilia.anrdAcunt.cons.AnrdAcuntConst;
import ilia.anrdAcunt.ui.R;

public class TwoArrAdap extends BaseAdapter {

    private String[] arrMonth, arrAmount;
    private Activity act;
    /**
     * Resolved once in the constructor so getView does not look up the resource for every row.
     */
    private final int rowColor;

    public TwoArrAdap(Activity act, String[] month, String[] amount){
        this.act = act;
        arrMonth = month;
        arrAmount = amount;
        rowColor = act.getResources().getColor(R.color.lv_row_color);
    }

    @Override
    public int getCount() {
        return arrAmount.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns no item or id, so callers have to index their own arrays by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View inView, ViewGroup parent) {
        View v = inView;
        LayoutInflater inflater = act.getLayoutInflater();
        if(v == null)
            v = inflater.inflate(R.layout.item2, null);
        // The background is set on every call because a recycled view may still carry the other
        // parity's colour; odd rows get rowColor and even rows white.
        if((position % 2) == 1) {
            v.setBackgroundColor(rowColor);
        }else {
            v.setBackgroundColor(AnrdAcuntConst.clWhite);
        }

        TextView rowData = (TextView) v.findViewById(R.id.rowData);
        TextView rowMoney = (TextView) v.findViewById(R.id.rowMoney);

        rowData.setText(arrMonth[position]);
        rowMoney.setText(arrAmount[position]);
        return v;
    }
}
