/*
 * Lets the user browse the backup folder, check one backup and load it over the database. onCreate
 * lists the stored backup folder through FileAdap, and tapping a folder row replaces the adapter
 * with that folder's listing. btnLoadDt asks for confirmation only when exactly one item is
 * checked. yesAction then closes the database connection and runs RestoreBackup.loadBackup on a
 * worker thread, and the outcome is shown in txtResult.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import ilia.anrdAcunt.cloudBackup.RestoreBackup;
import ilia.anrdAcunt.ui.databinding.ActivityActRestoreBinding;
import ilia.anrdAcunt.util.FileAdap;
import ilia.anrdAcunt.util.HlpListActivityNoDB;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMng;

import java.io.File;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * Lists the folders and .mks backups of the backup folder; the checked backup is copied over the
 * database after confirmation. FragPgSave opens it only in the purchased base version.
 */
public class ActRestore extends HlpListActivityNoDB implements IFeedback {

    private static final int CSureToLoad = 1;
    private ActivityActRestoreBinding binding;
    /**
     * A new adapter is made on each folder change. If the first listing throws, adap stays null,
     * which onClick checks before counting.
     */
    private FileAdap adap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActRestoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.title_activity_act_restore);
        showActionBar();
        binding.pgBar.setVisibility(View.GONE);
        binding.txtResult.setVisibility(View.GONE);
        binding.btnLoadDt.setOnClickListener(this);
        // a folder row opens that folder, ".." its parent
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            File f = (File) adap.getItem(position);
            if (f.isDirectory())
                showFolder(f);
        });
        File folder = new File(PrefMng.getBackupPathOnly(this));
        // mkdirs makes sure the folder exists before it is listed, and it has no effect when the
        // folder is already there.
        folder.mkdirs();
        showFolder(folder);
    }

    private void showFolder(File folder) {
        try {
            // getCanonicalFile resolves ".." and links, so walking up lists the real parent
            // folder. It can throw IOException, which the catch below turns into a message.
            adap = new FileAdap(this, folder.getCanonicalFile());
            setListAdapter(adap);
        } catch (Exception e) { // the folder cannot be read
            MessDlg.simpleMess(this, StrPross.readableErr(e, this) + "\n" + folder.getAbsolutePath());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnLoadDt) {
            // A count of 0 or of more than 1 only shows a message. The confirmation dialog appears
            // only for exactly one checked backup.
            int chkdCnt = adap == null ? 0 : adap.getCheckedCount();
            if (chkdCnt == 0) MessDlgPrv.simpleMess(this, XMLStrReader.getStr(R.string.noFileSel, this));
            else if (chkdCnt > 1) MessDlgPrv.simpleMess(this, XMLStrReader.getStr(R.string.moreFileSel, this));
            else MessDlgPrv.yesNoDlg(this, CSureToLoad, "-1", -1, this, R.string.strSureToLoad);
        } else super.onClick(v);
    }

    @Override
    public void yesAction(int requestCode, String tag, int which) {
        if (requestCode == CSureToLoad) {
            // An empty name means no checked item was found, so nothing is closed or loaded.
            final String selFile = adap.getCheckedItem();
            if (selFile.length() == 0) return;
            // the connection is closed before jalsadexAnrd.db is overwritten
            DBConn.disconnect();
            binding.txtResult.setVisibility(View.GONE);
            binding.pgBar.setVisibility(View.VISIBLE);
            binding.btnLoadDt.setEnabled(false);
            // The load runs off the UI thread. The button stays disabled until runOnUiThread
            // restores the controls, so a second load cannot be started in the meantime.
            new Thread(() -> {
                String result;
                try {
                    new RestoreBackup(ActRestore.this).loadBackup(selFile);
                    // The success text adds the runAgain line, since the connection closed above
                    // is not reopened here.
                    result = getString(R.string.loadSucc) + "\n" + getString(R.string.runAgain);
                } catch (Exception e) {
                    result = getString(R.string.loadUnsucc) + "\n" + StrPross.readableErr(e, ActRestore.this);
                }
                final String txt = result;
                runOnUiThread(() -> {
                    binding.pgBar.setVisibility(View.GONE);
                    binding.btnLoadDt.setEnabled(true);
                    binding.txtResult.setText(txt);
                    binding.txtResult.setVisibility(View.VISIBLE);
                });
            }).start();
        }
    }

    @Override
    public void noAction(int requestCode, String tag, int which) {
    }

    @Override
    public void choiceAction(int requestCode, int selOption, String tag, int which) {
    }

    @Override
    public void datesSelected(int requestCode, int mode, String frsDate, String scndDate) {
    }
}
