/*
 * Builds the bank report cursor from the vRepBank view, optionally adding one extra "old balance"
 * row that sums docAmount over a second filter. The query runs on the readable database and is
 * wrapped in CursorMoney on the amount column, so callers read rows through the index constants
 * declared here.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class BankReport {
  /**
   * Column positions in vRepBank rows. They match the column order of the summed row built below:
   * _id 0, docAmount 2, docDate 3, summary 4, docKind 7.
   */
  public static final int CBank_DocDateIx =3;
  public static final int CBank_AmountIx =2;
  public static final int CBank_SummaryIx =4;
  public static final int CIdIx =0;
  public static final int CBank_DocKindIx=7;
  public static  Cursor selectAllBank(String filterStr, String filterOldBalanceStr) {

    // Delegates with a fixed date string as the summed row's docDate.
    return selectAllBank(filterStr, filterOldBalanceStr, "0000/00/00");

  }
  public static  Cursor selectAllBank(String filterStr, String filterOldBalanceStr, String befDate) {
    // With an empty old-balance filter, allStr is that same empty string, so only the plain view
    // query runs and no order by is added. Otherwise the summed row lists thirteen columns so that
    // union all lines up with the view, and the order by applies to the whole union.
    String allStr = filterOldBalanceStr.length()>0 ? " union all " +
        "select -1 as _id, -1 as personId,  sum(docAmount) as docAmount, " + StrPross.Qoute(befDate) + " as docDate, '" +
        XMLStrReader.getStr(R.string.strOldBalance) +"' as summary, '' as fullName, '' as docDesc, -1 as docKind, " +
        "0 as status, -1 as cashedIn, '' as inDate, '0000' as inTime, '' as docDesc2 from vRepBank " +
        filterOldBalanceStr + " order by docDate desc, inTime desc" : filterOldBalanceStr;
    // filterStr is concatenated directly after the view name, so it must be empty or a complete
    // where clause.
    return new CursorMoney(DBConn.getReadableDB().rawQuery(" select * from vRepBank "+filterStr+ allStr,
  null),CBank_AmountIx);
}

}
