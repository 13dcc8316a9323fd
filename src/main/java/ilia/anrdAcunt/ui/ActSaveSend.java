/*
 * Extends ActSave2 with its own layout and, once a backup has been written, opens a share chooser
 * for that file.
 */
package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import ilia.anrdAcunt.ui.databinding.ActivityActSaveSendBinding;

import java.io.File;

import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

/**
 * Saves the backup like ActSave2, then offers the file to another app (mail, messenger...)
 * through the FileProvider.
 */
public class ActSaveSend extends ActSave2 {

    @Override
    protected View inflateLayout() {
        return ActivityActSaveSendBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    protected void backupDone(String bkFile) {
        // This runs from ActSave2's onPostExecute only after a successful copy. The Uri comes from
        // the FileProvider authority in the resources, and FLAG_GRANT_READ_URI_PERMISSION lets the
        // chosen app read the file. Any failure, such as a path outside the provider's configured
        // folders, is shown as a message.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/octet-stream");
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), new File(bkFile)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        } catch (Exception e) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }
}
