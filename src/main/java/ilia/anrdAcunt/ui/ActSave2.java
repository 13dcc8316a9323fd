package ilia.anrdAcunt.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import ilia.anrdAcunt.ui.databinding.ActivityActSaveBinding;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.FolderAdap;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.MessDlg;

/**
 * Saves a copy of the database (.mks under today's date) into the backup folder, which the user
 * can change with btnPath. The static helpers are also used by MakeBackup (backup on exit).
 */
public class ActSave2 extends HlpAppCompat implements View.OnClickListener {

    private ProgressBar pgBar;
    private TextView txtPath, txtResult;
    private String bkFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflateLayout());
        showActionBar();
        pgBar = findViewById(R.id.pgBar);
        txtPath = findViewById(R.id.txtPath);
        txtResult = findViewById(R.id.txtResult);
        pgBar.setVisibility(View.GONE);
        txtResult.setVisibility(View.GONE);
        bkFolder = PrefMng.getBackupPathOnly(this);
        txtPath.setText(bkFolder);
        findViewById(R.id.btnPath).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.btnExit).setOnClickListener(this);
    }

    /**
     * The content view; ActSaveSend has its own layout with the same ids.
     */
    protected View inflateLayout() {
        return ActivityActSaveBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSave)
            new SaveBackup().execute();
        else if (v.getId() == R.id.btnPath)
            pickFolder(new File(bkFolder));
        else if (v.getId() == R.id.btnExit)
            finish();
    }

    /**
     * Called on the UI thread after a successful backup.
     */
    protected void backupDone(String bkFile) {
    }

    /**
     * Browses the folders from dir on; OK keeps the shown folder as the backup folder.
     */
    private void pickFolder(File dir) {
        final FolderAdap adap;
        try {
            adap = new FolderAdap(this, dir);
        } catch (Exception e) { // the folder cannot be read
            MessDlg.simpleMess(this, getString(R.string.image_tree_not_ok) + "\n" + dir.getAbsolutePath());
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(adap.getCurrentPath())
                .setAdapter(adap, (dlg, which) -> {
                    File f = (File) adap.getItem(which);
                    if (f.isDirectory())
                        pickFolder(f);
                })
                .setPositiveButton(R.string.OK, (dlg, which) -> {
                    String path = adap.getCurrentPath();
                    bkFolder = path.endsWith("/") ? path : path + "/";
                    PrefMng.saveBackupPath(this, bkFolder);
                    txtPath.setText(bkFolder);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * today's date + suffix + .mks ... if that file exists and isn't writable, adds _1, _2, ...
     * before the extension
     */
    public static String getTodayFile(Activity act, String suffix, String destPath) {
        String str = DateFactory.createDate(act).getSimpleStr() + suffix;
        File f = new File(destPath + str + ".mks");
        int ctr = 0;
        String postFix = "";
        while (f.exists() && !f.canWrite()) {
            ctr++;
            postFix = "_" + ctr;
            f = new File(destPath + str + postFix + ".mks");
        }
        return str + postFix + ".mks";
    }

    /**
     * Creates the folders of the backup file's path.
     */
    public static void createBKFolderPath(Activity act, String bkFile) {
        File folder = new File(bkFile).getParentFile();
        if (folder != null && !folder.exists())
            folder.mkdirs();
    }

    public static OutputStream getFileOutputStream(Activity act, String bkFile) throws FileNotFoundException {
        return new FileOutputStream(bkFile);
    }

    /**
     * Copies the database into the backup folder off the UI thread.
     */
    class SaveBackup extends AsyncTask<Void, Void, Void> {
        private String bkFile;
        private boolean backupStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            txtResult.setVisibility(View.GONE);
            pgBar.setVisibility(View.VISIBLE);
            bkFile = bkFolder + getTodayFile(ActSave2.this, "", bkFolder);
            // the connection is closed so the whole database is on disk
            DBConn.disconnect();
        }

        @Override
        protected Void doInBackground(Void... params) {
            createBKFolderPath(ActSave2.this, bkFile);
            String dbPath = DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db";
            try (InputStream in = new FileInputStream(dbPath)) {
                OutputStream out = getFileOutputStream(ActSave2.this, bkFile);
                try {
                    backupStatus = Tools.copyfile(in, out, ActSave2.this);
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                backupStatus = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pgBar.setVisibility(View.GONE);
            txtResult.setText(backupStatus ? getString(R.string.saveSucc) + "\n" + bkFile : getString(R.string.saveUnsucc));
            txtResult.setVisibility(View.VISIBLE);
            if (backupStatus)
                backupDone(bkFile);
        }
    }
}
