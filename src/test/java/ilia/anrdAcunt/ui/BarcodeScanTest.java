package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.waitFor;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.mlkit.common.internal.MlKitInitProvider;

import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.util.ActBarcodeScan2;

import io.fotoapparat.Fotoapparat;

import org.jalsadex.anrdlib.logical.ArticleDef;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The article screen's barcode button asks for the camera, then starts the scanner, which
 * opens and takes the camera's frame; the value it returns is saved with the new article, which the inventory search finds by it. (The scanner's
 * own decoding is ML Kit's, native code that does not run here.)
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {

    @Test
    public void scannedBarcodeIsSavedWithTheArticleThatTheSearchFinds() throws Exception {
        InvoiceFlow.connectDB();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentFactory.showInventory(host);
        ActInventory inv = Robolectric.buildActivity(ActInventory.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(inv).clickMenuItem(R.id.newArticle);
        Intent newIn = shadowOf(inv).getNextStartedActivityForResult().intent;
        ActNewArticle art = Robolectric.buildActivity(ActNewArticle.class, newIn).setup().get();

        art.findViewById(R.id.imgBarcode).performClick(); // the camera permission is asked first
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(art).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadowOf(art).getNextStartedActivity().getComponent());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        art.findViewById(R.id.imgBarcode).performClick();
        Intent scan = shadowOf(art).getNextStartedActivityForResult().intent;
        assertEquals(ActBarcodeScan2.class.getName(), scan.getComponent().getClassName());
        Robolectric.setupContentProvider(MlKitInitProvider.class); // a device starts it with the app
        Fotoapparat.handPicture(new byte[32 * 32 * 3 / 2], 32, 32); // a blank NV21 frame
        Robolectric.buildActivity(ActBarcodeScan2.class, scan).setup(); // it opens and takes the frame
        // ML Kit's decoder is native code that no JVM loads: the scanner shows the error it reports
        waitFor(() -> ShadowToast.getLatestToast() != null);
        shadowOf(art).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(ActBarcodeScan2.BARCODE_VALUE, "6260100012345"));

        type(art, R.id.edtName, "Tea");
        type(art, R.id.edtUnit1, "box");
        type(art, R.id.edtMulti, "1");
        type(art, R.id.edtBuyPrice, "70");
        type(art, R.id.edtSellPrice, "90");
        type(art, R.id.edtInitCount, "4");
        shadowOf(art).clickMenuItem(R.id.storeArticle);
        shadowOf(inv).receiveResult(newIn, Activity.RESULT_OK, shadowOf(art).getResultIntent());

        type(inv, R.id.inputSearch, "6260100012345");
        ListView lv = inv.findViewById(android.R.id.list);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("Tea", ArticleDef.createArticle(Long.toString(lv.getAdapter().getItemId(0))).getArticleName());
    }
}
