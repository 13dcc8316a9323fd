package ilia.anrdAcunt.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.jalsadex.anrdlib.util.AppJalsadexLib;
import org.jalsadex.anrdlib.util.PrefMngLib;
import org.jalsadex.anrdlib.util.ToolsLib;

/**
 * The app's main settings store. Every value is kept in one private preference file and is read
 * back under the key it was saved with. Settings shown on the preference screen itself are read
 * through the static getters of ActPref.
 */
public class PrefMng {

	private static final String CPrefName = "ilia.anrdAcunt.ui_pref";

	// printing
	private static final String CPREF_ACTIVE_PRINTER = "PrefMng.CPREF_ACTIVE_PRINTER";
	private static final String CPREF_WOOSIM_CODE_TBL = "PrefMng.CPREF_WOOSIM_CODE_TBL";
	private static final String CPREF_USE_OLD_MAPPER = "PrefMng.CPREF_USE_OLD_MAPPER";
	private static final String CPREF_DEVICE_ADDR = "PrefMng.CPREF_DEVICE_ADDR";
	private static final String CPREF_PRINT_BY_PAGING = "PrefMng.CPREF_PRINT_BY_PAGING";
	private static final String CPREF_MAX_PAGE_LEN = "PrefMng.CPREF_MAX_PAGE_LEN";
	// POS
	private static final String CPREF_POS_DEF_BANK = "PrefMng.CPREF_POS_DEF_BANK";
	private static final String CPREF_POS_BRAND_UPLOADED = "PrefMng.CPREF_POS_BRAND_UPLOADED";
	private static final String CPREF_POS_SEND_MONEY_UNIT = "PrefMng.CPREF_POS_SEND_MONEY_UNIT";
	// login lock
	private static final String CPREF_PASSWORD = "PrefMng.CPREF_PASSWORD";
	private static final String CPREF_BIO_LOGIN = "PrefMng.CPREF_BIO_LOGIN";
	private static final String CPREF_LOGGED_IN = "PrefMng.CPREF_LOGGED_IN";
	// cloud backup and user account
	private static final String CPREF_CLOUD_USER_ID = "PrefMng.CPREF_CLOUD_USER_ID";
	private static final String CPREF_CLOUD_PASS = "PrefMng.CPREF_CLOUD_PASS";
	private static final String CPREF_USER_ID = "PrefMng.CPREF_USER_ID";
	private static final String CPREF_PASS = "PrefMng.CPREF_PASS";
	private static final String CPREF_USER_ALIAS = "PrefMng.CPREF_USER_ALIAS";
	private static final String CPREF_USER_JOB = "PrefMng.CPREF_USER_JOB";
	// images and backup
	private static final String CPREF_FOLDER_TREE = "PrefMng.CPREF_FOLDER_TREE";
	private static final String CPREF_INVEN_PIC_LISTING = "PrefMng.CPREF_INVEN_PIC_LISTING";
	private static final String CPREF_BACKUP_PATH = "PrefMng.CPREF_BACKUP_PATH";
	// SMS texts
	private static final String CPREF_INVOICE_SMS_HEADER = "PrefMng.CPREF_INVOICE_SMS_HEADER";
	private static final String CPREF_INVOICE_SMS_FOOTER = "PrefMng.CPREF_INVOICE_SMS_FOOTER";
	private static final String CPREF_LAST_TRANS_HEADER = "PrefMng.CPREF_LAST_TRANS_HEADER";
	private static final String CPREF_LAST_TRANS_FOOTER = "PrefMng.CPREF_LAST_TRANS_FOOTER";
	private static final String CPREF_LAST_TRANS_COUNT = "PrefMng.CPREF_LAST_TRANS_COUNT";
	private static final String CPREF_SMS_EXPORT_USE_DEF_APP = "PrefMng.CPREF_SMS_EXPORT_USE_DEF_APP";
	private static final String CPREF_TOP_REP_ROWS = "PrefMng.CPREF_TOP_REP_ROWS";
	// prices and invoice rows
	private static final String CPREF_BUY_UPDATE_METHOD = "PrefMng.CPREF_BUY_UPDATE_METHOD";
	private static final String CPREF_SELL_UPDATE_METHOD = "PrefMng.CPREF_SELL_UPDATE_METHOD";
	private static final String CPREF_ROW_DISCOUNT_TYPE = "PrefMng.CPREF_ROW_DISCOUNT_TYPE";
	private static final String CPREF_INV_DEF_ROW_COUNT = "PrefMng.CPREF_INV_DEF_ROW_COUNT";
	// other flags
	private static final String CPREF_PERMISSIONS_REQUESTED = "PrefMng.CPREF_PERMISSIONS_REQUESTED";
	private static final String CPREF_SHOW_VOICE_CMD_HLP = "PrefMng.CPREF_SHOW_VOICE_CMD_HLP";
	private static final String CPREF_HAS_NEW_BANK_SMS = "PrefMng.CPREF_HAS_NEW_BANK_SMS";
	private static final String CPREF_WEB_STATM_MAX_ID = "PrefMng.CPREF_WEB_STATM_MAX_ID";
	private static final String CPREF_REBUILD_DB = "PrefMng.CPREF_REBUILD_DB";
	private static final String CPREF_APP_EXECUTED = "PrefMng.CPREF_APP_EXECUTED";
	private static final String CPREF_NOTIF_PERMISSION_ACT_SHOWN = "PrefMng.CPREF_NOTIF_PERMISSION_ACT_SHOWN";
	private static final String CPREF_EXPENSE_INSERTED = "PrefMng.CPREF_EXPENSE_INSERTED";

