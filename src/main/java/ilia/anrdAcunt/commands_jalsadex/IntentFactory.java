/*
 * Static launchers that build Intents for the app's list, report, document-entry and purchase
 * screens and start them from an Activity or, when one is given, from a Fragment. Most methods put
 * extras under string keys that the target screens read, and several compute a default date window
 * with DateFactory before launching. Report flows that need a choice first come in pairs: one
 * method opens a picker or filter screen for a result, and a matching _ActRes method turns the
 * returned Intent into the report launch. Document-entry launches delegate to InvoiceCommands or
 * fill the same four numbered keys themselves.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ilia.anrdAcunt.bank.ActBankReport;
import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.bank.ActHolderReport;
import ilia.anrdAcunt.bank.ActTransfer;
import ilia.anrdAcunt.bankTransConv.ActWebBankTrans;
import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseFeature;
import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseSubs;
import ilia.anrdAcunt.buyExtras.buyFeature.IFeatureSKU;
import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.reportChart.ActDailyBook;
import ilia.anrdAcunt.reportChart.ActRepSellDetail;
import ilia.anrdAcunt.reportChart.ActReportChequeIn;
import ilia.anrdAcunt.reportChart.ActReportChequeOut;
import ilia.anrdAcunt.reportingFilters.ActFilterCheque;
import ilia.anrdAcunt.reportingFilters.ActFilterChequeOut;
import ilia.anrdAcunt.ui.ActDlgExpIncm;
import ilia.anrdAcunt.ui.ActDlgExpIncmEXPAPP;
import ilia.anrdAcunt.ui.ActInventory;
import ilia.anrdAcunt.ui.ActPersonsLst;
import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.IntentFactoryHelper;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMngFilters;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class IntentFactory {
	/**
	 * Always returns true after starting the list screen.
	 */
	public static boolean showPersonLst(Activity ctx) {
		Intent i = new Intent(ctx, ActPersonsLst.class);
		ctx.startActivity(i);
		return true;
	}

	// --------------------------------------------------- bills --------------

	public static boolean showInvoice(Activity ctx, String bill_type) {
		// Delegates to InvoiceCommands, which opens a new document of the given type; always
		// returns true.
		InvoiceCommands c = new InvoiceCommands(ctx);
		c.showInvoice(bill_type);
		return true;
	}

	public static void showPref(Activity ctx) {
		Intent i = new Intent(ctx, ActPref.class);
		ctx.startActivity(i);
	}

	public static void showCashRepAct(Activity parent, Fragment fr)
			throws Exception {
		// The default cash box's id and account number are wrapped in a Bank object here only to
		// read back its name and id.
		String cashId = Bank.getDefaultCash(parent);
		String cashAccNo = Bank.getDefaultCashAccNO(parent);
		Bank b = Bank.createBankFromName(cashId, cashAccNo, null, "");

		Intent i = new Intent(parent, ActHolderReport.class);
		String tmp = b.getBankName();
		i.putExtra("ActHolderReport.CHolderName", tmp);
		// parseInt throws NumberFormatException for a non-numeric id; the throws clause hands that
		// to the caller.
		i.putExtra("ActHolderReport.CHolderId", Integer.parseInt(b.get_id()));

		// The window starts 30 days before today and ends at DateMng.getMaxDate(), both passed as
		// strings.
		DateMng d1 = DateFactory.createDate(parent);
		d1.subDays(30);
		tmp = DateMng.getMaxDate();
		i.putExtra("ActHolderReport.CDate1", d1.toString());
		i.putExtra("ActHolderReport.CDate2", tmp);
		if (fr != null)
			fr.startActivity(i);
		else
			parent.startActivity(i);
	}

	public static void showBanksLst(Activity parent, Fragment fr, int reqCod) {
		Intent intent = new Intent(parent, ActBanksLst.class);
		intent.putExtra("ActBanksLst.CShowMode", "1");
		// Starting from the Fragment sends the result to the Fragment's onActivityResult under
		// reqCod instead of the Activity's.
		if (fr != null)
			fr.startActivityForResult(intent, reqCod);
		else
			parent.startActivityForResult(intent, reqCod);
	}

	/**
	 * Second half of the bank-list flow: reads the id chosen in the list opened by showBanksLst
	 * from its result Intent and opens that holder's report.
	 */
	public static void showBanksLst_ActRes(Activity parent, Fragment fr,
			Intent data) throws Exception {
		String bankId = data
				.getStringExtra("ActBanksLst.CChosenBank_Cash");
		Bank b = Bank.createBank(bankId, null);
		String itm = b.getBankName();

		Intent i = null;

		// A cash-or-bank value of "2" opens the holder report and any other value the bank report;
		// both receive the same ActHolderReport extra keys.
		if (b.getCashOrBank().equals("2"))
			i = new Intent(parent, ActHolderReport.class);
		else
			i = new Intent(parent, ActBankReport.class);
		i.putExtra("ActHolderReport.CHolderName", itm);
		i.putExtra("ActHolderReport.CHolderId", Integer.parseInt(bankId));

		// Same 30-day look-back as showCashRepAct.
		DateMng d1 = DateFactory.createDate(parent);
		d1.subDays(30);
		itm = DateMng.getMaxDate();

		i.putExtra("ActHolderReport.CDate1", d1.toString());
		i.putExtra("ActHolderReport.CDate2", itm);

		if (fr != null)
			fr.startActivity(i);
		else
			parent.startActivity(i);
	}

	public static void showDetailSell(final Activity ctx, IFeedback fbDate,
			final Fragment fr, final int req_cod) {
		// Without the anrdAcuntDailyReport purchase the user is sent to the purchase screen for
		// that SKU instead of the date dialog.
		if (LocalPurchaseMng.isPurchased(ctx, "anrdAcuntDailyReport")) {
			// Default range runs from 15 days ago to 14 days ahead, 30 days counting both ends,
			// and is handed to the date dialog with fbDate, req_cod and fr.
			final DateMng d1 = DateFactory.createDate(ctx);
			final DateMng d2 = DateFactory.createDate(ctx);
			d1.subDays(15);
			d2.addDays(14);

			MessDlgPrv.inputDateDlg(
					ctx,
					req_cod,
					0,
					XMLStrReader.getStr(R.string.title_activity_act_report_daily,
							ctx), XMLStrReader.getStr(R.string.strDateFrom, ctx),
					XMLStrReader.getStr(R.string.strTo, ctx), d1, d2,
					fbDate, fr);
		} else {
			Intent i = new Intent(ctx, ActPurchaseFeature.class);
			i.putExtra("ActPurchaseFeature.CSKUToBuy",
					"anrdAcuntDailyReport");

			if (fr != null)
				fr.startActivity(i);
			else
				ctx.startActivity(i);
		}
	}

	/**
	 * Opens the sell-detail report once two date strings are already chosen, titled like the date
	 * dialog.
	 */
	public static void showDetailSell_datesSel(final Activity ctx,
			final Fragment fr, final String d1, final String d2) {
		Intent i = new Intent(ctx, ActRepSellDetail.class);
		i.putExtra("Date1", d1);
		i.putExtra("Date2", d2);
		i.putExtra("Title",
				XMLStrReader.getStr(R.string.title_activity_act_report_daily, ctx));
		if (fr != null)
			fr.startActivity(i);
		else
			ctx.startActivity(i);
	}

	public static void showInventory(Activity ctx) {
		Intent i = new Intent(ctx, ActInventory.class);
		// The list-mode flag is set first, then the saved inventory filters are added as extras.
		i.putExtra("ActInventory.CState", "CListMode");

		PrefMngFilters.loadInvenFilters(ctx, i);
		ctx.startActivity(i);
	}

	public static void showChequeInRep_ActRes(Activity ctx, Intent rep) {
		Intent i = new Intent(ctx, ActReportChequeIn.class);
		// Adds the title to the caller's result Intent itself, then copies all of its extras,
		// filter values included, onto the report Intent.
		rep.putExtra("Title", XMLStrReader.getStr(R.string.repChequeIn, ctx));
		i.putExtras(rep);
		ctx.startActivity(i);
	}

	public static void showChequeInRep(Activity ctx, Fragment fr, int reqCod) {
		Intent i = new Intent(ctx, ActFilterCheque.class);
		// Saved cheque filters preload the filter screen; its result Intent is the input
		// showChequeInRep_ActRes expects.
		PrefMngFilters.loadChequeFilters(ctx, i);
		if (fr != null)
			fr.startActivityForResult(i, reqCod);
		else
			ctx.startActivityForResult(i, reqCod);
	}

	public static void showIssueExpense(Activity ctx) {
		// The expense-only build opens its own dialog activity with identical extras.
		if (Tools.isExpenseApp()) {
			showIssueExpenseEXPAPP(ctx);
			return;
		}
		Intent i = new Intent(ctx, ActDlgExpIncm.class);
		// Only the "4" value differs from showIssueIncome: "11" here, "12" there.
		i.putExtra("4", "11");
		i.putExtra("1", "NEW");
		i.putExtra("2", "null");
		i.putExtra("3", "null");
		ctx.startActivity(i);
	}

	private static void showIssueExpenseEXPAPP(Activity ctx) {
		Intent i = new Intent(ctx, ActDlgExpIncmEXPAPP.class);
		i.putExtra("4", "11");
		i.putExtra("1", "NEW");
		i.putExtra("2", "null");
		i.putExtra("3", "null");
		ctx.startActivity(i);
	}

	public static void showIssueIncome(Activity ctx) {
		if (Tools.isExpenseApp()) {
			showIssueIncomeEXPAPP(ctx);
			return;
		}
		Intent i = new Intent(ctx, ActDlgExpIncm.class);
		i.putExtra("4", "12");
		i.putExtra("1", "NEW");
		i.putExtra("2", "null");
		i.putExtra("3", "null");
		ctx.startActivity(i);
	}

	private static void showIssueIncomeEXPAPP(Activity ctx) {
		Intent i = new Intent(ctx, ActDlgExpIncmEXPAPP.class);
		i.putExtra("4", "12");
		i.putExtra("1", "NEW");
		i.putExtra("2", "null");
		i.putExtra("3", "null");
		ctx.startActivity(i);
	}

	public static void showChequeOutRep(Activity ctx, Fragment fr, int reqCod) {
		Intent i = new Intent(ctx, ActFilterChequeOut.class);
		// Saved outgoing-cheque filters preload the screen; its result Intent is the input for
		// showChequeOutRep_ActRes.
		PrefMngFilters.loadChequeOutFilters(ctx, i);
		if (fr != null)
			fr.startActivityForResult(i, reqCod);
		else
			ctx.startActivityForResult(i, reqCod);
	}

	public static void showChequeOutRep_ActRes(Activity ctx, Intent rep) {
		Intent i = new Intent(ctx, ActReportChequeOut.class);
		rep.putExtra("Title", XMLStrReader.getStr(R.string.repChequeOut, ctx));
		i.putExtras(rep);
		ctx.startActivity(i);
	}

	public static void showBankSMS(Activity ctx) {
		Intent i = new Intent(ctx, ActWebBankTrans.class);
		ctx.startActivity(i);
	}

	public static void showTransfer(Activity ctx) {
		Intent i = new Intent(ctx, ActTransfer.class);
		ctx.startActivity(i);
	}

	public static void showDailyBook(Activity ctx) {
		// Default window runs from 8 days ago to 5 days ahead, 14 days counting both ends.
		DateMng d1 = DateFactory.createDate(ctx);
		d1.subDays(8);
		DateMng d2 = DateFactory.createDate(ctx);
		d2.addDays(5);

		Intent i = new Intent(ctx, ActDailyBook.class);
		i.putExtra("Date1", d1.toString());
		i.putExtra("Date2", d2.toString());
		i.putExtra("Title", ctx.getString(R.string.repDailyBook));
		ctx.startActivity(i);
	}

	public static void showInitBalanceDialog(Context ctx, AccDoc doc) {
		IntentFactoryHelper.showInitBalanceDialog(ctx, doc);
	}

	// ----------------------- purchase ----------
	public static void showActSubs(final Activity ctx) {
		Intent i = new Intent(ctx, ActPurchaseSubs.class);
		// Passes the expense subscription SKU constant to the subscription screen.
		i.putExtra("ActPurchaseSubs.ARR_SKUS_TO_SUBS",
				IFeatureSKU.SKU_SUBS_EXPENSE);
		ctx.startActivity(i);
	}
}
