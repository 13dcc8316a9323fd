/*
 * Checks the exit backup offer on the main screen. With the default preferences, pressing back
 * starts no ActBackupOnExit. After saveOnExit_K is set, a new main screen offers it on back, and
 * saving on the phone must leave exactly one file ending in _Exit.mks in the backup folder.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;

import ilia.anrdAcunt.Host;
import ilia.anrdAcunt.util.PrefMng;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Leaving the main screen with "save on exit" on offers the backup, saved on the phone as _Exit. */
@RunWith(RobolectricTestRunner.class)
public class ActBackupOnExitTest {

    @Test
    public void leavingWithTheOptionOnOffersTheBackup() throws Exception {
        // A person is stored first so that the database exists and has data to back up.
        MoneyFlow.newPerson("Ali");
        Host.startWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertNull(started(main, ActBackupOnExit.class));

        // commit writes the flag before the second main screen is built, so that screen sees the
        // option on from its start.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("saveOnExit_K", true).commit();
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        main2.onBackPressed();
        ActBackupOnExit exit = Robolectric.buildActivity(ActBackupOnExit.class,
                started(main2, ActBackupOnExit.class)).setup().get();
        exit.findViewById(R.id.btnSaveOnPhone).performClick();
        // Saving finishes the activity when done; waitFor polls until isFinishing is true before
        // the folder is listed.
        waitFor(exit::isFinishing);
        assertEquals(1, new File(PrefMng.getBackupPathOnly(exit))
                .list((d, n) -> n.endsWith("_Exit.mks")).length);
    }
}
