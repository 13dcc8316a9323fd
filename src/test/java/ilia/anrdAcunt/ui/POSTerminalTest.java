/*
 * Robolectric tests of the app on payment terminals, where the terminal type is read from the
 * PrefMng.POS_TYPE system property and cleared after each test. startOn and drawCard set that
 * property before the screen under test is built. drawCard saves a 3,000 card receipt from a new
 * person and a new bank; the payment request the screen then sends is answered by the terminal's
 * payment activity through payApp, by a broadcast, or by a direct callback. Each receipt test then
 * reads the person's statement and the stored document number from the payments table. Other tests
 * check invoice printing on three terminal types and the device information screen.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.lastMessage;
import static ilia.anrdAcunt.ui.BackupTests.started;
import static ilia.anrdAcunt.ui.BackupTests.waitFor;
import static ilia.anrdAcunt.ui.InvoiceFlow.addRow;
import static ilia.anrdAcunt.ui.InvoiceFlow.newArticle;
import static ilia.anrdAcunt.ui.MoneyFlow.enterTran;
import static ilia.anrdAcunt.ui.MoneyFlow.newBank;
import static ilia.anrdAcunt.ui.MoneyFlow.newPerson;
import static ilia.anrdAcunt.ui.MoneyFlow.statement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.PrinterManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.pos.sdk.printer.POIPrinterManager;

import ilia.anrdAcunt.Host;
import ilia.anrdAcunt.export.AliPrinter;
import ilia.anrdAcunt.util.PrefMng;
import ir.co.pna.pos.view.cart.IAPCActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.Bank;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.TerminalService;

/** On a POS terminal the invoice prints on its printer, a card receipt is saved only once the terminal has paid it, and the device screen shows the id and the POS licence. */
@RunWith(RobolectricTestRunner.class)
public class POSTerminalTest {

    @After
    public void leaveTerminal() {
        // The property is global to the JVM. drawCard sets it without clearing it, so this step
        // keeps a later test from starting with an earlier terminal type.
        System.clearProperty(PrefMng.POS_TYPE);
    }

    /** The app starts on a terminal of this type, as the launcher opens it. */
    private static MainActivity startOn(int posType) {
        // The type must be set before MainActivity is built, because the app reads it to choose
        // its printer and payment path.
        System.setProperty(PrefMng.POS_TYPE, Integer.toString(posType));
        Host.startWorkManager();
        // Type 13 binds its SDK service at start-up, so the service must already be registered
        // when the activity is built.
        if (posType == 13)
            installAliTedService();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The AliTed terminal's SDK service, which SdkServiceConnector finds by its action and binds. */
    private static void installAliTedService() {
        // The service is registered under its package with an intent filter for its action.
        // Binding to that component then returns the binder of a TerminalService set up by
        // Robolectric.
        ComponentName service = new ComponentName("com.sytadex.sdk", TerminalService.class.getName());
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter("com.sytadex.sdk.AIDL_SERVICE"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service,
                Robolectric.setupService(TerminalService.class).onBind(null));
    }

    /** The terminal's payment app (its stand-in) answers the payment that the screen asked for. */
    private static Intent payApp(ActTran act, Class<? extends Activity> app) {
        // This takes the startActivityForResult request the screen made, builds the answering
        // activity from a copy of it, and feeds that activity's result code and intent back as the
        // screen's result. The answer is returned so tests can compare reference numbers.
        Intent request = shadowOf(act).getNextStartedActivityForResult().intent;
        ShadowActivity payApp = shadowOf(Robolectric.buildActivity(app, new Intent(request)).setup().get());
        shadowOf(act).receiveResult(request, payApp.getResultCode(), payApp.getResultIntent());
        return payApp.getResultIntent();
    }

    /** On a terminal of this type, saves a card receipt of 3,000 from the person, which first asks the terminal to draw the card. */
    private static ActTran drawCard(int posType, String person) throws Exception {
        // Every call adds a new bank named after the type, so several calls in one test never
        // clash on the name.
        String bank = newBank("Melli " + posType, Bank.CRowIsBank);
        // Set after newBank and before enterTran, so the transaction screen sees this terminal
        // type.
        System.setProperty(PrefMng.POS_TYPE, Integer.toString(posType));
        ActTran act = enterTran(c -> c.addReceiveMoney(2, person), bank, "3,000");
        // Storing a card receipt first asks the terminal for payment. Whether the screen finishes
        // is left for each caller to check.
        shadowOf(act).clickMenuItem(R.id.store);
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    @Test
    public void invoicePrintsOnThePrinterOfEachTerminal() throws Exception {
        String person = newPerson("Ali");
        String pen = newArticle("Pen", "10", "50", "100");
        // Urovo (the default: its platform printer, on a thread of its own), P10 and AliTed (SDK printers;
        // AliTed's service gets the receipt as PNG bytes)
        Map<Integer, List<?>> printers = Map.of(3, PrinterManager.printed,
                11, POIPrinterManager.printed, 13, TerminalService.printed);
        for (int type : new int[] {3, 11, 13}) {
            List<?> printed = printers.get(type);
            printed.clear();
            startOn(type);
            // Only type 13 must wait for its printer to initialize through the bound service; for
            // the other types the condition is already true.
            waitFor(() -> type != 13 || AliPrinter.isInitialized);
            ActInvoice inv = InvoiceFlow.open(ActInvoice.class, 0, person);
            addRow(inv, pen, "2", null);
            // The options menu is built by hand to check that the terminal print item is visible
            // before clicking it.
            RoboMenu menu = new RoboMenu(inv);
            inv.onCreateOptionsMenu(menu);
            assertTrue(menu.findItem(R.id.posPrn).isVisible());
            shadowOf(inv).clickMenuItem(R.id.posPrn);
            waitFor(() -> printed.size() == 1);
            Object job = printed.get(0);
            // Decoding the bytes gives both job kinds one check. A height over 100 pixels shows
            // that an actual receipt was drawn.
            Bitmap receipt = job instanceof Bitmap ? (Bitmap) job
                    : BitmapFactory.decodeByteArray((byte[]) job, 0, ((byte[]) job).length);
            assertTrue(receipt.getHeight() > 100);
        }
        // Urovo's print thread ends once its toasts have had their time
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().endsWith("UrovoPrnMng$CustomThread")));
    }

