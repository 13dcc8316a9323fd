/*
 * Manages named entries in the expIncms table and keeps payments that refer to a name by its text
 * in step when it is renamed or deleted. New and renamed names must pass validateExpName, which
 * rejects empty or already existing names. A rename runs applyUpdate inside a transaction.
 * Deletion is refused while any payment of kind 11 or 12 still uses the name. Values are quoted
 * with StrPross.Qoute and concatenated into the SQL.
 */
package org.jalsadex.anrdlib.logical;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.StrPross;

public class ExpIncm  {
  public static  final int CColIxExpIncmName = 1;


  public static Cursor selectAll() {
    return DBConn.getReadableDB().rawQuery("select * from expIncms order by expIncmname", null);
  }
  /**
   * filter is a bare condition placed after where, such as "expIncmname = 'Rent'".
   */
  public static Cursor select(String filter) {
    return DBConn.getReadableDB().rawQuery("select * from expIncms" +
        " where " + filter + " order by expIncmname", null);
  }

  public static void insert(String expName, Context context) {
    validateExpName(expName, context);
    String sql = "insert into expIncms values(null, " +
        StrPross.Qoute(expName) + ")";
    DBConn.getWritableDB().execSQL(sql);

  }
  /**
   * Validates expNameNew against the existing names, so renaming a name to itself, such as
   * update("A", "A"), throws already defined.
   */
  public static void update(String expNameNew, String expName, Context context){
    validateExpName(expNameNew, context);
    SQLiteDatabase db = DBConn.getWritableDB();
    db.beginTransaction();
    try {
      applyUpdate(expNameNew,expName,db);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Public so it can run inside a caller's transaction. It renames the entry, then, only when the
   * name actually changed, rewrites docDesc on payments of kind 11 or 12. After that it recomputes
   * docDesc3 on every payment whose invoiceId points at such a payment, as that invoice's docDesc,
   * a space and docDesc2.
   */
  public static void applyUpdate(String expNameNew, String expName,SQLiteDatabase db) {
    db.execSQL("update expIncms set expIncmname = " + StrPross.Qoute(expNameNew) +
        " where expIncmname = " + StrPross.Qoute(expName));
    if(!expNameNew.equals(expName)) {
      db.execSQL("update payments set docDesc = " + StrPross.Qoute(expNameNew) +
          " where docDesc = " + StrPross.Qoute(expName) + " and docKind in (11, 12)");
      // Must come after the docDesc update, because it finds the invoices by the new name.
      db.execSQL("update payments set docDesc3 = " +
                        "(select docDesc || ' ' || docDesc2 from payments p where p._id = payments.invoiceId) " +
                  "where invoiceId in " +
                      "(select _id from payments where docDesc = " + StrPross.Qoute(expNameNew) +
                          " and docKind in (11, 12))");
    }
  }

  /**
   * The duplicate check is an exact text match in SQL, made through select().
   */
  private static void validateExpName(String expNameNew, Context context) {
    if(expNameNew.isEmpty())
      throw new ExceptionAnrdAcunt(context.getString(R.string.notValidExp));
    Cursor ExpenseNames = select("expIncmname = " + StrPross.Qoute(expNameNew));
    try {
      if(ExpenseNames.getCount()>0)
        throw new ExceptionAnrdAcunt(context.getString(R.string.alreadyDefined));
    } finally {
      ExpenseNames.close();
    }
  }

  /**
   * Throws when the name is missing instead of returning a result; isExistBool is the form that
   * does not throw.
   */
  public static void isExist(String expName, Context context) {
    Cursor cur = select("expIncmname = " + StrPross.Qoute(expName));
    try {
      if(cur.getCount()==0) throw new ExceptionAnrdAcunt(context.getString(R.string.expenseNotExists));
    } finally {
      cur.close();
    }
  }
  public static boolean isExistBool(String expName, Context context) {
    try  (Cursor cu = select("expIncmname = " + StrPross.Qoute(expName))) {
        return (cu.getCount() != 0);
      }
  }

  /**
   * Refuses while any payment of kind 11 or 12 still names this entry; otherwise the entry is
   * deleted.
   */
  public static void  delete(String expNameDel, Context context) {
    SQLiteDatabase db = DBConn.getReadableDB();
    try(Cursor cu = db.rawQuery("select * from payments where docDesc = "
                      + StrPross.Qoute(expNameDel) + " and docKind in (11, 12)", null)) {
      if (cu.getCount() > 0) {
        throw new ExceptionAnrdAcunt(context.getString(R.string.delExpenseDocsFirst));
      }
      db.execSQL("delete from expIncms where expIncmname = " + StrPross.Qoute(expNameDel));
    }
  }
}
