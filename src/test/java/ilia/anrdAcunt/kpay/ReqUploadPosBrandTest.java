/*
 * Checks that the POS brand upload posts to the vendor statistics endpoint exactly once and then
 * clears its pending flag. The test counts the requests the fake server already holds, starts the
 * upload, polls until shouldUpload turns false, and compares the new request count and body.
 */
package ilia.anrdAcunt.kpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow;
import ilia.anrdAcunt.vendorsrv.VendorServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The POS brand is posted to the vendor's statistics once; then it is not asked again. */
@RunWith(RobolectricTestRunner.class)
public class ReqUploadPosBrandTest {

    @Test
    public void posBrandIsUploadedOnce() throws Exception {
        List<String> received = VendorServer.received("/srv-pos-count.php");
        // The server keeps requests from earlier tests, so only the growth from this baseline is
        // checked.
        int before = received.size();
        // The upload must still be pending before the call, or the test would prove nothing.
        assertTrue(ReqUploadPosBrand.shouldUpload());

        // as MainActivity does on a POS device
        new ReqUploadPosBrand().callUploadBrand(RuntimeEnvironment.getApplication());
        // The upload runs asynchronously; the loop polls at most 500 times with 10 ms sleeps,
        // about five seconds, and stops as soon as the flag clears.
        for (int i = 0; i < 500 && ReqUploadPosBrand.shouldUpload(); i++) {
            PurchaseFlow.idle();
            Thread.sleep(10);
        }

        assertFalse(ReqUploadPosBrand.shouldUpload());
        received = VendorServer.received("/srv-pos-count.php");
        // Exactly one new request means the brand was sent once.
        assertEquals(before + 1, received.size());
        // The first new body must match this form-encoded string exactly, ending with inputParam
        // set to 0.
        assertEquals("passw=PLACEHOLDER_PASSWORD&inputParam=0", received.get(before));
    }
}
