/*
 * Builds raw SQL for a person's account statement and returns the cursors, and sums the positive
 * and negative person balances. getTranDet and getTranBreif take date bounds and an optional extra
 * SQL condition, and select the person's rows in that range. Through union all they each append
 * one old-balance row from getOldBalance, which totals everything before the start date. Results
 * come newest first.
 */
package ilia.anrdAcunt.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class PersonDBMng
{
	private static final int CMoneyColIx = 2;

	public static Cursor getTranDet(String personId, String sDate,
			String eDate, final String extraCondition) 
	{
		String extraConditionValid;
		// An empty condition adds nothing, and any other text is joined with " and ", so callers
		// pass a bare predicate; a null condition throws NullPointerException here.
		if (extraCondition.length() > 0)
			extraConditionValid = " and " + extraCondition;
		else
			extraConditionValid = extraCondition;
		
		// Payment rows get four constant columns, the same four passed to getOldBalance, so the
		// union all branches carry the same extra columns. The not exists clause drops payment
		// documents that have an invenTran row; those documents come through the second branch.
		String qry = "select *, -1.0 as price, 0.0 as rowDiscount, 0.0 as VATVal, '' as rowDesc  from vMobPayFull a " +
				"where personId = " + personId + extraConditionValid +
				" and inDate between " + StrPross.Qoute(sDate)+
				" and " + StrPross.Qoute(eDate) +
				" and not exists " +

				 " (select docId from invenTran b where b.docId = a._id) " +
				 
				 " union all " +
				 
				 " select * from vMobInvTranPerson where personId = " + personId + extraConditionValid
				+ " and inDate between " + StrPross.Qoute(sDate) + " and " + StrPross.Qoute(eDate) + 
				 
				 " union all " +
				 getOldBalance(personId, sDate, ", -1.0 as price, 0.0 as rowDiscount, 0.0 as VATVal, '' as rowDesc ") +
				 " order by inDate desc, inTime desc, _id desc";
			
		SQLiteDatabase db = DBConn.getReadableDB();
		Cursor theCursor = db.rawQuery(qry, null);
			
		return new CursorMoney(theCursor, 2);
	}

	public static Cursor getTranBreif(String personId, String sDate, String eDate, String extraCondition) 
	{
		String extraConditionValid;
		if (extraCondition.length() > 0)
			extraConditionValid = " and " + extraCondition;
		else
			extraConditionValid = extraCondition;
		
		String qry = "select * from vMobPayFull where personId = " + personId + " and inDate between " + StrPross.Qoute(sDate)
				+ " and " + StrPross.Qoute(eDate) + extraConditionValid + " union all" +  getOldBalance(personId, sDate, "")
				+ " order by inDate desc, inTime desc, _id desc";
			
		SQLiteDatabase db = DBConn.getReadableDB();
		Cursor theCursor = db.rawQuery(qry, null);
			
		return new CursorMoney(theCursor, 2);
	}
	
	/**
	 * Returns one aggregate row with _id -1 and inDate '0000/00/00', which sorts after every real
	 * date under the descending order, so it comes last. With no earlier rows, sum gives NULL but
	 * the row is still returned; extraCols must start with a comma.
	 */
	private static String getOldBalance(String personId, String sDate, String extraCols)
	{
		return " select -1 as _id, -1 as personId, sum(docAmount) as docAmount, '" + 
			XMLStrReader.getStr(R.string.strOldBalance) + "' as summary, -1 as docKind, '0000/00/00' as inDate," +
			" '000000' as inTime, -1 as docNum, '0000/00/00' as docDate " + extraCols + " from vMobPayFull where personId = " + personId +
			" and inDate<" + StrPross.Qoute(sDate);
	}
	
	public static double getTotalDebit()
	{
		SQLiteDatabase db = DBConn.getReadableDB();
		String qry = "select sum(balance) from persons where  balance>0";
		@SuppressWarnings("resource")
		Cursor theCursor = db.rawQuery(qry, null);
		try
		{
			// An aggregate with no group by returns one row, so this guard only catches an empty
			// cursor; moveToNext must run before column 0 is read.
			if (theCursor.getCount() == 0) return 0.0;
			theCursor.moveToNext();
			return theCursor.getDouble(0);
		}
		finally
		{
			theCursor.close();
		}
	}

	public static double getTotalCredit()
	{
		SQLiteDatabase db = DBConn.getReadableDB();
		String qry = "select sum(balance) from persons where  balance<0";
		@SuppressWarnings("resource")
		Cursor theCursor = db.rawQuery(qry, null);
		try
		{
			if (theCursor.getCount() == 0) return 0.0;
			theCursor.moveToNext();
			return theCursor.getDouble(0);
		}
		finally
		{
			theCursor.close();
		}
	}
}
