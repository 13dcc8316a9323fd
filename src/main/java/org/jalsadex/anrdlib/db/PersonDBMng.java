/*
 * Builds a person's statement cursors and the overall debit and credit totals from SQLite views
 * and the persons table. getTranDet and getTranBreif each join a date-range query with the single
 * opening-balance row from getOldBalance by union all. They then wrap the cursor in CursorMoney so
 * that column 2 reads back as a money string with separators.
 */
package org.jalsadex.anrdlib.db;

import android.database.Cursor;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class PersonDBMng {
	
	/**
	 * Column 2 of the old-balance row is docAmount, and the union puts each view's column 2 in
	 * that same slot.
	 */
	private static final int CMoneyColIx = 2;
	

	public static Cursor getTranDet(String personId, String aFromDate, String aToDate,
			String aOrderAndFilter){
		// An empty filter leaves the query unchanged; otherwise it is joined with and, and it is
		// repeated in both union branches.
		if(aOrderAndFilter.length() > 0)
			aOrderAndFilter = " and " + aOrderAndFilter;
		String query = "select * from vMobPayFull a where personId = cast(? as integer)" +
		aOrderAndFilter +
		" and inDate between ?" +
		" and ?" +
		" and not exists " + 
    	" (select docId from invenTran b where b.docId = a._id) union all " +
		" select * from vMobInvTranPerson where personId = cast(? as integer)" +
		aOrderAndFilter + 
		" and inDate between ?" +
		" and ?" + " union all " +
		getOldBalance(personId, aFromDate) +
		" order by inDate desc, inTime desc, _id desc";
		// Eight arguments follow the placeholder order: three for each union branch, then personId
		// and aFromDate for the old-balance subquery.
		String[] args = new String[]{personId, aFromDate, aToDate,
				personId, aFromDate, aToDate,
				personId, aFromDate};
		Cursor cur = DBConn.getReadableDB().rawQuery(query, args);
		CursorMoney retVal = new CursorMoney(cur, CMoneyColIx);
		return retVal;
	}
	public static Cursor getTranBreif(String personId, String aFromDate, String aToDate,
			String aOrderAndFilter){
		if(aOrderAndFilter.length() > 0)
			aOrderAndFilter = " and " + aOrderAndFilter;
		String query = "select * from vMobPayFull where personId = cast(? as integer)" +
							" and inDate between ?" +
							" and ?" +	aOrderAndFilter +
							" union all" + getOldBalance(personId, aFromDate) +
							" order by inDate desc, inTime desc, _id desc";
		String[] args = new String[]{personId, aFromDate, aToDate,
				personId, aFromDate};
		Cursor cur = DBConn.getReadableDB().rawQuery(query, args);
		CursorMoney retVal = new CursorMoney(cur, CMoneyColIx);
		return retVal;
	}
	private static String getOldBalance(String personId, String fromDate){
		// The opening row sums docAmount before fromDate and uses -1 for its ids and '0000/00/00'
		// as its date, so the descending date order sorts it after the dated rows.
		return " select -1 as _id, -1 as personId, sum(docAmount) as docAmount, '"
				+ XMLStrReader.getStr(R.string.strOldBalance)
				+ "' as summary, -1 as docKind, '0000/00/00' as inDate, '000000' as inTime, -1 as docNum, '0000/00/00'"
				+ " as docDate "
				+ " from vMobPayFull where personId = cast(? as integer)"
				+ " and inDate<?";
    }
	public static double getTotalDebit(){
		Cursor cur = DBConn.getReadableDB().rawQuery("select sum(balance) from persons where " +
				
				" balance>0", null);
		// The finally block closes the cursor on both return paths.
		try{
			if(cur.getCount() == 0)
				return 0;
			cur.moveToNext();
			return cur.getDouble(0);
		}finally{
			cur.close();
		}
	}
	public static double getTotalCredit(){
		Cursor cur = DBConn.getReadableDB().rawQuery("select sum(balance) from persons where " +
				
				" balance<0", null);
		try{
			if(cur.getCount() == 0)
				return 0;
			cur.moveToNext();
			return cur.getDouble(0);
		}finally{
			cur.close();
		}
	}



}
