/*
 * Implements IUpdatePrice with an empty method, so any price update passed to it is discarded.
 */
package org.jalsadex.anrdlib.logical;

public class UpdatePriceFake implements IUpdatePrice {

	@Override
	public void updatePrice(String valueId, double cost, double price, double feeOnCost) {
	}

}
