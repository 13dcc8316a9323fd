/*
 * Group-pick inventory rows with a thumbnail. After the name, counts and selection summary are
 * bound, the image path from column 10 is handed to InvenAdapImgMng. That manager also inflates
 * the row layout.
 */
package ilia.anrdAcunt.reportingFilters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ilia.anrdAcunt.ui.R;

import java.util.HashMap;

import org.jalsadex.anrdlib.logical.Article;

public class InvenAdapGroupPickImg extends InvenAdapGroupPick {

   private final InvenAdapImgMng imgMng;

   public InvenAdapGroupPickImg(Activity act, Cursor c, HashMap<Long, Article> sels, int layId) {
      super(act, c, sels);
      // The layId layout must contain imgArticle, txtSelInfo and every id that the base bindView
      // looks up.
      imgMng=new InvenAdapImgMng(act,layId);
   }

   @Override
   public void bindView(View view, Context context, Cursor cursor) {
      super.bindView(view, context, cursor);
      ImageView imgView=view.findViewById(R.id.imgArticle);
      // Column 10 holds the article's image path.
      String imgPath=cursor.getString(10);
      imgMng.bindView(imgView,imgPath);
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      return imgMng.newView();
   }

}
