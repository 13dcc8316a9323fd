/*
 * Reuses the incoming cheque report to record a bank statement entry, named by an id in the
 * intent, as the cashing of a received cheque. The list is narrowed to cheques whose amount equals
 * the statement's display amount. A tap opens the bank list so the user can choose an account.
 * After the base class cashes the cheque, the statement entry is deleted and the screen closes.
 */
package ilia.anrdAcunt.bankTransConv;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.reportChart.ActReportChequeIn;
import ilia.anrdAcunt.ui.ActPrefBankSMS;
import ilia.anrdAcunt.ui.ITranConst;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;

import org.jalsadex.anrdlib.logical.WebBankStatm;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActConvCashChequeIn extends ActReportChequeIn implements ITranConst {
	@Override
	protected String getWhereClause() {
		String lClause = super.getWhereClause();
		
		try {
			// The statement is re-read on each call. If that fails, a message is shown and the
			// unfiltered base clause is used.
			WebBankStatm lWebBankStatm = WebBankStatm.createFromId(this, getIntent().getStringExtra("ITranConst.WEB_BANK_STATM_ID"), ActPrefBankSMS.getConvertSMSToTooman(this));
			// A zero amount adds no amount filter, so every cheque of the base report stays
			// listed.
			if( lWebBankStatm.getTranferAmount() != 0 )
				lClause += " and docAmount = " + Double.toString( lWebBankStatm.getDisplayTransferAmount() );
		} catch( Exception ex ){
			MessDlg.simpleMess(this, StrPross.readableErr(ex, this));
		}
		return lClause;
	}
	
	@Override
	protected void handleLvClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent lInt = new Intent(this, ActBanksLst.class);
		// Show mode "1" and the tapped position go to the bank list, and its result under request
		// code 100 is handled by the base class.
		lInt.putExtra("ActBanksLst.CShowMode", "1");
		lInt.putExtra("ActBanksLst.CPos", arg2);
		startActivityForResult(lInt, 100);
	}
	
	@Override
	protected void afterCashedInBank() {
		// The web bank transaction list must reload because its entry is deleted below.
		UIRefresher.setActWebBankTrans(true);
		Toast.makeText(this, R.string.convChequeOutCashed, Toast.LENGTH_LONG).show();
		WebBankStatm.delete(getIntent().getStringExtra("ITranConst.WEB_BANK_STATM_ID") );
		finish();
	}
}
