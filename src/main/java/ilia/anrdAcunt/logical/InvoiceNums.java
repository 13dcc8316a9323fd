/*
 * Each getNewNO method reads the one row with _id 1 and returns the stored number plus one as a
 * string, and each set method writes the given string back into its column. The getters never
 * write, so a caller must call the matching setter once a number is used, or the same number comes
 * back again. The row is read through a select star, so each getter relies on a fixed column
 * index.
 */
package ilia.anrdAcunt.logical;

import android.database.Cursor;

import org.jalsadex.anrdlib.db.DBConn;

/**
 * Reads and updates the last used invoice numbers kept in the single
 * row of table invoiceNums.
 */
public class InvoiceNums {

	/**
	 * These indices follow the column order of invoiceNums in a select-star query; reordering the
	 * table's columns breaks every getter.
	 */
	private static final int CSellColIx = 1;
	private static final int CBuyColIx = 2;
	private static final int CRetSellColIx = 3;
	private static final int CRetBuyColIx = 4;
	private static final int CPreSellColIx = 5;
	
	public static String getNewNOSell(){
		
		Cursor crs = DBConn.getReadableDB().rawQuery("select * from invoiceNums where _id = 1", 
				null);
		
		try {
		
			// The finally block closes the cursor even when the read throws.
			crs.moveToNext();
			
			// A stored sell value of 41 gives "42". The stored value is read with getInt, so it
			// must be numeric text.
			return Integer.toString(crs.getInt(CSellColIx) + 1);
		
		} finally {
			crs.close();
		}
		
	}// end of getNewNOSell
	
	public static String getNewNOBuy(){
		
		Cursor crs = DBConn.getReadableDB().rawQuery("select * from invoiceNums where _id = 1", 
				null);
		
		try {
			crs.moveToNext();
			return Integer.toString(crs.getInt(CBuyColIx) + 1);
		} finally {
			crs.close();
		}
		
	}
	
	public static void setSellNO(String no){
		// The string is stored as it is, with no check that it is larger than the current value.
		DBConn.getWritableDB().execSQL("update invoiceNums set sell = ? where _id = 1", new Object[] { no });
	}
	
	public static void setBuyNO(String no){
		DBConn.getWritableDB().execSQL("update invoiceNums set buy = ? where _id = 1", new Object[] { no });
	}
	
	public static void setRetSellNO(String no){
		DBConn.getWritableDB().execSQL("update invoiceNums set retSell = ? where _id = 1", new Object[] { no });
	}
	
	public static void setRetBuyNO(String no){
		DBConn.getWritableDB().execSQL("update invoiceNums set retBuy = ? where _id = 1", new Object[] { no });
	}
	
	public static String getNewNORetSell(){
		
		Cursor crs = DBConn.getReadableDB().rawQuery("select * from invoiceNums where _id = 1", 
				null);
		
		try {
			crs.moveToNext();
			return Integer.toString(crs.getInt(CRetSellColIx) + 1);
		} finally {
			crs.close();
		}
		
	}
	
	public static String getNewNORetBuy(){
		
		Cursor crs = DBConn.getReadableDB().rawQuery("select * from invoiceNums where _id = 1", 
				null);
		
		try {
			crs.moveToNext();
			return Integer.toString(crs.getInt(CRetBuyColIx) + 1);
		} finally {
			crs.close();
		}
		
	}
	
	public static String getNewNOPreSell(){
		
		Cursor crs = DBConn.getReadableDB().rawQuery("select * from invoiceNums where _id = 1", 
				null);
		
		try {
			crs.moveToNext();
			// Follows the same read-and-add-one rule as the other getters, using the preSell
			// column.
			return Integer.toString(crs.getInt(CPreSellColIx) + 1);
		} finally {
			crs.close();
		}
		
	}
	
	public static void setPreSellNO(String no){
		DBConn.getWritableDB().execSQL("update invoiceNums set preSell = ? where _id = 1", new Object[] { no });
	}
}
