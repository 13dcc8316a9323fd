/*
 * Fills ActLstSMSConfig with a title, a row count that is not a number and the e-mail choice, then
 * presses send. It checks the result code and the three stored preferences.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import ilia.anrdAcunt.util.PrefMng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SMS export template of a report list is stored; a row count that is no number is 15. */
@RunWith(RobolectricTestRunner.class)
public class ActLstSMSConfigTest {

    @Test
    public void sendStoresTheTemplate() {
        ActLstSMSConfig act = Robolectric.buildActivity(ActLstSMSConfig.class).setup().get();
        ((EditText) act.findViewById(R.id.edtSmsTlt)).setText("Cheques");
        ((EditText) act.findViewById(R.id.edtTranCount)).setText("many");
        ((RadioButton) act.findViewById(R.id.radEmail)).setChecked(true);
        act.findViewById(R.id.btnSend).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("Cheques", PrefMng.getLastTransHeader(act));
        assertEquals(15, PrefMng.getTopRepRows(act));
        // Choosing e-mail leaves the default-app SMS export flag off.
        assertFalse(PrefMng.getSMSExport_UseDefApp(act));
    }
}
