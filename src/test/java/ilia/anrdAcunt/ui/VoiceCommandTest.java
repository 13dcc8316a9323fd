/*
 * Tests voice commands by feeding recognised phrases straight into FragPgStart.onActivityResult
 * with the recogniser's request code, then reading the activity MainActivity starts next. setUp
 * initialises WorkManager, connects the database and builds MainActivity, then takes FragPgStart
 * from its fragment manager; each test relies on that order. Phrases are built from the app's own
 * vcmd string resources plus a spoken remainder such as a person's name. Each case checks the
 * started screen's class and, for documents, its string extras.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.utils.SynchronousExecutor;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.bank.ActHolderReport;
import ilia.anrdAcunt.commands_jalsadex.ActVoiceCmdHlp;
import ilia.anrdAcunt.reportChart.ActDailyBook;
import ilia.anrdAcunt.reportChart.ActReportDialog;
import ilia.anrdAcunt.reportingAdv.ActAdvRepLst;
import ilia.anrdAcunt.reportingFilters.ActFilterCheque;
import ilia.anrdAcunt.reportingFilters.ActFilterChequeOut;
import ilia.anrdAcunt.util.ActPickDateRange;
import ilia.anrdAcunt.util.PrefMng;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Recognised phrases, handed to FragPgStart's result path, open the screens they name; the
 * help comes before the microphone unless it was turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandTest {

    /** FragPgStart.RES_VOICE_COMMAND, the request code of the recogniser. */
    private static final int RES_VOICE_COMMAND = 1000;

    /**
     * Rebuilt by setUp for each test.
     */
    private MainActivity act;
    /**
     * Stays null if no FragPgStart is attached, and say would then throw a NullPointerException.
     */
    private FragPgStart frag;

    @Before
    public void setUp() {
        // Robolectric does not start the manifest's androidx.startup provider, which on a device
        // initialises WorkManager before MainActivity schedules its reminder (once per JVM).
        if (!WorkManager.isInitialized())
            WorkManager.initialize(RuntimeEnvironment.getApplication(),
                    new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // The connection is made before the activity is built, so any database use during its
        // setup finds it open.
        InvoiceFlow.connectDB();
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If several FragPgStart instances are attached, the last one in the list is kept.
        for (Object f : act.getSupportFragmentManager().getFragments())
            if (f instanceof FragPgStart)
                frag = (FragPgStart) f;
    }

    /** Hands the phrase to FragPgStart as the recogniser does; checks and returns the screen started. */
    private Intent say(String phrase, Class<?> screen) {
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList(phrase)));
        // The result is shaped as the fragment's result path reads it: RESULT_OK, with
        // EXTRA_RESULTS as a one-element list.
        frag.onActivityResult(RES_VOICE_COMMAND, Activity.RESULT_OK, data);
        Intent started = shadowOf(act).getNextStartedActivity();
        // The phrase is the assertion message, so a failing case names itself. When nothing was
        // started, null is compared with the expected class name, so the assertion fails rather
        // than throwing.
        assertEquals(phrase, screen.getName(), started == null ? null : started.getComponent().getClassName());
        return started;
    }

    private Intent say(int phraseId, String rest, Class<?> screen) {
        // The phrase text comes from the activity's string resources. rest is appended as spoken,
        // including its leading space.
        return say(act.getString(phraseId) + rest, screen);
    }

    @Test
    public void phraseNamingSavedPersonOpensItsSellInvoiceAndStatement() throws Exception {
        String id = InvoiceFlow.newPerson("Ali");

        Intent i = say(R.string.vcmd_sell_invoice, " Ali", ActInvoice.class);
        // Extra "4" carries the document kind, "1" for a sell invoice here. Extra "2" carries the
        // person's id as a string.
        assertEquals("1", i.getStringExtra("4"));
        assertEquals(id, i.getStringExtra("2"));

        i = say(R.string.vcmd_person_trans, " Ali", ActPersonTran.class);
        assertEquals(id, i.getStringExtra("personID"));
    }

    @Test
    public void phraseNamingUnknownPersonOpensFormWithoutPerson() {
        Intent i = say(R.string.vcmd_sell_invoice, " Nobody", ActInvoice.class);
        assertEquals("1", i.getStringExtra("4"));
        // With no match, the person extra is the text "null" rather than a missing extra, and a
        // toast reports that the person was not found.
        assertEquals("null", i.getStringExtra("2"));
        assertEquals(act.getString(R.string.vcmd_person_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moneyPhrasesOpenTheirDocuments() {
        // Each row pairs a phrase with its screen and the kind code expected in extra "4". None
        // names a person, so extra "2" is "null" for each row.
        Object[][] cases = {
                {R.string.vcmd_get_cash, ActCash.class, "3"},
                {R.string.vcmd_pay_cash, ActCash.class, "4"},
                {R.string.vcmd_get_cheque, ActTran.class, "5"},
                {R.string.vcmd_pay_cheque, ActTran.class, "6"},
                {R.string.vcmd_give_discount, ActDiscount.class, "10"},
                {R.string.vcmd_get_discount, ActDiscount.class, "9"},
        };
        for (Object[] c : cases) {
            // An empty rest makes the spoken phrase the bare resource text.
            Intent i = say((Integer) c[0], "", (Class<?>) c[1]);
            assertEquals(c[2], i.getStringExtra("4"));
            assertEquals("null", i.getStringExtra("2"));
        }
    }

    @Test
    public void backupAndReportPhrasesOpenTheirScreens() {
        Object[][] cases = {
                {R.string.vcmd_save, ActSave2.class},
                {R.string.vcmd_save_send, ActSaveSend.class},
                {R.string.vcmd_cash_rep, ActHolderReport.class},
                {R.string.vcmd_bank_rep, ActBanksLst.class},
                {R.string.vcmd_detail_sell, ActPickDateRange.class},
                {R.string.vcmd_inventory, ActInventory.class},
                {R.string.vcmd_cheque_in_rep, ActFilterCheque.class},
                {R.string.vcmd_cheque_out_rep, ActFilterChequeOut.class},
                {R.string.vcmd_monthly_rep, ActReportDialog.class},
                {R.string.vcmd_adv_rep, ActAdvRepLst.class},
                {R.string.vcmd_daily_book, ActDailyBook.class},
        };
        // Only the started screen's class is checked here; say asserts it for each row.
        for (Object[] c : cases)
            say((Integer) c[0], "", (Class<?>) c[1]);
    }

    @Test
    public void micShowsHelpFirstUnlessHelpWasTurnedOff() {
        // The button is hidden in this flavour; its listener is what the other flavours run.
        View mic = frag.getView().findViewById(R.id.fab_mic);
        // getNextStartedActivity consumes each start it returns, so the two checks below see the
        // help first and then the recogniser.
        mic.performClick();
        assertEquals(ActVoiceCmdHlp.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // With the help preference off, the same click skips the help and starts speech
        // recognition.
        PrefMng.setShowVoiceCmdHlp(act, false);
        mic.performClick();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                shadowOf(act).getNextStartedActivity().getAction());
    }

    @Test
    public void unknownPhraseOpensHelp() {
        say("sing a song", ActVoiceCmdHlp.class);
        // The toast is the undefined-command message, then a newline, then the heard phrase in
        // brackets.
        assertEquals(act.getString(R.string.vcmd_undef_cmd) + "\n[sing a song]",
                ShadowToast.getTextOfLatestToast());
    }
}
