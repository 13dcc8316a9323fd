/*
 * Builds the app's start page. Shortcut buttons open data-entry and list screens, help pages,
 * settings and choice dialogs for invoices and money movements, and a floating mic button starts
 * voice commands. Choice dialogs carry numeric IDs that choiceAction routes to InvoiceCommands or
 * TransCommands. The demo banner and buy button are refreshed by checkVersion when the page
 * becomes visible; if the view does not exist yet, bolCheckVersion defers this to onResume. Voice
 * input may first pass through a help screen, and onActivityResult chains help, recognition and
 * command execution.
 */
package ilia.anrdAcunt.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.commands_jalsadex.ActVoiceCmdHlp;
import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.commands_jalsadex.InvoiceCommands;
import ilia.anrdAcunt.commands_jalsadex.TransCommands;
import ilia.anrdAcunt.commands_jalsadex.VCmdAnalyzer;
import ilia.anrdAcunt.comments.ActComments;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import java.util.ArrayList;

import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;

public class FragPgStart extends Fragment implements View.OnClickListener,IFeedback {
	private static final String ARG_SECTION_NUMBER = "section_number";
	/**
	 * Request codes checked in onActivityResult: 1 for a cheque-in result, 1000 for speech
	 * recognition and 1001 for the voice help screen.
	 */
	private static final int CRepChequeIn = 1;
	private static final int RES_VOICE_COMMAND = 1000;
	private static final int RES_VOICE_COMMAND_HLP = 1001;
	public static boolean newRecordInserted;

	// define a new instance of the object
	public static FragPgStart newInstance() {
		FragPgStart rtnObj = new FragPgStart();

		return (rtnObj);
	}// newInstance

