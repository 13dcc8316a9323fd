/*
 * Document whose constructors only forward to AccDoc, with a delete that undoes a spend instead of
 * removing a row.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

public class AccDocSpent extends AccDoc {
	private static final long serialVersionUID = -6606180177103663444L;

	public AccDocSpent(String id, String refId, String invoiceId, String docKind, 
			String inDate, String docNum, String docDate,
			String docAmount, String bank, String accNo, String docDesc, IDocValidator docValidator, String inTime) throws Exception{
		super(id, refId, invoiceId, docKind, inDate, docNum, docDate, docAmount, bank, accNo, docDesc, docValidator, inTime);
	}
	
	public AccDocSpent(Cursor cursor, IDocValidator docValidator) throws Exception {
		super(cursor, docValidator);
	}

	public void deleteDoc() throws Exception {
		// Deletes no row itself: it finds the cheque status recorded for this spent id and hands
		// that status's document id to SpentDoc.unspentDoc.
		SpentDoc.unspentDoc(ChequeStatus.createFromSpentId(this.get_id()).getDocId());
	}

}
