/*
 * Holds one destination entry of a transfer document, built from values or from a cursor row.
 * insertToDB stores it under a source transaction id, and createBySourceTransId reads the first
 * row stored under that id back into a new object.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.StrPross;

public class TransferDocDetail {
	private int _id;
	private int destAccKind;
	private String destAccNO;
	private int basedOnBankTran;
	
	public TransferDocDetail(int _id, int destAccKind, String destAccNO, int basedOnBankTran) {
		super();
		this._id = _id;
		this.destAccKind = destAccKind;
		this.destAccNO = destAccNO;
		this.basedOnBankTran = basedOnBankTran;
	}

	/**
	 * Reads columns by fixed position (0, 2, 3, 4), so it depends on the table's column order;
	 * position 1 is not read.
	 */
	public TransferDocDetail(Cursor c) {
		_id = c.getInt(0);
		destAccKind = c.getInt(2);
		destAccNO = c.getString(3);
		basedOnBankTran = c.getInt(4);
	}
	
	public int get_id() {
		return _id;
	}

	public int getDestAccKind() {
		return destAccKind;
	}

	public String getDestAccNO() {
		return destAccNO;
	}
	
	public int isBasedOnBankTran(){
		return basedOnBankTran;
	}
	public void inserToDB(String strSourceTransId){
		
		// Only the source transaction id is bound as a parameter; the kind and flag are
		// concatenated as numbers and the account number goes through StrPross.Qoute.
		DBConn.getWritableDB().execSQL("insert into TransferDocDetail (sourceTransId, destAccKind, destAccNO, basedOnBankTran) values(" 
			    + "?," + destAccKind + "," + StrPross.Qoute(destAccNO) + "," + basedOnBankTran + ")",
			    new Object[] { strSourceTransId });

	}
	public static TransferDocDetail createBySourceTransId(String strSourceTransId){
		// The cursor is closed in the finally block even after the object has been built from it,
		// because the constructor copies every value it needs.
		Cursor c =	DBConn.getReadableDB().rawQuery("select * from TransferDocDetail where sourceTransId = ?", new String[] { strSourceTransId });
		try {
			c.moveToFirst();		
			return new TransferDocDetail(c); 
		} finally {
			c.close();
		}
	}
}
