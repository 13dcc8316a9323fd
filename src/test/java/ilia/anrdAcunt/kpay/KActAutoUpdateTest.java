/*
 * Checks the version check that the main screen starts and the update screen it leads to.
 * startAndCheck starts MainActivity, runs the SrvChkLastVer service it requested, and returns a
 * second main screen, where the check's outcome shows as a started KActAutoUpdate or none. The
 * fake server's last version decides the case: a newer one is offered, downloaded to storage and
 * handed to the package installer; an equal one is not offered, and the update screen reports that
 * the app is already the latest.
 */
package ilia.anrdAcunt.kpay;

import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.idle;
import static ilia.anrdAcunt.ui.BackupTests.started;
import static ilia.anrdAcunt.ui.BackupTests.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ilia.anrdAcunt.Host;
import ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow;
import ilia.anrdAcunt.ui.MainActivity;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.vendorsrv.VendorServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's daily version check, and the update screen it opens downloading the newer APK. */
@RunWith(RobolectricTestRunner.class)
public class KActAutoUpdateTest {

    /**
     * Runs before each test, so the purchase environment and WorkManager are ready before any
     * activity starts.
     */
    @Before
    public void setUp() {
        PurchaseFlow.setUp(null);
        Host.startWorkManager();
    }

    /** Starts the main screen and runs the version check it starts (the app is version 1.0). */
    private static MainActivity startAndCheck() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The service is not run by Robolectric by itself; the test takes the intent the main
        // screen started and checks it targets SrvChkLastVer.
        Intent check = shadowOf(main).getNextStartedService();
        assertEquals(SrvChkLastVer.class.getName(), check.getComponent().getClassName());
        // Creating the service and delivering one start command with flags 0 and start id 1 runs
        // the version check by hand.
        Robolectric.buildService(SrvChkLastVer.class, check).create().startCommand(0, 1);
        // idle lets the check's background work and its posted results complete.
        idle();
        // The returned main screen is a new one, not the first; the offer is looked for on this
        // second start.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "APK of 1.1".getBytes(StandardCharsets.UTF_8);
        // The server now reports version 1.1 and will serve these bytes as its APK, above the
        // app's 1.0.
        VendorServer.setLastVersion(1.1, apk);
        MainActivity main = startAndCheck();
        // started returns the intent that opened KActAutoUpdate, carried into the update screen
        // below.
        Intent offer = started(main, KActAutoUpdate.class);

        KActAutoUpdate act = Robolectric.buildActivity(KActAutoUpdate.class, offer).setup().get();
        act.findViewById(R.id.btnUpdate).performClick();
        // The download runs in the background; idle lets it finish before the status is read.
        idle();

        assertEquals(act.getString(R.string.strKUpdateDone), text(act, R.id.txtStatus));
        // The file saved must match the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(
                new File(DirectoryMng.getStorageDir("jalsadex") + "lastUpdate.apk").toPath()));
        // The next started activity is the installer, recognised by the APK MIME type on its
        // intent.
        assertEquals("application/vnd.android.package-archive",
                shadowOf(act).getNextStartedActivity().getType());
    }

    @Test
    public void sameVersionIsNotOfferedAndTheUpdateSaysItIsTheLatest() {
        // With the same version and no APK, the main screen must not offer an update.
        VendorServer.setLastVersion(1.0, null);
        assertNull(started(startAndCheck(), KActAutoUpdate.class));

        // The update screen is built without an intent, as when opened directly, and still checks
        // the server itself.
        KActAutoUpdate act = Robolectric.buildActivity(KActAutoUpdate.class).setup().get();
        act.findViewById(R.id.btnUpdate).performClick();
        idle();
        assertEquals(act.getString(R.string.strKUHaveLastVer), text(act, R.id.txtStatus));
        // No installer is started when nothing newer exists.
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
