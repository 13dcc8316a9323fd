/*
 * Settings screen for the app, and the shared place where other code reads and writes these
 * settings through static getters and setters over the default SharedPreferences, each tied to one
 * of the key constants below. onCreate puts a MyPreferenceFragment in the content area. The
 * fragment loads the preference XML, registers this activity as click listener for most entries,
 * and removes entries that do not apply to POS devices, to phones or to the expense app.
 * onPreferenceClick then opens sub-screens, a logo choice dialog or a purchase screen. Logo picks
 * and POS bank picks come back through onActivityResult, and the chosen values are stored there.
 */
package ilia.anrdAcunt.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseFeature;
import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.checknotify.CheckNotifierSrv;
import ilia.anrdAcunt.commands_jalsadex.ActVoiceCmdHlp;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.FloatMnuFactory;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.ImageGallaryMng;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.PrefMngHlp;
import ilia.anrdAcunt.util.Tools;

import java.io.FileOutputStream;
import java.io.InputStream;

import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * The activity serves both as the fragment's preference click listener and as the IFeedback target
 * for MessDlg dialogs, so choiceAction receives the logo menu selection.
 */
public class ActPref extends HlpAppCompat implements IFeedback , Preference.OnPreferenceClickListener {
    /**
     * These key strings must match the keys in the act_pref_xml resource, because the fragment
     * looks preferences up by them and the static accessors read the same SharedPreferences
     * entries.
     */
    private static final String OPT_APP_LANG_KEY = "ActPref.APP_LANG_KEY" ;
    private static final String OPT_Currency_Key = "currencyUnitK" ;
    private static final String OPT_InvoiceHeader_Key = "invoiceHeaderK";
    private static final String OPT_InvoiceFooter_Key = "invoiceFooterK";
    private static final String OPT_InvoiceHeaderDesc_Key = "ActPref.OPT_InvoiceHeaderDesc_Key" ;
    private static final String OPT_RepHeader_Key = "repHeaderK";
    private static final String OPT_RepFooter_Key = "repFooterK";
    private static final String OPT_InChecks_Key = "inChecksK" ;
    private static final String OPT_OutChecks_Key = "outChecksK" ;
    private static final String OPT_Before_Key = "beforeK" ;
    private static final String OPT_Pass_Key = "passK";
    private static final String OPT_Logo_Key = "logoK";
    private static final String OPT_WoosimCodeTbl_Key = "ActPref_OPT_WoosimCodeTbl_Key";
    private static final String OPT_Advance_Key = "advancePrefKey";
    private static final String OPT_AdvancePrn_Key = "advancePrefPrnKey";
    private static final String OPT_BuyPrice_Key = "buyPriceK";
    private static final String OPT_SellPrice_Key = "sellPriceK";
    private static final String OPT_RESET_IN_APP_HLP_KEY = "ShowInAppHlp_KEY";
    private static final String OPT_BANK_SMS_CONFIG_Key = "bankSMSConfigKey" ;
    private static final String OPT_VOICE_CMD_CONFIG_KEY = "voiceCmdKey";
    private static final String OPT_Permissions_Key = "permissionsK";
    private static final String OPT_POS_DEF_BANK_KEY = "ActPref_OPT_POS_DEF_BANK";
    private static final String OPT_ROW_DISCOUNT_KEY = "rowDiscountKey";
    private static final String OPT_DEFAULT_VALUES = "DEFAULT_VALUES_KEY";
    private static final String OPT_DESC_KEY = "ActPref.OPT_DESC_KEY";
    private static final String OPT_VAT_KEY = "ActPref.OPT_VAT_KEY";
    private static final String OPT_MOBILE_PRINTER_BRAND_KEY = "ActPref_OPT_MOBILE_PRINTER_BRAND_KEY";
    private static final String OPT_PRIVACY_KEY = "ActPref.OPT_PRIVACY_KEY";
    private static final String OPT_NOTIF_PERMISSION = "ActPref.OPT_NOTIF_PERMISSION";

    private static final String OPT_WoosimPaper_Key = "woosimPaperK";
    private static final String OPT_POS_SEND_MONEY = "ActPref_OPT_POS_SEND_MONEY";
    private static final String OPT_ASK_POS_PRINT_INVOICE_K = "ActPref.ASK_POS_PRINT_INVOICE_K";
    private static final String OPT_SaveOnExit = "saveOnExit_K";
    /**
     * Default for backup on exit; getAskPOSInvoicePrint also uses it, so both settings read false
     * until the user sets them.
     */
    private static final boolean OPT_SaveOnExit_Def = false ;
    private static final String DEF_UNIT_VAL = "ActPref.DEF_UNIT_VAL";
    private static final String DEF_TRANS_HISTORY = "ActPref.DEF_TRANS_HISTORY";


