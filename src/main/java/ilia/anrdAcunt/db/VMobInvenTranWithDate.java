/*
 * Column positions for transaction cursors: fixed constants for the leading columns, and positions
 * looked up by name for the rest, cached in static fields.
 */
package ilia.anrdAcunt.db;

import android.database.Cursor;

public class VMobInvenTranWithDate
{

	public static final int CDocIdIx = 2;
	public static final int CTheCountIx = 3;
	public static final int CTheUnitIx = 4;
	public static final int CTheUnitMultiIx = 5;
	public static final int CPrice1 = 6;
	public static final int CPrice = 7;
	/**
	 * -1 means not looked up yet. Each getter asks the first cursor it gets with getColumnIndex
	 * and reuses that position for every later cursor, so all cursors passed in need one column
	 * layout. An absent column stores -1, so the lookup repeats on the next call.
	 */
	private static int CProfitIx = -1;
	private static int CArticleNameIx = -1;
	private static int CInDateIx = -1;
	private static int CPersonNameIx = -1;
	private static int CPersonIdIx = -1;
	private static int CAbsTheCountIx = -1;

	public static int getProfitIx(Cursor inCursor)
	{
		if (CProfitIx == -1)
			CProfitIx = inCursor.getColumnIndex("profit");
		return CProfitIx;
	}

	public static int getCPersonIdIx(Cursor inCursor)
	{
		if (CPersonIdIx == -1)
			CPersonIdIx = inCursor.getColumnIndex("personId");
		return CPersonIdIx;
	}
	
	public static int getCArticleNameIx(Cursor inCursor)
	{
		if (CArticleNameIx == -1)
			CArticleNameIx = inCursor.getColumnIndex("articleName");
		return CArticleNameIx;
	}

	public static int getCInDateIx(Cursor inCursor)
	{
		if (CInDateIx == -1)
			CInDateIx = inCursor.getColumnIndex("inDate");
		return CInDateIx;
	}

	public static int getCPersonNameIx(Cursor inCursor)
	{
		if (CPersonNameIx == -1)
			CPersonNameIx = inCursor.getColumnIndex("fullname");
		return CPersonNameIx;
	}
	
	public static int getAbsTheCountIx(Cursor inCursor)
	{
		if (CAbsTheCountIx == -1)
			CAbsTheCountIx = inCursor.getColumnIndex("absCount");
		return CAbsTheCountIx;
	}
}
