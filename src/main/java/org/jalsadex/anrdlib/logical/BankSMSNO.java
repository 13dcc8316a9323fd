/*
 * Stores sender numbers linked to a bank definition id in the bankSMSNOs table and looks them up
 * by number. Numbers are normalized before they are saved and before they are searched, so
 * different ways of writing the same number compare equal. Rows read back from the table are not
 * normalized again; they are only checked for being non-empty. The index constants read the
 * columns in the order _id, bankDefDBId, SMSNO.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;

import org.jalsadex.anrdlib.util.XMLStrReader;

public class BankSMSNO  {
private static final int ID_IX = 0;
    private static final int SMSNO_IX = 2;
    private int _id;
    private int bankDefDBId;
    private String SMSNO;
    private static final int BANK_DEF_DB_ID = 1;


    /**
     * Normalizes before validating, so a number made only of a prefix becomes empty and is
     * rejected. For example, "+98" becomes "" after substring(3).
     */
    public BankSMSNO(int _id, int bankDefDBId, String SMSNO) throws Exception{
        this._id = _id;
        this.bankDefDBId = bankDefDBId;
        this.SMSNO = normalizeSMSNO(SMSNO);
        validate();
    }

    /**
     * The cursor must already be on a row. The stored SMSNO is taken as it is, without
     * normalizing.
     */
    public BankSMSNO(Cursor bankSMSNO) throws Exception{
        this._id = bankSMSNO.getInt(ID_IX);
        this.bankDefDBId = bankSMSNO.getInt(BANK_DEF_DB_ID);
        this.SMSNO = bankSMSNO.getString(SMSNO_IX);
        validate();
    }

    private void validate() throws Exception{
        if(SMSNO.length()==0) throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strEnterSenderNO));
    }

    /**
     * filter is placed before the order by, so it must be empty or a complete where clause. Rows
     * come from the vBankSMSNOs view, sorted by bankName.
     */
    public static Cursor selectAll(String filter) {
        return DBConn.getReadableDB().rawQuery("select * from vBankSMSNOs " + filter+" order by bankName" , null);

    }

    public void insertToDB(){

        // The database assigns the row id; this object's _id field is not written.
        DBConn.getWritableDB().execSQL("insert into bankSMSNOs (bankDefDBId, SMSNO) values(?, ?)",
                                            new Object[]{bankDefDBId, SMSNO});

    }

    /**
     * Returns null when no row has the id. The cursor is closed on every path, including when the
     * constructor throws for an empty stored number.
     */
    public static BankSMSNO createFromId(String _id) throws Exception {
        Cursor bankSMSNO = DBConn.getReadableDB().rawQuery("select * from bankSMSNOs where _id = ?",
                                new String[]{_id});
        try {
            if(!bankSMSNO.moveToFirst()) return null;
            return new BankSMSNO(bankSMSNO);
        } finally {
            bankSMSNO.close();
        }
    }

    /**
     * Unlike createFromId, this swallows any exception from building the object and returns null,
     * so a row with an empty number looks the same as no match. When several rows share the
     * number, only the first is used.
     */
    public static BankSMSNO find(String SMSNO) {
        BankSMSNO result;
        String normalizedSMSNO = normalizeSMSNO(SMSNO);
        Cursor smsno = DBConn.getReadableDB().rawQuery("select * from bankSMSNOs where SMSNO = ?",
                new String[]{normalizedSMSNO});
        try {
            if(!smsno.moveToFirst())return null;
            result = new BankSMSNO(smsno);
        } catch (Exception ignored) {
            return null;
        } finally {
            smsno.close();
        }
        return result;
    }

    private static String normalizeSMSNO(String smsno) {
        //Strips the country prefix (098, +98 or 98) and a leading zero so numbers match however they were entered
        if(smsno.startsWith("098") || smsno.startsWith("+98")) smsno = smsno.substring(3, smsno.length());
        else if(smsno.startsWith("98")) smsno = smsno.substring(2, smsno.length());
        // For example, "0912" loses only its leading zero and becomes "912"; "+98912" and "98912"
        // also end as "912".
        if(smsno.startsWith("0")) smsno = smsno.substring(1, smsno.length());
        return smsno;
    }

    public static void delete(String _id) {
        DBConn.getWritableDB().execSQL("delete from bankSMSNOs where _id = ?", new Object[]{_id});
    }

    public String getSMSNO() {
        return SMSNO;
    }

    public int getBankDefDBId() {
        return bankDefDBId;
    }

    public int get_id() {
        return _id;
    }
}
