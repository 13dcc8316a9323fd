/*
 * Recomputes an inventory row's priceBuy as the same weighted average of stock and incoming goods,
 * but rounds with Tools.round to the money digit count from PrefMng, so fractions are kept. When
 * the count is zero or below, it stores amount/asCarton.
 */
package ilia.anrdAcunt.invenPriceUpdate;

import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.ArticleDef;
import org.jalsadex.anrdlib.logical.IUpdatePrice;

public class UpdatePriceAvgD implements IUpdatePrice{

    @Override
    public void updatePrice(String inventoryID, double amount,
            double asCarton, double factor) {
        ArticleDef a = ArticleDef.createArticle(inventoryID);
        double oldAmount = a.getInitCount_double();
        if (oldAmount <= 0){
        	DBConn.getWritableDB().execSQL(
					"update inventory set " +
					" priceBuy = " + Tools.round(amount/asCarton, PrefMng.getRoundDigitsMoney()) +
					" where inventory._id = " + inventoryID);
        } else {
        	// The old price is read only on this branch, where the average needs it. E.g. price
        	// 100, count 10, amount 600, factor 1, asCarton 5 gives 1600/15 = 106.666…, stored as
        	// 106.67 when the setting is two digits.
        	double oldBuyPrice = a.getBuyPrice_double();
        	DBConn.getWritableDB().execSQL(
                    "update inventory set " +
                    		" priceBuy = " + Tools.round((oldBuyPrice*oldAmount+amount*factor)/(oldAmount+factor*asCarton), PrefMng.getRoundDigitsMoney()) +
                    		" where inventory._id = " + inventoryID);
        }
    }


}
