/*
 * Shows one image whose location arrives in the IMAGE_PATH extra. On POS devices the value is
 * treated as a file path that must exist, and elsewhere as a URI that must pass isFullUri. If the
 * value is valid, onStart decodes a resized bitmap on a worker thread and posts it to the image
 * view. If it is not, the progress bar is hidden and the image view is left showing whatever it
 * already holds. onStop repeats the same check and recycles the shown bitmap.
 */
package ilia.anrdAcunt.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.ImageGallaryMng;
import ilia.anrdAcunt.util.PrefMng;

import java.io.File;

public class ActImageView extends HlpAppCompat {

    /**
     * The intent extra key under which callers pass the image path or URI.
     */
    public static final String IMAGE_PATH = "ActImageView.IMAGE_PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_image_view);
        showActionBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (PrefMng.isPOSDevice()) {
            String imagePath = getIntent().getStringExtra(IMAGE_PATH);
            // A null, empty or missing file skips loading and shows the image view unfilled.
            if (imagePath == null || imagePath.isEmpty() || !new File(imagePath).exists()) {
                findViewById(R.id.prgBar).setVisibility(View.GONE);
                findViewById(R.id.imgArticle).setVisibility(View.VISIBLE);
                return;
            }
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    final ImageView img = findViewById(R.id.imgArticle);
                    // Decoding runs off the UI thread, and the result is set only inside the post
                    // below.
                    final Bitmap bmp = ImageGallaryMng.getBitmapResized(imagePath);
                    img.post(new Runnable() {
                        @Override
                        public void run() {
                            img.setImageBitmap(bmp);
                            img.setVisibility(View.VISIBLE);
                            findViewById(R.id.prgBar).setVisibility(View.GONE);
                        }
                    });
                }
            });
            thread.start();
        } else {
            String imagePath = getIntent().getStringExtra(IMAGE_PATH);
            // A value that isFullUri rejects is handled like a missing file above.
            if (imagePath == null || imagePath.isEmpty() || !ImageGallaryMng.isFullUri(imagePath)) {
                findViewById(R.id.prgBar).setVisibility(View.GONE);
                findViewById(R.id.imgArticle).setVisibility(View.VISIBLE);
                return;
            }
            Thread thread = new Thread(() -> {
                final ImageView img = findViewById(R.id.imgArticle);
                final Bitmap bmp = ImageGallaryMng.getBitmapResized(Uri.parse(imagePath));
                img.post(() -> {
                    img.setImageBitmap(bmp);
                    img.setVisibility(View.VISIBLE);
                    findViewById(R.id.prgBar).setVisibility(View.GONE);
                });
            });
            thread.start();
        }
    }

    @Override
    protected void onStop() {
        String imagePath = getIntent().getStringExtra(IMAGE_PATH);
        // && binds tighter than ||, so this reads as (not POS and a full URI) or (POS and an
        // existing file), which is exactly the onStart condition.
        boolean imageLoaded = !PrefMng.isPOSDevice() && imagePath != null && !imagePath.isEmpty()
                && ImageGallaryMng.isFullUri(imagePath)
                || PrefMng.isPOSDevice() && imagePath != null && !imagePath.isEmpty()
                && new File(imagePath).exists();

        if (imageLoaded) {
            ImageView img = findViewById(R.id.imgArticle);
            Drawable drawable = img.getDrawable();
            // the image may not be set yet if the loading thread has not finished
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null) {
                    // The drawable is cleared before recycle so the view never draws a recycled
                    // bitmap. onStart reloads the image if the screen returns.
                    img.setImageDrawable(null);
                    bitmap.recycle();
                    System.gc();
                }
            }
        }
        super.onStop();
    }
}
