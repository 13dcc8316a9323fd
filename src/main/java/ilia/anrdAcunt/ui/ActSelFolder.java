/*
 * Lets the user walk through folders, starting at the stored backup folder, and keep the shown
 * folder as the new backup folder. Each tap on a folder row rebuilds FolderAdap for that folder
 * and updates txtPath. btnReadPath saves the adapter's current path and returns RESULT_OK.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;

import ilia.anrdAcunt.ui.databinding.ActivityActSelFolderBinding;
import ilia.anrdAcunt.util.FolderAdap;
import ilia.anrdAcunt.util.HlpListActivityNoDB;
import ilia.anrdAcunt.util.PrefMng;

import java.io.File;

import org.jalsadex.anrdlib.util.MessDlg;

/**
 * Browses the folders from the backup folder on (a folder row opens it, ".." its parent);
 * btnReadPath keeps the shown folder as the backup folder (PrefMng.saveBackupPath).
 */
public class ActSelFolder extends HlpListActivityNoDB {

    private ActivityActSelFolderBinding binding;
    private FolderAdap adap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActSelFolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            File f = (File) adap.getItem(position);
            if (f.isDirectory())
                showFolder(f);
        });
        binding.btnReadPath.setOnClickListener(v -> {
            String path = adap.getCurrentPath();
            // The saved path always ends in "/", because it is joined directly with a file name,
            // as ActSave2 does with bkFolder and the dated backup name.
            PrefMng.saveBackupPath(this, path.endsWith("/") ? path : path + "/");
            setResult(RESULT_OK);
            finish();
        });
        File folder = new File(PrefMng.getBackupPathOnly(this));
        folder.mkdirs();
        showFolder(folder);
    }

    private void showFolder(File folder) {
        try {
            adap = new FolderAdap(this, folder);
            setListAdapter(adap);
            binding.txtPath.setText(adap.getCurrentPath());
        } catch (Exception e) { // the folder cannot be read
            // If listing fails, the previous adapter and the path shown for it stay in place.
            MessDlg.simpleMess(this, getString(R.string.image_tree_not_ok) + "\n" + folder.getAbsolutePath());
        }
    }
}
