/*
 * Adds app-specific dialog helpers on top of MessDlg. inputDateDlg opens ActPickDateRange for a
 * result with request code CPICK_DATE_RANGE and passes operation codes, labels and default dates
 * as extras. callDatesSelected reads such a result Intent and hands the chosen dates and the
 * echoed operation codes to an IFeedback. The other helpers decide which list items to hide for a
 * given array resource, but only in the international market.
 */
package ilia.anrdAcunt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ilia.anrdAcunt.ui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.ToolsLib;

public class MessDlgPrv extends MessDlg {
	
	/**
	 * A result handler must match this request code before it passes the returned Intent to
	 * callDatesSelected.
	 */
	public final static int CPICK_DATE_RANGE = 52747;

	public static void inputDateDlg(
            Activity act, final int given_theOpreation, final int given_theOpreation2
            , final String given_title, final String given_cmessage1
            , final String given_cmessage2, DateMng date1m
            , DateMng date2m, final IFeedback given_objFeedBack, Fragment fragment)
	{
		Intent intent;
		// When a fragment is given, it both builds and starts the Intent, so the result is
		// delivered to the fragment rather than to act.
		if (fragment != null)
			intent = new Intent(fragment.getActivity(), ActPickDateRange.class);
		else
			intent = new Intent(act, ActPickDateRange.class);

		intent.putExtra("ActPickDateRange.CTHE_OPERATION"	, given_theOpreation);

		intent.putExtra("ActPickDateRange.CTHE_OPERATION2"	, given_theOpreation2);

		intent.putExtra("ActPickDateRange.CTITLE"	, given_title);

		intent.putExtra("ActPickDateRange.CFROM"	, given_cmessage1);

		intent.putExtra("ActPickDateRange.CTO"	, given_cmessage2);

		String date1 = date1m.toString();

		intent.putExtra("ActPickDateRange.CDATE1_DEFAULT"	, date1);

		String date2 = date2m.toString();

		intent.putExtra("ActPickDateRange.CDATE2_DEFAULT"	, date2);
		
		if (fragment != null)
			fragment.startActivityForResult(intent, CPICK_DATE_RANGE);
		else
			act.startActivityForResult(intent, CPICK_DATE_RANGE);
	}
	

	public static void callDatesSelected(Intent data,
			final IFeedback objFeedBack) {
		final String date1 = data.getStringExtra("ActPickDateRange.CSEL_DATE1");
		final String date2 = data.getStringExtra("ActPickDateRange.CSEL_DATE2");
		// Operation codes default to -1, and the dates to null, when the returned Intent lacks
		// them.
		int theOperation = data.getIntExtra("ActPickDateRange.CTHE_OPERATION", -1);
		int theOpreation2 = data.getIntExtra("ActPickDateRange.CTHE_OPERATION2", -1);
		
		objFeedBack.datesSelected(theOperation, theOpreation2, date1, date2);
	}

	public static void choiceMessHide(final Context contx, final int msgTitle,
			final String CtrlTitle,
			final int btnsLst, final int theOpreation,
			final IFeedback objFeedBack) {
		
		if (ToolsLib.isInternationalMarket()) {
			List<Integer> ell = getHiddenElement(theOpreation);

			// A null list means the operation has no hidden items, so the overload without a hide
			// list is used.
			if (ell != null)
				choiceMess(contx, msgTitle, CtrlTitle, btnsLst, theOpreation,
						objFeedBack, ell);
			else
				choiceMess(contx, msgTitle, CtrlTitle, btnsLst, theOpreation, objFeedBack);
		}
		else
			choiceMess(contx, msgTitle, CtrlTitle, btnsLst, theOpreation, objFeedBack);
	}


	private static List<Integer> getHiddenElement(int theOpreation) {
		if (theOpreation == R.array.MoneyGive_MainPg){
			return Arrays.asList(1, 3);
		} else if(theOpreation == R.array.MoneyGet_MainPg) {
			return Arrays.asList(1);
		} else if(theOpreation == R.array.TranLst) {
			return Arrays.asList(2, 3, 6);
		}

		return null;
	}
	
	/**
	 * Returns the item indices an adapter should hide. When nothing is hidden it returns an empty
	 * list, never null. For example, RepKinds in the international, non-expense build hides items
	 * 0 and 1. The lists built by Arrays.asList are fixed-size.
	 */
	public static List<Integer> getHiddenElmAdap(int theOpreation) {
		List<Integer> ell = new ArrayList<>();


		if (ToolsLib.isInternationalMarket() && !ToolsLib.isExpenseApp()) {
			if (theOpreation == R.array.MoneyGet) {
				return Arrays.asList(1);
			} else if (theOpreation == R.array.MoneyGive) {
				return Arrays.asList(1);
			} else if (theOpreation == R.array.RepKinds) {
				return Arrays.asList(0, 1);
			}
		}

		return ell;

	}

	
	
}
