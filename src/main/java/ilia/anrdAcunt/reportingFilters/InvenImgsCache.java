/*
 * A process-wide LRU cache of decoded article bitmaps, limited by byte size. It also hands out
 * loader Runnables that decode an image, store it and post it to an ImageView. On POS devices the
 * path is decoded directly as a file, with a sample size based on the file length. On other
 * devices, a path that is not a full URI is first rebuilt against the preference folder tree and
 * then loaded resized through ImageGallaryMng. getImage derives its lookup key the same way as
 * each loader, so lookups match the entries the loaders stored.
 */
package ilia.anrdAcunt.reportingFilters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.collection.LruCache;

import ilia.anrdAcunt.util.AppJalsadex;
import ilia.anrdAcunt.util.ImageGallaryMng;
import ilia.anrdAcunt.util.PrefMng;

import java.io.File;

public class InvenImgsCache extends LruCache<String, Bitmap> {

   /**
    * Created on the first getInstance call and shared by every InvenAdapImgMng after that.
    */
   private static InvenImgsCache invenCache;
   public static InvenImgsCache getInstance() {
      if(invenCache==null) {
         System.out.println("*********------->NLLLLLL");
         invenCache=new InvenImgsCache();
      }
      return invenCache;
   }

   private InvenImgsCache() {
      super(getCacheMaxSize());
   }

   private static int getCacheMaxSize() {
      // For example, a heap limit of 268435456 bytes gives 262144 KiB, then 32768 after dividing
      // by 8, then 33554432 bytes, so the cap is 32 MiB. Dividing before multiplying rounds down
      // to whole KiB.
      return (int)(Runtime.getRuntime().maxMemory()/1024)/8*1024;
   }

   @Override
   protected int sizeOf(String key, Bitmap value) {
      // Entries are weighed in bytes so that they count against the byte cap computed above.
      return value.getByteCount();
   }

   /**
    * A single options object is reused by every POS loader run.
    */
   private BitmapFactory.Options options=new BitmapFactory.Options();

   public Runnable getImageLoader(final String imgPath, final ImageView img){

      if(PrefMng.isPOSDevice()) {
         return new Runnable() {
            @Override
            public void run() {
               Bitmap bmp;

               File file=new File(imgPath);
               // The sample size is chosen from the file length in bytes, so larger files are
               // decoded at a lower resolution.
               options.inSampleSize=ImageGallaryMng.getInSampleSizeCache(file.length());
               bmp = BitmapFactory.decodeFile(imgPath,options);

               // decodeFile returns null for a file that is missing or cannot be decoded; in that
               // case nothing is cached and the placeholder stays.
               if(bmp!=null) {

                  // The raw imgPath is used as the key, which matches getImage's POS branch.
                  put(imgPath, bmp);
                  // This runs on the executor thread, so the bitmap is posted to be set on the
                  // view's UI thread.
                  img.post(new Runnable() {
                     @Override
                     public void run() {
                        img.setImageBitmap(bmp);
                   }
                  });

               }
            }
         };
      } else {
         return new Runnable() {
            @Override
            public void run() {
               System.out.println("*****************************loaing");
               // A relative path is rebuilt against the configured folder tree, and that result is
               // also the cache key used by getImage's non-POS branch.
               String finalPath=ImageGallaryMng.isFullUri(imgPath)?imgPath
                                    :ImageGallaryMng.rebuildImgPath(
                                          PrefMng.getFolderTree(AppJalsadex.getContext()),imgPath);
               System.out.println("***A2000:"+finalPath);

               final Bitmap b=ImageGallaryMng.getBitmapResized(Uri.parse(finalPath));

               if(b!=null) {
                  put(finalPath, b);
                  System.out.println("***B2000");
                  // The view is updated through post because this runnable runs off the UI thread.
                  img.post(()->img.setImageBitmap(b));
                  System.out.println("***C2000");
               }
            }
         };
      }
   }

   /**
    * Returns null on a miss. The key must be built with the same rule the loader used when
    * storing, or hits will never be found.
    */
   public Bitmap getImage(String path) {
      if(PrefMng.isPOSDevice()) {
         return get(path);
      } else {

         return get(ImageGallaryMng.isFullUri(path)?path
                 : ImageGallaryMng.rebuildImgPath(PrefMng.getFolderTree(AppJalsadex.getContext()),path));
      }
   }

}
