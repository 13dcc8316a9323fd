/*
 * Restores the app database from the file URI in the launching intent. The button lets only users
 * with the base version go on to a confirmation dialog. A yes closes the database connection and
 * starts RestoreData on a new thread. That thread copies the incoming stream into extLoad.mkt,
 * copies that file over jalsadexAnrd.db, and posts progress and the result text to the views.
 */
package ilia.anrdAcunt.ui;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.Tools;

import java.io.InputStream;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActExternalRestore extends HlpAppCompat implements View.OnClickListener, IFeedback
{
    /**
     * Message kind for the load confirmation, so yesAction reacts only to that dialog.
     */
    private static final int CSureToLoad = 1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_external_restore);
        showActionBar();
        findViewById(R.id.btnExternalLoad).setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_act_external_restore, menu);
        return true;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btnExternalLoad)
        {
            // Without the base version a message is shown and the confirmation dialog never opens.
            if(!LocalPurchaseMng.isBaseVerPurchased(this))
            {
                MessDlg.simpleMess(this, getString(R.string.strNoRestoreInDemo));
                return;
            }
            // The message id "-1" and position -1 are not read back, because yesAction checks only
            // the kind.
            MessDlgPrv.yesNoDlg(this, CSureToLoad, "-1",
                    -1, this, R.string.strSureToLoad);
        }
    }

    @Override
    public void yesAction(int kind, String messID, int position)
    {
        if (kind == CSureToLoad)
        {
            // The connection is closed before jalsadexAnrd.db is overwritten. The restored data is
            // used only after the app is started again, as the success text says.
            DBConn.disconnect();
            new Thread(new RestoreData()).start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The home arrow closes the screen without restoring anything.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void noAction(int mesKind, String messID, int i)
    {
    }

    @Override
    public void choiceAction(int mesKind, int choice, String longClickId, int i)
    {
    }

    @Override
    public void datesSelected(int idDate1, int idDate2, String dt1, String dt2)
    {
    }

    /**
     * Runs on a background thread, so every view change is posted to its view to run on the UI
     * thread.
     */
    class RestoreData implements Runnable
    {
        /**
         * Set to the internal copy before the second copy, so the database is always restored from
         * extLoad.mkt.
         */
        private String sourcePath;

        @Override
        public void run()
        {
            final ProgressBar pg = findViewById(R.id.pgBar);
            String result;
            final TextView txt =  findViewById(R.id.txtResult);
            final TextView txtInfo = findViewById(R.id.txtInfo);
            // Before copying, the info text is hidden, the old result is cleared and the progress
            // bar is shown.
            txtInfo.post(new Runnable()
            {
                @Override
                public void run()
                {
                    txtInfo.setVisibility(View.GONE);
                }
            });
            txt.post(new Runnable()
            {
                @Override
                public void run()
                {
                    txt.setText("");
                    txt.setVisibility(View.GONE);
                }
            });
            pg.post(new Runnable()
            {
                @Override
                public void run()
                {
                    pg.setVisibility(View.VISIBLE);

                }
            });

            // The incoming stream is first copied to extLoad.mkt in the data directory. Only that
            // copy is then written over jalsadexAnrd.db.
            String internalRestoreFileName = DirectoryMng.getDataDir("jalsadex") + "extLoad.mkt";
            boolean internalCopySucc = false;
            Uri fileUri = getIntent().getData();
            try
            {
                ContentResolver contentResolver = getContentResolver();
                InputStream in = contentResolver.openInputStream(fileUri);
                // The inner finally closes the stream even when the copy throws.
                try
                {
                    internalCopySucc = Tools.copyfile(in, internalRestoreFileName, ActExternalRestore.this);
                }
                finally
                {
                    in.close();
                }
            }
            catch (Exception ignored) {}
            sourcePath = internalRestoreFileName;

            String destPath = DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db";
            // The && stops the database from being overwritten unless the first copy succeeded.
            if (internalCopySucc && Tools.copyfile(sourcePath, destPath, ActExternalRestore.this))
                result = XMLStrReader.getStr(R.string.loadSucc, ActExternalRestore.this) + "\n"
                        + XMLStrReader.getStr(R.string.runAgain, ActExternalRestore.this);
            else
                result = XMLStrReader.getStr(R.string.loadUnsucc, ActExternalRestore.this);

            pg.post(new Runnable()
            {
                @Override
                public void run()
                {
                    pg.setVisibility(View.GONE);
                }
            });
            // result is copied into a final local so the posted Runnable can read it.
            final String txtStr = result;
            txt.post(new Runnable()
            {
                @Override
                public void run()
                {
                    txt.setText(txtStr);
                    txt.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
