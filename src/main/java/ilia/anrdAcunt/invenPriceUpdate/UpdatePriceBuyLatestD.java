/*
 * Overwrites an inventory row's priceBuy with amount divided by asCarton, whatever the earlier
 * price or stock, rounded to the money digit count from PrefMng; e.g. 250 and 3 with two digits
 * store 83.33.
 */
package ilia.anrdAcunt.invenPriceUpdate;

import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.IUpdatePrice;

public class UpdatePriceBuyLatestD implements IUpdatePrice{

    @Override
    public void updatePrice(String inventoryID, double amount,
            double asCarton, double factor) {
        DBConn.getWritableDB().execSQL(
                "update inventory set " +
                        " priceBuy = " + Tools.round(amount/asCarton, PrefMng.getRoundDigitsMoney()) +
                        " where inventory._id = " + inventoryID);
    }
	
}
