/*
 * Opens the About screen from the main menu and checks that the version text contains " 1.0"
 * followed by a line break and ends with "(SDK 35)". Host.startWorkManager runs before
 * MainActivity is built, as in the other main-screen tests here.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.started;
import static ilia.anrdAcunt.ui.BackupTests.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ilia.anrdAcunt.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu's about screen shows the app's version and the Android version. */
@RunWith(RobolectricTestRunner.class)
public class ActAboutTest {

    @Test
    public void aboutShowsTheVersion() {
        Host.startWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.mnuAbout);
        // started returns the intent the main screen launched for ActAbout, so the screen gets the
        // same extras as when it is opened from the menu.
        ActAbout about = Robolectric.buildActivity(ActAbout.class, started(main, ActAbout.class)).setup().get();
        String ver = text(about, R.id.txtVer);
        assertTrue(ver, ver.contains(" 1.0\n") && ver.endsWith("(SDK 35)"));
    }
}
