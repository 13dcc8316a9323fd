/*
 * Builds the invoice row for a sale line and names the activity that adds items to a sale invoice.
 * The row gets a buy price only when the article is not a service.
 */
package ilia.anrdAcunt.logical;

import android.content.Context;
import android.content.Intent;

import ilia.anrdAcunt.ui.ActAddArticle;

import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.ArticleDef;
import org.jalsadex.anrdlib.util.StrPross;

public class InvoiceRowMngSell extends InvoiceRowMng {

	@Override
	public Intent getAddItemIntent(Context ctx) {
		// The add-item screen for a sale invoice is ActAddArticle.
		return new Intent(ctx, ActAddArticle.class);
	}

	@Override
	public Article rowCreateArticle(ArticleDef artDef, double qty, String taxName, double unitPrc, double dscPrc, 
																					double vatPrc, String vatTitle, double totalPrc, double totalVat, int vatState) {

		// A service keeps a buy price of zero. For goods, the value is the parsed buy-price string
		// multiplied by unitPrc.
		double buyPrc = 0d;
		
		//services have no buy price
		if(artDef.isService() == false)
			buyPrc = StrPross.parseDouble(artDef.getBuyPrice()) * unitPrc;
				
		
		// Every value except buyPrc comes unchanged from the caller's arguments.
		return new Article(artDef.getId(), artDef.getArticleName(), qty, taxName, dscPrc, 
				buyPrc, unitPrc, vatPrc, vatTitle, totalPrc, totalVat, vatState);
	}
}
