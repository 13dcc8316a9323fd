/*
 * Follows a receipt photo from the expense form to the saved record. IntentFactory opens
 * ActDlgExpIncm, whose image button starts ActCamera for a result; a fake picture handed to
 * Fotoapparat is then taken and confirmed. With no folder chosen yet, the camera asks for a
 * document tree and, once one is returned, finishes with a result that is passed back to the form.
 * The expense is then typed and stored as paid in cash. The imagePath of the newest billAddInfo
 * row must name a document whose bytes equal the JPEG taken.
 */
package ilia.anrdAcunt.util;

import static ilia.anrdAcunt.ui.BackupTests.confirm;
import static ilia.anrdAcunt.ui.BackupTests.waitFor;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import ilia.anrdAcunt.Host;
import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.ui.ActDlgExpIncm;
import ilia.anrdAcunt.ui.MoneyFlow;
import ilia.anrdAcunt.ui.R;

import io.fotoapparat.Fotoapparat;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.ExpIncm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A receipt photo taken with the camera is copied to the folder the user picks and attached to the expense saved. */
@RunWith(RobolectricTestRunner.class)
public class ActCameraTest {

    @Test
    public void photoTakenIsStoredInThePickedFolderAndAttachedToTheExpense() throws Exception {
        MoneyFlow.connectDB();
        // The Taxi expense entry is inserted before the form opens, matching the name typed into
        // it later.
        ExpIncm.insert("Taxi", RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentFactory.showIssueExpense(host);
        ActDlgExpIncm exp = Robolectric.buildActivity(ActDlgExpIncm.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        exp.findViewById(R.id.imgExpPic).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // from the camera
        // The intent is kept so ActCamera is built from it and its result can be delivered to the
        // form under the same request.
        Intent camIn = shadowOf(exp).getNextStartedActivityForResult().intent;

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8 by 8 black JPEG. Its bytes are both what the camera returns and what the stored
        // document is compared with.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The picture is handed over before ActCamera is built, so the capture the button starts
        // returns it.
        Fotoapparat.handPicture(jpeg.toByteArray(), 8, 8);
        ActCamera cam = Robolectric.buildActivity(ActCamera.class, camIn).setup().get();
        cam.findViewById(R.id.btnTakePhoto).performClick();
        // The photo is taken asynchronously, so the test waits until the confirm bar is shown.
        waitFor(() -> cam.findViewById(R.id.layConfirm).getVisibility() == View.VISIBLE);
        cam.findViewById(R.id.btnConfirm).performClick();
        confirm(); // no folder yet: the user is asked to pick one
        Intent pick = shadowOf(cam).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // The tree URI for a Receipts folder is returned as the folder the user picked.
        shadowOf(cam).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Host.documentTree("Receipts")));
        assertTrue(cam.isFinishing());
        // The camera's recorded result code and data are handed to the form by hand, since one
        // built activity's result is not routed to the other on its own.
        shadowOf(exp).receiveResult(camIn, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());

        type(exp, R.id.edtExpenseName, "Taxi");
        type(exp, R.id.edtAmount, "300");
        shadowOf(exp).clickMenuItem(R.id.store);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // paid in cash
        assertTrue(exp.isFinishing());
        // Ordering billAddInfo by _id descending makes this the row the store just wrote. Its
        // imagePath holds the id of the saved document.
        String docId = DBConn.getReadableDB().compileStatement(
                "select imagePath from billAddInfo order by _id desc limit 1").simpleQueryForString();
        assertArrayEquals(jpeg.toByteArray(), Files.readAllBytes(Host.document(docId).toPath()));
    }
}
