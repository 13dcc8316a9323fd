/*
 * Writes a document's article lines into an inventory transaction table and reads them back. As an
 * IAccDocRelated, it receives the saved document's id and sign, then for each article first calls
 * the IUpdatePrice callback and then inserts a row. getArticles rebuilds Article objects from the
 * vInvenTran view. updateInvenTranInitValue adds a count to an existing docId and articleId row,
 * or inserts a new one, trying the thirteen-column layout first and then ten columns.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.StrPross;

public class InvenTran implements IAccDocRelated {
   private String docId;
   /**
    * Holds the document's amountSign() text, which is placed before amounts in the insert SQL.
    */
   private String sign;
   private ArrayList<Article> articles;
   private IUpdatePrice updatePrice;

   public InvenTran(ArrayList<Article> articles, IUpdatePrice updatePrice) {
      this.articles = articles;
      this.updatePrice = updatePrice;
   }

   /**
    * docId and sign must be set before the loop, because insert(Article) reads them from these
    * fields.
    */
   @Override
   public void updateRelated(String docId, AccDoc accDoc) {
      this.docId = docId;
      this.sign = accDoc.amountSign();
      for(Article article : this.articles) {
         this.insert(article);
      }
   }

   private void insert(Article article) {
      updatePrice.updatePrice(article.getId(), article.getUnitPrice(), article.getUnitMulti(), article.getAmount());
      // The count is stored as (-1) * sign followed by the amount, so it takes the opposite sign
      // of the document: with sign "-" and amount 3 the SQL reads (-1) * -3. Discount and VAT
      // value carry the document's sign. Values follow the table's column order, ending with VAT
      // percent, VAT value and VAT included.
      DBConn.getWritableDB().execSQL("insert into " + this.getTableName() + " values( null," + article.getId() + "," + this.docId + ",(-1) * " + this.sign + article.getAmount() + "," + StrPross.Qoute(article.getUnit()) + "," + article.getUnitMulti() + "," + article.getUnitPrice1ForDB() + "," + article.getUnitPriceForDB() + "," + this.sign + article.getDiscountAmount() + "," + StrPross.Qoute(article.getDesc()) + ", " + article.getVATPercent() + "," + this.sign + article.getVATValForDB() + "," + article.getVATIncluded() + ")");
   }

   /**
    * Overridable, so a subclass can send insert(Article) rows to another table.
    */
   protected String getTableName() {
      return "invenTran";
   }

   /**
    * Returns the articles in _id order; a docId with no rows gives an empty list.
    */
   public static ArrayList<Article> getArticles(String docId) {
      ArrayList<Article> res = new ArrayList<>();
      Cursor vIvTran = DBConn.getReadableDB().rawQuery("select * from vInvenTran where docId = ? order by _id", new String[]{docId});

      while(vIvTran.moveToNext()) {
         res.add(new Article(vIvTran));
      }

      vIvTran.close();
      return res;
   }

   private static void insert(String tableName, String docId, String articleId, String theCount, String unit, String unitMulti, String unitPrice1, String unitPrice, String discount, String desc, double VATPercent, double VATValForDB, int VATIncluded, SQLiteDatabase db) {
      db.execSQL("insert into " + tableName + " values( null,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{articleId, docId, theCount, unit, unitMulti, unitPrice1, unitPrice, discount, desc, VATPercent, VATValForDB, VATIncluded});
   }

   /**
    * Same insert for the layout without the three VAT columns.
    */
   private static void insert10(String tableName, String docId, String articleId, String theCount, String unit, String unitMulti, String unitPrice1, String unitPrice, String discount, String desc, SQLiteDatabase db) {
      db.execSQL("insert into " + tableName + " values( null,?,?,?,?,?,?,?,?,?)", new Object[]{articleId, docId, theCount, unit, unitMulti, unitPrice1, unitPrice, discount, desc});
   }

   public static void updateInvenTranInitValue(String docId, String articleId, String theCount, String unit, String unitPrice1, String unitPrice) {
      SQLiteDatabase db = DBConn.getWritableDB();
      updateInvenTranInitValue(docId, articleId, theCount, unit, unitPrice1, unitPrice, db);
   }

   /**
    * Only the first matching row is increased. theCount is added to it as a bound value, and that
    * row's _id is read from position 0.
    */
   public static void updateInvenTranInitValue(String docId, String articleId, String theCount, String unit, String unitPrice1, String unitPrice, SQLiteDatabase db) {
      Cursor invTran = db.rawQuery("select * from invenTran where docId = ? and articleId = ?", new String[]{docId, articleId});
      if(invTran.moveToFirst()) {
         db.execSQL("update invenTran set theCount = theCount + ? where _id = " + invTran.getInt(0), new Object[]{theCount});
      } else {
         try {
            // New rows get unitMulti "1", discount "0", an empty description and zero VAT values.
            insert("invenTran", docId, articleId, theCount, unit, "1", unitPrice1, unitPrice, "0", "", (double)0, (double)0, 0, db);
         } catch (Exception e) {
            // fall back to the table layout without the VAT columns
            insert10("invenTran", docId, articleId, theCount, unit, "1", unitPrice1, unitPrice, "0", "", db);
         }
      }
      invTran.close();

   }
}
