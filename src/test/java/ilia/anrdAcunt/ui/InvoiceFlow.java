package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import ilia.anrdAcunt.commands_jalsadex.InvoiceCommands;
import ilia.anrdAcunt.util.ActPickDateRange;


import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.ArticleDef;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the invoice tests: seed rows, and walk an invoice through its screens. */
public final class InvoiceFlow extends MoneyFlow {

    private InvoiceFlow() {}

    public static String newArticle(String name, String count, String buy, String sell) {
        connectDB();
        new ArticleDef("-1", name, "0", "u", "", "1", count, 0, buy, sell, "", "",
                ArticleDef.AR_KIND_ARTICLE, ArticleDef.AR_KIND_ARTICLE, 0, 0).insertToDB();
        return Long.toString(DBConn.getReadableDB()
                .compileStatement("select max(_id) from inventory").simpleQueryForLong());
    }

    public static double stock(String articleId) {
        return ArticleDef.createArticle(articleId).getInitCount_double();
    }

    /** Opens the invoice the way FragPgStart does: InvoiceCommands.showInvoice(billType). */
    public static <T extends Activity> T open(Class<T> cls, int billType, String personId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new InvoiceCommands(host).showInvoice(billType, personId);
        Intent in = shadowOf(host).getNextStartedActivity();
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    /** Adds a row: picks the article in ActInventory, then fills the ActAddArticle screen. */
    public static void addRow(ActInvoice inv, String articleId, String count, String price) {
        inv.findViewById(R.id.btnAddArticle).performClick();
        pickArticle(inv, articleId);
        Intent rowIn = shadowOf(inv).getNextStartedActivityForResult().intent;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> rowCls = (Class<? extends Activity>) classOf(rowIn);
        Activity row = Robolectric.buildActivity(rowCls, rowIn).setup().get();
        ((EditText) row.findViewById(R.id.edtCount)).setText(count);
        if (price != null)
            ((EditText) row.findViewById(R.id.edtPrice)).setText(price);
        row.findViewById(R.id.btnAdd).performClick();
        shadowOf(inv).receiveResult(rowIn, Activity.RESULT_OK, shadowOf(row).getResultIntent());
    }

    /** Follows the ActInventory picker that caller started, taps the article and returns it. */
    public static void pickArticle(Activity caller, String articleId) {
        Intent pickIn = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(ActInventory.class.getName(), pickIn.getComponent().getClassName());
        ActInventory pick = Robolectric.buildActivity(ActInventory.class, pickIn).setup().get();
        clickRowWithId(pick.findViewById(android.R.id.list), Long.parseLong(articleId));
        shadowOf(caller).receiveResult(pickIn, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
    }

    /** Saves a one-row invoice (billType as InvoiceCommands takes it: 0 sell, 1 buy) on the date. */
    public static void saveInvoice(int billType, String personId, String articleId, String count, String date) {
        ActInvoice inv = open(ActInvoice.class, billType, personId);
        addRow(inv, articleId, count, null);
        ((EditText) inv.findViewById(R.id.edtDate)).setText(date);
        store(inv);
    }

    /** Adds the first payment kind (cash) through ActCash, which returns it unstored. */
    public static void addCashPayment(ActInvoice inv, String amount) {
        inv.findViewById(R.id.btnAddPaymnet).performClick();
        AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dlg).clickOnItem(0);
        Intent payIn = shadowOf(inv).getNextStartedActivityForResult().intent;
        assertEquals(ActCash.class.getName(), payIn.getComponent().getClassName());
        ActCash cash = Robolectric.buildActivity(ActCash.class, payIn).setup().get();
        ((EditText) cash.findViewById(R.id.edtAmount)).setText(amount);
        shadowOf(cash).clickMenuItem(R.id.store);
        shadowOf(inv).receiveResult(payIn, Activity.RESULT_OK, shadowOf(cash).getResultIntent());
    }

    public static void store(Activity inv) {
        shadowOf(inv).clickMenuItem(R.id.store);
    }

    /** Follows the ActPickDateRange that caller started, enters both dates and presses OK. */
    public static void pickDates(Activity caller, String date1, String date2) {
        Intent in = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(ActPickDateRange.class.getName(), in.getComponent().getClassName());
        ActPickDateRange pick = Robolectric.buildActivity(ActPickDateRange.class, in).setup().get();
        ((EditText) pick.findViewById(R.id.edtDate1)).setText(date1);
        ((EditText) pick.findViewById(R.id.edtDate2)).setText(date2);
        pick.findViewById(R.id.btnOK).performClick();
        shadowOf(caller).receiveResult(in, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
    }

    /** Clicks a date-range button of the reports page (FragPgRep), picks the dates, opens the report. */
    public static <T extends Activity> T openReport(Class<T> cls, int buttonId, String date1, String date2) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragPgRep frag = FragPgRep.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        frag.requireView().findViewById(buttonId).performClick();
        pickDates(host, date1, date2);
        Intent in = shadowOf(host).getNextStartedActivity();
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    /**
     * Waits for what the screen starts once its background export ends. With a type, the next
     * share chooser is waited for and its intent, checked to be of that type, returned; without,
     * the next start.
     */
    public static Intent shared(Activity act, String type) throws Exception {
        Intent started = null;
        for (int i = 0; i < 1000 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent in; started == null && (in = shadowOf(act).getNextStartedActivity()) != null; )
                if (type == null || Intent.ACTION_CHOOSER.equals(in.getAction()))
                    started = in;
        }
        if (started == null)
            throw new AssertionError("nothing shared; dialog: " + (ShadowDialog.getLatestDialog() == null ? null
                    : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        if (type == null)
            return started;
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, send.getType());
        return send;
    }

    /**
     * The bytes of a file shared through the FileProvider. The stream is left open: closing it
     * reaches into java.io's FileDescriptor, which Java 17 keeps closed to Robolectric.
     */
    public static byte[] bytes(Activity act, Uri uri) throws Exception {
        return act.getContentResolver().openInputStream(uri).readAllBytes();
    }

    public static String read(Activity act, Uri uri) throws Exception {
        return new String(bytes(act, uri), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Follows the SMS template screen (ActTranSmsConfig or a subclass) that caller started for
     * its result: types the header, presses send, and returns what caller then starts.
     */
    public static Intent smsConfigSend(Activity caller, String header) throws Exception {
        Intent in = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).getNextStartedActivity(); // the same start, in the list of all starts
        @SuppressWarnings("unchecked")
        Activity cfg = Robolectric.buildActivity((Class<? extends Activity>) classOf(in), in).setup().get();
        ((EditText) cfg.findViewById(R.id.edtSmsTlt)).setText(header);
        cfg.findViewById(R.id.btnSend).performClick();
        shadowOf(caller).receiveResult(in, shadowOf(cfg).getResultCode(), shadowOf(cfg).getResultIntent());
        return shared(caller, null);
    }

    /** Waits for the PDF the screen writes in the background and returns the text of the file it shares. */
    public static String sharedPdfText(Activity act) throws Exception {
        Uri pdf = shared(act, "application/pdf").getParcelableExtra(Intent.EXTRA_STREAM);
        PdfReader reader = new PdfReader(bytes(act, pdf));
        StringBuilder text = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++)
            text.append(new PdfTextExtractor(reader).getTextFromPage(p));
        return text.toString();
    }

    private static Class<?> classOf(Intent in) {
        try {
            return Class.forName(in.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