	//===================================================
	// POS build

	/**
	 * Label added to the market name on the about screen, indexed by getPOSType(): 0 is a phone
	 * or tablet, the others are the terminals named in BitmapOutput and Tools.getDevId.
	 */
	public static final String[] POS_ARR_ABOUT_VER = {
			"",				// 0 no POS terminal
			"",				// 1
			"",				// 2
			" (Urovo)",		// 3
			" (Urovo)",		// 4
			" (MoreFun)",	// 5
			" (Sepehr)",	// 6
			"",				// 7
			" (SZZT)",		// 8
			" (SZZT)",		// 9
			" (PAX Sadad)",	// 10
			" (P10)",		// 11
			" (Urovo)",		// 12
			" (AliTed)",	// 13
			" (P1000)",		// 14
			" (NewLand)",	// 15
			" (Mellat)",	// 16
			" (P10)",		// 17
			"",				// 18
			" (I80)"		// 19
	};

	/**
	 * System property naming the terminal type of a POS build (see getPOSType), as a POS flavour
	 * would fix it; unset in the phone build, so the app is not on a terminal.
	 */
	public static final String POS_TYPE = "ilia.anrdAcunt.posType";

	/**
	 * A POS device when the library says so or a terminal type is set.
	 */
	public static boolean isPOSDevice() {
		return PrefMngLib.isPOSDeviceLib() || getPOSType() != 0;
	}

	/**
	 * 0 means no POS terminal. The terminal types (5 MoreFun, 13 AliTed, ...) are listed in
	 * BitmapOutput.sendToPrinter; the type comes from the POS_TYPE property, 0 when unset.
	 */
	public static int getPOSType() {
		return Integer.getInteger(POS_TYPE, 0);
	}

	/**
	 * The "softn" value sent to lastver.php. Only a POS build names a terminal variant here, so
	 * it is empty for the phone app.
	 */
	public static String getPOSLastVerQuery() {
		return "";
	}

	/**
	 * Added after the version in the downloaded apk name. Empty for the phone app.
	 */
	public static String getUpdatePostfix() {
		return "";
	}

