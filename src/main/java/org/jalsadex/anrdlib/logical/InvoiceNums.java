/*
 * Keeps the last used number of four invoice series, sell, buy, retSell and retBuy, in the single
 * invoiceNums row with _id 1. The getNewNO methods read that row and return the stored value plus
 * one as a string, without saving it. The caller must then store the number it used through the
 * matching set method, or the next call returns the same number again.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

import org.jalsadex.anrdlib.db.DBConn;

public class InvoiceNums {
  /**
   * Column positions in the invoiceNums row: sell 1, buy 2, retSell 3, retBuy 4.
   */
  private static final int CRetSellColIx = 3;
  private static final int CSellColIx = 1;
  private static final int CRetBuyColIx = 4;
  private static final int CBuyColIx = 2;


  public static String getNewNOSell() {
    Cursor currentINV = DBConn.getReadableDB().rawQuery("select * from invoiceNums where _id = 1", null);
    try {
      currentINV.moveToNext();
      // For example, a stored 41 returns "42". If row 1 is missing, getInt on the unpositioned
      // cursor throws.
      return Integer.toString( currentINV.getInt(CSellColIx) + 1 );
    } finally {
      currentINV.close();
    }

  }

  public static String getNewNOBuy() {
    Cursor currentINV = DBConn.getReadableDB().rawQuery("select * from invoiceNums where _id = 1", null);
    try {
    currentINV.moveToNext();
      return Integer.toString( currentINV.getInt(CBuyColIx) + 1 );
    } finally {
      currentINV.close();
    }
  }


  public static void setSellNO(String no) {
    // Stores the value as given, without incrementing it, so pass the number just used.
    DBConn.getWritableDB().execSQL("update invoiceNums set sell = ? where _id = 1", new Object[]{no});
  }

  public static void setBuyNO(String no) {
    DBConn.getWritableDB().execSQL("update invoiceNums set buy = ? where _id = 1", new Object[]{no});
  }

  public static void setRetSellNO(String no) {
    DBConn.getWritableDB().execSQL("update invoiceNums set retSell = ? where _id = 1", new Object[]{no});
  }

  public static void setRetBuyNO(String no) {
    DBConn.getWritableDB().execSQL("update invoiceNums set retBuy = ? where _id = 1", new Object[]{no});
  }

  public static String getNewNORetSell() {
    Cursor currentINV = DBConn.getReadableDB().rawQuery("select * from invoiceNums where _id = 1", null);
    try {
      currentINV.moveToNext();
      return Integer.toString( currentINV.getInt(CRetSellColIx) + 1 );
    } finally {
      currentINV.close();
    }

  }

  public static String getNewNORetBuy() {
    Cursor currentINV = DBConn.getReadableDB().rawQuery("select * from invoiceNums where _id = 1", null);
    try {
      currentINV.moveToNext();
      return Integer.toString( currentINV.getInt(CRetBuyColIx) + 1 );
    } finally {
      currentINV.close();
    }

  }
}
