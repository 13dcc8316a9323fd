package ilia.anrdAcunt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ilia.anrdAcunt.ui.ActLogin;
import ilia.anrdAcunt.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The program's start, with Robolectric as the host: it creates the manifest's application
 * as the tests run it (StandInApp, which first starts the stand-in servers on loopback), the
 * launcher ActLogin starts, and each screen it reaches is printed: activity, title and the texts
 * on screen. A first start shows the language choice; "Next" keeps the device language and opens
 * the currency, whose "Save" goes back to the login and on to the main screen with its four tabs.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    @Test
    public void start() {
        Host.startWorkManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity login = Robolectric.buildActivity(ActLogin.class, launcher).setup().get();
        Activity lang = follow(login);
        lang.findViewById(R.id.btnNext).performClick();
        Intent toCurrency = shadowOf(lang).peekNextStartedActivityForResult().intent;
        Activity currency = follow(lang);
        currency.findViewById(R.id.btnSave).performClick();
        shadowOf(lang).receiveResult(toCurrency, shadowOf(currency).getResultCode(), null);
        follow(follow(lang));
    }

    /** Starts the screen that act started last, prints it and returns it. */
    private static Activity follow(Activity act) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(act).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(classOf(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("\n== " + shown.getClass().getName()
                + "\n   title: " + shown.getTitle() + "\n");
        texts(shown.getWindow().getDecorView(), out);
        System.out.print(out);
        return shown;
    }

    /** The texts of the views that are on screen. */
    private static void texts(View v, StringBuilder out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect()))
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append("   ").append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), out);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent in) {
        try {
            return (Class<? extends Activity>) Class.forName(in.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
