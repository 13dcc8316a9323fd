/*
 * Hands invoice printing and card payment to an external app by intent. printBitmap saves the
 * bitmap as a JPEG at a fixed path in a print folder, replacing any earlier file, and then starts
 * the print activity with SEPEHR_PRINT_REQUEST. drawCard passes the amount and the caller's
 * request code. Results arrive in the calling Activity's onActivityResult.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;

import java.io.File;
import java.io.FileOutputStream;

import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class SepehrDeviceMng {
    public static int SEPEHR_PRINT_REQUEST = 6325;

    /**
     * mkdir creates only the last directory level, and the path is returned whether or not
     * creation succeeded.
     */
    private static String getPrintFolder() {
        String strDirectory = DirectoryMng.getRealSDCard() + "/print_sepehr/";
        File f = new File(strDirectory);
        if(!f.exists()) {
            f.mkdir();
        }
        return strDirectory;
    }

    public static boolean finishInvoice = false;



    public static void printBitmap(Activity parentAct, Bitmap bmp) {
        File f = new File(getPrintFolder() + "factor.jpg");

        try {
            // The old file is removed first because createNewFile returns false when the file
            // already exists, which would end in the save-error branch.
            if (f.exists()) {
                if (!f.delete())
                    throw new ExceptionAnrdAcunt(parentAct.getString(R.string.szErrorDelBmp));
            }

            if (f.createNewFile()) {
                FileOutputStream fOut = new FileOutputStream(f);

                try {
                    // The image is written before the print activity starts, and the finally block
                    // closes the stream even if the launch throws.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

                    Intent intent = new Intent("com.dml.sima7.sepehr.activity.Intent_PrintFactorActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    parentAct.startActivityForResult(intent, SEPEHR_PRINT_REQUEST);
                } finally {
                    fOut.close();
                }
            } else
                throw new ExceptionAnrdAcunt(parentAct.getString(R.string.szErrorInSavingBmp));
        } catch (Exception e) {
            // Every failure, whether a delete or create error or a missing activity, is shown in a
            // dialog rather than thrown to the caller.
            MessDlg.simpleMess(parentAct, StrPross.readableErr(e, parentAct));
        }
    }

    public static void drawCard(Activity parentAct, String amount, int requestCode) {
        try {
            Intent iPM = new Intent("com.dml.sima7.sepehr.activity.Intent_SwipeCardActivity");
            iPM.putExtra("amount", amount);
            iPM.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            parentAct.startActivityForResult(iPM, requestCode);
        } catch (ActivityNotFoundException anfe) {
            MessDlg.simpleMess(parentAct, StrPross.readableErr(anfe, parentAct));
        }
    }
}
