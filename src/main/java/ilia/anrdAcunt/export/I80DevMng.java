/*
 * Connects to an external app reached by explicit component names. printBitmap saves a bitmap as a
 * JPEG in the shared Pictures/PrintImages collection through MediaStore and then starts that app's
 * print activity. drawCard starts its main activity in api mode with an amount.
 * handleOnDrawCardResult turns the returned Intent into a string. Results reach the calling
 * Activity's onActivityResult, where the request codes tell them apart. Failures are shown in
 * dialogs.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import ilia.anrdAcunt.ui.R;

import java.io.File;
import java.io.OutputStream;

import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class I80DevMng
{
    /**
     * Request code for the print activity; onActivityResult receives it back.
     */
    public static int I80_PRINT_REQUEST = 7614;

    public static boolean finishInvoice = false;

    /**
     * Each call inserts a new MediaStore row named image.jpg. The RELATIVE_PATH column is honored
     * from Android 10 on.
     */
    public static void printBitmap(Activity act, Bitmap oBitMap)
    {
        try
        {
            ContentResolver resolver = act.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "image.jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/PrintImages");

            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (imageUri == null)
            {
                throw new ExceptionAnrdAcunt("Uri is null");
            }

            OutputStream outputStream = resolver.openOutputStream(imageUri);
            if (outputStream == null)
            {
                throw new ExceptionAnrdAcunt("OutputStream is null");
            }

            // Save bitmap
            oBitMap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            // Start print API after sending the image
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.sbd.pos", "com.sbd.pos.PrintApiActivity"));
            // If the target app is absent this throws ActivityNotFoundException, which the general
            // catch shows.
            act.startActivityForResult(intent, I80_PRINT_REQUEST);
        }
        catch (Exception e)
        {
            MessDlg.simpleMess(act, StrPross.readableErr(e, act));
        }
    }

    /**
     * The amount is passed as text. The caller picks the request code and must check for the same
     * code in onActivityResult. Only ActivityNotFoundException is caught.
     */
    public static void drawCard(Activity act, final String szAmount, final int intentResCode)
    {
        try
        {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.sbd.pos", "com.sbd.pos.MainActivity"));
            intent.putExtra("mode", "api");
            intent.putExtra("amount", szAmount);
            intent.putExtra("additionalData", "");

            act.startActivityForResult(intent, intentResCode);
        }
        catch (ActivityNotFoundException e)
        {
            MessDlg.simpleMess(act, StrPross.readableErr(e, act));
        }
    }
    private static String getPrintFolder()
    {
        String dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString() + "/PrintImages/";
        File file = new File(dir);
        if (!file.exists()) {file.mkdirs();}
        return dir;
    }
    /**
     * When the extra is missing, result defaults to 1. A result of 0 returns the "rrn" extra, and
     * 1 returns a fixed marker string. Any other code shows the code and the error text and
     * returns "". Null data also returns "".
     */
    public static String handleOnDrawCardResult(final Activity act, Intent data)
    {
        if (data == null)
        {
        	MessDlg.simpleMess(act, "Error: Data is null");
        	return "";
        }
        int result = data.getIntExtra("result", 1);
        if (result == 0x00) {
        	return data.getStringExtra("rrn");
        } else if (result == 0x01) {
            return "C--C--C";
        } else {
            String error = data.getStringExtra("error");
            MessDlg.simpleMess(act, act.getString(R.string.szErrorInPayment) +
					                     "\n" +
					                     result + "\n" + error);
            return "";
        }
    }
}
