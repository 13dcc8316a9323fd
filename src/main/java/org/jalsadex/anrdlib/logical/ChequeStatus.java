/*
 * Tracks the status of a cheque document in the chequeStatus table and keeps bank balances in step
 * as the status changes. outChequeCashed and outChequeNotCashed update the status row and
 * banks.balance together in one transaction. inChequeSpent and inChequeUnspent link a cheque to a
 * payment and unlink it. canDel and createFromSpentId only read. Columns are read by position in
 * the order _id, docId, status, cashedIn, spentDocId.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.ThousandSep;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ChequeStatus  {
/**
 * Status codes are strings because they are compared with equals against caller-supplied status
 * text and concatenated into SQL.
 */
public static final String CNotCashed  ="1";
  public static final String CClerk  ="2";
  public static final String CCashedInBank   ="3";
  public static final String CCashedInCash   ="4";
  public static final String CSpent  ="5";
  public static final String CTorned  ="6";
  public static final int CColStatusIx =2;

  /**
   * Integer form of CNotCashed, used where the status column is read with getInt.
   */
  public static  final int CNotCashed_int= 1;
  private String _id;
  private String docId;
  private String status;
  private String cashedIn;
  private String spentDocId;

  private ChequeStatus(String _id, String docId, String status, String cashedIn,
                      String spentDocId) {
    this._id = _id;
    this.docId = docId;
    this.status = status;
    this.cashedIn = cashedIn;
    this.spentDocId = spentDocId;
  }

  /**
   * Reads the five columns by position and stores each as its decimal string.
   */
  private ChequeStatus(Cursor cC) {
    this._id = Integer.toString(cC.getInt(0));
    this.docId = Integer.toString(cC.getInt(1));
    this.status = Integer.toString(cC.getInt(2));
    this.cashedIn = Integer.toString(cC.getInt(3));
    this.spentDocId = Integer.toString(cC.getInt(4));

  }


  /**
   * Only a cheque whose old status is not cashed or clerk may change; any other status throws.
   * When the new status is cashed in bank or in cash, the bank row whose _id equals cashedIn is
   * reduced by the amountSign() text followed by the document amount with ThousandSep.removeSeps
   * applied.
   */
  public static void outChequeCashed(String docId, String status, String cashedIn, AccDoc doc, String oldStatus)
      throws RuntimeException{

    SQLiteDatabase db = DBConn.getWritableDB();
    // The status update and the balance change commit together. The else branch throws before
    // setTransactionSuccessful, so endTransaction rolls back.
    db.beginTransaction();
    try {
      if(oldStatus.equals(CNotCashed)||oldStatus.equals(CClerk)){
        db.execSQL("update chequeStatus set status = ? , cashedIn = ? where docId = ?",
            new Object[]{status, cashedIn, docId});


        if( (status.equals(CCashedInBank)) || (status.equals(CCashedInCash))  ){
          db.execSQL("update banks set balance = balance - " + doc.amountSign() +
                                  ThousandSep.removeSeps(doc.getDocAmount()) +
                                  " where _id = ?", new Object[]{cashedIn});
        }

        db.setTransactionSuccessful();
      }else{
        throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.mustNotCashed) + ": " + doc.getDocNum());
      }

    } finally {
      db.endTransaction();
    }


  }

  /**
   * Always resets to status 1 with a null cashedIn, whatever the old status was. The balance of
   * the old bank is restored only if the cheque had been cashed in bank or in cash, by adding back
   * the same signed amount that outChequeCashed subtracted. The caller must supply the previous
   * status and bank id, because they are not read from the table here.
   */
  public static void outChequeNotCashed(String docId, AccDoc doc, String oldStatus,String oldCashedIn)
      throws RuntimeException{
    SQLiteDatabase db = DBConn.getWritableDB();
    db.beginTransaction();
    try {
      db.execSQL("update chequeStatus set status = 1 , cashedIn = null where docId = ?", new Object[]{docId});


      if( (oldStatus.equals(CCashedInBank)) || (oldStatus.equals(CCashedInCash)) ){
        db.execSQL("update banks set balance = balance + " + doc.amountSign() +
                          ThousandSep.removeSeps(doc.getDocAmount()) +
                          " where _id = ?", new Object[]{oldCashedIn});
      }

      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }


  }


  /**
   * Runs without a transaction. The status is passed in, not read, and the cheque is marked spent
   * with paymentsId as spentDocId only when that status is not cashed.
   */
  public static void inChequeSpent(String docId, String paymentsId, String status) {
    if(status.equals(ChequeStatus.CNotCashed)){
      DBConn.getWritableDB().execSQL("update chequeStatus set status = "+ ChequeStatus.CSpent + " , spentDocId = ?" +
          " where docId = ?", new Object[]{paymentsId, docId});
    }else{
      throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.mustNotCashed));
    }

  }

  /**
   * Reads the spending payment id, deletes that payments row and returns the cheque to not cashed,
   * all in one transaction. If no row matches docId, getInt on the unpositioned cursor throws and
   * nothing commits.
   */
  public static void inChequeUnspent(String docId) throws Exception{
    SQLiteDatabase db = DBConn.getWritableDB();
    db.beginTransaction();
    try {
      String uPayId;
      Cursor cC = db.rawQuery("select spentDocId from chequeStatus where docId = ?", new String[]{docId});
      try{
        cC.moveToNext();
        uPayId = Integer.toString( cC.getInt(0) );
        db.execSQL("delete from payments where _id = ?", new Object[]{uPayId});
        db.execSQL("update chequeStatus set status = "+ ChequeStatus.CNotCashed +
            " , spentDocId = null where docId = ?", new Object[]{docId});
        db.setTransactionSuccessful();
      } finally {
        cC.close();
      }
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns true when the document has no cheque row; otherwise returns true only while the status
   * column holds 1.
   */
  public static boolean canDel(String docId) {
    boolean result = true;
    Cursor cheque = DBConn.getReadableDB().rawQuery("select * from chequeStatus where docId = ?", new String[]{docId});
    try {
      if (cheque.getCount() == 0) return result;
      cheque.moveToFirst();
      if (cheque.getInt(ChequeStatus.CColStatusIx) != ChequeStatus.CNotCashed_int) result = false;
    } finally {
      cheque.close();
    }
    return result;
  }

  /**
   * Takes the caller's database so the insert can join the caller's transaction. The second
   * argument fills the status column, and cashedIn and spentDocId start as null.
   */
  public static void insert(SQLiteDatabase db, String cheque, String who) {
    db.execSQL("insert into chequeStatus values(null, ?, ?, null, null)", new Object[]{cheque, who});
  }

  /**
   * Returns null when no cheque was spent by this payment, and only the first row when several
   * match.
   */
  public static ChequeStatus createFromSpentId(String payId) {
    Cursor cheqSts = DBConn.getReadableDB().rawQuery("select * from chequeStatus where spentDocId = ?", new String[]{payId});
    try {
      if(cheqSts.getCount()==0) return null;

      cheqSts.moveToFirst();
      return new ChequeStatus(cheqSts);
    } finally {
      cheqSts.close();
    }
  }
  public String get_id() {
    return _id;
  }

  public String getDocId() {
    return docId;
  }

  public String getStatus() {
    return status;
  }

  public String getCashedIn() {
    return cashedIn;
  }

  public String getSpentDocId() {
    return spentDocId;
  }
}
