/*
 * Reads rows of the expIncms table as cursors sorted by expIncmname; the caller owns each cursor
 * and must close it.
 */
package ilia.anrdAcunt.logical;

import android.database.Cursor;

import org.jalsadex.anrdlib.db.DBConn;

public class ExpIncm {

	/**
	 * Position of the name column in the rows these select-star queries return.
	 */
	public static final int CColIxExpIncmName = 1;

	public static Cursor selectAll(){
		
		Cursor crs = DBConn.getReadableDB().
				rawQuery("select * from expIncms order by expIncmname", 
				null);
	
		return crs;
	}// end of selectAll
	
	/**
	 * @param where condition appended after "where"
	 */
	public static Cursor select(String where){
		
		// The condition text is spliced into the SQL as it is, and no arguments are bound.
		Cursor crs = DBConn.getReadableDB().
				rawQuery("select * from expIncms where " + where + " order by expIncmname", 
				null);
	
		return crs;
	}
	
}