    @Test
    public void cardReceiptIsNotSavedWhenThePaymentAppIsMissing() throws Exception {
        String person = newPerson("Ali");
        // With checkActivities on, starting an activity that no installed app handles throws, so
        // the type 3 payment app counts as absent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ActTran act = drawCard(3, person);

        assertFalse(act.isFinishing());
        assertTrue(lastMessage(), lastMessage().contains(act.getString(R.string.szErrorInPayment)));
        // An empty list means no payment row was written for the person.
        assertEquals("[]", statement(person).toString());
    }

    @Test
    public void urovoReceiptIsSavedUnderTheTraceNumberOfItsPaymentApp() throws Exception {
        String person = newPerson("Ali");
        ActTran act = drawCard(3, person);
        Intent answer = payApp(act, IAPCActivity.class);
        assertTrue(act.isFinishing());
        // One statement row, of kind 7 and amount -3000, in the "kind amount" form that statement
        // builds.
        assertEquals("[7 -3000]", statement(person).toString());
        // The saved document number must equal the STAN field of the JSON in the payment app's
        // "Result" extra.
        assertEquals(new JSONObject(answer.getStringExtra("Result")).getString("STAN"), docNum(person));
    }

    @Test
    public void cardReceiptIsSavedUnderTheReferenceTheTerminalAnswers() throws Exception {
        String person = newPerson("Ali");
        ActTran act = drawCard(15, person);

        // the card has too little money: the terminal's reason, nothing saved
        Intent pay = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("ir.sep.android.sytadex.ThirdPartyActivity", pay.getComponent().getClassName());
        // The amount typed as "3,000" must reach the terminal without its separator.
        assertEquals("3000", pay.getStringExtra("Amount"));
        // State 51 must produce the generic payment error plus the no-balance reason, and the
        // screen must stay open for another try.
        shadowOf(act).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("State", 51));
        assertEquals(act.getString(R.string.szErrorInPayment) + "\n" + act.getString(R.string.szNoBalance),
                lastMessage());
        assertFalse(act.isFinishing());