    private static final boolean OPT_InChecks_Def = false;
    private static final boolean OPT_OutChecks_Def = false;
    /**
     * The int and string defaults must match: the value is stored as a string, and
     * getAnalazingSens falls back to the int when parsing fails.
     */
    private static final int OPT_Before_Def = 2 ;
    private static final String OPT_Before_Def_Str = "2" ;
    private static final String OPT_EmptyStr_Def = "" ;
    private static final String OPT_WoosimPaper_Def = "2" ;
    private static final String OPT_Logo_Def = "" ;

    public static String getCurrency(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // When nothing has been saved yet, the currency comes from the currency1 string resource,
        // so it follows the app's resources rather than a fixed value.
        return prefs.getString(OPT_Currency_Key  , XMLStrReader.getStr(R.string.currency1 , ctx)) ;
    }
    public static String getSpcCurrency(Context ctx){
        // Adds a leading space so callers can append the unit straight after an amount, e.g.
        // "1500" becomes "1500 " followed by the currency.
        return " " + getCurrency(ctx) ;
    }
    public static void saveCurrency(Context ctx , String curr){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor ed = prefs.edit() ;
        ed.putString(OPT_Currency_Key , curr) ;
        // commit writes synchronously, so a getCurrency call right after this returns the new
        // value.
        ed.commit();
    }
    public static String getInvoiceHeader(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(OPT_InvoiceHeader_Key  , OPT_EmptyStr_Def) ;
    }
    public static String getInvoiceSubHeader(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(OPT_InvoiceHeaderDesc_Key  , OPT_EmptyStr_Def) ;
    }
    public static String getInvoiceFooter(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(OPT_InvoiceFooter_Key  , OPT_EmptyStr_Def) ;
    }
    public static String getRepHeader(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(OPT_RepHeader_Key  , OPT_EmptyStr_Def) ;
    }
    public static String getRepFooter(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(OPT_RepFooter_Key  , OPT_EmptyStr_Def) ;
    }
    public static boolean getAnalazeInChecks(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean(OPT_InChecks_Key , OPT_InChecks_Def) ;
    }
    public static boolean getAnalazeOutChecks(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean(OPT_OutChecks_Key , OPT_OutChecks_Def) ;
    }
    /**
     * The value is stored as a string, so it is parsed here. "5" gives 5, while an unparsable
     * value such as "abc" is caught and gives the default 2.
     */
    public static int getAnalazingSens(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        int rv ;
        try {
            rv = Integer.parseInt(prefs.getString(OPT_Before_Key  ,
                    OPT_Before_Def_Str ) ) ;
        } catch (Exception ignored) {
            rv = OPT_Before_Def ;
        }
        return rv ;
    }
    public static int getWoosimPaper(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Unlike getAnalazingSens there is no catch, so a stored value that is not a number throws
        // NumberFormatException to the caller. The default "2" matches CWoosim2Inch.
        return Integer.parseInt(prefs.getString(OPT_WoosimPaper_Key  , OPT_WoosimPaper_Def)) ;
    }
    /**
     * Values getWoosimPaper can return for the 2, 3 and 4 entries, so callers compare the result
     * with these constants.
     */
    public static final int CWoosim2Inch = 2 ;
    public static final int CWoosim3Inch = 3 ;
    public static final int CWoosim4Inch = 4 ;
    @Override
    protected void onPause() {
        // Runs on every pause, including when the user leaves this screen, so a check option
        // switched on here starts the foreground notifier service at once. When both options are
        // off, nothing is started or stopped here.
        super.onPause();
        //if enabled , run the CheckNotifierSrv
        if( getAnalazeInChecks(this) || getAnalazeOutChecks(this) ){
            //run the CheckNotifierSrv
            ContextCompat.startForegroundService(this,
                    new Intent(this, CheckNotifierSrv.class));
        }
    }

