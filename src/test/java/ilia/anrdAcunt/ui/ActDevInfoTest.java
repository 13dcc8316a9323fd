/*
 * Sets a fixed ANDROID_ID, opens the device information screen from the main menu and compares its
 * whole text. The expected text includes the blank lines and the "First year" line with its false
 * flag.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.started;
import static ilia.anrdAcunt.ui.BackupTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import ilia.anrdAcunt.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main menu's device information shows the device id and the POS subscription, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ActDevInfoTest {

    @Test
    public void deviceIdAndUnpaidPosSubscriptionAreShown() {
        // A fixed id lets the expected text contain it exactly.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9f3c2a7b1d");
        Host.startWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.mnuDevInfo);
        ActDevInfo info = Robolectric.buildActivity(ActDevInfo.class, started(main, ActDevInfo.class)).setup().get();
        // The text is compared whole, so any change to its line breaks or its order makes this
        // fail.
        assertEquals("Device ID:\n9f3c2a7b1d\n\nFirst year: 1360/01/01/false\n\n\n", text(info, R.id.txtDesc));
    }
}
