/*
 * Turns a report drawn into a BitmapPrinter image into a final action: saving and sharing it as a
 * JPEG file, or sending it to a POS printer. Subclasses draw through the inherited generation
 * hooks into prn and supply the file name, subject and body. initializeRepCreation loads the
 * Person from personId, and both getFileName implementations and the share recipient depend on it.
 * doOnPostAction then takes prn's bitmap and branches on postAction.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import java.io.File;
import java.io.FileOutputStream;

import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public abstract class BitmapOutput extends RepGenerator {
    /**
     * Values for postAction; doOnPostAction treats any value other than ACTION_SHARE or
     * ACTION_NONE as a print request.
     */
    public static final int ACTION_SHARE = 1;
    public static final int ACTION_PRINT = 2;
    public static final int ACTION_NONE = 3;

    public static final String APP_DIR = DirectoryMng.getStorageDir("jalsadex");

    protected final int postAction;
    protected Person person;
    protected final BitmapPrinter prn;
    private final String personId;
    protected final BitmapAfterPrint afterPrint;

    public BitmapOutput(Context context, int postAction, BitmapAfterPrint afterPrint, String personId) {
        super(context);
        // The printer starts at size 24 normal, which BitmapPrinter.setFont turns into a 26 text
        // size in the regular style.
        Tools.setupFonts(context);
        this.postAction = postAction;
        this.afterPrint = afterPrint;
        prn = new BitmapPrinter();
        prn.setFont(24, Typeface.NORMAL);
        this.personId = personId;
    }
    /**
     * Read this only after drawing has finished, because BitmapPrinter replaces and recycles its
     * bitmap when it grows or is cropped.
     */
    public Bitmap getBitmap(){
        return prn.getBmp();
    }

    @Override
    protected void initializeRepCreation() throws Exception {
        // person stays null until this runs, so the share email and subclass file names must not
        // be used before it.
        person = Person.createPerson(personId);
    }

    @Override
    protected void doOnPostAction() throws Exception {
        if (postAction==ACTION_NONE) return;

        Bitmap bmp = prn.getBmp();
        if (postAction == ACTION_SHARE) share(bmp);
        else sendToPrinter(bmp);
    }

    /**
     * Picks the device manager from PrefMng.getPOSType(), with POS types 8 and 9, and also 11 and
     * 17, sharing a branch. Every branch except the last casts contx to Activity, so on those POS
     * types the context must be an Activity. Only some managers receive afterPrint; the others get
     * just the bitmap.
     */
    private void sendToPrinter(Bitmap bmp) throws Exception {
        //Print the output on the device selected by the POS type
        if (PrefMng.getPOSType() == 5)
            MoreFunDeviceMng.print((Activity) contx, bmp, afterPrint);
        else if (PrefMng.getPOSType() == 6)
            SepehrDeviceMng.printBitmap((Activity) contx, bmp);
        else if (PrefMng.getPOSType()==8 || PrefMng.getPOSType()==9)
            SZZT2DeviceMng.printBitmap((Activity) contx, bmp);
        else if (PrefMng.getPOSType()==10)
            PAXSadadDeviceMng.printBitmap((Activity) contx, bmp, afterPrint);
        else if (PrefMng.getPOSType()==11 || PrefMng.getPOSType()==17)
            P10PrnMng.printBitmap((Activity) contx, bmp, afterPrint);
        else if (PrefMng.getPOSType()==13)
            AliTedPosMng.printBitmap((Activity) contx, bmp, afterPrint);
        else if (PrefMng.getPOSType()==14)
            P1000PosMng.printBitmap((Activity) contx, bmp, afterPrint);
        else if (PrefMng.getPOSType()==15)
            NewLandPosMng.printBmp((Activity) contx, bmp, afterPrint);
        else if (PrefMng.getPOSType()==16)
            MellatDeviceMng.printBitmap((Activity) contx, bmp);
        else if (PrefMng.getPOSType()==19)
            I80DevMng.printBitmap((Activity)contx, bmp);
        else { //default for Urovo devices
            new UrovoPrnMng(contx, bmp, afterPrint);
        }
    }

    private void share(Bitmap bmp) {
        try{
            // getFileName is asked once, and the same path is used for writing the file and for
            // building the content URI.
            final String filename = getFileName();
            FileOutputStream out = new FileOutputStream(new File(filename));
            // Written as JPEG at quality 80.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            Toast.makeText(contx, contx.getString(R.string.exportDone) + "\n" + filename, Toast.LENGTH_LONG).show();

            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The single recipient is the loaded person's email.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getShareEmail()});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getShareSubject());
            emailIntent.putExtra(Intent.EXTRA_TEXT, getShareBody());

            File file = new File(filename);
            // The file is exposed through the FileProvider authority from resources with a read
            // grant, so the receiving app can open the attachment.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(contx, contx.getString(R.string.file_provider_authority), file);
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            emailIntent.setType("image/jpeg");

            Intent chooserIntent = Intent.createChooser(emailIntent, "Share");
            contx.startActivity(chooserIntent);
        } catch (Exception e) {
            // Any failure while writing the file or starting the chooser is shown to the user as a
            // readable message instead of being thrown.
            MessDlg.simpleMess(contx, StrPross.readableErr(e, contx));
        } finally {
            // Runs whether sharing succeeded or not, so the printer's bitmap cannot be used again
            // after share returns.
            prn.getBmp().recycle();
        }
    }

    private String getShareEmail() {
        return person.getEmail();
    }

    protected abstract String getFileName();

    protected abstract String getShareSubject();

    protected abstract String getShareBody();
}
