/*
 * Checks the received-cheque reminder. Two cheques from different people fall due in three and
 * four days, and the preferences turn the received-cheque alert on with a three-day window.
 * Pausing ActPref then starts the service. The service is run with one start command and does not
 * stop within it, so the test polls until it stops itself, then reads the alarm it set and the
 * single notice posted on the cheque channel.
 */
package ilia.anrdAcunt.checknotify;

import static ilia.anrdAcunt.ui.MoneyFlow.date;
import static ilia.anrdAcunt.ui.MoneyFlow.newPerson;
import static ilia.anrdAcunt.ui.MoneyFlow.receivedCheque;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;

import ilia.anrdAcunt.reportChart.ActReports;
import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** With received-cheque alerts on, the service ActPref starts posts a notice of the cheques due in the set days and re-arms. */
@RunWith(RobolectricTestRunner.class)
public class CheckNotifierSrvTest {

    @Test
    public void chequeDueWithinTheSetDaysIsNotified() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        receivedCheque(newPerson("Ali"), "4000", date(3));
        receivedCheque(newPerson("Reza"), "9000", date(4));
        // beforeK set to the string 3 is the window in days: the cheque due in 3 days falls inside
        // it and the one due in 4 days falls outside.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("inChecksK", true).putString("beforeK", "3").commit();

        // Pausing ActPref is what starts the service, so the start intent is taken from the
        // activity rather than built by hand.
        ActPref pref = Robolectric.buildActivity(ActPref.class).setup().pause().get();
        Intent start = shadowOf(pref).getNextStartedService();
        CheckNotifierSrv srv = Robolectric.buildService(CheckNotifierSrv.class, start).create()
                .startCommand(0, 1).get();

        AlarmManager alarms = srv.getSystemService(AlarmManager.class);
        // Polls at most 500 times, 20 ms apart, which is about ten seconds, for the service to
        // stop itself.
        for (int i = 0; i < 500 && !shadowOf(srv).isStoppedBySelf(); i++)
            Thread.sleep(20);
        assertTrue(shadowOf(srv).isStoppedBySelf());
        // A pending alarm shows that the service scheduled itself again for a later check.
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());

        List<Notification> shown = shadowOf(srv.getSystemService(NotificationManager.class))
                .getAllNotifications();
        Notification n = shown.stream().filter(x -> "CHECKS_NOT_CHANNEL".equals(x.getChannelId()))
                .findFirst().get();
        // Exactly one notice is on the cheque channel, whatever other channels post.
        assertEquals(1, shown.stream().filter(x -> "CHECKS_NOT_CHANNEL".equals(x.getChannelId())).count());
        assertEquals(srv.getString(R.string.notTitleIn), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text ends with the due amount written with a thousands separator, so 4000 appears as
        // 4,000.
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(" 4,000"));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ActReports.class.getName(), open.getComponent().getClassName());
        // Tapping the notice opens the reports screen at the due date three days ahead.
        assertEquals(date(3), open.getStringExtra("Date1"));
    }
}
