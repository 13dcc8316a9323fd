/*
 * Shared constants for the accounting app: file, folder and database names, notification groups
 * and channels, integer codes, array indices and colours. Classes reach them by implementing the
 * interface, as VCmdPerson does, which lets its subclasses use CNullPhrase by name. Literal String
 * and number fields are compile-time constants copied into the classes that use them. Fields built
 * by method calls are set only when the interface itself is initialised.
 */
package ilia.anrdAcunt.cons;

import android.graphics.Color;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.AppJalsadex;

public interface AnrdAcuntConst {
	/**
	 * This is the four-letter text "null", not a null reference. The command classes pass it to
	 * TransCommands where a person id would otherwise go.
	 */
	public static final String CNullPhrase = "null";
	public static final double CMajorVer = 7.93;
	public static final int CMinorVer = 6853;
	public static final String AppFolder = "jalsadex";
	public static final String DBName = "jalsadexAnrd.db";
	public static final String GROUP_CHECKS_NOT = "GRP_CHECKS_NOT"; 
	public static final String GROUP_EXPENSE_NOT = "GROUP_EXPENSE_NOT"; 
	public static final String CHECKS_NOT_CHANNEL = "CHECKS_NOT_CHANNEL";
	public static final String EXPENSE_NOT_CHANNEL = "EXPENSE_NOT_CHANNEL";
	public static final String BANK_SMS_NOT_CHANNEL = "BANK_SMS_NOT_CHANNEL";
	/**
	 * These fields are read from resources when the interface initialises. AppJalsadex.getContext()
	 * must return a context the first time any non-constant field here is read.
	 */
	public static final String HTMLFile = AppJalsadex.getContext().getString(R.string.html_person_trans);
	public static final String PDFFilePersonTran = AppJalsadex.getContext().getString(R.string.pdf_person_trans);
	public static final String HTMLFileInvoice = AppJalsadex.getContext().getString(R.string.html_invoice);
	public static final String PDFFileInvoice2 = AppJalsadex.getContext().getString(R.string.pdf_invoice);
	public static final String HTMLFileDaily = AppJalsadex.getContext().getString(R.string.html_riz_foorosh);

	public static final int NOTIF_ID_EXPENSE = 200109; 
	public static final int AddDoc = 3;
	public static final int Del_Edt = 2;
	public static final int ChooseExport = 2007;
	public static final int ADD_MONEY_GET = 7009;
	public static final int ADD_MONEY_GIVE = 7010;
	public static final int ADD_OTHER_OPERATIONS = 7011;
	
	public static final int AddInvoice = 6;
	public static final int AddDiscount = 7;
	public static final int AddSundry = 8;
	public static final int CHANGE_PIC_LISTING = 9;
	/**
	 * Several indices share a value: ArrIxEdt and ArrIxExpense both equal ArrIxA4 (0), and
	 * ArrIxRoll and ArrIxDel are both 1. Each name is therefore meaningful only for the array it
	 * is used with.
	 */
	public static final int ArrIxA4 = 0;
	public static final int ArrIxEdt = ArrIxA4;
	public static final int ArrIxExpense = ArrIxA4;
 	public static final int ArrIxIncome = 1;	
	public static final int ArrIxRoll = 1;
	public static final int ArrIxHtml = 2;
	public static final int ArrIxDel = 1;
	public static final int ArrIxMap = 2;
	public static final int ArrIxPhoto = 4;
	public static final int ArrIxSMS = 3;
	public static final int ArrIxShowPersonTrans = 3;
	
	/**
	 * Invoice positions run from 0 to 4. VCmdSellInvoice and VCmdBuyInvoice pass 0 and 1 to
	 * showInvoice, which are numerically equal to ArrIxInvoiceSell and ArrIxInvoiceBuy.
	 */
	public static final int ArrIxInvoiceSell = 0;
	public static final int ArrIxInvoiceBuy = 1;
	public static final int ArrIxInvoiceRetSell = 2;
	public static final int ArrIxInvoiceRetBuy = 3;
	public static final int ArrIxInvoicePreSell = 4;
	
