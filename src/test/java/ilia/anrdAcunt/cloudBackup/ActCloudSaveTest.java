/*
 * Covers the save side of the cloud backup. One test uploads through ActCloudSave and then
 * restores through ActCloudRestore; another uploads under an account created on the spot; the last
 * has the exit screen refuse the online backup to a user who has not paid. Backups go to the FTP
 * server set up by VendorFtp. Each test waits with waitFor for txtResult or the list to appear,
 * since transfers finish asynchronously. Helpers such as text, confirm, personNames, dbFile and
 * started come from BackupTests.
 */
package ilia.anrdAcunt.cloudBackup;

import static ilia.anrdAcunt.ui.BackupTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import ilia.anrdAcunt.VendorFtp;
import ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow;
import ilia.anrdAcunt.ui.ActBackupOnExit;
import ilia.anrdAcunt.ui.MoneyFlow;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A backup uploaded to the FTP server, listed and restored over changed data; a new account
 * uploads its first one; an unpaid user is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ActCloudSaveTest {

    @Test
    public void uploadedBackupIsListedAndRestoredOverChangedData() throws Exception {
        PurchaseFlow.setUp(null);
        // The user's FTP home is kept so the uploaded file can be counted there.
        File home = VendorFtp.newUser("ali@mail.example", "pw1");
        Application app = RuntimeEnvironment.getApplication();
        PrefMng.saveCloudUserId(app, "ali@mail.example");
        PrefMng.saveCloudPass(app, "pw1");
        // A single person exists when the backup is taken.
        MoneyFlow.newPerson("Ali");

        ActCloudSave save = Robolectric.buildActivity(ActCloudSave.class,
                new Intent(app, ActCloudSave.class)).setup().get();
        save.findViewById(R.id.btnUpload).performClick();
        waitFor(() -> save.findViewById(R.id.txtResult).getVisibility() == View.VISIBLE);
        assertEquals(save.getString(R.string.bk_upload_success), text(save, R.id.txtResult));
        String[] uploaded = home.list();
        // One upload puts exactly one file in the user's home.
        assertEquals(1, uploaded.length);

        // A second person is added after the upload, so the data now differs from the backup.
        MoneyFlow.newPerson("Sara");
        ActCloudRestore res = Robolectric.buildActivity(ActCloudRestore.class,
                new Intent(app, ActCloudRestore.class)).setup().get();
        waitFor(() -> res.findViewById(R.id.layLv).getVisibility() == View.VISIBLE);
        ListView list = res.findViewById(android.R.id.list);
        assertEquals(1, list.getCount());
        assertEquals(uploaded[0], list.getAdapter().getItem(0));
        // The row's checkbox selects the backup, and the load button then asks for confirmation.
        list.getAdapter().getView(0, null, list).findViewById(R.id.fileChk).performClick();
        res.findViewById(R.id.btnLoadDt).performClick();
        confirm();
        waitFor(() -> res.findViewById(R.id.txtResult).getVisibility() == View.VISIBLE);
        assertEquals(res.getString(R.string.bk_download_success), text(res, R.id.txtResult));
        // After the restore, the database file holds only the person from before the upload, and
        // the later addition is gone.
        assertEquals(Collections.singletonList("Ali"), personNames(dbFile()));
    }

    @Test
    public void newAccountUploadsItsFirstBackup() throws Exception {
        PurchaseFlow.setUp(null);
        Application app = RuntimeEnvironment.getApplication();
        MoneyFlow.newPerson("Nima");
        ActCloudSave save = Robolectric.buildActivity(ActCloudSave.class,
                new Intent(app, ActCloudSave.class)).setup().get();
        // The account is created from the save screen itself, so the upload uses the new
        // credentials with no login stored beforehand.
        ActCloudRestoreTest.newAccount(save, "Nima", "nima@mail.example", "7777");

        save.findViewById(R.id.btnUpload).performClick();
        waitFor(() -> save.findViewById(R.id.txtResult).getVisibility() == View.VISIBLE);
        assertEquals(save.getString(R.string.bk_upload_success), text(save, R.id.txtResult));
        // A fresh FTP connection with the new account's credentials sees exactly one file and is
        // then closed.
        FTPMng ftp = FTPMng.openConnection(app, "nima@mail.example", "7777");
        assertEquals(1, ftp.getFiles().length);
        ftp.closeConnection();
    }

    @Test
    public void unpaidUserIsRefusedTheCloudBackup() {
        // Nothing here marks the user as paid.
        PurchaseFlow.setUp(null);
        Application app = RuntimeEnvironment.getApplication();
        ActBackupOnExit exit = Robolectric.buildActivity(ActBackupOnExit.class,
                new Intent(app, ActBackupOnExit.class)).setup().get();
        exit.findViewById(R.id.btnOnlineBackup).performClick();
        // The refusal shows as a message, no ActCloudSave is started, and the exit screen stays
        // open.
        assertEquals(exit.getString(R.string.onlyInMainVerOnlineBK), lastMessage());
        assertNull(started(exit, ActCloudSave.class));
        assertFalse(exit.isFinishing());
    }
}
