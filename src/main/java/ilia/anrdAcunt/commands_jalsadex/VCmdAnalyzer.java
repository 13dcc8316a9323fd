/*
 * Matches speech-recognition results against localized command phrases and launches the matching
 * screen through IntentFactory, TransCommands or a VCmdPerson command. runCmd checks each
 * candidate string against the phrases in a fixed order and stops at the first command that
 * reports success. Commands that may carry a person name go through executeCmd, which keeps the
 * last named command in v_cmd so that runCmd can fall back to it when nothing else matches.
 * showMicIntent starts a Persian free-form speech recognizer.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ilia.anrdAcunt.reportChart.ActReportDialog;
import ilia.anrdAcunt.reportingAdv.ActAdvRepLst;
import ilia.anrdAcunt.ui.ActSave2;
import ilia.anrdAcunt.ui.ActSaveSend;
import ilia.anrdAcunt.ui.R;

import java.util.ArrayList;

import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class VCmdAnalyzer {
	private Activity ctx;
	/**
	 * Passed on to the sell-detail date dialog.
	 */
	private IFeedback feedback;

	public VCmdAnalyzer(Activity ctx, IFeedback feedback) {
		this.ctx = ctx;
		this.feedback = feedback;
	}

	/**
	 * Candidates are tried in list order; equals checks need the whole phrase, while startsWith
	 * checks let further words, such as a name, follow it. Returns true once a command is handled,
	 * false when nothing matched and no named command is held.
	 */
	public boolean runCmd(ArrayList<String> lstCmd) {
		for (String itm : lstCmd) {
			if (itm.equals(ctx.getString(R.string.vcmd_cash_rep))) {
				// A failure while opening the report is shown in a dialog, and the phrase still
				// counts as handled.
				try {
					IntentFactory.showCashRepAct(ctx, null);
				} catch (Exception ex) {
					MessDlg.simpleMess(ctx, StrPross.readableErr(ex, ctx));
				}
				return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_bank_rep))) {
				try {
					// The chosen bank returns to ctx under request code 100.
					IntentFactory.showBanksLst(ctx, null, 100);
				} catch (Exception ex) {
					MessDlg.simpleMess(ctx, StrPross.readableErr(ex, ctx));
				}
				return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_sell_invoice))) {
				// When the person command does not succeed, checking goes on with the later
				// phrases and the next candidates instead of returning.
				if (executeCmd(new VCmdSellInvoice(ctx, itm)))
					return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_buy_invoice))) {
				if (executeCmd(new VCmdBuyInvoice(ctx, itm)))
					return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_person_trans))) {
				if (executeCmd(new VCmdPersonTrans(ctx, itm)))
					return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_detail_sell))) {
				// Opens either the date dialog or the purchase screen; either way the phrase
				// counts as handled.
				IntentFactory.showDetailSell(ctx, feedback, null, 101);
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_inventory))) {
				IntentFactory.showInventory(ctx);
				return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_get_cash))) {
				if (executeCmd(new VCmdGetCash(ctx, itm)))
					return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_pay_cash))) {
				if (executeCmd(new VCmdPayCash(ctx, itm)))
					return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_get_cheque))) {
				if (executeCmd(new VCmdGetCheque(ctx, itm)))
					return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_pay_cheque))) {
				if (executeCmd(new VCmdPayCheque(ctx, itm)))
					return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_get_card))) {
				if (executeCmd(new VCmdGetByCard(ctx, itm)))
					return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_pay_card))) {
				if (executeCmd(new VCmdPayByCard(ctx, itm)))
					return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_give_discount))) {
				if (executeCmd(new VCmdGiveDiscount(ctx, itm)))
					return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_get_discount))) {
				if (executeCmd(new VCmdGetDiscount(ctx, itm)))
					return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_spent_cheque))) {
				TransCommands trns = new TransCommands(ctx);
				// Index 3 is the cheque payment path, opening the uncashed-cheque filter for a
				// result under 102 with no person id.
				trns.addPayMoney(3, "null", 102, null);
				return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_issue_expense))) {
				IntentFactory.showIssueExpense(ctx);
				return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_issue_income))) {
				IntentFactory.showIssueIncome(ctx);
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_cheque_in_rep))) {
				// The filter result returns under 102; the outgoing-cheque filter below uses 103.
				IntentFactory.showChequeInRep(ctx, null, 102);
				return true;
			}
			if (itm.equals(ctx.getString(R.string.vcmd_cheque_out_rep))) {
				IntentFactory.showChequeOutRep(ctx, null, 103);
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_sms_bank))) {
				IntentFactory.showBankSMS(ctx);
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_transfer_doc))) {
				IntentFactory.showTransfer(ctx);
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_monthly_rep))) {
				Intent intent = new Intent(ctx, ActReportDialog.class);
				ctx.startActivity(intent);
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_monthly_rep))) {
				Intent intent = new Intent(ctx, ActReportDialog.class);
				ctx.startActivity(intent);
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_adv_rep))) {
				Intent intent = new Intent(ctx, ActAdvRepLst.class);
				ctx.startActivity(intent);
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_daily_book))) {
				IntentFactory.showDailyBook(ctx);
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_save))) {
				Intent intent = new Intent(ctx, ActSave2.class);
				ctx.startActivity(intent);
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_save_send))) {
				Intent intent = new Intent(ctx, ActSaveSend.class);
				ctx.startActivity(intent);
				return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_sell_ret_invoice))) {
				// Return invoices pass the type codes "17" and "18" directly, with no person
				// lookup.
				IntentFactory.showInvoice(ctx, "17");
				return true;
			}

			if (itm.startsWith(ctx.getString(R.string.vcmd_buy_ret_invoice))) {
				IntentFactory.showInvoice(ctx, "18");
				return true;
			}

			if (itm.equals(ctx.getString(R.string.vcmd_pref))) {
				IntentFactory.showPref(ctx);
				return true;
			}
		}

		// v_cmd is set only in executeCmd and is not cleared in this class, so it can hold a named
		// command from this call or an earlier one; its simple form runs and the person-not-found
		// toast is shown.
		if (v_cmd != null) {
			// executes the question cmd of previous voice search
			v_cmd.simpleExecution();

			Toast.makeText(ctx, ctx.getString(R.string.vcmd_person_not_found),
					Toast.LENGTH_LONG).show();
			return true;
		}
		return false;
	}

	// ---------------------------------------------------
	private VCmdPerson v_cmd = null;

	/**
	 * Its execute() result decides whether runCmd stops; a command without a name runs in its
	 * simple form and always counts as handled.
	 */
	private boolean executeCmd(VCmdPerson cmd) {
		// saves commands for future questions like that if not found or
		// selected more than one
		if (cmd.hasPersonName()) {
			v_cmd = cmd;
			return v_cmd.execute();
		} else {
			cmd.simpleExecution();
			return true;
		}
	}

	// ---------------------------- mic ------------------------------------

	public static void showMicIntent(Activity ctx, int req_code, Fragment fr) {
		// The recognizer result returns to fr or ctx under req_code.
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
		try {
			if (fr != null)
				fr.startActivityForResult(intent, req_code);
			else
				ctx.startActivityForResult(intent, req_code);
		} catch (ActivityNotFoundException a) {
			// Reached when no activity can handle speech recognition; a short not-supported toast
			// replaces the launch.
			Toast t = Toast.makeText(ctx, R.string.vcmd_not_supported,
					Toast.LENGTH_SHORT);
			t.show();
		}
	}

}
