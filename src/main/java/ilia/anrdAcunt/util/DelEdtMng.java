package ilia.anrdAcunt.util;

import android.content.Context;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;

public class DelEdtMng
{
	/**
	 * Every article is physically a doc but delete works different for some
	 * of them
	 * 
	 * @param dialogId
	 *            1000 asks the user before deleting an invoice doc, 1001
	 *            deletes directly
	 * @return false if the user was asked and deletion waits for the answer
	 */
	public static boolean delete(int dialogId, String originDocId, int requestId, Context contx, IFeedback feedBack) throws Exception
	{
		AccDoc doc = AccDocFactory.createAccDoc(originDocId);

		// A doc loaded under another id is asked about first when it is an invoice
		if (!doc.get_id().equals(originDocId) && dialogId == 1000)
		{
			// The kind must be numeric text, or this throws NumberFormatException.
			int docKind = Integer.parseInt(doc.getDocKind());
			switch (docKind)
			{
				case 1:
				case 2:
				case 17:
				case 18:
					// dialogId stays 1000 here, so this call deletes nothing and returns false.
					// The dialog is given 1001 as its id.
					MessDlg.yesNoDlg(contx, 1001, originDocId, requestId, feedBack, R.string.delParentInvoice);
					break;
				default:
					dialogId = 1001;
					break;
			}// switch
		} else
			dialogId = 1001;

		boolean retVal = false;
		if (dialogId == 1001)
		{
			// If deleteDoc throws, the transaction ends without being marked successful, so its
			// changes roll back and the exception propagates.
			DBConn.getWritableDB().beginTransaction();
			try
			{
				doc.deleteDoc();
				DBConn.getWritableDB().setTransactionSuccessful();
			} finally
			{
				DBConn.getWritableDB().endTransaction();
			}

			retVal = true;
		}
		return retVal;
	}
}
