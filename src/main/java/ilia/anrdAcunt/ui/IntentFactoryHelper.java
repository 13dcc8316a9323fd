package ilia.anrdAcunt.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import ilia.anrdAcunt.logical.CashDocValidatorOld;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.util.IRefreshable;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

/**
 * Helpers for IntentFactory that show a dialog instead of opening a screen.
 */
public class IntentFactoryHelper {

	/**
	 * Edits the amount of an account's opening-balance document. The document is replaced by a
	 * copy with the new amount (delete and insert in one transaction, so the balance triggers run)
	 * and the account's stored initBalance follows. A caller that is IRefreshable is reloaded.
	 */
	public static void showInitBalanceDialog(final Context ctx, final AccDoc doc) {
		final EditText input = new EditText(ctx);
		input.setText(doc.getDocAmount());

		new AlertDialog.Builder(ctx)
				.setTitle(R.string.initBalanceDesc)
				.setMessage(R.string.noInitBalance)
				.setView(input)
				.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							saveInitBalance(doc, input.getText().toString());
							UIRefresher.setActHolderReport(true);
							UIRefresher.setActBanksLst(true);
							if (ctx instanceof IRefreshable)
								((IRefreshable) ctx).refreshInfo();
						} catch (Exception e) {
							MessDlg.simpleMess(ctx, StrPross.readableErr(e, ctx));
						}
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.show();
	}

	private static void saveInitBalance(AccDoc doc, String amount) throws Exception {
		AccDoc newDoc = new AccDoc(doc.get_id(), doc.getPersonId(), doc.getInvoiceId(),
				doc.getDocKind(), doc.getInDate(), doc.getDocNum(), doc.getDocDate(), amount,
				doc.getDocDesc(), doc.getDocDesc2(), doc.getDocDesc3(),
				new CashDocValidatorOld(), doc.getInTime());

		DBConn.getWritableDB().beginTransaction();
		try {
			doc.deleteDoc();
			newDoc.insertToDB();
			DBConn.getWritableDB().execSQL(
					"update banks set initBalance = ? where bankName = ? and accountNO = ?",
					new Object[]{StrPross.parseDouble(newDoc.getDocAmount()), doc.getDocDesc(), doc.getDocDesc2()});
			DBConn.getWritableDB().setTransactionSuccessful();
		} finally {
			DBConn.getWritableDB().endTransaction();
		}
	}
}
