/*
 * Drives the backup and restore path end to end under Robolectric. The first test seeds two
 * persons and writes a backup from the save page of MainActivity. It then deletes all data through
 * ActDellALL, restores the backup in ActRestore and reads the person names back from the database
 * file. The second test puts a file that is no backup into the backup folder and checks it is not
 * listed. The BackupTests helpers idle the main looper until worker threads post their results,
 * and take started intents from an activity's queue in order.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import ilia.anrdAcunt.Host;
import ilia.anrdAcunt.util.PrefMng;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A backup, all data deleted, the backup restored; a file that is no backup is not offered. */
@RunWith(RobolectricTestRunner.class)
public class ActRestoreTest {

    @Test
    public void backupOfTwoPersonsComesBackAfterDeleteAll() throws Exception {
        MoneyFlow.newPerson("Ali");
        MoneyFlow.newPerson("Sara");
        Host.startWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(2);
        // Idling lets the pager build and attach the fragment of page 2; otherwise the stream
        // below finds no FragPgSave and get() throws.
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragPgSave).findFirst().get().getView();

        page.findViewById(R.id.btnSave).performClick();
        // started() drains main's queue of started intents up to the first one for ActSave2, so
        // the screen is built from the intent the save button sent.
        ActSave2 save = Robolectric.buildActivity(ActSave2.class, started(main, ActSave2.class))
                .setup().get();
        save.findViewById(R.id.btnSave).performClick();
        // The backup runs off the main thread; waitFor polls up to 500 times at 10 ms, idling the
        // looper each time, and fails if the result text never shows.
        waitFor(() -> save.findViewById(R.id.txtResult).getVisibility() == View.VISIBLE);
        // Only files ending in ".mks" count as backups, and exactly one must exist; it is matched
        // against the restore list later.
        File[] backups = new File(PrefMng.getBackupPathOnly(save))
                .listFiles((d, n) -> n.endsWith(".mks"));
        assertEquals(1, backups.length);

        // The menu item starts ActDellALL, and started() picks that intent out of main's queue.
        shadowOf(main).clickMenuItem(R.id.mnuDellAll);
        ActDellALL del = Robolectric.buildActivity(ActDellALL.class, started(main, ActDellALL.class))
                .setup().get();
        ((EditText) del.findViewById(R.id.edtDellPass)).setText("5896123");
        del.findViewById(R.id.btnDellAll).performClick();
        // confirm() presses the positive button of the latest alert dialog and idles the looper so
        // its handler runs.
        confirm();
        // Success is judged by the result text equalling the dellSucc string, after which the
        // database file must be gone.
        waitFor(() -> del.getString(R.string.dellSucc).equals(text(del, R.id.txtResult)));
        assertFalse(dbFile().exists());

        // an unpaid user is refused; the screen behind the check restores the backup
        page.findViewById(R.id.btnLoad).performClick();
        // The refusal is read from the latest alert dialog, and a null from started() shows the
        // load button opened no ActRestore.
        assertEquals(main.getString(R.string.strNoRestoreInDemo), lastMessage());
        assertNull(started(main, ActRestore.class));
        // ActRestore is built directly, with no intent, to reach the restore that the check
        // blocks.
        ActRestore res = Robolectric.buildActivity(ActRestore.class).setup().get();
        ListView list = res.findViewById(android.R.id.list);
        // Adapter items are compared with the canonical File, so a path with relative parts still
        // matches. Each matching row's view is inflated fresh, and its checkbox clicked to select
        // that backup.
        for (int i = 0; i < list.getCount(); i++)
            if (list.getAdapter().getItem(i).equals(backups[0].getCanonicalFile()))
                list.getAdapter().getView(i, null, list).findViewById(R.id.fileChk).performClick();
        res.findViewById(R.id.btnLoadDt).performClick();
        // Loading asks for confirmation first; once confirmed, the restore runs in the background
        // until the result text appears.
        confirm();
        waitFor(() -> res.findViewById(R.id.txtResult).getVisibility() == View.VISIBLE);
        // personNames disconnects DBConn and reads the file read-only, ordered by fullname, so the
        // expected list is alphabetical.
        assertEquals(Arrays.asList("Ali", "Sara"), personNames(dbFile()));
    }

    @Test
    public void fileThatIsNoBackupIsNotListedAndLoadSaysNoFileSelected() throws Exception {
        // The application context gives the backup path before any activity exists, and mkdirs
        // creates the folder if it is missing.
        File folder = new File(PrefMng.getBackupPathOnly(RuntimeEnvironment.getApplication()));
        folder.mkdirs();
        new File(folder, "notes.txt").createNewFile();
        ActRestore res = Robolectric.buildActivity(ActRestore.class).setup().get();
        assertEquals(1, ((ListView) res.findViewById(android.R.id.list)).getCount()); // only ".."
        res.findViewById(R.id.btnLoadDt).performClick();
        // With nothing selected, pressing load shows only the noFileSel message.
        assertEquals(res.getString(R.string.noFileSel), lastMessage());
    }
}
