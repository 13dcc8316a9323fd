/*
 * Prefills the expense/income dialog with the date and amount of a bank statement entry named in
 * the intent. On save it asks for a bank, stores the document through the base class and deletes
 * the statement entry. Fee and interest modes, set by intent flags, make sure a matching expense
 * name exists and select it. Subclasses change only the amount sign and the success message.
 */
package ilia.anrdAcunt.bankTransConv;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.ui.ActDlgExpIncm;
import ilia.anrdAcunt.ui.ActPrefBankSMS;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;

import org.jalsadex.anrdlib.logical.AccDocExpIncmBank;
import org.jalsadex.anrdlib.logical.ExpIncm;
import org.jalsadex.anrdlib.logical.WebBankStatm;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActConvExp extends ActDlgExpIncm {
	/**
	 * Intent flag that prefills the bank fee expense name.
	 */
	public static final String CIS_FEE_MODE = "ActConvExp.CIS_FEE_MODE";
	public static final String CIS_INTEREST_MODE = "ActConvExp.CIS_INTEREST_MODE";
	@Override
	public void onCreate(Bundle pInst) {
		super.onCreate(pInst);
		// Runs only on a fresh start, because after recreation the restored fields hold the user's
		// edits and filling them again would overwrite those edits.
		if( pInst == null ) {
			String lWebBankStatmId = getIntent().getStringExtra("ITranConst.WEB_BANK_STATM_ID");
			try {
				WebBankStatm lWebBankStatm = WebBankStatm.createFromId(this, lWebBankStatmId, ActPrefBankSMS.getConvertSMSToTooman(this));
				
				(( EditText ) findViewById(R.id.edtDate)).setText( lWebBankStatm.getDatePer() );
				EditText lAmountBox = (EditText)findViewById(R.id.edtAmount);
				// A zero transfer amount leaves the box empty rather than showing 0.
				if( lWebBankStatm.getTranferAmount() != 0 )
					lAmountBox.setText(StrPross.addSeparators(loadDocAmount(lWebBankStatm)));
				else
					lAmountBox.setText("");
				
				// Fee mode is checked first, so if both flags are set the interest flag is
				// ignored.
				if( getIntent().getBooleanExtra(CIS_FEE_MODE, false)) {
					// The name is inserted only when it is missing, so repeated conversions add no
					// duplicates.
					if (!ExpIncm.isExistBool(getString(R.string.strBankFee), this) )
						ExpIncm.insert(getString(R.string.strBankFee), this);
					((EditText) findViewById(R.id.edtExpenseName)).setText(getString(R.string.strBankFee));
				} else
					if( getIntent().getBooleanExtra(CIS_INTEREST_MODE, false)) {
						if (!ExpIncm.isExistBool(getString(R.string.strBankInterest), this))
							ExpIncm.insert(getString(R.string.strBankInterest), this);
						((EditText) findViewById(R.id.edtExpenseName)).setText(getString(R.string.strBankInterest));
					}
			} catch( Exception ex ){
				MessDlg.simpleMess(this, StrPross.readableErr(ex, this));
			}
		}
	}

	protected double loadDocAmount(WebBankStatm lWebBankStatm) {
		// The display amount is negated, so -1200 becomes 1200. Fee mode passes the value through
		// calculateFee, which returns it unchanged.
		if( this.getIntent().getBooleanExtra( CIS_FEE_MODE, false ))
			return calculateFee( lWebBankStatm.getDisplayTransferAmount() * -1 );
		else
			return lWebBankStatm.getDisplayTransferAmount() * -1;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem pItem) {
		if( pItem.getItemId() == R.id.store ) {
			// Saving first asks for a bank in show mode "1", and the result under request code 100
			// is handled by the base class.
			Intent lInt = new Intent( this, ActBanksLst.class );
			lInt.putExtra("ActBanksLst.CShowMode", "1" );
			startActivityForResult(lInt, 100 );
			return true;
		}
		
		return super.onOptionsItemSelected(pItem);
	}

	@Override
	protected void applyDBCommands(AccDocExpIncmBank lAccDoc) {
		super.applyDBCommands(lAccDoc);
		// Coming after the base call means an exception there leaves the statement entry in place.
		WebBankStatm.delete(getIntent().getStringExtra("ITranConst.WEB_BANK_STATM_ID") );
	}

	@Override
	public void notifyLists() {
		super.notifyLists();
		// Flags the web bank transaction list so it reloads without the converted entry.
		UIRefresher.setActWebBankTrans( true );
	}

	private double calculateFee(double pWebTransferAmount) {
		return pWebTransferAmount;
	}

	@Override
	protected int getSuccessMess() {
		return R.string.convExpense;
	}
}
