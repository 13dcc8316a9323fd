/*
 * Picks an image from the device gallery and loads it. showPickIntent starts the picker activity
 * with the caller's request code. In the activity result, pickedImageFileName turns the returned
 * content Uri into a file path through the MediaStore DATA column. getBitmap then decodes that
 * file.
 */
package org.jalsadex.anrdlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageGallaryMng {
	public static void showPickIntent(Activity a, int requestCode) {
		
		a.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);

	}

	public static String pickedImageFileName(Context c, Intent imageReturnedIntent){
		Uri selectedImage = imageReturnedIntent.getData();
		String filePath = "";
		String[] filePathColumn = { MediaStore.Images.Media.DATA };

		Cursor cursor = c.getContentResolver().query(selectedImage,
				filePathColumn, null, null, null);
		// Reads the DATA column from the first row. The finally block closes the cursor even if
		// reading throws.
		try {
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			filePath = cursor.getString(columnIndex);
			return filePath;
		} finally {
			cursor.close();
		}

		
	}

	public static Bitmap getBitmap(String fullPath) {
		Bitmap bitmap1 = null;
		BitmapFactory.Options option = new BitmapFactory.Options();
		// Keeps the bitmap at the file's own pixel size instead of scaling it for screen density.
		// decodeFile returns null if the file cannot be decoded.
		option.inScaled = false;
		bitmap1 = BitmapFactory.decodeFile(fullPath, option);
		return bitmap1;
	}
}
