/*
 * Plain inventory rows with a thumbnail. The base binding runs first, then the column 10 image
 * path goes to InvenAdapImgMng, which also inflates the caller's layout.
 */
package ilia.anrdAcunt.reportingFilters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ilia.anrdAcunt.ui.R;

public class InvenAdapImg extends InvenAdap {

   private final InvenAdapImgMng imgMng;

   public InvenAdapImg(Activity act, Cursor c, int layId) {
     super(act, c);
     // The layId layout must include imgArticle as well as every id that InvenAdap.bindView looks
     // up.
     imgMng=new InvenAdapImgMng(act,layId);
   }

   @Override
   public void bindView(View view, Context context, Cursor cursor) {
      super.bindView(view, context, cursor);

      ImageView imgView=view.findViewById(R.id.imgArticle);
      // Column 10 holds the image path; an empty value leaves the placeholder image.
      String imgPath=cursor.getString(10);
      imgMng.bindView(imgView,imgPath);
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      return imgMng.newView();
   }

}
