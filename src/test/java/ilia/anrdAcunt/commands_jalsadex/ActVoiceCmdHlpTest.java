/*
 * Checks that the voice-command help screen writes its show-again preference: with its checkbox
 * unchecked and OK pressed, the preference read back afterwards is false.
 */
package ilia.anrdAcunt.commands_jalsadex;

import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The voice-command help can be kept from showing again. */
@RunWith(RobolectricTestRunner.class)
public class ActVoiceCmdHlpTest {

    @Test
    public void uncheckedHelpIsNotShownAgain() {
        ActivityController<ActVoiceCmdHlp> ctrl = Robolectric.buildActivity(ActVoiceCmdHlp.class).setup();
        ((CheckBox) ctrl.get().findViewById(R.id.chkDoNotShow)).setChecked(false);
        ctrl.get().findViewById(R.id.btnOK).performClick();
        // The activity is paused before the preference is read, so the assertion sees the state
        // after that lifecycle step has run.
        ctrl.pause();
        assertFalse(PrefMng.isShowVoiceCmdHlp(ctrl.get()));
    }
}
