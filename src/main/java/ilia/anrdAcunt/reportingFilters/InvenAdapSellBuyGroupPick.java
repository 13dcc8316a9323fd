/*
 * Sell/buy inventory rows with a selection summary. After the InvenAdapSellBuy binding, the
 * article id in column 0 is looked up in sels, and InvenAdapGroupPickMng shows or hides
 * txtSelInfo. Rows are inflated from item_inven_sell_buy_group_sel.
 */
package ilia.anrdAcunt.reportingFilters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import ilia.anrdAcunt.ui.R;

import java.util.HashMap;

import org.jalsadex.anrdlib.logical.Article;

public class InvenAdapSellBuyGroupPick extends InvenAdapSellBuy {

   /**
    * The caller's selection map is kept by reference, keyed by the article id from column 0.
    */
   private HashMap<Long, Article> sels;

   public InvenAdapSellBuyGroupPick(Activity act, Cursor c, HashMap<Long, Article> sels) {
      super(act, c);
      this.sels=sels;
   }

   @Override
   public void bindView(View view, Context context, Cursor cursor) {
      super.bindView(view, context, cursor);
      // An id with no entry in sels gives null, and that hides the summary.
      InvenAdapGroupPickMng.bindView(view,sels.get(cursor.getLong(0)));
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      return act.getLayoutInflater().inflate(R.layout.item_inven_sell_buy_group_sel,null);
   }

}
