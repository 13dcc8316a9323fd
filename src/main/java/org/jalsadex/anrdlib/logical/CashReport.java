/*
 * Builds the cash report cursor from the vRepCash view, optionally adding a summed old-balance row
 * over a second filter. The result is wrapped in CursorMoney on the amount column.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class CashReport {
  public static final int CCash_DocDateIx =3;
  public static final int CCash_SummaryIx =4;
  public static final int CCash_AmountIx =2;
  public static final int CCash_DocKindIx =7;
  /**
   * Column positions in vRepCash rows, matching the order of the summed row's columns; fullName is
   * at 5.
   */
  public static final int CCASH_FULLNAME_IX = 5;

  public static  Cursor selectAllCash(String filterStr, String filterOldBalanceStr) {
    // An empty old-balance filter gives an empty suffix and no ordering. Unlike the bank report,
    // the summed row's docDate and inDate are fixed strings, not a date the caller supplies.
    String allStr = filterOldBalanceStr.length()>0 ? " union all " +
        "select -1 as _id, -1 as personId,  sum(docAmount) as docAmount, '0000/00/00' as docDate, '" +
        XMLStrReader.getStr(R.string.strOldBalance) +"' as summary, '' as fullName, '' as docDesc, -1 as docKind, " +
        "0 as status, -1 as cashedIn, '0000/00/00' as inDate, '0000' as inTime, '' as docDesc2 from vRepCash " +
        filterOldBalanceStr +
 " order by docDate desc, inTime desc" : filterOldBalanceStr;

    return new CursorMoney(DBConn.getReadableDB().rawQuery(" select * from vRepCash "+filterStr+ allStr,
        null),CCash_AmountIx) ;

  }

}
