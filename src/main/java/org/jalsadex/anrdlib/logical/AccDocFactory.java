/*
 * Turns rows of the payments table into the matching AccDoc subclass, chosen by the document kind
 * in column 3. createAccDoc climbs from any document to its root through the parent id in column
 * 2, while the child methods read rows whose invoiceId is the given id, oldest _id first. Every
 * method closes its own cursor.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.jalsadex.anrdlib.db.DBConn;

public class AccDocFactory {
	public static AccDoc createAccDoc(String docId ){
		Cursor cursor = AccDoc.selectDoc(docId);
		try {
			// The result of moveToNext is not checked: if no row exists, the column reads below
			// throw and the catch returns null.
			cursor.moveToNext();
			try {
				// follow the parent chain up to the root document
				if(cursor.isNull(2) || cursor.getInt(3) == Integer.parseInt("16")){
					return createDocFromCursor(cursor);
				} else {
					return createAccDoc(cursor.getString(2));
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} finally {
			cursor.close();
		}
	}
	
	private static AccDoc createDocFromCursor(Cursor cursor) throws Exception{
		int docKind = cursor.getInt(3);					
		// For these four kinds a null column 1 selects the bank variant, which also loads its
		// child payment; otherwise only the extras are loaded. Kinds not listed anywhere here fall
		// back to a plain AccDoc.
		if(docKind == 1 || docKind == 18 || docKind == 17 || docKind == 2){
			if(cursor.isNull(1))
				return new AccDocExpIncmBank(cursor, new DocFakeValidator());
			else
				return new AccDocExpIncmAddInfo(cursor, new DocFakeValidator());
		} else if(docKind == 11 || docKind == 12){
			return new AccDocInvoice(cursor, new DocFakeValidator());
		} else if(docKind == 5){
			return new AccDocChequeIn(cursor, new DocFakeValidator());
		} else if(docKind == 6){
			return new AccDocChequeOut(cursor, new DocFakeValidator());
		} else if(docKind == 7 || docKind == 8){
			return new AccDocBankTransOut(cursor, new DocFakeValidator());
		} else if(docKind == 15){
			return new AccDocSpent(cursor, new DocFakeValidator());
		} else {
			return  new AccDoc(cursor, new DocFakeValidator());
		}
	}
	
	private static Cursor selectOtherDoc(String docId){
		SQLiteDatabase db = DBConn.getReadableDB();
		return db.rawQuery("select * from payments where invoiceId = "+docId+" order by _id", null);
	}
	
	public static AccDoc createAChildAccDoc(String docId) {
		Cursor cursor = selectOtherDoc(docId);
		try {
			// Only the first child by _id is built; a build failure and an empty result both give
			// null.
			if(cursor.moveToNext())
				try {
					return createDocFromCursor(cursor);
				} catch (Exception e) {
					return null;
				}
			else
				return null;
		} finally {
			cursor.close();
		}
	}
	
	public static ArrayList<AccDoc> createChildsAccDoc(String docId) throws Exception{
		ArrayList<AccDoc> other = new ArrayList<AccDoc>();
		Cursor cursor = selectOtherDoc(docId);
		
		try {
			// Unlike createAChildAccDoc, a failure on any row propagates out, and the partial list
			// is dropped.
			while(cursor.moveToNext()){
				other.add(createDocFromCursor(cursor));
			}
			return other;
		} finally {
			cursor.close();
		}
	}
}
