/*
 * Invoice line item holding quantity, unit, two unit prices, a discount and VAT, with static
 * helpers that total a list of items. The VATIncluded flag decides whether prices carry VAT. When
 * it is 1, the cursor constructor adds VAT onto the stored prices, the ForDB getters strip it off
 * again, and getTotalSum leaves VATVal out because it is already inside the price. calcVATVAL
 * computes the VAT amount for either mode.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import org.jalsadex.anrdlib.util.ToolsLib;

public class Article implements Serializable{
	private static final long serialVersionUID = 8052800499253319407L;

	private String id;
	private String name;
	private double amount;
	private String unit;
	private double unitPrice;
	double unitPrice1;
	private double unitMulti;
	private double discount;
	private String desc;

	private int rowNO;

	private double VATPercent;
	private double VATVal;
	private int VATIncluded;

	/**
	 * Adds up getTotalSum of each item; an empty list gives 0.
	 */
	public static double calcSum(ArrayList<Article> articles) {
		double sum = 0;
		for(Article article : articles){
			sum += article.getTotalSum();
		}
		return sum;
	}

	public static double calcDiscountSum(ArrayList<Article> articles) {
		double sum = 0;
		for(Article article : articles){
			sum += article.getDiscountAmount();
		}
		return sum;
	}	

//getters
	public String getId(){return this.id;}
	public String getName() {return this.name;}
	public double getAmount() {return this.amount;}
	public String getDesc(){return this.desc;}
	public double getUnitMulti(){return this.unitMulti;}
	public double getUnitPrice(){return this.unitPrice;}
	/**
	 * Strips included VAT before storage: 110 at 10% gives 110 / 1.1 = 100.00.
	 */
	public double getUnitPriceForDB(){
		if(this.VATIncluded == 0)
			return this.unitPrice;
		else
			return ToolsLib.round(this.unitPrice / (1 + (this.VATPercent / 100)), 2);
	}
	public double getUnitPrice1() {return unitPrice1;}
	public double getUnitPrice1ForDB(){
		if(this.VATIncluded == 0)
			return this.unitPrice1;
		else
			return ToolsLib.round(this.unitPrice1 / (1 + (this.VATPercent / 100)), 2);
	}
	public double getDiscountAmount(){return this.discount;}
	public double getVATPercent(){return this.VATPercent;}
	/**
	 * Reports 0 when VAT is already inside the price, so callers do not add it twice;
	 * getVATValForDB always gives the stored amount.
	 */
	public double getVATVal(){
		if(this.VATIncluded == 0)
			return this.VATVal;
		else
			return 0;
	}
	public double getVATValForDB(){return this.VATVal;}
	public double getVATIncluded(){return this.VATIncluded;}

	public String getUnit(){
		return this.unit;
	}

//setters
	public void setName(String name){
		this.name = name;
	}
	public void setAmount(double amount){
		this.amount = amount;
	}
	public void setUnit(String unit){
		this.unit = unit;
	}

	public Article(String id, String name, double amount, String unit, double unitPrice, double unitPrice1, double unitMulti, double discount, String desc, double vatPercent, double vatVal, int vatIncluded){
		this(id, name, amount, unit, unitPrice, unitPrice1, unitMulti, discount, desc, vatPercent, vatVal, vatIncluded, -1);
	}
	
	public Article(String id, String name, double amount, String unit, double unitPrice, double unitPrice1, double unitMulti, double discount, String desc, double vatPercent, double vatVal, int vatIncluded, int rowNO){
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.unit = unit;
		this.unitMulti = unitMulti;
		this.unitPrice = unitPrice;
		this.unitPrice1 = unitPrice1;
		this.discount = discount;
		this.desc = desc;
		this.rowNO = rowNO;

		this.VATPercent = vatPercent;
		this.VATVal = vatVal;
		this.VATIncluded = vatIncluded;
	}

	public Article(Cursor c){
		// Amount, VATVal and discount are read as absolute values, so any stored sign is dropped.
		this.VATIncluded = c.getInt(12);
//VAT
		this.VATPercent = c.getDouble(10);
		this.VATVal = Math.abs(c.getDouble(11));
		
		
		
		this.id = Integer.toString(c.getInt(1));
		this.name = c.getString(13);
		this.amount = Math.abs(c.getDouble(3));
		this.unit = c.getString(4);
		this.unitMulti = c.getDouble(5);
		this.unitPrice = c.getDouble(7);
		// Spreads the row's VAT over the quantity: a stored price of 100 with VATVal 20 and amount
		// 2 gives 110; with amount 0 the price stays net.
		if(this.VATIncluded == 1 && this.amount != 0)
			this.unitPrice = ToolsLib.round(this.unitPrice + (this.VATVal/this.amount), 2);
		this.unitPrice1 = c.getDouble(6);
		// Adds the rounded percentage: 100 at 10% becomes 110, which getUnitPrice1ForDB turns back
		// into 100.00.
		if(this.VATIncluded == 1)
			this.unitPrice1 = this.unitPrice1 + ToolsLib.round(this.VATPercent * this.unitPrice1 / 100, 2);
		this.discount = Math.abs(c.getDouble(8));
		this.desc = c.getString(9);
		this.rowNO = -1;
	}

	public double getTotalSum(){
		// Prints its inputs to standard output on every call.
		System.out.println("*****Total sum: " + this.getAmount() + "/" + this.unitPrice + "/" + this.discount + "/" + this.VATVal );
		// Example: amount 2, price 50, discount 10 and VATVal 9 give 99 when VAT is excluded and
		// 90 when it is included.
		if(this.VATIncluded == 0)
			return ((this.getAmount() * this.unitPrice) - this.discount + this.VATVal);
		else
			return ((this.getAmount() * this.unitPrice) - this.discount);
	}

	/**
	 * A discount of 10 on a base of 100 gives 10.0; a zero base returns 0 instead of dividing by
	 * it.
	 */
	public double getDiscountPercent() {
		double base = this.getAmount() * this.unitPrice;
		if(base == 0d)
			return 0d;
		else
			return ToolsLib.round((this.discount / base * 100), 1);
	}
	public Integer getRowNO(){
		return this.rowNO;
	}
	public void setRowNO(int rowNO){
		this.rowNO = rowNO;
	}

	public static double calcVATVAL(double unitPrice, double amount, double discount, double VATPercent, int VATIncluded) {
		if(VATPercent == 0d)
			return 0d;
		// Excluded VAT is charged after the discount: (50 × 2 − 10) × 10% = 9.00.
		if(VATIncluded == 0){
			return ToolsLib.round(((unitPrice * amount) - discount) * (VATPercent / 100), 2);
		} else {
			// VAT contained in one unit price, times the amount
			return (unitPrice - ToolsLib.round((unitPrice / (1 + (VATPercent / 100))), 2)) * amount;
		}
	}



}
