package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Represents amount of cheque that has been received from payer
 * This class add insertToDB method to update related information
 * to its related payment document.
 * 
 */
public class AccDocChequeOut extends AccDoc {
	private static final long serialVersionUID = 4864676729545136552L;
	/***
	 * Constructs the document from a row of its cursor
	 * @param aCursor
	 * @param aVal
	 * @throws Exception
	 */
	public AccDocChequeOut(Cursor aCursor, IDocValidator aVal) throws Exception {
		super(aCursor, aVal);
	}
	/**
	 * The three description fields hold the owner bank, the pay end date and the owner name, in
	 * that order.
	 */
	public AccDocChequeOut(String aId, String apersonId, String aInvoiceID,
			String aDocKind, String aInDate, String aDocNum,
			String aDocDate, String aDocAmount,
			String aOwnerBank, String aPayEndDate, String aOwnerName,
			IDocValidator aValidator, String inTime) throws Exception{
		super(aId, apersonId, aInvoiceID,
				aDocKind, aInDate, aDocNum,
				aDocDate, aDocAmount,
				aOwnerBank, aPayEndDate, aOwnerName,
				aValidator, inTime);
	}
	/**
	 * This runs after the payment insert. Unlike in AccDocChequeIn, any exception here reaches the
	 * caller with the payment row already written.
	 */
	@Override
	public void insertToDB(SQLiteDatabase aDB) {
		super.insertToDB(aDB);
		Bank.updateChequeNums(this.getDocDesc(), this.getDocDesc2(), this.getDocNum());
	}

}
