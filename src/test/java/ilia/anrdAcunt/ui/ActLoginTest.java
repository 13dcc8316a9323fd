/*
 * Drives the launcher ActLogin along two paths to the main screen. On a first start it goes
 * through language and currency choice. With a PIN set it goes through a wrong try, a right one
 * and the three-try limit. The next helper runs queued main-thread work, takes the last started
 * intent, checks its target class and builds that screen. This lets each test follow screens in
 * the order they were started.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;

import ilia.anrdAcunt.Host;
import ilia.anrdAcunt.util.PrefMng;

import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The launcher's way to the main screen, on a first start and past the PIN. */
@RunWith(RobolectricTestRunner.class)
public class ActLoginTest {

    @Before
    public void setUp() {
        Host.startWorkManager();
    }

    /** Starts the screen that act started last. */
    private static Activity next(Activity act, Class<? extends Activity> expected) {
        // A start posted to the main looper only reaches the started-activity queue once the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent in = shadowOf(act).getNextStartedActivity();
        assertEquals(expected.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(expected, in).setup().get();
    }

    @Test
    public void firstStartChoosesLanguageThenCurrencyThenShowsTheFourTabs() {
        Activity login = Robolectric.buildActivity(ActLogin.class).setup().get();
        ActivityController<ActChoseLang> langCtl = Robolectric.buildActivity(ActChoseLang.class,
                shadowOf(login).getNextStartedActivity()).setup();
        ((ListView) langCtl.get().findViewById(android.R.id.list)).performItemClick(null, 1, 1);
        assertEquals("en", LangMngLib.getAppLang(login));
        shadowOf(Looper.getMainLooper()).idle(); // the choice recreates the screen
        Activity lang = langCtl.get();
        // The recreated screen is still live, so its buttons can be used below.
        assertFalse(lang.isDestroyed());

        lang.findViewById(R.id.btnNext).performClick();
        // The intent is peeked, not taken, so next() can still take the same start while the
        // intent stays available for receiveResult.
        Intent toCurrency = shadowOf(lang).peekNextStartedActivityForResult().intent;
        Activity currency = next(lang, ActCurrencyUnit.class);
        ((EditText) currency.findViewById(R.id.edtCurrency)).setText("Euro");
        currency.findViewById(R.id.btnSave).performClick();
        assertEquals("Euro", ActPref.getCurrency(currency));
        // Hands the currency screen's result code back to the language screen, which then starts
        // ActLogin again.
        shadowOf(lang).receiveResult(toCurrency, shadowOf(currency).getResultCode(), null);

        // The second ActLogin start leads straight on to MainActivity.
        Activity main = next(next(lang, ActLogin.class), MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        // The titles are in English because "en" was chosen above.
        String[] titles = {"Start", "Reports", "Save", "Bank"};
        for (int i = 0; i < 4; i++)
            assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
    }

    @Test
    public void wrongPinIsRefusedAndTheRightOneOpensTheMainScreen() {
        // With a language and a password already stored, this run goes to the PIN check.
        LangMngLib.setAppLang(RuntimeEnvironment.getApplication(), "en");
        PrefMng.savePassword(RuntimeEnvironment.getApplication(), "1234");
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        EditText pin = login.findViewById(R.id.edtPass);
        // imgBio is expected hidden here.
        assertFalse(login.findViewById(R.id.imgBio).isShown());

        pin.setText("9999");
        login.findViewById(R.id.btnLogIn).performClick();
        assertEquals(login.getString(R.string.strWrongPass), ShadowToast.getTextOfLatestToast());
        // A wrong PIN starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(PrefMng.isLoggedIn(login));

        pin.setText("1234");
        login.findViewById(R.id.btnLogIn).performClick();
        next(login, MainActivity.class);
        assertTrue(PrefMng.isLoggedIn(login));

        // Nothing is typed on this fresh screen, so each tap is a failed try; after three the
        // screen finishes.
        login = Robolectric.buildActivity(ActLogin.class).setup().get();
        for (int i = 0; i < 3; i++)
            login.findViewById(R.id.btnLogIn).performClick();
        assertTrue(login.isFinishing());
    }
}
