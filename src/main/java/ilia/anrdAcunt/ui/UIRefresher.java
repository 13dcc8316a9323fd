package ilia.anrdAcunt.ui;

/**
 * Static 'this list is stale, reload on resume' flags, one per screen. An editing screen sets a
 * flag to true; the list screen checks it when shown again, reloads and sets it back to false.
 */
public class UIRefresher {

	private static boolean actBankSMSConfig = false;
	private static boolean actBanksLst = false;
	private static boolean actDailyBook = false;
	private static boolean actDetailProfit = false;
	private static boolean actExpIncmLst = false;
	private static boolean actExpenseDefList = false;
	private static boolean actHolderReport = false;
	private static boolean actPersonLst = false;
	private static boolean actPersonTran = false;
	private static boolean actPreSellInv = false;
	private static boolean actReportChequeIn = false;
	private static boolean actReportChequeOut = false;
	private static boolean actWebBankTrans = false;

	public static boolean isActBankSMSConfig() {
		return actBankSMSConfig;
	}

	public static void setActBankSMSConfig(boolean value) {
		actBankSMSConfig = value;
	}

	public static boolean isActBanksLst() {
		return actBanksLst;
	}

	public static void setActBanksLst(boolean value) {
		actBanksLst = value;
	}

	public static boolean isActDailyBook() {
		return actDailyBook;
	}

	public static void setActDailyBook(boolean value) {
		actDailyBook = value;
	}

	public static boolean isActDetailProfit() {
		return actDetailProfit;
	}

	public static void setActDetailProfit(boolean value) {
		actDetailProfit = value;
	}

	public static boolean isActExpIncmLst() {
		return actExpIncmLst;
	}

	public static void setActExpIncmLst(boolean value) {
		actExpIncmLst = value;
	}

	public static boolean isActExpenseDefList() {
		return actExpenseDefList;
	}

	public static void setActExpenseDefList(boolean value) {
		actExpenseDefList = value;
	}

	public static boolean isActHolderReport() {
		return actHolderReport;
	}

	public static void setActHolderReport(boolean value) {
		actHolderReport = value;
	}

	public static boolean isActPersonLst() {
		return actPersonLst;
	}

	public static void setActPersonLst(boolean value) {
		actPersonLst = value;
	}

	public static boolean isActPersonTran() {
		return actPersonTran;
	}

	public static void setActPersonTran(boolean value) {
		actPersonTran = value;
	}

	public static boolean isActPreSellInv() {
		return actPreSellInv;
	}

	public static void setActPreSellInv(boolean value) {
		actPreSellInv = value;
	}

	public static boolean isActReportChequeIn() {
		return actReportChequeIn;
	}

	public static void setActReportChequeIn(boolean value) {
		actReportChequeIn = value;
	}

	public static boolean isActReportChequeOut() {
		return actReportChequeOut;
	}

	public static void setActReportChequeOut(boolean value) {
		actReportChequeOut = value;
	}

	public static boolean isActWebBankTrans() {
		return actWebBankTrans;
	}

	public static void setActWebBankTrans(boolean value) {
		actWebBankTrans = value;
	}

}//class end
