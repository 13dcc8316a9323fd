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
 * Inventory rows with the buy price (column 6) added to what InvenAdapSell binds.
 */
public class InvenAdapSellBuy extends InvenAdapSell {

   public InvenAdapSellBuy(Activity act, Cursor c) {
      super(act, c);
   }

   @Override
   public void bindView(View view, Context context, Cursor cursor) {
      super.bindView(view, context, cursor);
      ((TextView)view.findViewById(R.id.rowBuyPrice)).setText(
                                                StrPross.addSeparators(cursor.getDouble(6)));
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      return act.getLayoutInflater().inflate(R.layout.item_inven_sell_buy,null);
   }

}
