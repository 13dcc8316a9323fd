/*
 * Base for building invoice rows. Subclasses create the Article for a row and give the intent that
 * opens the add-item screen. The shared calcMulti turns the chosen unit into a quantity
 * multiplier.
 */
package ilia.anrdAcunt.logical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ilia.anrdAcunt.ui.R;

import java.io.Serializable;

import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.ArticleDef;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public abstract class InvoiceRowMng implements Serializable{
	
	public abstract Article rowCreateArticle(ArticleDef artInfo,
			double amount, String unit, double discount,
			double unitPrice, double rowVATRate, String desc, double discountAmount, 
			double VATVal, int id);
	
	public abstract Intent getAddItemIntent(Context ctx);
	
	public static double calcMulti(Bundle b, ArticleDef art, Context ctx){
		
		// Bundle.getInt returns 0 for a missing key, so a bundle without this key uses the base
		// unit.
		int spnPos = b.getInt("ActAddArticle.SPN_SEL_ITEM_POS");
		double multiplier;

		// Position 0 gives 1.0; position 1 parses the article's multiplier, so "12" gives 12.0;
		// any other position throws.
		if (spnPos == 0)
			multiplier = 1.0;
		else if (spnPos == 1) {
			multiplier = StrPross.parseDouble(art.getMulti());
		} else {
			throw new RuntimeException(XMLStrReader.getStr(R.string.noUnitSel, ctx));
		}
		
		return multiplier;
	}
}
