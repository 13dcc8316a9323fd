/*
 * Checks the password screen of ActSetPass. Two matching entries save the password, and two
 * different entries save nothing. With a password already stored, a wrong old password blocks both
 * a change and a deletion.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import ilia.anrdAcunt.util.PrefMng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app password is set, and changed only after the old one is given right. */
@RunWith(RobolectricTestRunner.class)
public class ActSetPassTest {

    /**
     * Each call builds a new screen through its whole start-up, so every case begins from what is
     * stored in preferences.
     */
    private static ActSetPass open() {
        return Robolectric.buildActivity(ActSetPass.class).setup().get();
    }

    private static void type(ActSetPass act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    @Test
    public void newPasswordIsSavedWhenBothEntriesMatch() {
        ActSetPass act = open();
        type(act, R.id.edtPass, "1234");
        type(act, R.id.edtPass2, "1234");
        act.findViewById(R.id.btnSavePass).performClick();
        assertEquals("1234", PrefMng.getPassword(act));
    }

    @Test
    public void mismatchOrWrongOldPasswordKeepsTheStoredOne() {
        ActSetPass act = open();
        type(act, R.id.edtPass, "1234");
        type(act, R.id.edtPass2, "4321");
        act.findViewById(R.id.btnSavePass).performClick();
        // Different entries leave the stored password unset.
        assertEquals("", PrefMng.getPassword(act));

        // The password is stored straight through PrefMng, so the reopened screen has an old
        // password to check.
        PrefMng.savePassword(RuntimeEnvironment.getApplication(), "1234");
        act = open();
        type(act, R.id.edtOldPass, "9999");
        act.findViewById(R.id.btnSavePass).performClick();
        // After the failed change, deletion is chosen and saved with the same wrong old password,
        // and the stored value must survive both.
        act.findViewById(R.id.radDelPass).performClick();
        act.findViewById(R.id.btnSavePass).performClick();
        assertEquals("1234", PrefMng.getPassword(act));
    }
}
