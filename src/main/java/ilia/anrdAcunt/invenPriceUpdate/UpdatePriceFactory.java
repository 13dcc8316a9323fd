/*
 * Picks the price updater from an inventory type code and the update method stored in preferences.
 * For type 2 the buy method decides: 1 gives UpdatePriceFake, 2 and 4 give an average updater
 * (whole or decimal rounding) unless countZero, and 3 and 5 give a latest-buy updater. For type 1,
 * only sell method 3 gets an updater. Every other combination ends in UpdatePriceFake.
 */
package ilia.anrdAcunt.invenPriceUpdate;

import android.content.Context;

import ilia.anrdAcunt.util.PrefMng;

import org.jalsadex.anrdlib.logical.IUpdatePrice;
import org.jalsadex.anrdlib.logical.UpdatePriceFake;

public class UpdatePriceFactory {

	public static IUpdatePrice getInstance(Context c, String invenTypeCode, boolean countZero){
		// A code that is not an integer throws NumberFormatException here, before any preference
		// is read.
		int ty = Integer.parseInt(invenTypeCode);
		if (ty == 2){
                int methodBuy = PrefMng.getBuyUpdateMethod(c);
                if (methodBuy == 1) {
                    // no buy price update
                    return new UpdatePriceFake();
                } else if (methodBuy == 2) {
                    // average buy price
                    if (countZero) {
                        return new UpdatePriceFake();
                    } else {
                        return new UpdatePriceAvg();
                    }
                }else if (methodBuy == 4) {
                    // average buy price with decimal rounding
                    if (countZero) {
                        return new UpdatePriceFake();
                    } else {
                        return new UpdatePriceAvgD();
                    }
                } else if (methodBuy == 3) {
                    // latest buy price
                    return new UpdatePriceBuyLatest();
                } else if (methodBuy == 5) {
                    // latest buy price with decimal rounding
                    return new UpdatePriceBuyLatestD();
                }

		}
		
		if (ty == 1){
            int meth = PrefMng.getSellUpdateMethod(c);
            if (meth == 3) {
                // latest sell price
                return new UpdatePriceSellLatest();
            } else {
                return new UpdatePriceFake();
            }
        }
		// This is reached for type codes other than 1 and 2. It is also reached for a type-2 buy
		// method outside 1 to 5, because that chain has no final else.
		return new UpdatePriceFake();


	}
	
}
