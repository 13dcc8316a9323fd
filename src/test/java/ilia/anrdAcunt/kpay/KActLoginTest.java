/*
 * Runs the vendor login reached from the subscription purchase screen. Requesting a password
 * reveals the password field; a faked incoming SMS, built as a raw PDU, must fill it with the code
 * from the message text. Logging in then returns RESULT_OK and stores the user id, password and
 * cloud user id in preferences.
 */
package ilia.anrdAcunt.kpay;

import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.follow;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.idle;
import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Telephony;
import android.widget.EditText;

import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseSubs;
import ilia.anrdAcunt.buyExtras.buyFeature.IFeatureSKU;
import ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vendor login with a one-time password, whose SMS fills the password field; the user is stored. */
@RunWith(RobolectricTestRunner.class)
public class KActLoginTest {

    /** A GSM SMS-DELIVER PDU from the international number from, text in UCS-2. */
    private static byte[] pdu(String from, String text) {
        // Fields are written in GSM SMS-DELIVER order: service centre, first octet, sender
        // address, protocol id, coding scheme, timestamp, then user data length and data.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0);                 // no service centre
        b.write(0x04);              // SMS-DELIVER
        // The address length counts digits, not bytes.
        b.write(from.length());
        // 0x91 marks an international number in the ISDN numbering plan.
        b.write(0x91);
        for (int i = 0; i < from.length(); i += 2)
            b.write((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF) << 4 | from.charAt(i) - '0');
        b.write(0);                 // protocol
        b.write(0x08);              // UCS-2
        // The timestamp is seven semi-octet bytes.
        b.writeBytes(new byte[] {0x42, 0x10, 0x10, 0, 0, 0, 0}); // 2024-01-01 00:00:00
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        // In UCS-2 the user data length counts bytes, so each character adds two.
        b.write(ud.length);
        b.writeBytes(ud);
        return b.toByteArray();
    }

    @Test
    public void oneTimePasswordFromTheSmsLogsInAndStoresTheUser() {
        PurchaseFlow.setUp(null);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActPurchaseSubs.class);
        in.putExtra(ActPurchaseSubs.ARR_SKUS_TO_SUBS, IFeatureSKU.SKU_SUBS_INTERNATIONAL_ALL);
        // The purchase screen is opened for the international subscription SKU; its upgrade button
        // leads to KActLogin.
        ActPurchaseSubs subs = Robolectric.buildActivity(ActPurchaseSubs.class, in).setup().get();
        subs.findViewById(R.id.btnUpgradePro).performClick();
        KActLogin login = follow(subs, KActLogin.class);

        ((EditText) login.findViewById(R.id.edtUserAlias)).setText("Ali");
        ((EditText) login.findViewById(R.id.edtUserId)).setText("ali@mail.example");
        login.findViewById(R.id.btnRequestPass).performClick();
        // The password request completes in the background; idle lets the screen switch to the
        // password layout.
        idle();
        assertTrue(shown(login, R.id.layPass));
        // The request button is hidden once the password section shows.
        assertFalse(login.findViewById(R.id.btnRequestPass).isShown());

        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The platform's received-SMS intent carries its PDUs as an Object array under the "pdus"
        // extra.
        sms.putExtra("pdus", new Object[] {pdu("98500012345678", "Your code : 4821")});
        login.sendBroadcast(sms);
        idle();
        // Only the digits after the message's prefix end up in the password field.
        assertEquals("4821", ((EditText) login.findViewById(R.id.edtPassword)).getText().toString());

        login.findViewById(R.id.btnRequestLogin).performClick();
        idle();
        // RESULT_OK tells the purchase screen that login succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("ali@mail.example", PrefMng.getUserId(login));
        assertEquals("4821", PrefMng.getPass(login));
        // The login id is stored as the cloud user id too.
        assertEquals("ali@mail.example", PrefMng.getCloudUserId(login));
    }
}
