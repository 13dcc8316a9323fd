/*
 * Drives the cloud restore screen against the FTP server that VendorFtp sets up with two users,
 * each holding one backup file. restoreScreen prepares those users and the stored cloud login
 * before building the screen. newAccount walks through the account-creation screen and hands its
 * result back. assertListed waits until the list panel shows and expects exactly one backup. The
 * first test covers a refused stored password, a later login and a log-out; the second creates an
 * account from the restore screen and checks that its login was stored.
 */
package ilia.anrdAcunt.cloudBackup;

import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.follow;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.idle;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.returnTo;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.shown;
import static ilia.anrdAcunt.ui.BackupTests.lastMessage;
import static ilia.anrdAcunt.ui.BackupTests.waitFor;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import ilia.anrdAcunt.VendorFtp;
import ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A refused password leads back to the login, whose right password lists the backups until log-out; a new account lists its own. */
@RunWith(RobolectricTestRunner.class)
public class ActCloudRestoreTest {

    @Test
    public void wrongPasswordLeadsBackToLoginWhereTheRightOneListsTheBackupsUntilLogOut() throws Exception {
        // The stored password differs from the server's, so the screen's first attempt to list is
        // refused.
        ActCloudRestore res = restoreScreen("sara@mail.example", "wrong", "right");
        waitFor(() -> shown(res, R.id.layLogin));
        assertEquals(res.getString(R.string.cld_errLogin), lastMessage());
        // The refused password is cleared from the stored cloud login.
        assertEquals("", PrefMng.getCloudPass(res));

        res.findViewById(R.id.btnLogin).performClick();
        ActCloudLogin login = follow(res, ActCloudLogin.class);
        type(login, R.id.edtUserId, "sara@mail.example");
        type(login, R.id.edtPassword, "right");
        login.findViewById(R.id.btnRequestLogin).performClick();
        // Idling lets the login request's result arrive before the login screen's result is handed
        // back.
        idle();
        // Once the login's result arrives, the restore screen lists the backups with the new
        // credentials.
        returnTo(res, login);
        assertListed(res);

        // Log-out hides both the list and the load button and brings back the login button.
        shadowOf(res).clickMenuItem(R.id.mnuExitCloud);
        assertFalse(res.findViewById(android.R.id.list).isShown() || res.findViewById(R.id.btnLoadDt).isShown());
        assertTrue(res.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void newAccountIsStoredAndListsItsBackups() throws Exception {
        // Nothing is stored as the login, and the FTP password matches the one later given to the
        // new account, so the new account lines up with a prepared FTP user.
        ActCloudRestore res = restoreScreen("", "", "5555");
        newAccount(res, "Reza", "reza@mail.example", "5555");
        assertListed(res);
        assertEquals("reza@mail.example", PrefMng.getCloudUserId(res));
    }

    /** Taps New account on from, creates the account in ActCreateCloudAccount as a user does, and comes back. */
    static void newAccount(Activity from, String alias, String userId, String pass) {
        from.findViewById(R.id.btnNewAccount).performClick();
        ActCreateCloudAccount acc = follow(from, ActCreateCloudAccount.class);
        type(acc, R.id.edtUserAlias, alias);
        type(acc, R.id.edtUserId, userId);
        // Asking for a password reveals the password panel, and the password is typed only after
        // that panel shows.
        acc.findViewById(R.id.btnRequestPass).performClick();
        idle();
        assertTrue(shown(acc, R.id.layPass));
        type(acc, R.id.edtPassword, pass);
        // The second request logs in with the typed password, and then its result is handed back
        // to the screen that opened it.
        acc.findViewById(R.id.btnRequestLogin).performClick();
        idle();
        returnTo(from, acc);
    }

    /**
     * The FTP users sara@mail.example and reza@mail.example, with password ftpPass and one backup
     * each, and the restore screen opened with the given stored cloud login.
     */
    private static ActCloudRestore restoreScreen(String userId, String pass, String ftpPass) throws Exception {
        // No vendor user is logged in; only connectivity and immediate AsyncTask runs are set up.
        PurchaseFlow.setUp(null);
        // Both users get the same password and one empty zip file in their FTP home, so each
        // listing counts one entry.
        for (String user : new String[] {"sara@mail.example", "reza@mail.example"})
            new File(VendorFtp.newUser(user, ftpPass), "14020101.zip").createNewFile();
        PrefMng.saveCloudUserId(RuntimeEnvironment.getApplication(), userId);
        PrefMng.saveCloudPass(RuntimeEnvironment.getApplication(), pass);
        return Robolectric.buildActivity(ActCloudRestore.class,
                new Intent(RuntimeEnvironment.getApplication(), ActCloudRestore.class)).setup().get();
    }

    private static void assertListed(ActCloudRestore res) throws Exception {
        // The listing finishes asynchronously, so the list is read only once layLv shows.
        waitFor(() -> shown(res, R.id.layLv));
        ListView list = res.findViewById(android.R.id.list);
        assertEquals(1, list.getCount());
        // The only entry is the file that restoreScreen created.
        assertEquals("14020101.zip", list.getAdapter().getItem(0));
    }
}
