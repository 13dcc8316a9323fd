/*
 * Recomputes an inventory row's priceBuy as a weighted average of the current count and price with
 * the incoming goods, rounded to a whole number. When the count is zero or below, it stores
 * amount/asCarton instead, e.g. 600/5 = 120.
 */
package ilia.anrdAcunt.invenPriceUpdate;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.ArticleDef;
import org.jalsadex.anrdlib.logical.IUpdatePrice;

public class UpdatePriceAvg implements IUpdatePrice{

    @Override
    public void updatePrice(String inventoryID, double amount,
            double asCarton, double factor) {
        ArticleDef a = ArticleDef.createArticle(inventoryID);
        double oldAmount = a.getInitCount_double();
        double oldBuyPrice = a.getBuyPrice_double();
        if (oldAmount <= 0){
        	DBConn.getWritableDB().execSQL(
					"update inventory set " +
					" priceBuy = " + Math.round(amount/asCarton) +
					" where inventory._id = " + inventoryID);
        } else {
        	// E.g. old price 100, count 10, amount 600, factor 1, asCarton 5: (1000+600)/(10+5) =
        	// 106.67, stored as 107.
        	DBConn.getWritableDB().execSQL(
                    "update inventory set " +
                    		" priceBuy = " + Math.round((oldBuyPrice*oldAmount+amount*factor)/(oldAmount+factor*asCarton)) +
                    		" where inventory._id = " + inventoryID);
        }
    }


}
