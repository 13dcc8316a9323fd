package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Represents a cheque payment document.
 * Inserting it also updates the cheque number of the related bank.
 * 
 */
public class AccDocChequeIn extends AccDoc {
	private static final long serialVersionUID = -7072443656518216386L;
	/**
	 * Constructs the document from a row of its cursor
	 * @param aCursor
	 * @param aVal
	 * @throws Exception
	 */
	public AccDocChequeIn(Cursor aCursor, IDocValidator aVal) throws Exception {
		super(aCursor, aVal);
	}
	/**
	 * The three description fields hold the owner bank, the pay end date and the owner name, in
	 * that order.
	 */
	public AccDocChequeIn(String aId, String apersonId, String aInvoiceID,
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
	 * The bank's cheque number is updated only after the payment row is written. An SQLException
	 * there is only printed, so the payment stays inserted.
	 */
	public void insertToDB(SQLiteDatabase aDB){
		super.insertToDB(aDB);
		try{
			OtherBank.updateChequeNum(
	        		this.getDocDesc(), this.getDocNum(),
	        		this.getDocDesc2(), this.getPersonId());
		}catch(SQLException e){
			e.printStackTrace();
		}
	}

}
