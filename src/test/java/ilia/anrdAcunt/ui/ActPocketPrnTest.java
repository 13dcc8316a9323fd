/*
 * Opens ActPocketPrn the way the start page does. It checks that the version line starts with the
 * version label and that the more-info button starts an ACTION_VIEW intent.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pocket-printer information screen shows, and its button opens the help page. */
@RunWith(RobolectricTestRunner.class)
public class ActPocketPrnTest {

    @Test
    public void showsTheVersionAndMoreInfoOpensAViewIntent() {
        // as FragPgStart opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActPocketPrn.class);
        ActPocketPrn act = Robolectric.buildActivity(ActPocketPrn.class, intent).setup().get();
        assertTrue(((TextView) act.findViewById(R.id.txtVer)).getText().toString()
                .startsWith(act.getString(R.string.strVer)));
        act.findViewById(R.id.btnMoreInfo).performClick();
        // Only the action is checked, not where the intent points.
        assertEquals(Intent.ACTION_VIEW, shadowOf(act).getNextStartedActivity().getAction());
    }
}
