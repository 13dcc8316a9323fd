/*
 * Opens the settings list ActPref and follows its entries into the screens they start. It checks
 * what each screen stores and where that value shows up elsewhere: the currency after amounts, the
 * report header in the HTML export, the active printer, bank SMS options, help counters, the
 * invoice logo file, and the POS bank and unit on a card payment. Entries are found by preference
 * key in the list adapter and tapped through the list's item click, after which the main looper is
 * idled. POS entries are absent in the first test and present once the last test sets the POS_TYPE
 * system property, which that test clears in finally.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.bankTransConv.ActBankSMSConfig;
import ilia.anrdAcunt.checknotify.CheckNotifierSrv;
import ilia.anrdAcunt.commands_jalsadex.ActVoiceCmdHlp;
import ilia.anrdAcunt.export.HTMLCreator;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.PrefMngHlp;
import ilia.anrdAcunt.util.StrProssPrv;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings hub and the screens its entries open; the POS bank and unit reach the card receipt. */
@RunWith(RobolectricTestRunner.class)
public class ActPrefTest {

    private static ActPref openPref() {
        // Builds a fresh settings screen, run through setup so its list is filled.
        return Robolectric.buildActivity(ActPref.class).setup().get();
    }

    /** The position of the entry shown in the settings list under this key, or -1. */
    private static int position(Activity act, String key) {
        // Items that are not Preference objects are skipped by the instanceof check.
        ListView list = act.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey()))
                return i;
        }
        return -1;
    }

    private static Preference entry(Activity act, String key) {
        int i = position(act, key);
        // Returns null when the key is not listed, which is how absent entries are checked.
        return i < 0 ? null : (Preference) ((ListView) act.findViewById(android.R.id.list)).getItemAtPosition(i);
    }

    /** Taps the entry as the user does (through the list's item click). */
    private static void tap(Activity act, String key) {
        int i = position(act, key);
        // Fails at once with the key named, rather than clicking position −1.
        assertTrue("no entry " + key, i >= 0);
        ((ListView) act.findViewById(android.R.id.list)).performItemClick(null, i, i);
        // Idling runs any work the click posted before the caller looks for started screens or
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the entry and starts the screen with the intent the tap built. */
    @SuppressWarnings("unchecked")
    private static Activity openFrom(Activity act, String key) throws Exception {
        tap(act, key);
        Intent next = shadowOf(act).getNextStartedActivity();
        // The target class is read from the started intent, so one helper serves every entry.
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // Each row pairs a key with the screen class its entry must open.
        Object[][] screens = {
                {"ActPref.APP_LANG_KEY", ActChoseLang.class},
                {"currencyUnitK", ActCurrencyUnit.class},
                {"passK", ActSetPass.class},
                {"ActPref_OPT_WoosimCodeTbl_Key", ActPrefWoosimFont.class},
                {"ActPref_OPT_MOBILE_PRINTER_BRAND_KEY", ActPrefPrinterBrand.class},
                {"advancePrefKey", ActPrefAdvance.class},
                {"advancePrefPrnKey", ActPrefAdvancePrn.class}, // its SKU is not gated
                {"buyPriceK", ActSetBuyPrice.class},
                {"sellPriceK", ActSetSellPrice.class},
                {"bankSMSConfigKey", ActPrefBankSMS.class},
                {"voiceCmdKey", ActVoiceCmdHlp.class},
                {"permissionsK", ActPermissionsCheck.class},
                {"DEFAULT_VALUES_KEY", ActDefaultValuesPref.class},
        };
        ActPref act = openPref();
        for (Object[] s : screens)
            assertEquals((String) s[0], s[1], openFrom(act, (String) s[0]).getClass());

        tap(act, "logoK");
        // The logo entry opens a dialog rather than a screen.
        assertNotNull(ShadowDialog.getLatestDialog());
        // a phone of the accounting app: no POS entries, no privacy / notification entries
        for (String key : new String[]{"ActPref_OPT_POS_DEF_BANK", "ActPref_OPT_POS_SEND_MONEY",
                "ActPref.ASK_POS_PRINT_INVOICE_K", "ActPref.OPT_PRIVACY_KEY",
                "ActPref.OPT_NOTIF_PERMISSION"})
            assertNull(key, entry(act, key));
    }

    @Test
    public void leavingWithChequeAlertsOnStartsTheNotifier() {
        ActivityController<ActPref> ctl = Robolectric.buildActivity(ActPref.class).setup();
        // With cheque alerts off, leaving the screen starts no service.
        ctl.pause();
        assertNull(shadowOf(ctl.get()).getNextStartedService());
        ctl.resume();
        // The tap flips the inChecksK entry on.
        tap(ctl.get(), "inChecksK");
        ctl.pause();
        // This time pausing starts CheckNotifierSrv.
        assertEquals(CheckNotifierSrv.class.getName(),
                shadowOf(ctl.get()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void currencyTypedInActCurrencyUnitIsShownAfterAmounts() throws Exception {
        Activity unit = openFrom(openPref(), "currencyUnitK");
        ((EditText) unit.findViewById(R.id.edtCurrency)).setText("Toman");
        unit.findViewById(R.id.btnSave).performClick();
        // 1500 is formatted with separators and followed by the stored unit.
        assertTrue(StrProssPrv.addSeparatorsCurr(1500).endsWith("1,500 Toman"));
    }

    @Test
    public void reportHeaderSetInPreferencesReachesTheHtmlExport() throws Exception {
        ActPref act = openPref();
        // Tapping an EditTextPreference opens its edit dialog.
        tap(act, "repHeaderK");
        ((EditTextPreference) entry(act, "repHeaderK")).getEditText().setText("Ali's shop");
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's save before the export reads the header.
        shadowOf(Looper.getMainLooper()).idle();

        ListView lv = new ListView(act);
        // An empty cursor is enough, since only the page header is checked.
        lv.setAdapter(new SimpleCursorAdapter(act, android.R.layout.simple_list_item_1,
                new MatrixCursor(new String[]{"_id", "a", "b", "c"}), new String[0], new int[0], 0));
        new File(DirectoryMng.getStorageDir("jalsadex")).mkdirs();
        HTMLCreator html = new HTMLCreator(null);
        html.createHTML(lv, "Statement", "", act);
        String page = new String(Files.readAllBytes(html.getFile().toPath()), StandardCharsets.UTF_8);
        // The header and the report title come out joined as "Ali's shop<br/>Statement".
        assertTrue(page.contains("Ali's shop<br/>Statement"));
    }

    @Test
    public void eachPrinterBrandChoiceIsTheActivePrinter() throws Exception {
        // Each row pairs a radio button with the printer number it must store, from 1 to 5.
        int[][] choices = {{R.id.radWoosim, 1}, {R.id.radBixolon, 2}, {R.id.radOthers, 3},
                {R.id.radRongta, 4}, {R.id.radBmp, 5}};
        ActPref act = openPref();
        for (int[] c : choices) {
            // The brand screen is opened afresh for every choice.
            Activity brand = openFrom(act, "ActPref_OPT_MOBILE_PRINTER_BRAND_KEY");
            brand.findViewById(c[0]).performClick();
            brand.findViewById(R.id.btnSave).performClick();
            assertEquals(c[1], PrefMng.getActivePrinter(act));
        }
    }

    @Test
    public void tomanChoiceTurnsOnSmsConversionAndTheSendersEntryOpensTheirList() throws Exception {
        MoneyFlow.connectDB(); // the senders' list reads the database
        Activity sms = openFrom(openPref(), "bankSMSConfigKey");
        // The Toman conversion is off by default.
        assertFalse(ActPrefBankSMS.getConvertSMSToTooman(sms));
        // Tapping the entry flips it on.
        tap(sms, "ActPrefBankSMS.OPT_CONVERT_SMS_TO_TOOMAN");
        assertTrue(ActPrefBankSMS.getConvertSMSToTooman(sms));
        assertEquals(ActBankSMSConfig.class, openFrom(sms, "ActPrefBankSMS.OPT_SMS_NOS").getClass());
    }

    @Test
    public void helpOverlaysComeBackAfterTheReset() {
        ActPref act = openPref();
        // After two increments of each counter the first page's help is hidden, as checked below.
        for (int i = 0; i < 2; i++) {
            PrefMngHlp.incShowHlpCountFirstPage(act);
            PrefMngHlp.incShowHlpCountPersons(act);
            PrefMngHlp.incShowHlpCountBankSMS(act);
        }
        assertFalse(PrefMngHlp.showHlpFirstPage(act));
        // The reset entry brings all three help overlays back.
        tap(act, "ShowInAppHlp_KEY");
        assertTrue(PrefMngHlp.showHlpFirstPage(act));
        assertTrue(PrefMngHlp.showHlpPersons(act));
        assertTrue(PrefMngHlp.showHlpBankSMS(act));
    }

    @Test
    public void privacyPolicyOpensAViewIntent() {
        ActPref act = openPref();
        // the entry is shown only in the expense app; its click is handled the same way
        Preference privacy = new Preference(act);
        privacy.setKey("ActPref.OPT_PRIVACY_KEY");
        // The handler receives a bare Preference carrying only the key, so the key alone decides
        // the action.
        act.onPreferenceClick(privacy);
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith("privacy-policy.html"));
    }

    @Test
    public void invoiceLogoPickedIsCopiedToTheAppFolderAndDeleted() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.png");
        // A real 4×4 PNG is written so the copy can be compared byte for byte.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picked);
        ActPref act = openPref();
        tap(act, "logoK");
        // Item 0 of the logo dialog picks a new image.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // pick a logo
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        // The picked image comes back as a file URI pointing to the cache file.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String logo = ActPref.getLogoFile(act);
        // The logo is copied into the app's storage folder under a name starting with "logo.".
        assertTrue(logo, logo.startsWith(DirectoryMng.getStorageDir("jalsadex") + "logo."));
        // The copy has the same bytes as the picked file.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(logo).toPath()));

        tap(act, "logoK");
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // delete the logo
        // Item 1 clears the stored logo path to an empty string.
        assertEquals("", ActPref.getLogoFile(act));
    }

    @Test
    public void posBankAndUnitSetHereReachTheCardReceipt() throws Exception {
        String person = MoneyFlow.newPerson("Ali");
        String bank = MoneyFlow.newBank("Mellat", org.jalsadex.anrdlib.logical.Bank.CRowIsBank);
        // The property is set before the screen opens so the POS entries are listed; the finally
        // block clears it so later tests do not see it.
        System.setProperty(PrefMng.POS_TYPE, "15");
        try {
            ActPref act = openPref();
            tap(act, "ActPref_OPT_POS_DEF_BANK");
            Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
            // Returns Mellat as the chosen POS bank, in the extra ActBanksLst uses.
            shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(ActBanksLst.CChosenBank_Cash, bank));
            Activity unit = openFrom(act, "ActPref_OPT_POS_SEND_MONEY");
            unit.findViewById(R.id.radToman).performClick();
            unit.findViewById(R.id.btnSave).performClick();

            // Opens a receive-money screen for Ali through the command helper, with 2 as the first
            // argument.
            ActTran tran = MoneyFlow.open(ActTran.class, c -> c.addReceiveMoney(2, person));
            // The POS bank chosen above is filled in.
            assertEquals("Mellat", ((EditText) tran.findViewById(R.id.txtAuto)).getText().toString());
            MoneyFlow.type(tran, R.id.edtAmount, "300");
            shadowOf(tran).clickMenuItem(R.id.store);
            // With Toman chosen, the 300 typed is sent as "3000" in the Amount extra of the
            // started request.
            assertEquals("3000", shadowOf(tran).getNextStartedActivityForResult().intent.getStringExtra("Amount"));
        } finally {
            System.clearProperty(PrefMng.POS_TYPE);
        }
    }
}
