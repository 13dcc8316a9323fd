/*
 * Runs the reports page: each button either opens a report screen directly or first collects
 * parameters. Cheque reports go through a filter screen started for result, and onActivityResult
 * forwards that screen's extras plus a title to the matching report activity. Date-range reports
 * open a date dialog through MessDlgPrv, tagged with one of the IDs below, with this fragment as
 * the IFeedback target. datesSelected then switches on the same ID to launch the report. The
 * pre-sale invoice report skips the dialog and uses a fixed range.
 */
package ilia.anrdAcunt.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.reportChart.ActRepBuydetail;
import ilia.anrdAcunt.reportChart.ActReportChequeIn;
import ilia.anrdAcunt.reportChart.ActReportChequeOut;
import ilia.anrdAcunt.reportChart.ActReportDialog;
import ilia.anrdAcunt.reportingAdv.ActAdvRepLst;
import ilia.anrdAcunt.reportingAdv.ActRepPreSellInv;
import ilia.anrdAcunt.reportingFilters.ActFilterCheque;
import ilia.anrdAcunt.reportingFilters.ActFilterChequeOut;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMngFilters;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class FragPgRep extends Fragment implements View.OnClickListener,IFeedback {

	/**
	 * Codes 1 and 2 are request codes passed to startActivityForResult and checked in
	 * onActivityResult. Codes 3 to 6 are dialog IDs matched in datesSelected, so each value must
	 * stay distinct within its own use.
	 */
	private static final int CRepChequeIn = 1;
	private static final int CRepChequeOut = 2;
	private static final int CExpense_rep = 3;
	private static final int CIncome_rep = 4;
	private static final int CDailySell_rep = 5;
	private static final int CDailyBuy_rep = 6;
	
	// define a new instance of the object
	public static FragPgRep newInstance() {
		FragPgRep rtnObj = new FragPgRep();

		return (rtnObj);
	}// newInstance
	
	
	
	/**
	 * Every button shares this fragment as its click listener, and onClick tells them apart by
	 * view ID.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_pg_rep, container,false);
		rootView.findViewById(R.id.btnReportMonth).setOnClickListener(this);
		rootView.findViewById(R.id.btnReportBuy).setOnClickListener(this);
		rootView.findViewById(R.id.btnReportDaily).setOnClickListener(this);
		rootView.findViewById(R.id.btnAdvRep).setOnClickListener(this);
		rootView.findViewById(R.id.btnDailyBook).setOnClickListener(this);
		rootView.findViewById(R.id.btnExpense).setOnClickListener(this);
		rootView.findViewById(R.id.btnIncome).setOnClickListener(this);
		rootView.findViewById(R.id.btnPreSellInvoice).setOnClickListener(this);
		rootView.findViewById(R.id.btnChequeIn).setOnClickListener(this);
		rootView.findViewById(R.id.btnChequeOut).setOnClickListener(this);
		
		// Cheque reports are not offered for the international market: their listeners are still
		// attached, but the buttons are removed from view.
		if (Tools.isInternationalMarket()) {
			rootView.findViewById(R.id.btnChequeIn).setVisibility(View.GONE);
			rootView.findViewById(R.id.btnChequeOut).setVisibility(View.GONE);
		}
		return rootView;
	}// onCreateView


	@Override
	public void onClick(View v) {
		
		
		if(v.getId() == R.id.btnChequeIn){
			Intent i = new Intent(getActivity(), ActFilterCheque.class);
			// The intent is handed to PrefMngFilters before launch, and the filter screen's answer
			// arrives in onActivityResult under CRepChequeIn.
			PrefMngFilters.loadChequeFilters(requireActivity() , i);
			startActivityForResult(i, CRepChequeIn);
		}
		else if(v.getId() == R.id.btnChequeOut){
			Intent i = new Intent(getActivity(), ActFilterChequeOut.class);
			PrefMngFilters.loadChequeOutFilters(requireActivity() , i);
			startActivityForResult(i, CRepChequeOut);
		}
		else if(v.getId() == R.id.btnReportMonth){
            startActivity(new Intent(getActivity(), ActReportDialog.class));
		}
		else if(v.getId() == R.id.btnReportBuy) {
			DateMng date1 = DateFactory.createDate(getActivity());
			DateMng date2 = DateFactory.createDate(getActivity());
			
			// date1 is moved back 15 days and date2 forward 14 from the date DateFactory creates.
			// For example, day 100 gives a suggested range of days 85 to 114.
			date1.subDays(15);
			date2.addDays(14);
			// The dialog is tagged with CDailyBuy_rep so datesSelected can tell this range apart
			// from the expense and income ranges. The fragment is passed in both trailing
			// parameters.
			MessDlgPrv.inputDateDlg(getActivity(), CDailyBuy_rep, 0,
					XMLStrReader.getStr(R.string.reportBuy,getActivity()),
					XMLStrReader.getStr(R.string.strDateFrom,getActivity()),
					XMLStrReader.getStr(R.string.strTo,getActivity()),
					date1, date2, this ,this);
		}
		else if(v.getId() == R.id.btnReportDaily) {
			handleDailyRep();
		}
		else if(v.getId() == R.id.btnAdvRep) {
			startActivity(new Intent(this.getActivity(), ActAdvRepLst.class));
		}
		else if(v.getId() == R.id.btnDailyBook) {
			IntentFactory.showDailyBook(getActivity());
		}
		else if(v.getId() == R.id.btnExpense) {
			DateMng date1 = DateFactory.createDate(getActivity());
			DateMng date2 = DateFactory.createDate(getActivity());
			
			// Expense and income look further back, 31 days back and 14 ahead, so day 100 gives
			// days 69 to 114.
			date1.subDays(31);
			date2.addDays(14);

			MessDlgPrv.inputDateDlg(getActivity(), CExpense_rep, 0,
					XMLStrReader.getStr(R.string.repExpneses,getActivity()),
					XMLStrReader.getStr(R.string.strDateFrom,getActivity()),
					XMLStrReader.getStr(R.string.strTo,getActivity()),
					date1, date2, this ,this);
		}
		else if(v.getId() == R.id.btnIncome) {
			DateMng date1 = DateFactory.createDate(getActivity());
			DateMng date2 = DateFactory.createDate(getActivity());
			
			date1.subDays(31);
			date2.addDays(14);

			MessDlgPrv.inputDateDlg(getActivity(), CIncome_rep, 0,
					XMLStrReader.getStr(R.string.repIncomes,getActivity()),
					XMLStrReader.getStr(R.string.strDateFrom,getActivity()),
					XMLStrReader.getStr(R.string.strTo,getActivity()),
					date1, date2, this ,this);
		}
		else if(v.getId() == R.id.btnPreSellInvoice){
			// No dialog here: the range is fixed at 30 days back and 5 ahead. It is sent in the
			// dates' string form under the same Date1 and Date2 keys the other reports read.
			DateMng date1 = DateFactory.createDate(getActivity());
			date1.subDays(30);
			DateMng date2 = DateFactory.createDate(getActivity());
			date2.addDays(5);
			
			Intent i = new Intent(this.getActivity(), ActRepPreSellInv.class);
			i.putExtra("Date1", date1.toString());
			i.putExtra("Date2", date2.toString());
			i.putExtra("Title", getString(R.string.preInvoice));
			startActivity(i);
		}
		
	}
	
	private void handleDailyRep() {
		// The sale-detail flow gets CDailySell_rep and this fragment, so a chosen range can come
		// back through datesSelected under that ID.
		IntentFactory.showDetailSell(getActivity(), this ,this ,CDailySell_rep);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result opens the report, so a cancelled filter screen leaves the page
		// unchanged.
		if(requestCode== CRepChequeIn && resultCode == Activity.RESULT_OK){
			Intent i = new Intent(getActivity(), ActReportChequeIn.class);
			// The title is put on the returned intent first, so that putExtras copies it into the
			// report intent together with the filter values.
			data.putExtra("Title",
					XMLStrReader.getStr(R.string.repChequeIn, getActivity()));
			i.putExtras(data);
			startActivity(i);
		}
		else if(requestCode== CRepChequeOut && resultCode == Activity.RESULT_OK){
			Intent i = new Intent(getActivity(), ActReportChequeOut.class);
			 data.putExtra("Title",
					XMLStrReader.getStr(R.string.repChequeOut, getActivity()));
			 i.putExtras(data);
			startActivity(i);
		}
		// result of the date selection dialog
		else if(requestCode == 52747 && resultCode == Activity.RESULT_OK){
			MessDlgPrv.callDatesSelected(data,this);
		}
	}

	/**
	 * This page needs only datesSelected from IFeedback, so the yes, no and choice callbacks do
	 * nothing.
	 */
	@Override
	public void yesAction(int ID, String userData, int intParam) {
	}

	@Override
	public void noAction(int ID, String userData, int intParam) {
	}

	@Override
	public void choiceAction(int ID, int choice, String userData, int intParam) {
	}

	@Override
	public void datesSelected(int ID, int choice, String date1, String date2) {
		Intent i;
		switch(ID){
			case CDailyBuy_rep:
				i = new Intent(this.getActivity() , ActRepBuydetail.class);
				i.putExtra("Date1", date1);
				i.putExtra("Date2", date2);
				i.putExtra("Title", XMLStrReader.getStr(R.string.reportBuy, getActivity()));
				startActivity(i);
				break;
			case CExpense_rep:
				i = new Intent(requireContext() , ActExpIncm2.class);
				i.putExtra("Date1", date1);
				i.putExtra("Date2", date2);
				startActivity(i);
				break;
			case CIncome_rep:
				i = new Intent(requireContext() , ActExpIncm2Incm.class);
				i.putExtra("Date1", date1);
				i.putExtra("Date2", date2);
				startActivity(i);
				break;
			case CDailySell_rep:
				// Daily sales open through IntentFactory rather than a direct intent, with this
				// fragment passed along.
				IntentFactory.showDetailSell_datesSel(this.getActivity() ,this ,date1 ,date2);
				break;
				
		}
		
	}

}
