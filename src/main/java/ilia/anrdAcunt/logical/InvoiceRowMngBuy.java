package ilia.anrdAcunt.logical;

import android.content.Context;
import android.content.Intent;

import ilia.anrdAcunt.ui.ActAddArticleBuy;

import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.ArticleDef;

/**
 * Builds purchase invoice rows and opens ActAddArticleBuy to add items. A purchased article keeps
 * its unit price, and a service article gets a current price of 0.
 */
public class InvoiceRowMngBuy extends InvoiceRowMng{

	@Override
	public Article rowCreateArticle(ArticleDef artInfo, 
			double amount, String unit, double discount, 
			double unitPrice, double rowVATRate,
			String desc, double discountAmount, double VATVal, 
			int id) {
		
		double nowPrice = unitPrice;
		
		// A service article gets a current price of 0.0, while the unit price stays in the row.
		if (artInfo.isService())
			nowPrice = 0.0;
		
		return new Article(artInfo.getId(), artInfo.getArticleName(), amount, 
				unit, unitPrice, nowPrice, 
				discount, rowVATRate, desc, discountAmount,
				VATVal, id);
	}

	@Override
	public Intent getAddItemIntent(Context ctx) {
		return new Intent(ctx, ActAddArticleBuy.class);
	}

}
