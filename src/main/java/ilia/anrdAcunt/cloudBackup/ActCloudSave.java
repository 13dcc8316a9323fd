/*
 * Drives a screen of four areas: status text, progress bar, login layout and upload layout.
 * setLayoutsVis sets them together, so each state of the screen is one call. Stored cloud
 * credentials decide at start whether login or upload is shown. The login and new-account screens
 * return through onActivityResult, and the menu clears the credentials or opens the connection
 * screen. The upload runs in an AsyncTask whose background stages report through the
 * IProgressDisplay methods, each posting its view change to the UI thread. onPostExecute shows
 * success or failure, and on ExpLoginAgain it drops the credentials.
 */
package ilia.anrdAcunt.cloudBackup;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.databinding.ActivityActCloudSaveBinding;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;

import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

/**
 * Uploads today's backup to the cloud FTP account: the login layout is shown until a user id and
 * password are stored (log in or create an account), then the database is copied (StoreBackup),
 * zipped (ZipMng) and uploaded (FTPMng). Counterpart of ActCloudRestore.
 */
public class ActCloudSave extends HlpAppCompat implements View.OnClickListener, IProgressDisplay {

    private ActivityActCloudSaveBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActCloudSaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showActionBar();
        binding.btnLogin.setOnClickListener(this);
        binding.btnNewAccount.setOnClickListener(this);
        binding.btnUpload.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);
        // The login layout is skipped only when both the id and the password are non-empty.
        if (PrefMng.getCloudUserId(this).length() > 0 && PrefMng.getCloudPass(this).length() > 0)
            setLayoutsVis(View.GONE, View.GONE, View.GONE, View.VISIBLE);
        else
            setLayoutsVis(View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    /**
     * The argument order is status, progress bar, login layout, upload layout.
     */
    private void setLayoutsVis(int statVis, int pDispVis, int loginVis, int uploadVis) {
        binding.pgBar.setVisibility(pDispVis);
        binding.txtStatus.setVisibility(statVis);
        binding.layLogin.setVisibility(loginVis);
        binding.layUpload.setVisibility(uploadVis);
        // The logged-in user id is shown only while the login layout is hidden
        if (loginVis == View.VISIBLE) {
            binding.txtCloudSpc.setVisibility(View.GONE);
            binding.txtCloudSpcUserId.setVisibility(View.GONE);
        } else {
            binding.txtCloudSpc.setVisibility(View.VISIBLE);
            binding.txtCloudSpcUserId.setVisibility(View.VISIBLE);
            binding.txtCloudSpcUserId.setText(PrefMng.getCloudUserId(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_act_cloud_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mnuExitCloud || item.getItemId() == R.id.mnuChangeCloud || item.getItemId() == R.id.mnuWinCloudConn) {
            // The user counts as logged out only when both values are empty. With just one empty,
            // the menu still acts.
            if (PrefMng.getCloudUserId(this).length() == 0 && PrefMng.getCloudPass(this).length() == 0) {
                MessDlg.simpleMess(this, getString(R.string.bk_already_logout));
                return true;
            }
            // The connection screen leaves the credentials as they are. The other two items clear
            // both and show the login layout again.
            if (item.getItemId() == R.id.mnuWinCloudConn) startActivity(new Intent(this, ActWinCloudConn.class));
            else {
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
        // onActivityResult matches codes 100 and 101 to the login and new-account screens.
        if (v.getId() == R.id.btnLogin)
            startActivityForResult(new Intent(this, ActCloudLogin.class), 100);
        else if (v.getId() == R.id.btnNewAccount)
            startActivityForResult(new Intent(this, ActCreateCloudAccount.class), 101);
        else if (v.getId() == R.id.btnUpload)
            new RunUploadBackup().execute();
        else if (v.getId() == R.id.btnExit)
            finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both RESULT_OK returns switch to the upload layout; only the new-account return also
        // shows a toast.
        if (requestCode == 100 && resultCode == RESULT_OK)
            setLayoutsVis(View.GONE, View.GONE, View.GONE, View.VISIBLE);
        else if (requestCode == 101 && resultCode == RESULT_OK) {
            Toast.makeText(this, getString(R.string.strKLoginSuccess), Toast.LENGTH_LONG).show();
            setLayoutsVis(View.GONE, View.GONE, View.GONE, View.VISIBLE);
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setStatus(final String st) {
        // These callbacks are called from the background thread, so every view change is posted
        // with runOnUiThread.
        runOnUiThread(() -> binding.txtStatus.setText(st));
    }

    @Override
    public void setIndeterminate(final boolean indeter) {
        runOnUiThread(() -> {
            binding.pgBar.setIndeterminate(indeter);
            // Each switch of mode restarts the bar at 0.
            binding.pgBar.setProgress(0);
        });
    }

    /**
     * Example: 250 of 1000 bytes gives 0.25 × 1000 = 250. With totalSize 0, the division yields
     * NaN or infinity, which casts to 0 or Integer.MAX_VALUE.
     */
    @Override
    public void onProgress(final long doneSize, final long totalSize) {
        // scaled to thousandths, the bar's maximum
        runOnUiThread(() -> binding.pgBar.setProgress((int) (doneSize / (double) totalSize * 1000)));
    }

    @Override
    public void setDisplayVisibility(final int stat, final int progress) {
        runOnUiThread(() -> {
            binding.txtStatus.setVisibility(stat);
            binding.pgBar.setVisibility(progress);
        });
    }

    /**
     * Copies the database, zips the copy, uploads the zip and deletes it, reporting each stage
     * through IProgressDisplay.
     */
    class RunUploadBackup extends AsyncTask<Void, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute, which runs after it on the UI
         * thread.
         */
        private Exception error = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.txtResult.setVisibility(View.GONE);
            // Shows status and progress and hides both login and upload for the whole run.
            setLayoutsVis(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            ActCloudSave ctx = ActCloudSave.this;
            try {
                setStatus(getString(R.string.strWaitBackup));
                setIndeterminate(true);
                // Returns the path of the database copy, which the zip stage reads.
                String bkFl = new StoreBackup(ctx).makeBackup();

                setStatus(getString(R.string.bk_zipping));
                // Zipping is the one stage shown with a determinate bar; the others spin.
                setIndeterminate(false);
                final ZipMng zipper = new ZipMng();
                String zipFile = zipper.makeZip(bkFl, ctx);

                setStatus(getString(R.string.bk_uploading_backup));
                setIndeterminate(true);
                final FTPMng mng = FTPMng.openConnection(ctx, PrefMng.getCloudUserId(ctx), PrefMng.getCloudPass(ctx));
                // closeConnection runs even when the upload or completeCmds throws, and the
                // exception still reaches the outer catch.
                try {
                    mng.uploadFile(zipFile, ctx);
                    setStatus(getString(R.string.bk_completing_cmds));
                    setIndeterminate(true);
                    mng.completeCmds();
                    setStatus(getString(R.string.bk_disconnecting));
                } finally {
                    mng.closeConnection();
                }
                // Reached only when every stage before it succeeded.
                zipper.cleanup(zipFile);
                setDisplayVisibility(View.GONE, View.GONE);
            } catch (Exception err) {
                // An exception from any stage is kept for onPostExecute instead of ending the
                // background thread.
                error = err;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            ActCloudSave ctx = ActCloudSave.this;
            if (error == null) {
                binding.txtResult.setText(getString(R.string.bk_upload_success));
                binding.txtResult.setBackgroundColor(getResources().getColor(R.color.primary_light));
                binding.txtResult.setTextColor(getResources().getColor(R.color.primary_text));
                binding.txtResult.setVisibility(View.VISIBLE);
                setLayoutsVis(View.GONE, View.GONE, View.GONE, View.VISIBLE);
            } else {
                // An exception without a message shows a fixed text.
                if (error.getMessage() == null) MessDlg.simpleMess(ctx, "Undefined error!");
                else MessDlg.simpleMess(ctx, StrPross.readableErr(error, ctx));
                binding.txtResult.setText(getString(R.string.bk_upload_error));
                binding.txtResult.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.txtResult.setTextColor(getResources().getColor(R.color.colorTextIcons));
                binding.txtResult.setVisibility(View.VISIBLE);
                // a refused login clears the stored credentials and asks for them again
                if (error instanceof ExpLoginAgain) {
                    PrefMng.saveCloudUserId(ctx, "");
                    PrefMng.saveCloudPass(ctx, "");
                    setLayoutsVis(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                } else setLayoutsVis(View.GONE, View.GONE, View.GONE, View.VISIBLE);
            }
        }
    }
}