	public static final int ArrIxPastBalDeb = 0;	
	public static final int ArrIxPastBalCrd = 1;
	public static final int ArrIxSundryDeb = 0;
	public static final int ArrIxSundryCrd = 1;	
	public static final int ArrIxCashIn = 0;
	public static final int ArrIxCashOut = 1;
	public static final int ArrIxChequeIn = 2;
	public static final int ArrIxChequeOut = 3;
	public static final int ArrIxBankTranIn = 4;
	public static final int ArrIxBankTranOut = 5;
	public static final int ArrIxSpendCheque = 6;
	
	public static final int ArrIxRepChequeOut = 0;
	public static final int ArrIxRepChequeIn = 1;
	public static final int ArrIxRepInvoiceOut = 2;
	public static final int ArrIxRepInvoiceIn = 3;
	public static final int ArrIxRepExpneses = 4;
	public static final int ArrIxRepIncomes = 5;
	public static final int ArrIxRepProfit = 6;
	public static final int ArrIxRepProfit2 = 7;
	/**
	 * These positions equal the kind numbers the VCmd classes pass to TransCommands. For paying
	 * and receiving, 0 is cash, 1 is cheque and 2 is bank transfer. For other operations, 0 is
	 * give discount and 1 is get discount.
	 */
	public static final int ARR_IX_MONEY_GIVE_CASH = 0;
	public static final int ARR_IX_MONEY_GIVE_CHEQUE = 1;
	public static final int ARR_IX_MONEY_GIVE_BANK_TRAN = 2;
	public static final int ARR_IX_MONEY_GIVE_SPENT_CHEQUE = 3;

	public static final int ARR_IX_MONEY_GET_CASH = 0;
	public static final int ARR_IX_MONEY_GET_CHEQUE = 1;
	public static final int ARR_IX_MONEY_GET_BANK_TRAN = 2;

	public static final int ARR_IX_OTHRES_OP_DISCOUNT_GIVE = 0;
	public static final int ARR_IX_OTHRES_OP_DISCOUNT_GET = 1;
	public static final int ARR_IX_OTHRES_OP_SUNDRY_DEBIT = 2;
	public static final int ARR_IX_OTHRES_OP_SUNDRY_CREADIT = 3;

	public static final int ARR_IX_NO_PIC = 0;
	public static final int ARR_IX_SMALL_PIC = 1;
	public static final int ARR_IX_LARGE_PIC = 2;
	/**
	 * 1024 * 1024 * 15 is 15,728,640. The product is computed in int, where it fits, and then
	 * widened to long.
	 */
	public static final long MAX_IMAGE_SIZE = 1024 * 1024 * 15;

	// colors ===========================
	public static final int clCream = Color.rgb(222, 207, 196);
	public static final int clLightCream = Color.rgb(235, 212, 196);
	public static final int clWhite = Color.rgb(255, 255, 255);
	public static final int clBlack = Color.rgb(0, 0, 0);

	public static final int clSericeArticle = Color.rgb(201,221,255);
	public static final int COLOR_BUY_INVOICE =Color.parseColor("#e53935") ;
	public static final int COLOR_PRE_SELL_INVOICE = Color.parseColor("#db7b02");

	public static final int IX_IMPORT_FROM_GALLERY = 0;
	public static final int IX_IMPORT_FROM_CAMERA = 1;
	public static final int IX_IMG_DELETE = 2;
	public static final int IX_IMG_ENLARGE = 3;
	public static final int IX_IMG_SHOW_PATH = 4;
	public static final int IX_IMG_PICK_PATH = 5;

	/**
	 * This value is fixed once, when the interface is initialised, from Tools.isExpenseApp and
	 * Tools.isInternationalMarket. A later change in what those return does not change it.
	 */
	public static final String BK_FOLDER_IN_DOWNLOADS = IConstClass.getBKFolderInDownload();

}
