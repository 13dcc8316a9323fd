/*
 * Prefills the transaction dialog with the date and amount of a bank statement entry named in the
 * intent. After the base class stores the document, this class deletes that entry and flags the
 * web bank list for reload. Subclasses override loadDocAmount to change the amount's sign.
 */
package ilia.anrdAcunt.bankTransConv;

import android.os.Bundle;
import android.widget.EditText;

import ilia.anrdAcunt.ui.ActPrefBankSMS;
import ilia.anrdAcunt.ui.ActTran;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.WebBankStatm;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActConvTranOut extends ActTran {
	@Override
	public void onCreate(Bundle pInst) {
		super.onCreate(pInst);
		// Runs only on a fresh start, so field values restored after recreation are kept.
		if( pInst == null ) {
			String lWebBankStatmId = getIntent().getStringExtra("ITranConst.WEB_BANK_STATM_ID");
			try {
				WebBankStatm lWebBankStatm = WebBankStatm.createFromId(this, lWebBankStatmId, ActPrefBankSMS.getConvertSMSToTooman(this));
				((EditText)findViewById(R.id.edtDocDate)).setText( lWebBankStatm.getDatePer() );
				EditText lAmountBox = (EditText)findViewById(R.id.edtAmount);
				
				// Zero leaves the box empty. Otherwise loadDocAmount's value is shown through
				// StrPross.addSeparators, so -2500 is shown as 2500 with separators.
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
	protected void applyDBCommands(AccDoc lAccDoc) {
		super.applyDBCommands(lAccDoc);
		// Deleting after the base call means a failure there keeps the statement entry.
		WebBankStatm.delete(getIntent().getStringExtra("ITranConst.WEB_BANK_STATM_ID") );
	}

	@Override
	public void notifyLists() {
		super.notifyLists();
		UIRefresher.setActWebBankTrans( true );
	}

	@Override
	protected int getSuccessMess() {
		return R.string.convTransOut;
	}
}
