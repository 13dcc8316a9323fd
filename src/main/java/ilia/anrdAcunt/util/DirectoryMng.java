package ilia.anrdAcunt.util;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Objects;

/**
 * Facilitates path evaluation for the app's storage directories
 */
public class DirectoryMng {
    /**
     * Root directory of the external storage, including "/" in the end.
     *
     * @return external storage path ending with "/"
     */
    public static String getRealSDCard() {
        String absPath = Environment.getExternalStorageDirectory().getPath();
        // The trailing "/" lets callers append names directly.
        if (absPath.charAt(absPath.length() - 1) != '/')
            absPath += "/";

        return absPath;
    }

    private static String getSDCard() {
        String absPath;
        // POS devices below Android 10 use the shared storage root. All others use the
        // app-specific external directory.
        if (PrefMng.isPOSDevice() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)) {
            // POS device below Android 10: shared external storage
            absPath = Environment.getExternalStorageDirectory().getPath();
        } else { // Non-POS device or Android 10 and above: app-specific storage
            // This throws with this message when external storage is unavailable. It also needs
            // AppJalsadex.onCreate to have run.
            absPath = Objects.requireNonNull(AppJalsadex.getContext().getExternalFilesDir(null), "Android 14 SDCard NULL").getPath();
        }

        if (absPath.charAt(absPath.length() - 1) != '/')
            absPath += "/";

        return absPath;
    }


    public static String getStorageDir(String appName) {
        // For example, "jalsadex" gives "<root>/jalsadex/".
        return getSDCard() + appName + "/";
    }

    /**
     * @param appName
     *            app directory name
     * @return config.prop having FileOutputStream
     * @throws FileNotFoundException
     */
    public static FileOutputStream configStreamOut(String appName) throws FileNotFoundException {
        // No directory is created here, so a missing data directory makes this throw
        // FileNotFoundException.
        return new FileOutputStream(getDataDir(appName) + "config.prop");
    }

    /**
     * @return tha config.prop in FileInputStream or null if file not exists
     * @throws Exception
     */
    public static FileInputStream configStreamIn(String appName) throws Exception {
        // The caller must close the stream. Null means the file does not exist.
        FileInputStream fIn = null;
        File f = new File(getDataDir(appName) + "config.prop");
        if (f.exists())
            fIn = new FileInputStream(getDataDir(appName) + "config.prop");

        return fIn;
    }

    public static String getDataDir(String appName) {
        return getSDCard() + appName + "/data/";
    }

    public static String getFontDir(String appName) {
        return getSDCard() + appName + "/fonts/";
    }

    public static String getTempDir(String appName) {
        String retVal = getSDCard() + appName + "/tmp_ksb/";
        File fDir = new File(retVal);
        // mkdir creates only the last level and its result is ignored, so the path is returned
        // even when creation fails.
        if (!fDir.exists())
            fDir.mkdir();

        return retVal;
    }
}
