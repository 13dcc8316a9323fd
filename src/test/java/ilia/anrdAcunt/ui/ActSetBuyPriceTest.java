package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.RadioButton;

import ilia.anrdAcunt.util.PrefMng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H6: the chosen buy-price update is stored and shown again. */
@RunWith(RobolectricTestRunner.class)
public class ActSetBuyPriceTest {

    @Test
    public void latestPreciseIsStoredAsFiveAndReloaded() {
        ActSetBuyPrice act = Robolectric.buildActivity(ActSetBuyPrice.class).setup().get();
        ((RadioButton) act.findViewById(R.id.radLatest)).setChecked(true);
        ((CheckBox) act.findViewById(R.id.chkRound)).setChecked(false);
        act.findViewById(R.id.btnSaveUpdateMethod).performClick();
        assertEquals(5, PrefMng.getBuyUpdateMethod(act));

        act = Robolectric.buildActivity(ActSetBuyPrice.class).setup().get();
        assertTrue(((RadioButton) act.findViewById(R.id.radLatest)).isChecked());
    }
}
