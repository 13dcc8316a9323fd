/*
 * Robolectric tests of the main screen. Before each test, setUp starts WorkManager, sets the app
 * language to English and builds a resumed MainActivity. The click helper moves the ViewPager to a
 * page, finds that page's fragment and clicks one of its buttons, then returns whatever activity
 * the click started. The tests check every page button against a table, the four invoice kinds and
 * the person list offered by the fab dialog, and the two help pages. The last test checks that a
 * daily expense check is enqueued, that its worker posts a notification opening MainActivity, and
 * that it posts none once an expense has been stored.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import ilia.anrdAcunt.Host;
import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.bank.ActHolderReport;
import ilia.anrdAcunt.bank.ActTransfer;
import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseBaseVer;
import ilia.anrdAcunt.checknotify.WorkerExpense;
import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.comments.ActComments;
import ilia.anrdAcunt.reportChart.ActDailyBook;
import ilia.anrdAcunt.reportChart.ActReportDialog;
import ilia.anrdAcunt.reportingAdv.ActAdvRepLst;
import ilia.anrdAcunt.reportingAdv.ActRepPreSellInv;
import ilia.anrdAcunt.util.ActPickDateRange;

import java.util.List;

import org.jalsadex.anrdlib.logical.ExpIncm;
import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's pages, the fab menu, the help pages and the expense reminder, silent once an expense is stored. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fresh activity is built by setUp before every test, so started intents and dialogs from
     * one test never reach the next.
     */
    private MainActivity act;

    @Before
    public void setUp() {
        // WorkManager must be running before the activity is built, because creating the activity
        // enqueues the unique daily work that the last test reads.
        Host.startWorkManager();
        LangMngLib.setAppLang(RuntimeEnvironment.getApplication(), "en");
        // setup() runs create, start and resume, so the pager's fragments are attached when click
        // searches for them.
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows page p and clicks the button id on it; returns what it started, or null. */
    private Intent click(int page, int id) {
        ViewPager pager = act.findViewById(R.id.container);
        pager.setCurrentItem(page);
        // Idling the main looper lets the pager create and attach the fragment for the new page
        // before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // Page index to fragment class: 0 start, 1 reports, 2 save, 3 bank. An index above 3
        // throws before any click.
        Class<?> pageClass = new Class<?>[] {FragPgStart.class, FragPgRep.class, FragPgSave.class,
                FragPgBank.class}[page];
        View button = null;
        // Only the fragment of the page's class is searched, so an id used on two pages, such as
        // btnExpense on pages 0 and 1, resolves to the button on the requested page. If no
        // fragment matches, button stays null and the next line throws.
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f.getClass() == pageClass)
                button = f.requireView().findViewById(id);
        // The message is the id's entry name, for example "btnNewPerson", so a failure names the
        // button. isShown also requires every parent view to be visible.
        assertTrue(act.getResources().getResourceEntryName(id), button.isShown());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the queue, so each call sees only what
        // this click started. It returns null when nothing was started.
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void eachPageButtonOpensTheScreenItNames() {
        // Each row is {page, button id, expected activity class}. A null class means the button
        // must open a dialog instead of a screen.
        Object[][] buttons = {
                {0, R.id.btnNewPerson, ActNewPerson.class}, {0, R.id.btnPersonTrans, ActPersonsLst.class},
                {0, R.id.btnInventory, ActInventory.class}, {0, R.id.btnPersonDeb, ActDebtors.class},
                {0, R.id.btnExpense, ActDlgExpIncm.class}, {0, R.id.btnIncome, ActDlgExpIncm.class},
                {0, R.id.btnConfig, ActPref.class}, {0, R.id.btnComm, ActComments.class},
                {0, R.id.btnBuyBaseVer, ActPurchaseBaseVer.class}, {0, R.id.btnInvoice, null},
                {0, R.id.btnGetMoney, null}, {0, R.id.btnPayMoney, null}, {0, R.id.btnOtherActions, null},
                {1, R.id.btnReportMonth, ActReportDialog.class}, {1, R.id.btnReportBuy, ActPickDateRange.class},
                {1, R.id.btnReportDaily, ActPickDateRange.class}, {1, R.id.btnAdvRep, ActAdvRepLst.class},
                {1, R.id.btnDailyBook, ActDailyBook.class}, {1, R.id.btnExpense, ActPickDateRange.class},
                {1, R.id.btnIncome, ActPickDateRange.class}, {1, R.id.btnPreSellInvoice, ActRepPreSellInv.class},
                {2, R.id.btnSave, ActSave2.class}, {2, R.id.btnSaveSend, ActSaveSend.class},
                {2, R.id.btnLoad, null},
                {3, R.id.btnTransfer, ActTransfer.class}, {3, R.id.btnBankLst, ActBanksLst.class},
                {3, R.id.btnCashRep, ActHolderReport.class}};
        for (Object[] b : buttons) {
            Intent in = click((Integer) b[0], (Integer) b[1]);
            String name = act.getResources().getResourceEntryName((Integer) b[1]);
            if (b[2] == null) {
                // a choice list, or in the demo the restore refused: no screen
                assertNull(name, in);
                assertTrue(name, ShadowDialog.getLatestDialog().isShowing());
                // Dismissing the dialog makes the next null row pass only if it shows a dialog of
                // its own, because the latest dialog would otherwise report not showing.
                ShadowDialog.getLatestDialog().dismiss();
            } else
                assertEquals(name, ((Class<?>) b[2]).getName(), in.getComponent().getClassName());
        }
    }

    @Test
    public void fabMenuOpensTheQuickAddScreens() {
        String[] docTypes = {"1", "2", "17", "18"};
        // Items 0 to 3 open ActInvoice with docTypes[i] in extra "4", and item 4 opens the person
        // list. The fab is clicked again on each pass because choosing an item closes the list.
        for (int i = 0; i < 5; i++) {
            act.findViewById(R.id.fab).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
            Intent in = shadowOf(act).getNextStartedActivity();
            if (i < 4) {
                assertEquals(ActInvoice.class.getName(), in.getComponent().getClassName());
                assertEquals(docTypes[i], in.getStringExtra("4"));
            } else
                assertEquals(ActPersonsLst.class.getName(), in.getComponent().getClassName());
        }
    }

    @Test
    public void helpButtonsOpenTheirWebPage() {
        // Each help button must start an ACTION_VIEW intent whose data is exactly its page
        // address.
        Intent in = click(0, R.id.btnHelp);
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals("https://help.vendor.example/mob_simplehlp.html", in.getDataString());
        in = click(0, R.id.btnHelpInv);
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals("https://help.vendor.example/h_invoice.html", in.getDataString());
    }

    @Test
    public void mainScreenSchedulesTheExpenseReminderThatOpensIt() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        WorkManager wm = WorkManager.getInstance(ctx);
        // get() waits on the future. The activity's creation must have left exactly one enqueued
        // entry under this unique name.
        List<WorkInfo> daily = wm.getWorkInfosForUniqueWork("EXPENSE_CHECKER_WORKER").get();
        assertEquals(1, daily.size());
        assertEquals(WorkInfo.State.ENQUEUED, daily.get(0).getState());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The worker is run once on demand instead of waiting for its daily schedule, and its
        // notification is then looked up by the id it posts under.
        wm.enqueue(OneTimeWorkRequest.from(WorkerExpense.class));
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf(nm).getNotification(200109);
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Clearing the notifications first means the count checked at the end reflects only the
        // second run.
        nm.cancelAll();
        // The expense name must exist before the dialog can store an expense under it.
        ExpIncm.insert("Fuel", ctx);
        IntentFactory.showIssueExpense(act);
        ActDlgExpIncm exp = Robolectric.buildActivity(ActDlgExpIncm.class, shadowOf(act).getNextStartedActivity()).setup().get();
        MoneyFlow.type(exp, R.id.edtExpenseName, "Fuel");
        MoneyFlow.type(exp, R.id.edtAmount, "50");
        shadowOf(exp).clickMenuItem(R.id.store);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // from cash
        // The same worker run again, now with an expense stored, must leave no notification
        // behind.
        wm.enqueue(OneTimeWorkRequest.from(WorkerExpense.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
    }
}
