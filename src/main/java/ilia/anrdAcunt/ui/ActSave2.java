package ilia.anrdAcunt.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import ilia.anrdAcunt.ui.databinding.ActivityActSaveBinding;
import ilia.anrdAcunt.util.DirectoryMng;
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

/**
 * Saves a copy of the database (.mks under today's date) into the backup folder, which the user
 * can change with btnPath (ActSelFolder). The static helpers are also used by MakeBackup (backup
 * on exit).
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
        findViewById(R.id.btnPath).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.btnExit).setOnClickListener(this);
    }

    /**
     * The folder may have been changed in ActSelFolder (btnPath).
     */
    @Override
    protected void onResume() {
        super.onResume();
        bkFolder = PrefMng.getBackupPathOnly(this);
        txtPath.setText(bkFolder);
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
            startActivity(new Intent(this, ActSelFolder.class));
        else if (v.getId() == R.id.btnExit)
            finish();
    }

    /**
     * Called on the UI thread after a successful backup.
     */
    protected void backupDone(String bkFile) {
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
