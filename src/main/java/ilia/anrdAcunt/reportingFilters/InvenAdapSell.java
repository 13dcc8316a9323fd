package ilia.anrdAcunt.reportingFilters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

/**
 * Inventory rows with the sell price (column 7) added to what InvenAdap binds.
 */
public class InvenAdapSell extends InvenAdap {

   public InvenAdapSell(Activity act, Cursor c) {
      super(act, c);
   }

   @Override
   public void bindView(View view, Context context, Cursor cursor) {
      super.bindView(view, context, cursor);
      ((TextView)view.findViewById(R.id.rowSellPrice)).setText(
                                                StrPross.addSeparators(cursor.getDouble(7)));
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      return act.getLayoutInflater().inflate(R.layout.item_inven_sell,null);
   }

}
