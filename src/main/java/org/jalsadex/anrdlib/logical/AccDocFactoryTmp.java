/*
 * Reads documents from paymentsTemp, always as AccDocTmp; a missing row or any failure gives null,
 * and the child lookup always returns a fresh empty list.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

import java.util.ArrayList;

public class AccDocFactoryTmp {
	public static AccDoc createAccDoc(String docId ){
		Cursor cursor = AccDocTmp.selectDoc(docId);
		try {
			cursor.moveToNext();
			return new AccDocTmp(cursor, new DocFakeValidator());
		} catch (Exception e) {
			return null;
		} finally {			
			cursor.close();			
		}
	}


	public static ArrayList<AccDoc> createChildsAccDoc(String docId) {
		return new ArrayList<AccDoc>();
	}
}
