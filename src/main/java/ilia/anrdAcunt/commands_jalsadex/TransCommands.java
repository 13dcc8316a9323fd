/*
 * Builds intents for new money-movement documents: receipts, payments and discount or sundry
 * entries, each picked by a small integer index that selects the activity and the type code under
 * key "4". Each method then adds "NEW", the caller's id and a literal "null" under keys "1" to "3"
 * and starts the screen from ctx, which comes from DocCommands. The cheque payment case differs:
 * it opens a cheque filter for a result instead.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ilia.anrdAcunt.reportingFilters.ActFilterCheque;
import ilia.anrdAcunt.ui.ActCash;
import ilia.anrdAcunt.ui.ActDiscount;
import ilia.anrdAcunt.ui.ActSundry;
import ilia.anrdAcunt.ui.ActTran;

public class TransCommands extends DocCommands {

	public TransCommands(Activity ctx) {
		super(ctx);
	}

	/**
	 * Index 0 opens ActCash; 1 and 2 both open ActTran with different codes, e.g. 2 gives "7".
	 */
	public void addReceiveMoney(int transction_Type, String id) {
		Intent intent = null;
		switch (transction_Type) {
		case 0:
			// cash
			intent = new Intent(ctx, ActCash.class);
			intent.putExtra("4", "3");
			break;
		case 1:
			intent = new Intent(ctx, ActTran.class);
			intent.putExtra("4", "5");
			break;
		case 2:
			intent = new Intent(ctx, ActTran.class);
			intent.putExtra("4", "7");
			break;
		}

		intent.putExtra("1", "NEW");
		intent.putExtra("2", id);
		intent.putExtra("3", "null");
		ctx.startActivity(intent);
	}

	public void addPayMoney(int transction_Type, String id, int req_cod,
			Fragment fr) {
		Intent intent = null;
		switch (transction_Type) {
		case 0:
			// cash
			intent = new Intent(ctx, ActCash.class);
			intent.putExtra("4", "4");
			break;
		case 1:
			intent = new Intent(ctx, ActTran.class);
			intent.putExtra("4", "6");
			break;
		case 2:
			intent = new Intent(ctx, ActTran.class);
			intent.putExtra("4", "8");
			break;
		case 3:
			// cheque
			Intent i = new Intent(ctx, ActFilterCheque.class);
			i.putExtra("ActChequeFilter.CNotCashed", true);
			i.putExtra("ActChequeFilter.CChkCashedInBank", false);
			i.putExtra("ActChequeFilter.CChkCashedInCashBox", false);
			i.putExtra("ActChequeFilter.CChkSpent", false);
			i.putExtra("ActChequeFilter.CChkChequeDate", false);
			if (fr != null)
				fr.startActivityForResult(i, req_cod);
			else
				((Activity) ctx).startActivityForResult(i, req_cod);
			// Returning here skips the new-document extras below; the chosen cheque arrives later
			// through the result.
			return;
		}

		intent.putExtra("1", "NEW");
		intent.putExtra("2", id);
		intent.putExtra("3", "null");
		ctx.startActivity(intent);
	}

	/**
	 * Indices 0 and 1 open ActDiscount with "10" and "9"; 2 and 3 open ActSundry with "13" and
	 * "14".
	 */
	public void addOtherOperations(int operation, String id) {
		Intent intent = null;
		switch (operation) {
		case 0:
			intent = new Intent(ctx, ActDiscount.class);
			intent.putExtra("4", "10");
			break;
		case 1:
			intent = new Intent(ctx, ActDiscount.class);
			intent.putExtra("4", "9");
			break;
		case 2:
			intent = new Intent(ctx, ActSundry.class);
			intent.putExtra("4", "13");
			break;
		case 3:
			intent = new Intent(ctx, ActSundry.class);
			intent.putExtra("4", "14");
			break;
		}
		intent.putExtra("1", "NEW");
		intent.putExtra("2", id);
		intent.putExtra("3", "null");
		ctx.startActivity(intent);
	}
}
