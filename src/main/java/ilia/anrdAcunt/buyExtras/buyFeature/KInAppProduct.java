/*
 * Serializable holder for one purchasable item's sku, title, price text and number, currency unit
 * and discount; all are set once in the constructor and only read through getters.
 */
package ilia.anrdAcunt.buyExtras.buyFeature;

import java.io.Serializable;

public class KInAppProduct implements Serializable{

	private String sku;
	private String title;
	/**
	 * Display text; PickFeatureAdap shows this in each row, not priceNum.
	 */
	private String price;
	private double priceNum;
	private String currencyUnit;
	private double discount;
	
	public KInAppProduct(
			String sku,
			String title,
			String price, 
			double priceNum, 
			String currencyUnit, 
			double allDiscount) {
		this.sku = sku;
		this.title = title;
		this.price = price;
		this.priceNum = priceNum;
		this.currencyUnit = currencyUnit;
		this.discount = allDiscount;
	}
	
	public String getSku() {
		return sku;
	}
	public String getTitle() {
		return title;
	}
	public String getPrice() {
		return price;
	}
	public double getPriceNum() {
		return priceNum;
	}
	public String getCurrencyUnit() {
		return currencyUnit;
	}
	public double getDiscount() {
		return discount;
	}
	
	
}
