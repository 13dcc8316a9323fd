/*
 * AccDoc variant whose rows live in paymentsTemp: it reports that table name, and its own static
 * select and delete helpers query paymentsTemp directly instead of payments.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.jalsadex.anrdlib.db.DBConn;

public class AccDocTmp extends AccDoc {
	
	public AccDocTmp(String id, String refId, String invoiceId, String docKind,
			String inDate, String docNum, String docDate, String docAmount,
			String bank, String accNo, String docDesc, IDocValidator docValidator, String inTime) throws Exception {
		super(id, refId, invoiceId, docKind, inDate, docNum, docDate, docAmount, bank,
				accNo, docDesc, docValidator, inTime);
	}

	/**
	 * Protected, so only subclasses and this package can set the trailing hasAddInfo value; the
	 * public constructor relies on the shorter AccDoc constructor instead.
	 */
	protected AccDocTmp(String id, String refId, String invoiceId, String docKind,
			String inDate, String docNum, String docDate, String docAmount,
			String bank, String accNo, String docDesc, IDocValidator docValidator, String inTime
			, int hasAddInfo
			) throws Exception {
		super(id, refId, invoiceId, docKind, inDate, docNum, docDate, docAmount, bank,
				accNo, docDesc, docValidator, inTime, hasAddInfo);
	}

	public AccDocTmp(Cursor cursor, IDocValidator docValidator) throws Exception {
		super(cursor, docValidator);
	}

	protected String getTableName(){
		return "paymentsTemp";
	}
	

	/**
	 * accDocIds is pasted into the in-list as is, so it must be a comma-separated id list; for
	 * example "3,7" deletes rows 3 and 7.
	 */
	public static void dellAll(String accDocIds) {
			SQLiteDatabase db = DBConn.getWritableDB();
			db.execSQL("delete from paymentsTemp where _id in (" + accDocIds + ")");
	}

	/**
	 * Returns an open cursor that the caller must close, as AccDocFactoryTmp does in its finally
	 * block.
	 */
	public static Cursor selectDoc(String docId) {
		SQLiteDatabase _rs;
		_rs = DBConn.getReadableDB();
		Cursor cursor = _rs.rawQuery("select * from paymentsTemp where _id = "+docId, null);
		return cursor;
	}
	
	public void deleteDoc() throws Exception {
		SQLiteDatabase db = DBConn.getWritableDB();
		db.execSQL("delete from paymentsTemp where _id = " + this.get_id());
	}

}
