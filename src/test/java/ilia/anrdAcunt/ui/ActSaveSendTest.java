/*
 * Checks that ActSaveSend, once it has written a backup, starts a chooser that wraps an
 * ACTION_SEND. The send intent's stream URI must carry the app's file provider authority and name
 * the backup file written to the backup folder.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import ilia.anrdAcunt.util.PrefMng;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The backup just written is offered to another app through the share intent. */
@RunWith(RobolectricTestRunner.class)
public class ActSaveSendTest {

    @Test
    public void backupIsSharedThroughTheFileProvider() throws Exception {
        MoneyFlow.newPerson("Ali");
        ActSaveSend act = Robolectric.buildActivity(ActSaveSend.class).setup().get();
        act.findViewById(R.id.btnSave).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below takes
        // that same chooser.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(act.getString(R.string.file_provider_authority), uri.getAuthority());
        String[] backups = new File(PrefMng.getBackupPathOnly(act)).list((d, n) -> n.endsWith(".mks"));
        // The URI's last path segment must be the file name of the ".mks" backup found in the
        // backup folder.
        assertEquals(backups[0], uri.getLastPathSegment());
    }
}
