/*
 * Prefills the transfer dialog with the date and amount of a bank statement entry named in the
 * intent. After the base class stores the transfer, this class deletes the entry and flags the web
 * bank list for reload. The negated amount suits money leaving the account; ActConvTransferTo
 * overrides this.
 */
package ilia.anrdAcunt.bankTransConv;

import android.os.Bundle;
import android.widget.EditText;

import ilia.anrdAcunt.bank.ActTransfer;
import ilia.anrdAcunt.ui.ActPrefBankSMS;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;

import org.jalsadex.anrdlib.logical.TransferDoc;
import org.jalsadex.anrdlib.logical.WebBankStatm;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActConvTransferFrom extends ActTransfer {
	@Override
	public void onCreate(Bundle pInst) {
		super.onCreate(pInst);
		// Runs only on a fresh start, so restored edits survive recreation.
		if( pInst == null ) {
			String lWebBankStatmId = getIntent().getStringExtra("ITranConst.WEB_BANK_STATM_ID");
			try {
				WebBankStatm lWebBankStatm = WebBankStatm.createFromId(this, lWebBankStatmId, ActPrefBankSMS.getConvertSMSToTooman(this));
				((EditText)findViewById(R.id.edtDocDate)).setText( lWebBankStatm.getDatePer() );
				EditText lAmountBox = (EditText)findViewById(R.id.edtAmount);
				// A zero amount leaves the box empty instead of showing 0.
				if( lWebBankStatm.getTranferAmount() != 0 )
					lAmountBox.setText(StrPross.addSeparators(loadDocAmount(lWebBankStatm)));
				else
					lAmountBox.setText("");
			} catch( Exception ex ){
				MessDlg.simpleMess(this, StrPross.readableErr(ex, this));
			}
				
		}
	}

	protected double loadDocAmount(WebBankStatm lWebBankStatm) {
		return lWebBankStatm.getDisplayTransferAmount() * -1;
	}

	@Override
	protected void applyDBCommands(TransferDoc lTransferDoc) throws Exception {
		super.applyDBCommands(lTransferDoc);

		// Reached only if the base call did not throw, so a failed transfer keeps the entry.
		WebBankStatm.delete(getIntent().getStringExtra("ITranConst.WEB_BANK_STATM_ID") );
	}

	@Override
	public void notifyLists() {
		super.notifyLists();
		UIRefresher.setActWebBankTrans( true );
	}

	@Override
	protected int getSuccessMess() {
		return R.string.convTransfer;
	}
}
