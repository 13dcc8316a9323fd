/*
 * Overwrites an inventory row's priceBuy with amount divided by asCarton, rounded to a whole
 * number, whatever the earlier price or stock; e.g. 600 and 5 store 120.
 */
package ilia.anrdAcunt.invenPriceUpdate;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.IUpdatePrice;

public class UpdatePriceBuyLatest implements IUpdatePrice{

    @Override
    public void updatePrice(String inventoryID, double amount,
            double asCarton, double factor) {
        DBConn.getWritableDB().execSQL(
                "update inventory set " +
                        " priceBuy = " + Math.round(amount/asCarton) +
                        " where inventory._id = " + inventoryID);
    }
	
}
