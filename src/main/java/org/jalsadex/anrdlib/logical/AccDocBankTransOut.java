package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.jalsadex.anrdlib.db.DBConn;

/**
 * This payment document represents amount received from bank.
 * This constructor constructs object from bankTranAddInfo payment
 * property, it also contains delete method that deletes bankTranAddInfo
 * related row of bankTranAddInfo table.
 * 
 */
public class AccDocBankTransOut extends AccDoc{

	private long personAccountDBId;
	private int basedOnBankTran;
	/**
	 * aValidator must not be null here. It runs again after the account fields are set, because
	 * the base constructor validated the object before they existed.
	 */
	public AccDocBankTransOut(String aId, String apersonId, String aInvoiceID,
			String aDocKind, String aInDate, String aDocNum,
			String aDocDate, String aDocAmount,
			String aDocDesc, String aDocDesc2, String aDocDesc3,
			IDocValidator aValidator, String inTime,
			long aPersonAccountDBId, int aBasedOnBankTran) throws Exception{
		super(aId, apersonId, aInvoiceID,
				aDocKind, aInDate, aDocNum,
				aDocDate, aDocAmount,
				aDocDesc, aDocDesc2, aDocDesc3,
				aValidator, inTime);
		this.personAccountDBId = aPersonAccountDBId;
		this.basedOnBankTran = aBasedOnBankTran;
		aValidator.validateInfo(this);
	}
	public AccDocBankTransOut(Cursor aCursor, IDocValidator aVal) throws Exception {
		super(aCursor, aVal);
		this.basedOnBankTran = AccDoc.CNO_BANK_TRAN;
		this.personAccountDBId = -1;
		// Without a bankTranAddInfo row, the document keeps account -1 and CNO_BANK_TRAN.
		Cursor bankTranAddInfoCursor = DBConn.getReadableDB().rawQuery(
				"select * from bankTranAddInfo where docId = " + this.get_id(), null);
		if(bankTranAddInfoCursor.moveToFirst()){
			/***
			 * The indexes of the fields are known because
			 * the row is inserted in insertToDB method with the according order
			 */
			this.personAccountDBId = bankTranAddInfoCursor.getLong(2);
			this.basedOnBankTran = bankTranAddInfoCursor.getInt(3);
		}else{
			this.personAccountDBId = -1;
			this.basedOnBankTran = AccDoc.CNO_BANK_TRAN;
		}
		bankTranAddInfoCursor.close();
		aVal.validateInfo(this);
	}
	/**
	 * last_insert_rowid() refers to the payments row just written, so both statements must run in
	 * this order on aDB. No extra row is written when the account is -1.
	 */
	public void insertToDB(SQLiteDatabase aDB){
		super.insertToDB(aDB);
		if(this.personAccountDBId != -1){
			aDB.execSQL("insert into bankTranAddInfo values(" + "null,"+
					" last_insert_rowid()," + this.personAccountDBId +
					"," + this.basedOnBankTran + ")");
		}
	}
	
	/**
	 * The payment row is deleted first. If that throws, the bankTranAddInfo row is kept.
	 */
	public void deleteDoc() throws Exception{
		super.deleteDoc();
		DBConn.getWritableDB().execSQL("delete from bankTranAddInfo where docId = " + this.get_id());
	}

	@Override
	public long getPersonAccountDBId() {
		return this.personAccountDBId;
	}
	@Override
	public int getBasedOnBankTran(){
		return this.basedOnBankTran;
	}
	

}
