/*
 * Sell/buy inventory rows with a thumbnail. InvenAdapSellBuy binds the row first, and then the
 * column 10 image path is handed to InvenAdapImgMng, which also inflates the caller's layout.
 */
package ilia.anrdAcunt.reportingFilters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ilia.anrdAcunt.ui.R;

public class InvenAdapSellBuyImg extends InvenAdapSellBuy{
   private final InvenAdapImgMng imgMng;

   public InvenAdapSellBuyImg(Activity act, Cursor c, int layId) {
      super(act, c);
      // The layId layout must carry imgArticle plus the ids that InvenAdapSellBuy binds.
      imgMng=new InvenAdapImgMng(act,layId);
   }

   @Override
   public void bindView(View view, Context context, Cursor cursor) {
      super.bindView(view, context, cursor);

      ImageView imgView=view.findViewById(R.id.imgArticle);
      String imgPath=cursor.getString(10);
      imgMng.bindView(imgView,imgPath);
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      return imgMng.newView();
   }

}
