/*
 * Cursor adapter that binds columns through the from/to mapping, then overwrites each row's
 * balance TextView with a figure from a separate array, indexed by row position. The caller must
 * keep that array aligned with the cursor rows. setTotalSum swaps it, and the new values show on
 * the next redraw.
 */
package ilia.anrdAcunt.util;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class TotalSumAdap extends SimpleCursorAdapter {

    /**
     * Indexed by list position; when null, every row shows "---".
     */
    private double[] amnt;

    public TotalSumAdap(Context context, int layout, Cursor c,
                        String[] from, int[] to, double[] amnt) {
        super(context, layout, c, from, to);
        this.amnt = amnt;
    }

    @Override
    public View getView(int pos, View inView, ViewGroup parent) {
        View v = super.getView(pos, inView, parent);
        TextView txt = (TextView) v.findViewById(R.id.balance);
        // Runs after super.getView so that the cursor's own binding of the same view does not
        // overwrite the amount.
        if(amnt == null) txt.setText("---");
        else txt.setText(StrPross.addSeparators(amnt[pos]));
        return v;
    }

    public double[] getTotalSum(){
        return amnt;
    }

    public void setTotalSum(double[] ts){
        amnt = ts;
    }
}
