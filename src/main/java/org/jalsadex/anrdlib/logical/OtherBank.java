package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.StrPross;

/**
 * This class corresponds table otherBanks. Each record of this table is a bank
 * with specific bank name and account number that a person has registered
 * in program, along with the last entered cheque number.
 * 
 */
public class OtherBank {
    public static final int CIdCol = 0;
    public static final int CPersonIdCol = 1;
    public static final int CBankNameCol = 2;
    public static final int CAccNOCol = 3;
    public static final int CLastNOCol = 4;

    public static Cursor selectAll() {
	return DBConn.getReadableDB().rawQuery(
		"select * from otherBanks order by bankName", null);
    }

    public static Cursor select(String where) {
	return DBConn.getReadableDB().rawQuery(
		"select * from otherBanks where " + where
			+ " order by bankName", null);
    }

    /**
     * Registers or updates an account with account number(third argument) in
     * name of a person (fourth argument) for specific bank.
     * 
     * @param bankname
     *            Name of the bank
     * @param lastNO
     *            the last cheque number
     * @param accountNO
     *            account number
     * @param pesonId
     *            the person whose account is this one.
     */
    public static void updateChequeNum(String bankname, String lastNO,
	    String accountNO, String pesonId) {
	Cursor c = DBConn.getReadableDB().rawQuery(
		"select * from otherBanks where personId in (-1, " + pesonId
			+ ") and bankName = " + StrPross.Qoute(bankname), null);

	boolean isNew = c.getCount() == 0;
	c.close();

	if (isNew)
	    DBConn.getWritableDB().execSQL(
		    "insert into otherBanks values(null, " + pesonId + ", "
			    + StrPross.Qoute(bankname) + ", "
			    + StrPross.Qoute(accountNO) + ", "
			    + StrPross.Qoute(lastNO) + ");");
	else
	    DBConn.getWritableDB().execSQL(
		    "update otherBanks set accountNO = "
			    + StrPross.Qoute(accountNO) + ", lastNO = "
			    + StrPross.Qoute(lastNO)
			    + " where personId in (-1, " + pesonId
			    + ") and bankName = "
			    + StrPross.Qoute(bankname));
    }
}
