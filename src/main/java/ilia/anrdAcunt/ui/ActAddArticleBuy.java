/*
 * Purchase variant of the row screen: new rows start from the article's buy price instead.
 */
package ilia.anrdAcunt.ui;

import org.jalsadex.anrdlib.util.StrPross;

public class ActAddArticleBuy extends ActAddArticle {

    @Override
    protected String rowGetPrice() {
        if(articleRow!=null) return StrPross.addSeparators(articleRow.getUnitPrice());
        return articleDef.getBuyPrice();
    }
}
