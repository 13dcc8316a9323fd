/*
 * Static builders for the app's pop-up menus. Each builder reads a string array resource and pairs
 * its items, by position, with a fixed list of drawable icons in a ChoiceAdapter. createArray
 * builds ArrayAdapters without icons, using the array_adap layout. The int constants name menu
 * positions, so their values must follow the item order in the matching string arrays.
 */
package ilia.anrdAcunt.util;

import android.app.Activity;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.ArrayAdapter;
import org.jalsadex.anrdlib.util.ChoiceAdapter;

/**
 * Ensures that all long menus are built similarly: each method builds a
 * ChoiceAdapter from a string array and its matching icons.
 */
public class FloatMnuFactory {
	/**
	 * Positions in the logo menu built by createLogo: 0 assigns and 1 deletes, matching its
	 * chose_logo and can icons.
	 */
	public static final int CAssignLogo = 0, CDelLogo = 1;
	/**
	 * Positions in the article image menu from createArticleImgMnu, in the same order as its four
	 * icons.
	 */
	public static final int ASSIGN_IMAGE = 0, DEL_IMAGE = 1,
			ENLARGE_IMAGE = 2, SHOW_IMAGE_PATH = 3;
	/**
	 * Positions in the pre-invoice menu from createPreInvoice: convert, edit and delete, in the
	 * same order as its invoice, edit and delete icons.
	 */
	public static final int PRE_INV_CONVERT = 0, PRE_INV_EDIT = 1,
			PRE_INV_DEL = 2;

	public static ChoiceAdapter createEditDel(Activity act) {
		String[] menu = act.getResources().getStringArray(R.array.Del_Edt);
		Integer[] icons = { R.drawable.edit_black, R.drawable.del };

		return new ChoiceAdapter(act, menu, icons);
	}

	public static ChoiceAdapter createPreInvoice(Activity act) {
		String[] menu = act.getResources().getStringArray(R.array.PRE_INVOICES);
		Integer[] icons = { R.drawable.invoice_black, R.drawable.edit_black,
				R.drawable.del };

		return new ChoiceAdapter(act, menu, icons);
	}

	public static ChoiceAdapter createPayment(Activity act) {
		String[] menu = act.getResources().getStringArray(R.array.TranLst);
		// Seven icons, one for each TranLst entry. The cash, bank and checkin icons repeat, so
		// entries are told apart by their position, not by their icon.
		Integer[] icons = { R.drawable.cash, R.drawable.cash,
				R.drawable.checkin, R.drawable.checkout, R.drawable.bank,
				R.drawable.bank, R.drawable.checkin };

		return new ChoiceAdapter(act, menu, icons);
	}

	/**
	 * The caller picks the string array through _ID, and its items are shown beside four icons in
	 * order: PDF, PDF, HTML and SMS.
	 */
	public static ChoiceAdapter createExport(Activity act, int _ID) {
		String[] menu = act.getResources().getStringArray(_ID);
		Integer[] icons = { R.drawable.pdf_black, R.drawable.pdf_black,
				R.drawable.html_black, R.drawable.sms_en_black };

		return new ChoiceAdapter(act, menu, icons);
	}

	public static ChoiceAdapter createPayExpense(Activity act) {
		String[] menu = act.getResources()
				.getStringArray(R.array.ArrExpensePay);
		Integer[] icons = { R.drawable.cash, R.drawable.bank,
				R.drawable.per_tran_black };

		return new ChoiceAdapter(act, menu, icons);
	}

	public static ChoiceAdapter createPayIncome(Activity act) {
		String[] menu = act.getResources().getStringArray(R.array.ArrIncomePay);
		Integer[] icons = { R.drawable.cash, R.drawable.bank,
				R.drawable.per_tran_black };

		return new ChoiceAdapter(act, menu, icons);
	}

	public static ChoiceAdapter createLogo(Activity act) {
		String[] menu = act.getResources().getStringArray(R.array.ArrLogo);
		Integer[] icons = { R.drawable.chose_logo, R.drawable.can };

		return new ChoiceAdapter(act, menu, icons);
	}

	public static ChoiceAdapter createArticleImgMnu(Activity act) {
		String[] menu = act.getResources().getStringArray(R.array.ArrImgMnu);
		Integer[] icons = { R.drawable.chose_logo, R.drawable.can,
				R.drawable.image_wide, R.drawable.folder_black_big };

		return new ChoiceAdapter(act, menu, icons);
	}

	public static ChoiceAdapter createImportImgMnu(Activity act) {
		String[] menu = act.getResources()
				.getStringArray(R.array.ArrImportImgMnu);
		Integer[] icons = { R.drawable.chose_logo, R.drawable.camera_mnu };

		return new ChoiceAdapter(act, menu, icons);
	}

	public static ChoiceAdapter createModifyImgMnu(Activity act) {
		String[] menu = act.getResources().getStringArray(
				R.array.ArrModifyImgMnu);
		// Six icons for the modify-image menu; the last two share the folder icon.
		Integer[] icons = { R.drawable.chose_logo, R.drawable.camera_mnu,
				R.drawable.can, R.drawable.image_wide,
				R.drawable.folder_black_big, R.drawable.folder_black_big };

		return new ChoiceAdapter(act, menu, icons);
	}


	/**
	 * @return adapter without icons
	 */
	public static ArrayAdapter createArray(Activity act, String[] menuArr) {
		return new ArrayAdapter(act, menuArr, R.layout.array_adap);
	}

	public static ArrayAdapter createArray(Activity act, int arrStringsId) {
		return new ArrayAdapter(act, arrStringsId, R.layout.array_adap);
	}


}
