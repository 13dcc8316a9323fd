/*
 * Checks the desktop-link screen reached from the cloud-save screen's menu. Cloud credentials are
 * stored in preferences first, so the link screen can add the cloud user id to what it sends. The
 * test shows that a missing password stops the request with a toast, and that a complete form
 * posts a JSON inputParam to the vendor server's desktop-connection endpoint. It reads that
 * request back from VendorServer and checks the three login fields.
 */
package ilia.anrdAcunt.cloudBackup;

import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.follow;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.shown;
import static ilia.anrdAcunt.ui.BackupTests.waitFor;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.vendorsrv.VendorServer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The desktop link sends the desktop login with the cloud user id and shows the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class ActWinCloudConnTest {

    @Test
    public void linkSendsDesktopLoginWithCloudIdAndShowsSuccess() throws Exception {
        // setUp with null starts the fake purchase environment without a signed-in vendor user;
        // the cloud id comes only from the preferences saved next.
        PurchaseFlow.setUp(null);
        PrefMng.saveCloudUserId(RuntimeEnvironment.getApplication(), "ali@mail.example");
        PrefMng.saveCloudPass(RuntimeEnvironment.getApplication(), "pw1");
        ActCloudSave save = Robolectric.buildActivity(ActCloudSave.class,
                new Intent(RuntimeEnvironment.getApplication(), ActCloudSave.class)).setup().get();
        // The menu item starts ActWinCloudConn, which follow picks up from the cloud-save screen.
        shadowOf(save).clickMenuItem(R.id.mnuWinCloudConn);
        ActWinCloudConn win = follow(save, ActWinCloudConn.class);

        // Only the user id is filled, so pressing connect must be refused with the enterWinInfo
        // toast instead of a request.
        type(win, R.id.edtUserId, "desk");
        win.findViewById(R.id.btnConnect).performClick();
        assertEquals(win.getString(R.string.enterWinInfo), ShadowToast.getTextOfLatestToast());

        type(win, R.id.edtPassword, "dpw");
        win.findViewById(R.id.btnConnect).performClick();
        // The request is sent off the main thread, so the test polls until the message view
        // appears before reading what the server received.
        waitFor(() -> shown(win, R.id.txtMess));
        // received lists every body the fake server got at this path; the last one belongs to this
        // click.
        List<String> sent = VendorServer.received("/srv-win-cloud-conn.php");
        // field pulls the inputParam form field out of the raw body and parses it as JSON.
        JSONObject in = VendorServer.field(sent.get(sent.size() - 1), "inputParam");
        assertEquals("desk", in.getString("winUserName"));
        assertEquals("dpw", in.getString("winPass"));
        // mobileCloud carries the cloud user id saved in preferences, not anything typed on this
        // screen.
        assertEquals("ali@mail.example", in.getString("mobileCloud"));
    }
}
