/*
 * Spends a cheque by creating a kind-15 payment for the receiving person that copies the cheque's
 * number, date, amount and descriptions. It then records the cheque's new status, linking the
 * original document to the new payment, all within one transaction. unspentDoc hands the reversal
 * to ChequeStatus.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.jalsadex.anrdlib.db.DBConn;

public class SpentDoc{
    public static void spentDoc(String docId, String statusId, String personId,
	    String inDate_str, String inTime, IDocValidator validatorSample)
	    throws Exception {

	// load the cheque being spent
	Cursor cChq = AccDoc.selectDoc(docId);
	AccDoc chqToSpent;
	try {
	    cChq.moveToNext();
	    chqToSpent = new AccDoc(cChq, validatorSample);
	} finally {
	    cChq.close();
	}

	AccDoc other = new AccDoc("null", personId, "null",
		"15", inDate_str, chqToSpent.getDocNum(),
		chqToSpent.getDocDate(), chqToSpent.getDocAmount(),
		chqToSpent.getDocDesc(), chqToSpent.getDocDesc2(),
		chqToSpent.getDocDesc3(), validatorSample, inTime);
	SQLiteDatabase db = DBConn.getWritableDB();
	db.beginTransaction();
	try {
	    // The insert must come first so that getMaxDocId returns the new payment's id for the
	    // status record.
	    other.insertToDB();
	    ChequeStatus.inChequeSpent(docId, other.getMaxDocId(), statusId);

	    db.setTransactionSuccessful();
	} finally {
	    db.endTransaction();
	}

    }

    public static void unspentDoc(String docId) throws Exception {
	ChequeStatus.inChequeUnspent(docId);
    }

}
