/*
 * Reuses the issued cheque report to match a bank statement entry to a paid cheque. The list is
 * filtered to cheques whose amount equals the negated statement amount. A tap marks the chosen
 * cheque as cashed and deletes the statement entry in one database transaction, then closes the
 * screen.
 */
package ilia.anrdAcunt.bankTransConv;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import ilia.anrdAcunt.reportChart.ActReportChequeOut;
import ilia.anrdAcunt.ui.ActPrefBankSMS;
import ilia.anrdAcunt.ui.ITranConst;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.WebBankStatm;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActConvCashChequeOut extends ActReportChequeOut implements ITranConst {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected String getWhereClause() {
		String lClause = super.getWhereClause();

		try {
			WebBankStatm lWebBankStatm = WebBankStatm.createFromId(this, getIntent().getStringExtra("ITranConst.WEB_BANK_STATM_ID"), ActPrefBankSMS.getConvertSMSToTooman(this));
			if (lWebBankStatm.getTranferAmount() != 0)
				lClause += " and docAmount = " + Double.toString(-lWebBankStatm.getDisplayTransferAmount());
		} catch (Exception ex) {
			MessDlg.simpleMess(this, StrPross.readableErr(ex, this));
		}
			
		return lClause;
	}
	
	@Override
	protected void handleLvClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		try {
			Cursor lCur = adap.getCursor();
			lCur.moveToPosition(arg2);
			// Column 13 of the report cursor holds the document id given to changeToCashed, so
			// reordering the base query's columns would break this.
			String lDocDBId = Integer.toString(lCur.getInt(13));
			
			DBConn.getWritableDB().beginTransaction();
			try {
				// Only when changeToCashed succeeds is the entry deleted and the transaction
				// marked successful. Otherwise endTransaction rolls back and the screen stays
				// open.
				if (changeToCashed(Long.toString(arg3), lDocDBId, "3")) {
					WebBankStatm.delete(getIntent().getStringExtra("ITranConst.WEB_BANK_STATM_ID") );
					
					DBConn.getWritableDB().setTransactionSuccessful();
					UIRefresher.setActWebBankTrans(true);
					Toast.makeText(this, R.string.convChequeOutCashed, Toast.LENGTH_LONG).show();
					finish();
				}
			} finally {
				// Runs even on an exception, so the transaction is closed before the error message
				// is shown.
				DBConn.getWritableDB().endTransaction();
			}

		} catch( Exception ex ){
			MessDlg.simpleMess(this, StrPross.readableErr(ex, this));
		}
	}
}