	public static void savePOSDefBank(Context contx, int bankId) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_POS_DEF_BANK, bankId);
		edit.commit();
	}

	/**
	 * The own bank (its id) that a new card receipt or payment on a POS starts with, -1 for none.
	 */
	public static int getPOSDefBank(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_POS_DEF_BANK, -1);
	}

	/**
	 * Unit of the app's amounts, which the terminal takes in Rial: 1 Rial, 2 Toman, 3 thousand Toman.
	 */
	public static int getPOSSendMoneyUnit(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_POS_SEND_MONEY_UNIT, 1);
	}

	public static void savePOSSendMoneyUnit(Context contx, int unit) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_POS_SEND_MONEY_UNIT, unit);
		edit.commit();
	}

	/**
	 * Uses the application context, since the caller has none.
	 */
	public static boolean getPOSBrandUploaded() {
		SharedPreferences pref = AppJalsadexLib.getContext().getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_POS_BRAND_UPLOADED, false);
	}

	public static void savePOSBrandUploaded(boolean uploaded) {
		SharedPreferences pref = AppJalsadexLib.getContext().getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(CPREF_POS_BRAND_UPLOADED, uploaded);
		edit.commit();
	}

	//===================================================
	// app identity and rounding

	/**
	 * Tells the comment server which app the comments belong to: 1 for the accounting app, 2 for
	 * the expense app.
	 */
	public static int getAppIdex() {
		return ToolsLib.isExpenseApp() ? 2 : 1;
	}

	/**
	 * Decimal places kept by the "precise" buy and sell price updates, the same 2 places
	 * ActAddArticle uses for money discounts.
	 */
	public static int getRoundDigitsMoney() {
		return 2;
	}

	//===================================================
	// printing

	/**
	 * 1 Woosim, 4 Rongta, 5 bitmap to a portable printer, any other value Bixolon.
	 */
	public static int getActivePrinter(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_ACTIVE_PRINTER, 1);
	}

	/**
	 * Woosim code table 41, 42 or 43.
	 */
	public static int getWoosimCodeTbl(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_WOOSIM_CODE_TBL, 42);
	}

	public static boolean getUseOldMapper(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_USE_OLD_MAPPER, false);
	}

	public static void saveActivePrinter(Context contx, int printer) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_ACTIVE_PRINTER, printer);
		edit.commit();
	}

	/**
	 * Code table and mapper are saved together, as one font choice.
	 */
	public static void saveWoosimFont(Context contx, int codeTbl, boolean useOldMapper) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_WOOSIM_CODE_TBL, codeTbl);
		edit.putBoolean(CPREF_USE_OLD_MAPPER, useOldMapper);
		edit.commit();
	}

	public static void saveDeviceAddr(Context contx, String addr) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_DEVICE_ADDR, addr);
		edit.commit();
	}

	public static boolean getPrintByPaging(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_PRINT_BY_PAGING, false);
	}

	public static void setPrintByPaging(Context contx, boolean byPaging) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(CPREF_PRINT_BY_PAGING, byPaging);
		edit.commit();
	}

	/**
	 * Page length in pixel rows. It must stay positive, since AliTedPosMng cuts pages by it.
	 */
	public static int getMaxPageLen(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_MAX_PAGE_LEN, 1000);
	}

	public static void setMaxPageLen(Context contx, int maxPageLen) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_MAX_PAGE_LEN, maxPageLen);
		edit.commit();
	}

	//===================================================
	// login lock

	/**
	 * An empty password means the app is not locked.
	 */
	public static String getPassword(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_PASSWORD, "");
	}

	public static void savePassword(Context contx, String password) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_PASSWORD, password);
		edit.commit();
	}

	public static boolean isBioLoginEnabled(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_BIO_LOGIN, false);
	}

	public static void saveBioLogin(Context contx, boolean enabled) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(CPREF_BIO_LOGIN, enabled);
		edit.commit();
	}

	public static boolean isLoggedIn(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_LOGGED_IN, false);
	}

	public static void saveLoggedIn(Context contx, boolean loggedIn) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(CPREF_LOGGED_IN, loggedIn);
		edit.commit();
	}

	//===================================================
	// cloud backup login and user account (kept apart, AbstractLogin saves both)

	public static String getCloudUserId(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_CLOUD_USER_ID, "");
	}

	public static void saveCloudUserId(Context contx, String userId) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_CLOUD_USER_ID, userId);
		edit.commit();
	}

	public static String getCloudPass(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_CLOUD_PASS, "");
	}

	public static void saveCloudPass(Context contx, String pass) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_CLOUD_PASS, pass);
		edit.commit();
	}

	public static String getUserId(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_USER_ID, "");
	}

	public static void saveUserId(Context contx, String userId) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_USER_ID, userId);
		edit.commit();
	}

	/**
	 * Account password for the vendor server; not the app lock password of getPassword.
	 */
	public static String getPass(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_PASS, "");
	}

	public static void savePass(Context contx, String pass) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_PASS, pass);
		edit.commit();
	}

	public static String getUserAlias(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_USER_ALIAS, "");
	}

	public static void saveUserAlias(Context contx, String alias) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_USER_ALIAS, alias);
		edit.commit();
	}

	public static String getUserJob(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_USER_JOB, "");
	}

	public static void saveUserJob(Context contx, String userJob) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_USER_JOB, userJob);
		edit.commit();
	}

	//===================================================
	// images and backup

	/**
	 * The tree URI of the images folder, or "" when none has been picked.
	 */
	public static String getFolderTree(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_FOLDER_TREE, "");
	}

	public static void saveFolderTree(Context contx, String treeUri) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_FOLDER_TREE, treeUri);
		edit.commit();
	}

	/**
	 * 0 lists articles without pictures; any other value shows them.
	 */
	public static int getInvenPicListing(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_INVEN_PIC_LISTING, 0);
	}

	/**
	 * Backup folder ending in '/'; the app's storage folder until another is saved.
	 */
	public static String getBackupPathOnly(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_BACKUP_PATH, DirectoryMng.getStorageDir("jalsadex"));
	}

	public static void saveBackupPath(Context contx, String path) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_BACKUP_PATH, path);
		edit.commit();
	}

	//===================================================
	// SMS texts

	public static String getInvoiceSMSHeader(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_INVOICE_SMS_HEADER, "");
	}

	public static void saveInvoiceSMSHeader(Context contx, String header) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_INVOICE_SMS_HEADER, header);
		edit.commit();
	}

	public static String getInvoiceSMSFooter(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_INVOICE_SMS_FOOTER, "");
	}

	public static void saveInvoiceSMSFooter(Context contx, String footer) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_INVOICE_SMS_FOOTER, footer);
		edit.commit();
	}

	public static String getLastTransHeader(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_LAST_TRANS_HEADER, "");
	}

	public static void saveLastTransHeader(Context contx, String header) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_LAST_TRANS_HEADER, header);
		edit.commit();
	}

	public static String getLastTransFooter(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_LAST_TRANS_FOOTER, "");
	}

	public static void saveLastTransFooter(Context contx, String footer) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_LAST_TRANS_FOOTER, footer);
		edit.commit();
	}

	/**
	 * Same default as the fallback ActTranSmsConfig saves for unreadable input.
	 */
	public static int getLastTransCount(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_LAST_TRANS_COUNT, 3);
	}

	public static void saveLastTransCount(Context contx, int count) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_LAST_TRANS_COUNT, count);
		edit.commit();
	}

	/**
	 * true sends through the default SMS app, false shares through other apps.
	 */
	public static boolean getSMSExport_UseDefApp(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_SMS_EXPORT_USE_DEF_APP, true);
	}

	public static void saveSMSExport_UseDefApp(Context contx, boolean useDefApp) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(CPREF_SMS_EXPORT_USE_DEF_APP, useDefApp);
		edit.commit();
	}

	/**
	 * Same default as the fallback ActLstSMSConfig saves for unreadable input.
	 */
	public static int getTopRepRows(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_TOP_REP_ROWS, 15);
	}

	public static void saveTopRepRows(Context contx, int rows) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_TOP_REP_ROWS, rows);
		edit.commit();
	}

	//===================================================
	// prices and invoice rows

	/**
	 * 1 no change, 2 average rounded, 4 average precise, 3 latest rounded, 5 latest precise.
	 */
	public static int getBuyUpdateMethod(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_BUY_UPDATE_METHOD, 2);
	}

	public static void saveBuyUpdateMethod(Context contx, int method) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_BUY_UPDATE_METHOD, method);
		edit.commit();
	}

	/**
	 * 1 no change, 3 latest price.
	 */
	public static int getSellUpdateMethod(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_SELL_UPDATE_METHOD, 1);
	}

	public static void saveSellUpdateMethod(Context contx, int method) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_SELL_UPDATE_METHOD, method);
		edit.commit();
	}

	/**
	 * 1 percent, 2 amount.
	 */
	public static int getRowDiscountType(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_ROW_DISCOUNT_TYPE, 2);
	}

	public static void saveRowDiscountType(Context contx, int type) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_ROW_DISCOUNT_TYPE, type);
		edit.commit();
	}

	/**
	 * Count put in a new invoice row, kept as the text the count box shows.
	 */
	public static String getInvDefRowCount(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getString(CPREF_INV_DEF_ROW_COUNT, "1");
	}

	public static void saveInvDefRowCount(Context contx, String count) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(CPREF_INV_DEF_ROW_COUNT, count);
		edit.commit();
	}

	//===================================================
	// other flags

	public static boolean isPermissionsRequested(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_PERMISSIONS_REQUESTED, false);
	}

	public static void savePermissionsRequested(Context contx, boolean requested) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(CPREF_PERMISSIONS_REQUESTED, requested);
		edit.commit();
	}

	public static boolean isShowVoiceCmdHlp(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_SHOW_VOICE_CMD_HLP, true);
	}

	public static void setShowVoiceCmdHlp(Context contx, boolean show) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(CPREF_SHOW_VOICE_CMD_HLP, show);
		edit.commit();
	}

	public static boolean hasNewBankSMS(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_HAS_NEW_BANK_SMS, false);
	}

	public static void setHasNewBankSMS(Context contx, boolean hasNew) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(CPREF_HAS_NEW_BANK_SMS, hasNew);
		edit.commit();
	}

	/**
	 * Highest bank statement id already seen; rows above it are marked new.
	 */
	public static int getWebStatmMaxId(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getInt(CPREF_WEB_STATM_MAX_ID, 0);
	}

	public static void saveWebStatmMaxId(Context contx, int maxId) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(CPREF_WEB_STATM_MAX_ID, maxId);
		edit.commit();
	}

	public static boolean getRebuildDB(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_REBUILD_DB, false);
	}

	public static void saveRebuildDB(Context contx, boolean rebuild) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(CPREF_REBUILD_DB, rebuild);
		edit.commit();
	}

	public static long getAppExecuted(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getLong(CPREF_APP_EXECUTED, 0);
	}

	public static void incAppExecuted(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		long executed = pref.getLong(CPREF_APP_EXECUTED, 0);

		SharedPreferences.Editor edit = pref.edit();
		edit.putLong(CPREF_APP_EXECUTED, executed + 1);
		edit.commit();
	}

	public static boolean isNotifPermissionActShown(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(CPREF_NOTIF_PERMISSION_ACT_SHOWN, false);
	}

	public static void saveNotifPermissionActShown(Context contx, boolean shown) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(CPREF_NOTIF_PERMISSION_ACT_SHOWN, shown);
		edit.commit();
	}

	/**
	 * Time in millis of the last stored expense; 0 before the first one.
	 */
	public static long getExpenseInserted(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		return pref.getLong(CPREF_EXPENSE_INSERTED, 0);
	}

	/**
	 * Stores the current time.
	 */
	public static void saveExpenseInserted(Context contx) {
		SharedPreferences pref = contx.getSharedPreferences(CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putLong(CPREF_EXPENSE_INSERTED, System.currentTimeMillis());
		edit.commit();
	}

}