    /**
     * An empty string, the default and also what choiceAction stores when the logo is deleted,
     * means no logo is set.
     */
    public static String getLogoFile(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(OPT_Logo_Key  , OPT_Logo_Def) ;
    }
    public static void saveLogoFile(Context ctx , String fileName ){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor ed = prefs.edit() ;
        ed.putString(OPT_Logo_Key  , fileName) ;
        ed.commit() ;
    }
    public static boolean getBackupOnExit(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean(OPT_SaveOnExit , OPT_SaveOnExit_Def) ;
    }
    public static boolean getAskPOSInvoicePrint(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Reads the ask-before-POS-invoice-print flag, with false as the default.
        return prefs.getBoolean(OPT_ASK_POS_PRINT_INVOICE_K , OPT_SaveOnExit_Def) ;
    }
    public static int getDefUnitVal(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Returns 0 when no default unit has been saved.
        return prefs.getInt(DEF_UNIT_VAL  , 0) ;
    }
    public static void saveDefUnitVal(Context ctx , int val){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor ed = prefs.edit() ;
        ed.putInt(DEF_UNIT_VAL  , val) ;
        ed.commit() ;
    }
    public static int getDefTransHistory(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Returns 100 when no value has been saved.
        return prefs.getInt(DEF_TRANS_HISTORY  , 100) ; //default 100
    }
    public static void saveDefTransHistory(Context ctx , int val){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor ed = prefs.edit() ;
        ed.putInt(DEF_TRANS_HISTORY , val) ;
        ed.commit() ;
    }
    //
    private static final int CRes_PickLogo = 100;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The logo branch needs a successful result with data. A null URI inside the intent is
        // turned into an exception, so it reaches the same error dialog as a failed copy.
        if (resultCode == RESULT_OK && requestCode == CRes_PickLogo && data != null) {
                //copy selected logo to app directory
                try {
                    Uri selectedImage = data.getData();
                    if( selectedImage == null ) throw new Exception("pickedUri is NULL");
                            // The extension comes from the picked content's MIME type and falls
                            // back to "jpg" when no extension maps to it. The target is always
                            // "logo." plus that extension in the jalsadex storage directory, so
                            // picking again overwrites the earlier file with the same name.
                            String mimeType = ActDlgExpIncm.getMimeType(this,selectedImage) ;
                            String ext = ActDlgExpIncm.getExtensionFromMime(mimeType) ;
                            if( ext == null ) ext = "jpg" ;
                            String newFilePath = DirectoryMng.getStorageDir("jalsadex")
                                        + "logo." + ext;
                            // try-with-resources closes both streams before the path is saved, and
                            // FileOutputStream truncates any existing file. A false return from
                            // copyfile is turned into an exception, so the preference is only
                            // updated after a successful copy.
                            try (InputStream in = getContentResolver().openInputStream(selectedImage) ;
                                 FileOutputStream out = new FileOutputStream(newFilePath)) {
                                    //copy selected logo to app directory
                                    if (!Tools.copyfile(in, out, this))
                                        throw new Exception("Error in copy logo");
                            }
                            //save in the pref
                            saveLogoFile(this, newFilePath);
                        Toast.makeText(this, R.string.strLogoSaved, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Any failure in the logo flow shows a readable error and leaves the saved
                    // logo path unchanged.
                    MessDlg.simpleMess(this, StrPross.readableErr(e, this));
                } // end selectedImage
        } else if( resultCode == RESULT_OK && requestCode == REQ_PICK_POS_BANK){
               // The bank list returns the chosen bank id as a string extra under this key.
               String bankID = data.getStringExtra("ActBanksLst.CChosenBank_Cash");
                try {
                    // Called before the id is saved. Any exception from it, or from parsing the id
                    // as an int, lands in the catch, which shows the error and stores -1 as the
                    // POS default bank.
                    Bank.createBank(bankID, null);
                    PrefMng.savePOSDefBank(this, Integer.parseInt(bankID));
                    Toast.makeText(this, getString(R.string.szDefBankChosen), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    MessDlg.simpleMess(this, StrPross.readableErr(e, this));
                    PrefMng.savePOSDefBank(this, -1);
                }
        }   else {
                // Results with other request codes, or that were not RESULT_OK, are passed on to
                // the base class.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected static final int CPickLogoMnu = 101 ;
    @Override
    public void choiceAction(int menuID, int result, String szResult, int dbRes) {
        // Only the logo menu is handled. Row 0 opens the image picker with CRes_PickLogo so the
        // answer returns to onActivityResult, and row 1 stores an empty path. Any other row does
        // nothing.
        if( menuID == CPickLogoMnu ){
            if( result == 0 ){ //pick logo
                ImageGallaryMng.showImagePickIntent2(this, CRes_PickLogo);
            } else if( result == 1 ){ //del logo
                saveLogoFile( this , "" ) ;
                Toast.makeText(this
                        , R.string.strLogoDeleted
                        , Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Hosted by ActPref, which must also act as the click listener, since each entry's listener is
     * getActivity() cast to OnPreferenceClickListener.
     */
    public static class MyPreferenceFragment extends PreferenceFragment
    {
        @Override
        public void onCreate(final Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // The preferences must be loaded before any findPreference call. Every key looked up
            // below must exist in this XML, because the results are used without a null check.
            addPreferencesFromResource(R.xml.act_pref_xml);
            // The root screen is looked up by its key so entries can be removed from it later.
            PreferenceScreen RPS = (PreferenceScreen) this.findPreference("PREF_SCREEN");

            //set click listeners
            Preference tempp ;
            tempp = this.findPreference(OPT_Currency_Key) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            tempp = this.findPreference(OPT_APP_LANG_KEY) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            tempp = this.findPreference(OPT_Logo_Key) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            tempp = this.findPreference(OPT_Pass_Key) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());

            tempp = this.findPreference(OPT_WoosimCodeTbl_Key) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            //
            tempp = this.findPreference(OPT_MOBILE_PRINTER_BRAND_KEY) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            //
            tempp = this.findPreference(OPT_Advance_Key) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            tempp = this.findPreference(OPT_AdvancePrn_Key) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            //buy / sell price formulas
            tempp = this.findPreference(OPT_BuyPrice_Key) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            tempp = this.findPreference(OPT_SellPrice_Key) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            tempp = this.findPreference(OPT_RESET_IN_APP_HLP_KEY) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            ////////////////////
            tempp = this.findPreference(OPT_BANK_SMS_CONFIG_Key) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            tempp = this.findPreference(OPT_VOICE_CMD_CONFIG_KEY) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            tempp = this.findPreference(OPT_Permissions_Key) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            ///
            tempp = this.findPreference(OPT_POS_DEF_BANK_KEY) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            ////
            tempp = this.findPreference(OPT_POS_SEND_MONEY ) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            tempp = this.findPreference(OPT_ASK_POS_PRINT_INVOICE_K) ;
            // POS devices drop the mobile-printer entries (code table, brand, paper size), and all
            // other devices drop the POS entries (default bank, send money, ask before printing).
            // This runs before the expense-app pass, which removes more.
            boolean specApp = PrefMng.isPOSDevice();
            if( specApp  ) { //remove unwanted prefs
                RPS.removePreference(this.findPreference(OPT_WoosimCodeTbl_Key));
                RPS.removePreference(this.findPreference(OPT_MOBILE_PRINTER_BRAND_KEY));
                RPS.removePreference(this.findPreference(OPT_WoosimPaper_Key));
            } else { //remove unwanted prefs
                RPS.removePreference(this.findPreference(OPT_POS_DEF_BANK_KEY));
                RPS.removePreference(this.findPreference(OPT_POS_SEND_MONEY));
                RPS.removePreference(this.findPreference(OPT_ASK_POS_PRINT_INVOICE_K));
            }

            tempp = this.findPreference(OPT_DEFAULT_VALUES) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
              //
            tempp = this.findPreference(OPT_PRIVACY_KEY) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            tempp = this.findPreference(OPT_NOTIF_PERMISSION) ;
            tempp.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)getActivity());
            //the expense app shows fewer prefs
            removeUnusedPrefForExpenseMng(RPS);
        }
        private void removeUnusedPrefForExpenseMng(PreferenceScreen RPS) {
            // The expense app hides invoice, check, printer, pricing, SMS, voice and advanced
            // entries. It keeps the notification permission entry only on Android 13 (TIRAMISU)
            // and later, where that permission is requested at runtime. Other apps drop the
            // notification permission and privacy entries instead.
            if( Tools.isExpenseApp() ){
                if( Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ){
                    RPS.removePreference(findPreference(OPT_NOTIF_PERMISSION));
                }
                RPS.removePreference(findPreference(OPT_OutChecks_Key));
                RPS.removePreference(findPreference(OPT_InChecks_Key));
                RPS.removePreference(findPreference(OPT_Before_Key));
                RPS.removePreference(findPreference(OPT_InvoiceHeader_Key));
                RPS.removePreference(findPreference(OPT_InvoiceHeaderDesc_Key));
                RPS.removePreference(findPreference(OPT_InvoiceFooter_Key));
                RPS.removePreference(findPreference(OPT_Logo_Key));
                RPS.removePreference(findPreference(OPT_MOBILE_PRINTER_BRAND_KEY));
                RPS.removePreference(findPreference(OPT_WoosimPaper_Key));
                RPS.removePreference(findPreference(OPT_WoosimCodeTbl_Key));
                RPS.removePreference(findPreference(OPT_BuyPrice_Key));
                RPS.removePreference(findPreference(OPT_SellPrice_Key));
                RPS.removePreference(findPreference(OPT_Advance_Key));
                RPS.removePreference(findPreference(OPT_AdvancePrn_Key));
                RPS.removePreference(findPreference(OPT_ROW_DISCOUNT_KEY));
                RPS.removePreference(findPreference(OPT_VAT_KEY));
                RPS.removePreference(findPreference(OPT_DESC_KEY));
                RPS.removePreference(findPreference(OPT_BANK_SMS_CONFIG_Key));
                RPS.removePreference(findPreference(OPT_VOICE_CMD_CONFIG_KEY));
                RPS.removePreference(findPreference(OPT_Permissions_Key));
                RPS.removePreference(findPreference(OPT_DEFAULT_VALUES));
            } else {
                RPS.removePreference(findPreference(OPT_NOTIF_PERMISSION));
                RPS.removePreference(findPreference(OPT_PRIVACY_KEY));
            }
        }
    }
    private static final int REQ_PICK_POS_BANK = 102 ;

    /**
     * Handles clicks by key. Entries handled in the if/else chain return true. The default values,
     * privacy and notification permission entries still open their screen, then reach the final
     * return false, as does any key not listed here.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        if( preference == null )
            return false ;
        final String key = preference.getKey();
        if (key.equals(OPT_APP_LANG_KEY)) {
            //show ActChoseLang
            Intent intent = new Intent(this, ActChoseLang.class);
            // ActChoseLang receives SHOWED_AT_START as false for launches made from this screen.
            intent.putExtra("ActChoseLang.SHOWED_AT_START" , false ) ;
            startActivity(intent);
            return true;
        }
        else if (key.equals(OPT_Currency_Key)) {
            Intent intent = new Intent(this, ActCurrencyUnit.class);
            this.startActivity(intent);
            return true;
        }
        else if (key.equals(OPT_Logo_Key)) {
            // Opens a choice dialog whose rows come from FloatMnuFactory.createLogo, tagged with
            // CPickLogoMnu, with this activity as feedback, so the selected row comes back through
            // choiceAction.
            MessDlg.choiceMess(this ,CPickLogoMnu ,"-1" ,-1
                    , FloatMnuFactory.createLogo(this) , this);
            return true;
        }
        else if (key.equals(OPT_Pass_Key)) {
            Intent intent = new Intent(this, ActSetPass.class);
            this.startActivity(intent);
            return true;
        }
        else if (key.equals(OPT_WoosimCodeTbl_Key)) {
            Intent intent = new Intent(this, ActPrefWoosimFont.class);
            this.startActivity(intent);
            return true;
        } else if (key.equals(OPT_MOBILE_PRINTER_BRAND_KEY)) {
            Intent intent = new Intent(this, ActPrefPrinterBrand.class);
            this.startActivity(intent);
            return true;
        } else if (key.equals(OPT_Advance_Key)) {
            Intent intent = new Intent(this, ActPrefAdvance.class);
            this.startActivity(intent);
            return true;
        } else if (key.equals(OPT_AdvancePrn_Key)) {
            //if not purchased , show ActPurchaseFeature
            if( !LocalPurchaseMng.isPurchased(this ,
                    "anrdacuntwoosimadvpref") ){
                Intent intent = new Intent(this, ActPurchaseFeature.class);
                intent.putExtra("ActPurchaseFeature.CSKUToBuy"
                        , "anrdacuntwoosimadvpref") ;
                this.startActivity(intent);
                return true;
            }
            Intent intent = new Intent(this, ActPrefAdvancePrn.class);
            this.startActivity(intent);
            return true;
        } else if (key.equals(OPT_BuyPrice_Key)) {
            Intent intent = new Intent(this, ActSetBuyPrice.class);
            this.startActivity(intent);
            return true;
        } else if (key.equals(OPT_SellPrice_Key)) {
            Intent intent = new Intent(this, ActSetSellPrice.class);
            this.startActivity(intent);
            return true;
        } else if (key.equals(OPT_RESET_IN_APP_HLP_KEY)) {
            //just reset showing count
            PrefMngHlp.resetShowHlpCount(this);
            Toast.makeText(this , R.string.strInAppHlpWillShow , Toast.LENGTH_LONG).show();
            return true;
        } else if (key.equals(OPT_BANK_SMS_CONFIG_Key)) {
            Intent intent = new Intent(this, ActPrefBankSMS.class);
            this.startActivity(intent);
            return true;
        } else if (key.equals(OPT_VOICE_CMD_CONFIG_KEY)) {
            Intent intent = new Intent(this, ActVoiceCmdHlp.class);
            this.startActivity(intent);
            return true;
        } else if (key.equals(OPT_Permissions_Key)) {
            Intent intent = new Intent(this, ActPermissionsCheck.class);
            this.startActivity(intent);
            return true;
        } else if (key.equals(OPT_POS_DEF_BANK_KEY)) {
            // The bank list opens in show mode "1" and is started for a result, so the chosen bank
            // comes back to onActivityResult under REQ_PICK_POS_BANK.
            Intent intent = new Intent(this, ActBanksLst.class);
            intent.putExtra("ActBanksLst.CShowMode" , "1") ;
            startActivityForResult(intent , REQ_PICK_POS_BANK) ;
            return true;
        } else if (key.equals(OPT_POS_SEND_MONEY)) {
            Intent intent = new Intent(this, ActPrefPOSSendMoney.class);
            this.startActivity(intent);
            return true;
        } else if (key.equals(OPT_DEFAULT_VALUES)) {
            // No return here, unlike the other branches, so after starting the activity the method
            // falls through to the checks below and returns false.
            Intent intent = new Intent(this, ActDefaultValuesPref.class);
            this.startActivity(intent);
        }
        // The two checks below are separate ifs rather than else-if branches. Only one can match a
        // given key, and both end at return false.
        if (key.equals(OPT_PRIVACY_KEY)) {
            ActPrefHlp.showPrivacyPolicy(this);
        }
        if (key.equals(OPT_NOTIF_PERMISSION)) {
            ActPermissionNotif.Companion.showActivityAnyWay(this);
        }
        return false;
    }
    //////
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar Up/Home button closes the settings screen. Other items go to the base
        // class.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public static boolean isRowDiscountActive(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Per-row discount is on by default.
        return prefs.getBoolean(OPT_ROW_DISCOUNT_KEY , true) ;
    }
    //
    public static boolean isVATEnabled(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // VAT is on by default.
        return prefs.getBoolean(OPT_VAT_KEY , true) ;
    }
    public static boolean isDescEnabled(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The description field is off by default.
        return prefs.getBoolean(OPT_DESC_KEY , false) ;
    }
    //////
    private String oldAppLang = "" ;
    @Override
    protected void attachBaseContext(Context newBase) {
        // The language is read before setLocale wraps the context, so the value saved is the one
        // this activity is being created with.
        oldAppLang = LangMngLib.getAppLang(newBase) ;
        newBase = LangMngLib.setLocale(newBase);
        super.attachBaseContext(newBase);
    }
    ///////
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.prefTlt);
        // Each onCreate places a new fragment, which replaces whatever fragment is in the content
        // area.
        getFragmentManager().beginTransaction().replace(android.R.id.content,
                new MyPreferenceFragment()).commit();
        //showing ActionBar
        showActionBar();
        setTheme(R.style.DarkText);
    }
    @Override
    public void noAction(int messID, String szResult, int dbRes) {

    }

    @Override
    public void yesAction(int messID, String szResult, int dbRes) {

    }

    @Override
    public void datesSelected(int intDate, int dbRes, String date1, String date2) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If the helper reports the image permission request handled, the method returns here.
        // Otherwise the result goes to the base class.
        if( Tools.isPermissionGranted(this , requestCode
                , REQ_PERMISSION_IMG , grantResults
                , R.string.give_permission_media) ) return ;

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    private static final int REQ_PERMISSION_IMG = 103 ;

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("***Resume");
        // Passes the language captured in attachBaseContext to LangMngLib, so a language changed
        // on ActChoseLang can be handled when this screen comes back to the foreground.
        LangMngLib.handleOnResume(this , oldAppLang);
    }
}
