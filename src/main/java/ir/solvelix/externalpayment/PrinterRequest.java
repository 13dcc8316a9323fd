/*
 * Asks the payment app to print an image in one of three ways: as PNG bytes inside the intent, as
 * a path to an existing jpg, png or bmp file, or as a scaled copy written to a fixed file on
 * external storage. Each way fills the base class's intent and starts it for a result. Each public
 * send method returns false without starting anything when init() fails or its input is rejected.
 * The static delete helpers call each other recursively to empty the output directory before each
 * big-bitmap write.
 */
package ir.solvelix.externalpayment;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PrinterRequest extends BaseRequest {

    public PrinterRequest(Activity activity) {
        super(activity);
    }

    /**
     * Compresses the whole bitmap to PNG in memory and puts the bytes in the intent, so the image
     * is not reduced here; returns true once the activity is started.
     */
    public boolean send(Bitmap bitmap) {
        if (!init()) {
            return false;
        }
        intent.putExtra(Library.PRINT_FROM_OTHER_APP_STRING, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        intent.putExtra(Library.PRINT_DATA_STRING, byteArray);
        intent.setFlags(0);
        activity.startActivityForResult(intent, Library.PRINT_REQUEST_CODE);
        return true;
    }

    public boolean sendImagePath(String path) {
        if (!init()) {
            return false;
        }

        if (path == null || path.equals("")) {
            return false;
        }
        // Takes the text after the last dot as the extension: "img/a.PNG" passes, "photo" has a
        // single segment and fails, and "scan.gif" fails the match. Only the path string is sent,
        // so the file's existence is not checked here.
        String[] split = path.split("\\.");
        int length = split.length;
        if (length > 1) {
            if (!split[length - 1].matches("(?i)jpg|png|bmp")) {
                return false;
            }
        } else {
            return false;
        }
        intent.putExtra(Library.PRINT_IMAGE_PATH_FROM_OTHER_APP_STRING, path);

        intent.setFlags(0);

        activity.startActivityForResult(intent, Library.PRINT_BIG_BITMAP_REQUEST_CODE);
        return true;
    }

    /**
     * Writes a 384-pixel-wide copy to the print directory first; the intent then carries only a
     * boolean flag, not the pixels or the path.
     */
    public boolean sendBigBitmap(Bitmap bitmap) {
        if (!init()) {
            return false;
        }
        if (!storeImage(bitmap)) {
            return false;
        }
        intent.putExtra(Library.PRINT_BIG_FROM_OTHER_APP_STRING, true);
        intent.setFlags(0);

        activity.startActivityForResult(intent, Library.PRINT_BIG_BITMAP_REQUEST_CODE);
        return true;
    }

    /**
     * The no-argument form starts nothing and always returns false, so callers must use one of the
     * overloads that take an image.
     */
    @Override
    public boolean send() {
        return false;
    }

    /**
     * Scales both axes by the same ratio so the width becomes the target and the aspect ratio is
     * kept: 768x1000 at width 384 gives ratio 0.5 and a 384x500 bitmap.
     */
    private Bitmap getResizedBitmapByConstantAspectRatio(Bitmap bmp, int matchParentWidth) {

        int bitmapWidth = bmp.getWidth();
        int bitmapHeight = bmp.getHeight();

        float scaleRatio;

        scaleRatio = (float) matchParentWidth / (float) bitmapWidth;

        Matrix matrix = new Matrix();

        matrix.postScale(scaleRatio, scaleRatio);

        Bitmap resizedBitmap =
                Bitmap.createBitmap(bmp, 0, 0, bitmapWidth, bitmapHeight, matrix, false);

        return resizedBitmap;
    }

    /**
     * Makes sure a "print" directory exists under external storage and deletes everything in it,
     * so only the new image remains, then returns the p.bmp path inside it. Returns null when the
     * directory cannot be created or emptied.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/print");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }

        }
        try {
            cleanDirectory(mediaStorageDir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Create a media file name
        return new File(mediaStorageDir.getPath() + File.separator + "p.bmp");
    }


    private boolean storeImage(Bitmap bmp) {
        File pictureFile = getOutputMediaFile();

        if (pictureFile == null) {

            return false;
        }

        int matchParentWidth = 384;

        try {
            Bitmap resizedBitmap = getResizedBitmapByConstantAspectRatio(bmp, matchParentWidth);

            FileOutputStream fos = new FileOutputStream(pictureFile);

            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.close();

            return true;
        } catch (FileNotFoundException e) {
            Log.d(TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, "Error accessing file: " + e.getMessage());
        }

        return false;
    }

    /**
     * A missing directory is ignored; otherwise its contents are removed first, because delete()
     * fails on a non-empty directory.
     */
    public static void deleteDirectory(File directory) throws IOException {
        if (!directory.exists()) {
            return;
        }

        cleanDirectory(directory);
        if (!directory.delete()) {
            String message =
                    "Unable to delete directory " + directory + ".";
            throw new IOException(message);
        }
    }

    /**
     * Directories are emptied recursively through deleteDirectory; a missing plain file throws
     * FileNotFoundException.
     */
    public static void forceDelete(File file) throws IOException {
        if (file.isDirectory()) {
            deleteDirectory(file);
        } else {
            if (!file.exists()) {
                throw new FileNotFoundException("File does not exist: " + file);
            }
            if (!file.delete()) {
                String message =
                        "Unable to delete file: " + file;
                throw new IOException(message);
            }
        }
    }

    public static void cleanDirectory(File directory) throws IOException {
        if (!directory.exists()) {
            String message = directory + " does not exist";
            throw new IllegalArgumentException(message);
        }

        if (!directory.isDirectory()) {
            String message = directory + " is not a directory";
            throw new IllegalArgumentException(message);
        }

        File[] files = directory.listFiles();
        if (files == null) {  // null if security restricted
            throw new IOException("Failed to list contents of " + directory);
        }

        // Keeps deleting the remaining entries after a failure and rethrows only the last
        // IOException once all have been tried.
        IOException exception = null;
        for (File file : files) {
            try {
                forceDelete(file);
            } catch (IOException ioe) {
                exception = ioe;
            }
        }

        if (null != exception) {
            throw exception;
        }
    }
}