	/**
	 * This flag is set when the page became visible before its view existed, so that onResume runs
	 * the check. onResume does not clear it, so every later resume repeats the check until a
	 * visible hint that finds a view resets it.
	 */
	private boolean bolCheckVersion = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_pg_start,container, false);

		rootView.findViewById(R.id.btnNewPerson).setOnClickListener(this);
		rootView.findViewById(R.id.btnPersonTrans).setOnClickListener(this);
		rootView.findViewById(R.id.btnInventory).setOnClickListener(this);
		rootView.findViewById(R.id.btnPersonDeb).setOnClickListener(this);
		rootView.findViewById(R.id.btnExpense).setOnClickListener(this);
		rootView.findViewById(R.id.btnIncome).setOnClickListener(this);
		rootView.findViewById(R.id.btnHelp).setOnClickListener(this);
		rootView.findViewById(R.id.btnHelpInv).setOnClickListener(this);
		rootView.findViewById(R.id.btnHlpPrn).setOnClickListener(this);
		rootView.findViewById(R.id.btnConfig).setOnClickListener(this);
		rootView.findViewById(R.id.btnInvoice).setOnClickListener(this);
		rootView.findViewById(R.id.btnPayMoney).setOnClickListener(this);
		rootView.findViewById(R.id.btnGetMoney).setOnClickListener(this);
		rootView.findViewById(R.id.btnOtherActions).setOnClickListener(this);
		// The comment and buy buttons are looked up with null checks because the inflated layout
		// may lack them. Each is made visible only for the flavors listed.
		View btnComm = rootView.findViewById(R.id.btnComm);
		if(btnComm != null) {
			btnComm.setOnClickListener(this);// comments
			if (Tools.isJalsadexFlavor() || Tools.isMerchantFlavor())
				btnComm.setVisibility(View.VISIBLE);
		}
		Button btnBaseVer = (Button) rootView.findViewById(R.id.btnBuyBaseVer);
		if(btnBaseVer != null) {
			btnBaseVer.setOnClickListener(this);
			// POS devices get a different buy-button label.
			if (PrefMng .isPOSDevice())
				btnBaseVer.setText(R.string.strBuySoftware);
			if (Tools.isJalsadexFlavor() || Tools.isInternationalMarket())
				btnBaseVer.setVisibility(View.VISIBLE);
		}
		rootView.findViewById(R.id.fab_mic).setOnClickListener(this);

		// For the international market the mic is hidden, and the print-help button is taken out
		// of the grid entirely rather than hidden.
		if (Tools.isInternationalMarket()){
			View fabMic = rootView.findViewById(R.id.fab_mic);
			if(fabMic != null)
				fabMic.setVisibility(View.GONE);

			View btnInter = rootView.findViewById(R.id.btnHlpPrn);
			if(btnInter != null) {
				GridLayout grdBelow = (GridLayout) rootView.findViewById(R.id.grdBelow);
				grdBelow.removeView(btnInter);
			}
		}

		return rootView;
	}// onCreateView

	@Override
	public void onResume(){
		super.onResume();
		if((Tools.isJalsadexFlavor() || Tools.isInternationalMarket()) && bolCheckVersion) {
			checkVersion(getView());
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// This hint can arrive before onCreateView; getView is then null, so the check waits for
		// onResume.
		if((Tools.isJalsadexFlavor() || Tools.isInternationalMarket()) && isVisibleToUser) {
			View v = getView();
			if(v == null) {
				bolCheckVersion = true;
			}
			else {
				bolCheckVersion = false;
				checkVersion(v);
			}
		}
	}

	private void checkVersion(View rootView){
		// For the jalsadex flavor and the international market, the banner and buy button show
		// until the base version is purchased. The demo flavor always shows them, and every other
		// flavor hides them.
		if ((Tools.isJalsadexFlavor() || Tools.isInternationalMarket()) &&
			!LocalPurchaseMng.isBaseVerPurchased(getActivity())){

			rootView.findViewById(R.id.txtDemoVer).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.btnBuyBaseVer).setVisibility(View.VISIBLE);
		}
		else if ((Tools.isJalsadexFlavor() || Tools.isInternationalMarket()) &&
			LocalPurchaseMng.isBaseVerPurchased(getActivity())){

			rootView.findViewById(R.id.txtDemoVer).setVisibility(View.GONE);
			rootView.findViewById(R.id.btnBuyBaseVer).setVisibility(View.GONE);
		}
		else if (Tools.isDemoFlavor()) {

			rootView.findViewById(R.id.txtDemoVer).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.btnBuyBaseVer).setVisibility(View.VISIBLE);
		}
		else {
			rootView.findViewById(R.id.txtDemoVer).setVisibility(View.GONE);
			rootView.findViewById(R.id.btnBuyBaseVer).setVisibility(View.GONE);
		}	
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btnNewPerson) {
			Intent i = new Intent(getActivity(), ActNewPerson.class);
			i.putExtra("actState", 2);
			startActivity(i);
		} else if (v.getId() == R.id.btnPersonTrans) {
			startActivity(new Intent(getActivity(), ActPersonsLst.class));
		} else if (v.getId() == R.id.btnInventory) {
			IntentFactory.showInventory(getActivity());
		} else if (v.getId() == R.id.btnPersonDeb) {
			startActivity(new Intent(getActivity(), ActDebtors.class));
		} else if (v.getId() == R.id.btnExpense) {
			IntentFactory.showIssueExpense(getActivity());
		} else if (v.getId() == R.id.btnIncome) {
			IntentFactory.showIssueIncome(getActivity());
		} else if (v.getId() == R.id.btnHelp) {
			// On POS devices a message replaces opening the help page in a browser.
			if (PrefMng.isPOSDevice())
				MessDlg.simpleMess(getActivity(), getString(R.string.szGotoMobileSite));
			else
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://help.vendor.example/mob_simplehlp.html")));
		}
		else if(v.getId() == R.id.btnHlpPrn) {
			startActivity(new Intent(getActivity(), ActPocketPrn.class));
		} else if (v.getId() == R.id.btnHelpInv) {
			if (PrefMng.isPOSDevice())
				MessDlg.simpleMess(getActivity(), getString(R.string.szGotoMobileSite));
			else
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://help.vendor.example/h_invoice.html")));
		}
		else if (v.getId() == R.id.btnConfig) {
			showPref();
		} else if (v.getId() == R.id.btnInvoice) {// create invoice
			// Choice dialogs carry IDs 6, 7009, 7010 and 7011 with userData "-1", and choiceAction
			// uses the ID to pick the command. The money dialogs use choiceMessHide instead of
			// choiceMess.
			MessDlgPrv.choiceMess(getActivity(), 6,
					"-1", -1,
					R.array.InvoiceLst, this);
		} else if (v.getId() == R.id.btnGetMoney) {// get money
			MessDlgPrv.choiceMessHide(getActivity(), 7009,
					"-1", -1,
					R.array.MoneyGet_MainPg, this);
		} else if (v.getId() == R.id.btnPayMoney) {// pay money
			MessDlgPrv.choiceMessHide(getActivity(), 7010,
					"-1", -1,
					R.array.MoneyGive_MainPg, this);
		} else if (v.getId() == R.id.btnOtherActions) {// other operations
			MessDlgPrv.choiceMess(getActivity(), 7011,
					"-1", -1,
					R.array.ArrOtherOperations, this);
		} else if (v.getId() == R.id.fab_mic) {// dialog help for voice command
			// With the help preference on, recognition starts only after the help screen returns
			// through RES_VOICE_COMMAND_HLP; otherwise the mic intent starts at once.
			boolean isShowHlp = PrefMng.isShowVoiceCmdHlp(getActivity());
			if(isShowHlp)
				startActivityForResult(new Intent(getActivity(), ActVoiceCmdHlp.class),
						RES_VOICE_COMMAND_HLP);
			else
				VCmdAnalyzer.showMicIntent(getActivity(), RES_VOICE_COMMAND, this);
		} else if (v.getId() == R.id.btnBuyBaseVer) {
			showBaseVerBuyAct();
		} else if (v.getId() == R.id.btnComm) {// comment button pressed
				startActivity(new Intent(getActivity(), ActComments.class));
		}
	}// onClick

	private void showBaseVerBuyAct() {
		// The purchase flow is delegated to MainActHlp, which receives the fragment itself.
		MainActHlp.showBaseVerBuyAct(this);
	}

	private void showPref() {
		startActivity(new Intent(getActivity(), ActPref.class));
	}

	@Override
	public void yesAction(int ID, String userData, int intParam) {
	}

	@Override
	public void noAction(int ID, String userData, int intParam) {
	}

	@Override
	public void choiceAction(int ID, int choice, String userData, int intParam) {
		// The chosen list index is passed straight to the command object, so reordering a string
		// array changes which action each entry runs. The pay-money command also receives 1 and
		// this fragment.
		if (ID == 6) {// create a new invoice
			new InvoiceCommands(getActivity()).showInvoice(choice, "null");
		} else if (ID == 7009) {// receive money
			new TransCommands(getActivity()).addReceiveMoney(choice, "null");
		} else if (ID == 7010) {// pay money
			new TransCommands(getActivity()).addPayMoney(choice, "null", 1, this);
		} else if (ID == 7011) {// other actions
			new TransCommands(getActivity()).addOtherOperations(choice, "null");
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// result of the date selection dialog
		if(resultCode == Activity.RESULT_OK && requestCode == 52747)
			MessDlgPrv.callDatesSelected(data,this);
		else if (requestCode == CRepChequeIn && resultCode == Activity.RESULT_OK) {
			// A cheque-in filter result is handed, with its data, to IntentFactory to open the
			// report.
			IntentFactory.showChequeInRep_ActRes(this.getActivity(), data);
		} 
		else if (resultCode == Activity.RESULT_OK && requestCode == RES_VOICE_COMMAND) {
			if (data != null) {
				// The recogniser returns a list of candidate phrases; runCmd gets the whole list
				// and reports whether a command ran. A null list counts as a failure, and the
				// toast then shows "null" in place of the phrases.
				ArrayList<String> result = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				// The host activity is cast to IFeedback, so it must implement that interface or
				// this line throws ClassCastException.
				VCmdAnalyzer cmd = new VCmdAnalyzer(getActivity(), (IFeedback) getActivity());
				boolean runOk = false;
				if (result != null)
					runOk = cmd.runCmd(result);
				if (!runOk) {// show help
					startActivity(new Intent(getActivity(), ActVoiceCmdHlp.class));
					Toast.makeText(getActivity(), getString(R.string.vcmd_undef_cmd) + "\n" + String.valueOf(result), Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getActivity(), R.string.vcmd_error_in_voice_data,
						Toast.LENGTH_LONG).show();
			}
		}
		else if (requestCode == RES_VOICE_COMMAND_HLP) {// show recognize activity
			VCmdAnalyzer.showMicIntent(getActivity(), RES_VOICE_COMMAND, this);
		}
		else
			super.onActivityResult(requestCode, resultCode, data); 
	}

	@Override
	public void datesSelected(int ID, int choice, String date1, String date2) {
	}

}
