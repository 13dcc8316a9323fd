/*
 * Lists the backup files in the user's cloud FTP space, lets the user pick exactly one, then
 * downloads, unzips and restores it. Being signed in means PrefMng holds a non-empty user id and
 * password; when both are present the list is fetched at once, otherwise the login layout is
 * shown, and ActCloudLogin or ActCloudCreateAccount, started for results 100 and 101, lead back to
 * the list fetch. Two background tasks do the network and restore work. They report through this
 * activity's IProgressDisplay methods, which hop to the UI thread. The adapter field is filled by
 * the list task and read when the user loads a file.
 */
package ilia.anrdAcunt.cloudBackup;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.HlpListActivityNoDB;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMng;

import java.util.ArrayList;

import org.apache.commons.net.ftp.FTPFile;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActCloudRestore extends HlpListActivityNoDB implements View.OnClickListener, IFeedback, IProgressDisplay {
    /**
     * Request code for the "sure to load" confirmation; yesAction only acts on this code.
     */
    private static final int CSureToLoad = 1;
    private ProgressBar pgBar;
    private TextView txtStatus;
    /**
     * Null until a list fetch succeeds; the load button and yesAction read it.
     */
    private OnlineFileAdap adap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_cloud_restore);
        setTitle(R.string.title_activity_act_restore);
        showActionBar();
        pgBar = (ProgressBar)findViewById(R.id.pgBar);
        txtStatus = (TextView)findViewById(R.id.txtStatus);
        findViewById(R.id.btnLoadDt).setOnClickListener(this);
        findViewById(R.id.btnLogin).setOnClickListener(this);
        findViewById(R.id.btnNewAccount).setOnClickListener(this);
        // All four layouts are hidden while the list is fetched; RunGetFiles shows the grid or a
        // result message when it ends.
        if(PrefMng.getCloudUserId(this).length() > 0 && PrefMng.getCloudPass(this).length() > 0) {
            setLayoutsVis(View.GONE, View.GONE, View.GONE, View.GONE);
            (new RunGetFiles(this, this)).execute();
        }
        else setLayoutsVis(View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    /**
     * Arguments are the visibilities for status text, progress bar, login layout and file list, in
     * that order; e.g. (GONE, GONE, VISIBLE, GONE) shows only the login form.
     */
    private void setLayoutsVis(int statVis, int pDispVis, int loginVis, int gridVis){
        pgBar.setVisibility(pDispVis);
        txtStatus.setVisibility(statVis);
        findViewById(R.id.layLogin).setVisibility(loginVis);
        findViewById(R.id.layLv).setVisibility(gridVis);
        // The logged-in user id is shown only while the login layout is hidden
        if(loginVis == View.VISIBLE){findViewById(R.id.txtCloudSpc).setVisibility(View.GONE);findViewById(R.id.txtCloudSpcUserId).setVisibility(View.GONE);}
        else{
            findViewById(R.id.txtCloudSpc).setVisibility(View.VISIBLE);
            TextView txtUserId = (TextView)findViewById(R.id.txtCloudSpcUserId);
            txtUserId.setVisibility(View.VISIBLE);
            txtUserId.setText(PrefMng.getCloudUserId(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_act_cloud_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() ==R.id.mnuExitCloud || item.getItemId() ==R.id.mnuChangeCloud || item.getItemId() ==R.id.mnuWinCloudConn){
            // Both stored values must be empty to count as logged out; if only one is set the menu
            // action still proceeds.
            if(PrefMng.getCloudUserId(this).length() == 0 && PrefMng.getCloudPass(this).length() == 0) {
                MessDlg.simpleMess(this, getString(R.string.bk_already_logout));
                return true;
            }
            if(item.getItemId() ==R.id.mnuWinCloudConn) startActivity(new Intent(this, ActWinCloudConn.class));
            else{
                // Clearing both credentials logs out, since onCreate and the tasks treat empty
                // values as signed out.
                PrefMng.saveCloudUserId(this, "");
                PrefMng.saveCloudPass(this, "");
                setLayoutsVis(View.GONE, View.GONE, View.VISIBLE, View.GONE);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnLoadDt){
            // Exactly one checked file is required; zero or several only show a message and the
            // confirmation dialog is not opened.
            int chkdCnt = adap.getCheckedCount();
            if(chkdCnt == 0) MessDlgPrv.simpleMess(this, XMLStrReader.getStr(R.string.noFileSel, this));
            else if(chkdCnt > 1) MessDlgPrv.simpleMess(this, XMLStrReader.getStr(R.string.moreFileSel, this));
            else MessDlgPrv.yesNoDlg(this, CSureToLoad, "-1", -1, this,  R.string.strSureToLoad);
        }
        else if(v.getId() == R.id.btnLogin){
            startActivityForResult(new Intent(this, ActCloudLogin.class), 100);
        }
        else if(v.getId() == R.id.btnNewAccount){
            startActivityForResult(new Intent(this, ActCreateCloudAccount.class), 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 is the login screen and 101 the account creation screen; on RESULT_OK both
        // reload the list, any other result goes to the superclass.
        if(requestCode == 100 && resultCode == RESULT_OK) {
            setLayoutsVis(View.GONE, View.GONE, View.GONE, View.GONE);
            (new RunGetFiles(this, this)).execute();
        }
        else if(resultCode == RESULT_OK && requestCode == 101){
            Toast.makeText(ActCloudRestore.this, getString(R.string.strKLoginSuccess), Toast.LENGTH_LONG).show();
            setLayoutsVis(View.GONE, View.GONE, View.GONE, View.GONE);
            (new RunGetFiles(this, this)).execute();

        }
        else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void yesAction(int requestCode, String tag, int which) {
        if(requestCode == CSureToLoad){
            String selFile = adap.getCheckedItem();
            // An empty selection stops here before the database is touched.
            if(selFile.length() == 0) return;
            // The database connection is closed before the task that will overwrite data from the
            // backup starts.
            DBConn.disconnect();
            new RunDownloadBackup(this, selFile, this).execute();
        }
    }

    /**
     * Left empty; only the yes answer of the confirmation dialog matters here.
     */
    @Override
    public void choiceAction(int requestCode, int selOption, String tag, int which) {

    }

    @Override
    public void noAction(int requestCode, String tag, int which) {

    }

    @Override
    public void datesSelected(int requestCode, int mode, String frsDate, String scndDate) {

    }

    /**
     * Called from background threads, so the text change is posted to the UI thread; the same
     * holds for the three methods below.
     */
    @Override
    public void setStatus(final String st) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                txtStatus.setText(st);
            }
        });
    }

    @Override
    public void setIndeterminate(final boolean indeter) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pgBar.setIndeterminate(indeter);
                pgBar.setProgress(0);
            }
        });
    }

    @Override
    public void onProgress(final long doneSize, final long totalSize) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress is scaled to thousandths, e.g. 250 of 1000 bytes gives 0.25 and a value
                // of 250. With totalSize 0 the ratio is NaN or Infinity, which the cast turns into
                // 0 or Integer.MAX_VALUE.
                double ratio = doneSize / (double) totalSize;
                int totalPg = (int)(ratio * 1000);
                pgBar.setProgress(totalPg);
            }
        });
    }

    @Override
    public void setDisplayVisibility(final int stat, final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                txtStatus.setVisibility(stat);
                pgBar.setVisibility(progress);
            }
        });
    }

    @Override
    public void setListAdapter(ListAdapter adapter) {
        super.setListAdapter(adapter);
        // The load button is shown only when the list has at least one file.
        if(adapter.getCount() > 0) findViewById(R.id.btnLoadDt).setVisibility(View.VISIBLE);
        else findViewById(R.id.btnLoadDt).setVisibility(View.GONE);
    }

    /**
     * Fetches the file listing in the background; the result and any exception are kept in fields
     * and handled in onPostExecute on the UI thread.
     */
    class RunGetFiles extends AsyncTask<Void, Void, Void>{
        private IProgressDisplay pgDsp;
        private Exception error = null;
        private Context ctx;
        private FTPFile[] arrFiles;

        public RunGetFiles(Context context, IProgressDisplay pgDsp){
            this.ctx = context;
            this.pgDsp  = pgDsp;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            findViewById(R.id.txtResult).setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                pgDsp.setStatus(ctx.getString(R.string.bk_getting_backup_list));
                pgDsp.setIndeterminate(true);
                pgDsp.setDisplayVisibility(View.VISIBLE, View.VISIBLE);
                // The connection is closed in finally so it is released even when getFiles throws.
                final FTPMng mng = FTPMng.openConnection(ctx, PrefMng.getCloudUserId(ctx), PrefMng.getCloudPass(ctx));
                try{
                    arrFiles = mng.getFiles();
                }finally{
                    mng.closeConnection();
                }
                // Skipped on failure; onPostExecute then resets the layouts itself.
                pgDsp.setDisplayVisibility(View.GONE, View.GONE);
            }
            catch(Exception err){
                error = err;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(error == null){
                ArrayList<String> list = new ArrayList<>();
                // Names starting with "." are left out of the list.
                for(FTPFile fl : arrFiles) if(! fl.getName().startsWith(".")) list.add(fl.getName());
                adap = new OnlineFileAdap(ActCloudRestore.this, list);
                setListAdapter(adap);
                setLayoutsVis(View.GONE, View.GONE, View.GONE, View.VISIBLE);
            }
            else{
                // Exceptions without a message get a fixed text instead of the readable form.
                if(error.getMessage() == null) MessDlg.simpleMess(ctx, "Undefined error!");
                else MessDlg.simpleMess(ctx, StrPross.readableErr(error, ctx));
                TextView txtResult = (TextView) findViewById(R.id.txtResult);
                txtResult.setText(ctx.getString(R.string.bk_error_in_get_bk_list));
                txtResult.setBackgroundColor(ctx.getResources().getColor(R.color.colorAccent));
                txtResult.setTextColor(ctx.getResources().getColor(R.color.colorTextIcons));
                txtResult.setVisibility(View.VISIBLE);
                // ExpLoginAgain means the stored credentials no longer work, so they are cleared
                // and the login form is shown; other errors hide every layout and leave only the
                // result text.
                if(error instanceof ExpLoginAgain){
                    PrefMng.saveCloudUserId(ctx, "");
                    PrefMng.saveCloudPass(ctx, "");
                    setLayoutsVis(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                }
                else setLayoutsVis(View.GONE, View.GONE, View.GONE, View.GONE);
            }
        }
    }

    /**
     * Runs the whole restore in one background pass: download, finish FTP commands, disconnect,
     * unzip with a determinate bar, load the backup, then delete both the zip and the extracted
     * file.
     */
    class RunDownloadBackup extends AsyncTask<Void, Void, Void>{
        private String selBackup;
        private IProgressDisplay pgDsp;
        private Exception error = null;
        private Context ctx;

        public RunDownloadBackup(Context ctx, String flNama, IProgressDisplay pgDsp){
            this.ctx = ctx;
            this.pgDsp = pgDsp;
            selBackup = flNama;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            findViewById(R.id.txtResult).setVisibility(View.GONE);
            // Shows status and progress and hides the list and login form while the restore runs.
            setLayoutsVis(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                pgDsp.setStatus(ctx.getString(R.string.bk_downloading_backup));
                pgDsp.setIndeterminate(true);
                pgDsp.setDisplayVisibility(View.VISIBLE, View.VISIBLE);
                final FTPMng mng = FTPMng.openConnection(ctx, PrefMng.getCloudUserId(ctx), PrefMng.getCloudPass(ctx));
                String zipFile;
                try {
                    zipFile = mng.downloadFile(selBackup, pgDsp);
                    pgDsp.setStatus(ctx.getString(R.string.bk_completing_download));
                    pgDsp.setIndeterminate(true);
                    mng.completeCmds();
                    pgDsp.setStatus(ctx.getString(R.string.bk_disconnecting));
                } finally {
                    mng.closeConnection();
                }
                pgDsp.setStatus(ctx.getString(R.string.bk_unzipping));
                // Unzipping reports real progress, so the bar is switched to determinate; the
                // other steps use an indeterminate bar.
                pgDsp.setIndeterminate(false);
                final UnZipMng unzipper = new UnZipMng(ctx);

                // The extracted file path from the unzipper is what RestoreBackup loads and what
                // is cleaned up afterwards.
                String bkFl = unzipper.extractZip(zipFile, pgDsp);

                pgDsp.setStatus(ctx.getString(R.string.bk_restoring));
                pgDsp.setIndeterminate(true);
                final RestoreBackup restorer = new RestoreBackup(ctx);
                restorer.loadBackup(bkFl);

                pgDsp.setStatus(ctx.getString(R.string.bk_completing_cmds));
                // Both temporary files are removed only after loadBackup returns without throwing.
                unzipper.cleanup(zipFile);
                unzipper.cleanup(bkFl);
                pgDsp.setDisplayVisibility(View.GONE, View.GONE);
            }
            catch(Exception err){
                error = err;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(error == null){
                TextView txtResult = (TextView) findViewById(R.id.txtResult);
                txtResult.setText(ctx.getString(R.string.bk_download_success));
                txtResult.setBackgroundColor(ctx.getResources().getColor(R.color.primary_light));
                txtResult.setTextColor(ctx.getResources().getColor(R.color.primary_text));
                txtResult.setVisibility(View.VISIBLE);
                setLayoutsVis(View.GONE, View.GONE, View.GONE, View.VISIBLE);
            }
            else{
                if(error.getMessage() == null) MessDlg.simpleMess(ctx, "Undefined error!");
                else MessDlg.simpleMess(ctx, StrPross.readableErr(error, ctx));
                TextView txtResult = (TextView) findViewById(R.id.txtResult);
                txtResult.setText(ctx.getString(R.string.bk_download_error));
                txtResult.setBackgroundColor(ctx.getResources().getColor(R.color.colorAccent));
                txtResult.setTextColor(ctx.getResources().getColor(R.color.colorTextIcons));
                txtResult.setVisibility(View.VISIBLE);
                if(error instanceof ExpLoginAgain){
                    PrefMng.saveCloudUserId(ctx, "");
                    PrefMng.saveCloudPass(ctx, "");
                    setLayoutsVis(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                }
                else setLayoutsVis(View.GONE, View.GONE, View.GONE, View.VISIBLE);
            }
        }
    }
}
