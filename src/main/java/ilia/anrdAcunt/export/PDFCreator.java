/*
 * Abstract base for PDF reports that, once RepGenerator's post-action step runs, shares the
 * generated file through an ACTION_SEND chooser. Each subclass supplies the email address,
 * subject, body and file path. The file is attached as a FileProvider content URI with read
 * permission granted. errorCode records the last step reached, and getErrorCode adds it to the
 * parent's code so a failure can be located.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import ilia.anrdAcunt.cons.AnrdAcuntConst;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.Tools;

import java.io.File;

public abstract class PDFCreator extends RepGenerator {
    /**
     * Fixed report paths: the "jalsadex" storage directory plus a constant file name.
     */
    public static final String CInvoiceFile2 = DirectoryMng.getStorageDir("jalsadex") + AnrdAcuntConst.PDFFileInvoice2;
    public static final String CPDFExtenstion = ".pdf";
    public static final String CPersonTranFile = DirectoryMng.getStorageDir("jalsadex") + AnrdAcuntConst.PDFFilePersonTran;

    /**
     * Progress marker: 1 at start, 3 after fonts are set up, 4 when sharing starts, 5 to 15
     * through the steps of share, and 16 after share returns. For example, if getUriForFile
     * throws, the value stays at 10.
     */
    private int errorCode = 1;

    public PDFCreator(Context contx) {
        super(contx);
        Tools.setupFonts(contx);
        errorCode = 3;
    }

    @Override
    protected void doOnPostAction() {
        errorCode = 4;
        share();
        errorCode = 16;
    }

    protected abstract String getShareEmail();
    protected abstract String getShareSubject();
    protected abstract String getShareBody();
    protected abstract String getGeneratedFile();

    public void share() {
        errorCode = 5;
        Intent intent = new Intent(Intent.ACTION_SEND);
        // put the message in the intent
        errorCode = 6;
        // EXTRA_EMAIL expects a String array, so the single address is wrapped in a one-element
        // array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getShareEmail()});
        errorCode = 7;
        intent.putExtra(Intent.EXTRA_SUBJECT, getShareSubject());
        errorCode = 8;
        intent.putExtra(Intent.EXTRA_TEXT, getShareBody());
        // attach the pdf to the intent
        errorCode = 9;
        File file = new File(getGeneratedFile());
        errorCode = 10;
        // Without this flag, the app chosen to receive the share could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider throws IllegalArgumentException if the file is outside the paths configured
        // for this authority.
        Uri fileUri = FileProvider.getUriForFile(contx,
                contx.getString(R.string.file_provider_authority), file);
        errorCode = 11;
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        errorCode = 12;
        intent.setType("application/pdf");
        errorCode = 13;
        Intent chooser = Intent.createChooser(intent, "Share");
        errorCode = 14;
        contx.startActivity(chooser);
        errorCode = 15;

    }

    @Override
    public String getErrorCode() {
        // For example, if the parent returns "2" and sharing failed at step 10, the result is
        // "2-10".
        return super.getErrorCode() + "-" + errorCode;
    }
}
