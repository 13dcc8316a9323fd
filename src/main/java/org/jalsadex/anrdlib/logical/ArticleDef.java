/*
 * Holds one inventory row, an article or a service, in memory. It is built either from form
 * strings or from an inventory table row, and both constructors check the fields through
 * validate(). The static factories find a row by id or barcode and pass the positioned cursor to
 * the cursor constructor. insertToDB writes a new row and, for a nonzero starting count, posts an
 * opening inventory transaction. updateInfo rewrites an existing row, sending services and
 * service-to-article changes through updateInfoInitCount, which posts the count difference as a
 * transaction. The other static methods return query cursors or stock totals over the whole table.
 */
package org.jalsadex.anrdlib.logical;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Toast;

import java.io.Serializable;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.PrefMngLib;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ArticleDef implements Serializable {

    /**
     * Values of the articleKind column; validate and isService compare against AR_KIND_SERVICE,
     * and updateInfo also uses AR_KIND_ARTICLE to detect a service becoming an article.
     */
    public static final int AR_KIND_ARTICLE = 1;
    public static final int AR_KIND_SERVICE = 2;

    private static final long serialVersionUID = -3923955412804887466L;

    private String id;
    private String articleName;
    private String invenName;
    private String unit1;
    private String unit2;
    private double multi;

    private int articleKind;
    /**
     * Kind the row had before editing; updateInfo compares it with articleKind to choose its
     * update path.
     */
    private int oldArticleKind;

    /**
     * initCount and initCount_double are filled from the same source; initCount is written to
     * theCount and formatted by getInitCount, while initCount_double drives validation and
     * transactions.
     */
    private double initCount;
    private double initCount_double;
    /**
     * Count stored before editing, subtracted in updateInfoInitCount so only the change is posted.
     */
    private double oldInitCount_double;

    /**
     * Kept as text for display and the emptiness check, with a parsed double copy bound as an SQL
     * parameter.
     */
    private String buyPrice;
    private double buyPrice_double;
    private String sellPrice;
    private String barcode;
    private String imagePath;

    private double VATPercent;
    /**
     * Stored as an int where 1 means the price includes VAT, as isVATIncluded reads it.
     */
    private int VATIncluded;

    /**
     * Numeric fields arrive as text and are parsed with StrPross.parseDouble; oldInitCount and
     * oldArticleKind describe the row before editing. validate() runs last and throws
     * ExceptionAnrdAcunt on the first rule broken.
     */
    public ArticleDef(
            String id,
            String articleName,
            String invenName,
            String unit1,
            String unit2,
            String multi,
            String initCount,
            double oldInitCount,
            String buyPrice,
            String sellPrice,
            String barcode,
            String imagePath,
            int articleKind,
            int oldArticleKind,
            double VATPercent,
            int VATIncluded
    ) {
        this.id = id;
        this.articleName = articleName;
        this.invenName = invenName;
        this.unit1 = unit1;
        this.unit2 = unit2;

        System.out.println("****multi in constructor1:"+multi);
        this.multi = StrPross.parseDouble(multi);
        System.out.println("****multi in constructor2:"+this.multi);

        this.initCount = StrPross.parseDouble(initCount);
        this.initCount_double = StrPross.parseDouble(initCount);
        this.oldInitCount_double = oldInitCount;
        this.buyPrice = buyPrice;
        this.buyPrice_double = StrPross.parseDouble(buyPrice);
        this.sellPrice = sellPrice;
        this.barcode = barcode;
        // In POS device mode the path is stored as given; otherwise it is read as a document URI
        // and reduced to its document id, which getImagePath later rebuilds under a tree root. If
        // parsing or id extraction throws, the raw string is kept.
        if (PrefMngLib.isPOSDeviceLib()) {
            this.imagePath = imagePath;
        } else {
            try {
                Uri uri = Uri.parse(imagePath);
                this.imagePath = DocumentsContract.getDocumentId(uri);
            } catch (Exception e) {
                e.printStackTrace();
                this.imagePath = imagePath;
            }
        }
        this.articleKind = articleKind;
        this.oldArticleKind = oldArticleKind;

        this.VATPercent = VATPercent;
        this.VATIncluded = VATIncluded;
        validate();
    }

    /**
     * Reads the row the caller has already positioned, by inventory column order: 0 _id, 1
     * articleName, 2 theCount, 3 theUnit1, 4 theUnit2, 5 unitMulti, 6 priceBuy, 7 priceSell, 8
     * invenName, 9 barcode, 10 imagePath, 11 articleKind, 12 VAT, 13 VATIncluded. The old kind and
     * count copy the current ones, so an unedited object posts no count difference.
     */
    public ArticleDef(Cursor cursor) {
        int i = 0;

        this.id = Integer.toString(cursor.getInt(i++));
        this.articleName = cursor.getString(i++);
        // Read by fixed index out of order; the counter i is still 2 here, so the following reads
        // are unaffected.
        this.articleKind = cursor.getInt(11);
        this.oldArticleKind = this.articleKind;
        this.initCount = cursor.getDouble(i++);
        this.initCount_double = cursor.getDouble(2);
        this.oldInitCount_double = this.initCount_double;
        this.unit1 = cursor.getString(i++);
        this.unit2 = cursor.getString(i++);
        this.multi = cursor.getDouble(i++);
        // Prices come back as REAL and are turned to text, so a stored 1500 becomes "1500.0"
        // before getBuyPrice adds separators.
        this.buyPrice = Double.toString(cursor.getDouble(i));
        this.buyPrice_double = cursor.getDouble(i++);
        this.sellPrice = Double.toString(cursor.getDouble(i++));
        this.invenName = cursor.getString(i++);
        this.barcode = cursor.getString(i++);
        this.imagePath = cursor.getString(i++);

        // column 11 holds articleKind, read above
        this.VATPercent = cursor.getDouble(12);
        this.VATIncluded = cursor.getInt(13);

        validate();
    }

    public String getId() {
        return id;
    }
    public String getArticleName() {
        return articleName;
    }
    public String getInvenName() {
        return invenName;
    }
    public String getUnit1() {
        return unit1;
    }
    public String getUnit2() {
        return unit2;
    }
    /**
     * Numeric getters return display strings: readableNO for quantities and VAT, addSeparators for
     * the price strings.
     */
    public String getMulti() {
        return StrPross.readableNO(multi);
    }
    public int getArticleKind() {
        return articleKind;
    }
    public String getInitCount() {
        return StrPross.readableNO(initCount);
    }
    public String getBuyPrice() {
        return StrPross.addSeparators(buyPrice);
    }
    public String getSellPrice() {
        return StrPross.addSeparators(sellPrice);
    }
    public double getVATPercent() {
        return VATPercent;
    }
    public String getVATAsStr() {
        return StrPross.readableNO(VATPercent);
    }
    public Boolean isVATIncluded() {
        return VATIncluded == 1;
    }
    public int getVATIncluded() {
        return VATIncluded;
    }

    /**
     * Calls length() on the string fields, so each must be non-null when it runs.
     */
    private void validate() {
        if (id.length() == 0) {
            throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noArticleId));
        }
        if (articleName.length() == 0) {
            throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noArticleName));
        }

        if (invenName.length() == 0) {
            throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noInventory));
        }

        if (unit1.length() == 0) {
            throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noUnit1));
        }

        // With no second unit the multiplier is forced to 1, so a single-unit article always
        // stores unitMulti 1; with a second unit, a multiplier of 0 is rejected.
        if (unit2.length() == 0) {
            multi = 1;
            unit2 = "";
        } else if (multi == 0) {
            throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noMulti));
        }

        // A service may not carry a starting count; for example kind 2 with count 3 throws.
        if (articleKind == AR_KIND_SERVICE) {
            if (initCount_double != 0) {
                throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.serviceHasNoCount));
            }
        }

        if (buyPrice.length() == 0) {
            throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noArPrice));
        }
        if (sellPrice.length() == 0) {
            throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noArPrice));
        }

        // Accepted VAT range is 0 to 90 inclusive, so 9 passes and 95 throws.
        if (VATPercent < 0 || VATPercent > 90) {
            throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.wrongVAT));
        }
    }

    /**
     * The id is trimmed and parsed as a long before it enters the query, so non-numeric text
     * throws NumberFormatException.
     */
    public static ArticleDef createArticle(String articleId) {
        Cursor cursor = DBConn.getReadableDB().rawQuery("select * from inventory where _id = " + Long.parseLong(articleId.trim()), null);
        cursor.moveToNext();
        ArticleDef articleDef = new ArticleDef(cursor);
        cursor.close();
        return articleDef;
    }

    /**
     * Returns the first row with this barcode, or null when none matches; if several match, a long
     * toast is shown, but only when a context is given.
     */
    public static ArticleDef createArticleFromBarcode(String barcode, Context context) {
        Cursor cursor = DBConn.getReadableDB().
                rawQuery("select * from inventory where barcode = "+ StrPross.Qoute(barcode), null);
        if (cursor.getCount() > 0) {
            if (cursor.getCount() > 1) {
                if (context != null) Toast.makeText(context, R.string.strMultipleBarcode, Toast.LENGTH_LONG).show();
            }
            cursor.moveToNext();
            ArticleDef articleDef = new ArticleDef(cursor);
            cursor.close();
            return articleDef;
        }
        cursor.close();
        return null;
    }

    /**
     * True when some other row, with a different _id, already uses this name, so an article being
     * edited does not clash with itself.
     */
    public static boolean existName(String articleName, String id) {
        Cursor cursor = DBConn.getReadableDB().
                rawQuery("select * from inventory where articleName = "+ StrPross.Qoute(articleName)+" and _id <> "+Long.parseLong(id.trim()), null);
        boolean b = cursor.moveToNext();
        cursor.close();
        return b;
    }

    /**
     * theCount is inserted as 0; a starting count reaches the stock only through the opening
     * transaction posted below.
     */
    public void insertToDB() {
        System.out.println("****multi:"+multi);
        SQLiteDatabase db;
        try {
            db = DBConn.getWritableDB();
            // The two placeholders receive the buy price and then the parsed sell price, in the
            // order of the Object array.
            db.execSQL("insert into inventory values(null," + StrPross.Qoute(articleName) + ", 0, "
                    + StrPross.Qoute(unit1) + "," + StrPross.Qoute(unit2) + "," + multi + ", ?, ?" +
                    ", " + StrPross.Qoute(invenName) + "," + StrPross.Qoute(barcode) + "," +
                    StrPross.Qoute(imagePath) +
                    "," +
                    articleKind +
                    "," +
                    VATPercent + "," + VATIncluded +
                    ");",
                    new Object[]{buyPrice_double, StrPross.parseDouble(sellPrice)});
           // The new row id comes from last_insert_rowid(), then a new opening document is created
           // and initCount_double is posted in unit1.
           if (initCount_double != 0) {
                Cursor cursor = DBConn.getReadableDB().rawQuery("SELECT last_insert_rowid()", null);
                cursor.moveToFirst();;
                String articleId = Integer.toString(cursor.getInt(0));
                cursor.close();
               InvenTran.updateInvenTranInitValue(
                       Integer.toString(AccDoc.createInvenInitDoc()),
                       articleId,
                       Double.toString(initCount_double),
                       unit1,
                       "0",
                       "0"
               );
            }
        } catch (Exception e) {
            // Any failure is rethrown as a RuntimeException carrying only the original message.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * The plain update branch leaves theCount untouched; only updateInfoInitCount rewrites it and
     * posts a count change.
     */
    public void updateInfo() {
        if (articleKind == AR_KIND_SERVICE || (oldArticleKind == AR_KIND_SERVICE && articleKind == AR_KIND_ARTICLE)) {
            updateInfoInitCount();
        } else {
            System.out.println("***>>>multi"+multi);
            DBConn.getWritableDB().execSQL("update inventory set " +
                    "articleName = " + StrPross.Qoute(articleName) +
                    ",  theUnit1=" + StrPross.Qoute(unit1) +
                    ", theUnit2=" + StrPross.Qoute(unit2) +
                    ", unitMulti=" + multi +
                    ",  priceBuy=?" +
                    ",  priceSell=?" +
                    ",  invenName=" + StrPross.Qoute(invenName) +
                    ",  barcode=" + StrPross.Qoute(barcode) +
                    ",  imagePath=" + StrPross.Qoute(imagePath) +
                    ",  articleKind="+articleKind+
                    ",  VAT="+VATPercent+ ",  VATIncluded="+VATIncluded+
                    " where _id = ?",
                    new Object[]{buyPrice_double, StrPross.parseDouble(sellPrice), Long.parseLong(id.trim())});
        }
    }
    /**
     * Works out the opening count to post, records the difference as an inventory transaction,
     * then rewrites the whole row including theCount.
     */
    public void updateInfoInitCount() {
        SQLiteDatabase db;

        try {
            double new_initCount_double;

            // A former service may already have transactions, so their base-unit total is removed
            // from the entered count; for example, entered 10 with transactions summing 4 gives 6.
            if (oldArticleKind == AR_KIND_SERVICE && articleKind == AR_KIND_ARTICLE) {
                Cursor cursor = DBConn.getReadableDB().rawQuery("select sum(theCount * unitMulti) from invenTran where articleId = " + Long.parseLong(id.trim()), null);
                double oldArticleTransSum = 0;
                if (cursor.moveToFirst()) {
                    oldArticleTransSum = cursor.getDouble(0);
                }
                cursor.close();
                new_initCount_double = initCount_double - oldArticleTransSum;
            } else {
                new_initCount_double = initCount_double;
            }

            // For example, a stored 5 and a new 8 post 3, and equal values post nothing.
            double diffCount = new_initCount_double - oldInitCount_double;

            if (diffCount != 0) {
                InvenTran.updateInvenTranInitValue(
                        Integer.toString(AccDoc.createInvenInitDoc()),
                        id,
                        Double.toString(diffCount),
                        unit1,
                        "0",
                        "0"
                );
            }

            db = DBConn.getWritableDB();

            // theCount receives the entered initCount, not the adjusted new_initCount_double.
            db.execSQL("update inventory set " +
                    "articleName = " + StrPross.Qoute(articleName) +
                    ",  theUnit1=" + StrPross.Qoute(unit1) +
                    ", theUnit2=" + StrPross.Qoute(unit2) +
                    ", unitMulti=" + multi +
                    ",  priceBuy=?" +
                    ",  priceSell=?" +
                    ",  theCount=" + initCount +
                    ",  invenName=" + StrPross.Qoute(invenName) +
                    ",  barcode=" + StrPross.Qoute(barcode) +
                    ",  imagePath=" + StrPross.Qoute(imagePath) +
                    ",  articleKind="+articleKind+
                    ",  VAT="+VATPercent+ ",  VATIncluded="+VATIncluded+
                    " where _id = ?",
                    new Object[]{buyPrice_double, StrPross.parseDouble(sellPrice), Long.parseLong(id.trim())});
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * invenName is a raw SQL fragment placed between "from inventory" and "order by", so it must
     * be empty or end with a space. c2 is the count in the second unit rounded to 3 places, for
     * example theCount 25 and unitMulti 12 give 2.083, and is empty when there is no second unit.
     */
    public static Cursor selectAll(String order, String invenName) {
        Cursor cursor = DBConn.getReadableDB().
                rawQuery("select *, " +
                                "(case theUnit2 when '' then '' else round(theCount/unitMulti,3) end) as c2 " +
                                "from inventory " +
                                invenName +
                                "order by " + order,
                        null);
        return cursor;
    }

    /**
     * The fragment in invenName must form valid SQL when directly followed by the parenthesised
     * whereCond.
     */
    public static Cursor select(String whereCond, String order, String invenName) {
        Cursor cursor = DBConn.getReadableDB().
                rawQuery("select *, (case theUnit2 when '' then '' else round(theCount/unitMulti,3) end) as c2 from inventory "
                                + invenName +
                                "(" + whereCond + ") " +
                                "order by " + order,
                        null);
        return cursor;
    }

    /**
     * Lists one or two units, matching validate's rule that an empty unit2 means a single unit.
     */
    public String[] getArrUnits() {
        return unit2.length()==0? new String[]{unit1}: new String[]{unit1, unit2};
    }

    /**
     * Counts only rows with positive stock and sums theCount as stored, without applying
     * unitMulti.
     */
    public static double totalCount() {
        Cursor cursor = DBConn.getReadableDB().
                rawQuery(
                        "select sum(theCount) from inventory where theCount>0",
                        null);
        try {
            if (cursor.getCount() == 0) return 0;
            cursor.moveToNext();
            return cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Values stock at the buy price, again over rows with positive counts only.
     */
    public static double totalAmount() {
        Cursor cursor = DBConn.getReadableDB().
                rawQuery(
                        "select sum(theCount * priceBuy) from inventory where theCount>0",
                        null);
        try {
            if (cursor.getCount() == 0) return 0;
            cursor.moveToNext();
            return cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Returns the count total and the value total in one query, in that order.
     */
    public static double[] totalArray() {
        Cursor cursor = DBConn.getReadableDB().
                rawQuery(
                        "select sum(theCount), sum(theCount * priceBuy) from inventory where theCount>0",
                        null);
        try {
            if (cursor.getCount() == 0) return new double[]{0, 0};
            cursor.moveToNext();
            return new double[]{cursor.getDouble(0), cursor.getDouble(1)};
        } finally {
            cursor.close();
        }
    }

    public String getBarcode() {
        return barcode;
    }

    /**
     * Rebuilds a document URI from the stored id and the given tree root. An empty root returns
     * the stored value, an empty stored path returns "", and any exception falls back to the
     * stored value.
     */
    public String getImagePath(String salonOpt_articleImagePathRootURI) {
        if (PrefMngLib.isPOSDeviceLib()) {
            return imagePath;
        } else {
            try {
                if (salonOpt_articleImagePathRootURI.isEmpty()) return imagePath;
                if (imagePath.isEmpty()) return "";
                Uri uri = Uri.parse(salonOpt_articleImagePathRootURI);
                uri = DocumentsContract.buildDocumentUriUsingTree(uri, imagePath);
                return uri.toString();
            } catch (Exception e) {
                return imagePath;
            }
        }
    }

    public double getInitCount_double() {
        return initCount_double;
    }

    public double getBuyPrice_double() {
        return buyPrice_double;
    }

    public boolean isService() {
        return articleKind == AR_KIND_SERVICE;
    }
}
