/*
 * Builds a backup file out of the live database and checks which view intents resolve to
 * ActExternalRestore. It then restores through that screen and reads the data back. The restore is
 * first refused for an unpaid user and then confirmed through yesAction. Because the result view
 * appears later, the test polls for it before reading the names.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A backup file opened from another app is offered to this screen and copied over the data. */
@RunWith(RobolectricTestRunner.class)
public class ActExternalRestoreTest {

    @Test
    public void backupOpenedFromAnotherAppReplacesTheData() throws Exception {
        MoneyFlow.newPerson("Ali");
        MoneyFlow.newPerson("Sara");
        File attachment = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.1403.mks");
        // The names are read first so the database is no longer held open when its file is moved.
        personNames(dbFile()); // closes the connection
        // After the move no live database file is left, so names found at the end can only come
        // from the copied attachment.
        Files.move(dbFile().toPath(), attachment.toPath());

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(attachment));
        // A file URI ending in .mks resolves to the restore screen.
        assertEquals(ActExternalRestore.class.getName(), pm.resolveActivity(view, 0).activityInfo.name);
        Intent mail = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("content://mail/att/shop.mks"), "application/octet-stream");
        // A content URI typed application/octet-stream, as a mail attachment comes, resolves there
        // too.
        assertEquals(ActExternalRestore.class.getName(), pm.resolveActivity(mail, 0).activityInfo.name);
        // A plain text file resolves to no activity at all.
        assertNull(pm.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/a.txt")), 0));

        ActExternalRestore act = Robolectric.buildActivity(ActExternalRestore.class, view).setup().get();
        act.findViewById(R.id.btnExternalLoad).performClick();
        assertEquals(act.getString(R.string.strNoRestoreInDemo), lastMessage()); // an unpaid user
        act.yesAction(1, "-1", -1); // behind the purchase check
        // waitFor polls until the result text is visible, so the name check below runs only after
        // the restore has reported.
        waitFor(() -> act.findViewById(R.id.txtResult).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Ali", "Sara"), personNames(dbFile()));
    }
}
