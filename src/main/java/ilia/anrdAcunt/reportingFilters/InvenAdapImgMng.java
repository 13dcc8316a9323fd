/*
 * Shared thumbnail helper for the image adapters. It inflates the layout chosen by the caller and
 * fills an ImageView, either straight from InvenImgsCache or by queuing a loader on a background
 * thread. The loader later posts the decoded bitmap back to the view.
 */
package ilia.anrdAcunt.reportingFilters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import ilia.anrdAcunt.ui.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All instances share one worker thread; bitmaps come from the shared cache.
 */
public class InvenAdapImgMng {

   private final int layId;
   private final Activity act;
   /**
    * The grey placeholder is loaded once per manager and shown until a real image arrives.
    */
   private final Drawable defImg;

   private InvenImgsCache bmpCache;

   InvenAdapImgMng(Activity act, int layId) {
      this.layId=layId;
      this.act = act;
      defImg = ContextCompat.getDrawable(act, R.drawable.image_grey);
      bmpCache = InvenImgsCache.getInstance();

   }

   /**
    * This executor is static, so loads from every adapter share one background thread and run one
    * at a time, in the order they were queued.
    */
   private static final ExecutorService exeSrv = Executors.newSingleThreadExecutor();

   public void bindView(ImageView img, String imgPath) {

      // The placeholder is set first so that a recycled row does not keep showing the previous
      // article's picture while the new one loads.
      img.setImageDrawable(defImg);

      // An empty path means there is no image, so the placeholder stays.
      if(imgPath.length()>0) {
         Bitmap bm = bmpCache.getImage(imgPath);

         if(bm != null) {
            System.out.println("*********************already loaded");
            img.setImageBitmap(bm);
         } else {
            // On a cache miss, the loader decodes the image off the UI thread, stores it in the
            // cache and posts it to this ImageView.
            exeSrv.execute(bmpCache.getImageLoader(imgPath, img));
         }
      }
   }

   public View newView() {
      return act.getLayoutInflater().inflate(layId, null);
   }

}