        // Storing again sends a new request, which the payment activity now answers with a success
        // and a RefNum.
        shadowOf(act).clickMenuItem(R.id.store);
        Intent answer = payApp(act, ir.sep.android.sytadex.ThirdPartyActivity.class);
        assertTrue(act.isFinishing());
        assertEquals("[7 -3000]", statement(person).toString());
        assertEquals(answer.getStringExtra("RefNum"), docNum(person));
    }

    @Test
    public void receiptIsSavedWhenThePaymentAppOfEachOtherTerminalPays() throws Exception {
        // SZZT (started by its launch intent), PAX Sadad, Mellat and I80
        Map<Integer, Class<? extends Activity>> apps = Map.of(8, ir.parsmobiledesign.pmdinterface.MainActivity.class,
                10, ir.sadadpsp.apos.PaymentActivity.class, 16, com.bpmellat.merchant.PaymentActivity.class,
                19, com.sbd.pos.MainActivity.class);
        // Type 8's app is registered with a MAIN and LAUNCHER filter, so a launch intent for its
        // package can be resolved.
        ComponentName pmd = new ComponentName("ir.parsmobiledesign.pmdinterface", apps.get(8).getName());
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(pmd);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(pmd, launcher);
        // Each type gets its own person, so each statement holds only that type's row whatever
        // order Map.of iterates in.
        for (int type : apps.keySet()) {
            String person = newPerson("Ali " + type);
            ActTran act = drawCard(type, person);
            payApp(act, apps.get(type));
            assertTrue(act.isFinishing());
            assertEquals("[7 -3000]", statement(person).toString());
        }
    }

    @Test
    public void p1000ReceiptIsSavedWhenTheTerminalBroadcastsItsReference() throws Exception {
        String person = newPerson("Ali");
        ActTran act = drawCard(14, person);
        // Type 14 starts its payment with a plain startActivity, so its answer comes back by
        // broadcast rather than as a result.
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals("com.pec.sytadex.cpsdk", pay.getAction());
        assertEquals("3000", pay.getStringExtra("AM"));

        // Response code "05" leaves the screen open. Code "00" with an RRN saves the receipt under
        // that RRN.
        p1000Answers("05", null);       // cancelled on the terminal
        assertFalse(act.isFinishing());
        p1000Answers("00", "99887766");
        assertTrue(act.isFinishing());
        assertEquals("99887766", docNum(person));
    }

    private static void p1000Answers(String responseCode, String rrn) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.pec.ThirdCompany")
                .putExtra("CompanyName", "Jalsadex").putExtra("ResponseCode", responseCode).putExtra("RRN", rrn));
        // Idling delivers the broadcast to the screen's registered receiver before the caller
        // checks isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void moreFunReceiptIsSavedWhenThePaymentAppAnswersItsReceiver() throws Exception {
        String person = newPerson("Ali");
        ActTran act = drawCard(5, person);
        Intent sale = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("com.melvonex.thp", sale.getAction());
        assertTrue(sale.getStringExtra("ThirdPartyRequest").contains("\"amount\":\"3000\""));

        Bundle answer = shadowOf(Robolectric.buildActivity(com.melvonex.payapp.ThirdPartyActivity.class,
                new Intent(sale)).setup().get()).getResultIntent().getExtras();
        // as ThirdPartyManager's receiver hands the app's answer on (Robolectric's ResultReceiver.send
        // keeps the answer in the copy the request carries instead of passing it to the original)
        act.onReceiveResult(answer);
        assertTrue(act.isFinishing());
        // The document number must equal the rrn field of the JSON in the answer's
        // ThirdPartyResponse.
        assertEquals(new JSONObject(answer.getString("ThirdPartyResponse")).getString("rrn"), docNum(person));
    }

    @Test
    public void amountTypedWithPersianDigitsAndSeparatorsReachesTheTerminalAsAPlainNumber() throws Exception {
        String person = newPerson("Ali");
        String bank = newBank("Melli", Bank.CRowIsBank);
        // Only the property is set here; MainActivity is not started for this type.
        System.setProperty(PrefMng.POS_TYPE, "13");
        // The amount uses Extended Arabic-Indic digits and a grouping comma, and must arrive as
        // the long 12500 under "amount".
        ActTran act = enterTran(c -> c.addReceiveMoney(2, person), bank, "\u06F1\u06F2,\u06F5\u06F0\u06F0");
        shadowOf(act).clickMenuItem(R.id.store);
        Intent pay = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("ir.maiaco.axp8.payment.PaymentHubActivity", pay.getComponent().getClassName());
        assertEquals(12500L, pay.getLongExtra("amount", -1));
    }

    private static String docNum(String personId) {
        // simpleQueryForString throws when no row matches. The statement checks in each caller
        // expect exactly one kind 7 row for the person.
        return DBConn.getReadableDB().compileStatement(
                "select docNum from payments where docKind = 7 and personId = " + personId).simpleQueryForString();
    }

    @Test
    public void deviceScreenShowsTheTerminalIdAndTheUnpaidPOSLicence() {
        // The serial is set before start-up, so the device screen shows it as the device id.
        ShadowBuild.setSerial("UR-5521");
        MainActivity main = startOn(3);
        shadowOf(main).clickMenuItem(R.id.mnuDevInfo);
        ActDevInfo info = Robolectric.buildActivity(ActDevInfo.class, started(main, ActDevInfo.class))
                .setup().get();

        // The whole text is compared, so any change to a line or to its blank-line spacing fails
        // the test.
        assertEquals("Device ID:\nUR-5521\n\nFirst year: 1360/01/01/false\n\n\n",
                ((TextView) info.findViewById(R.id.txtDesc)).getText().toString());
    }
}
