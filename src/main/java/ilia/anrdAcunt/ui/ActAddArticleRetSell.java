/*
 * Variant of the row screen whose new rows start from the article's sell price, matching the base
 * class.
 */
package ilia.anrdAcunt.ui;

import org.jalsadex.anrdlib.util.StrPross;

public class ActAddArticleRetSell extends ActAddArticle {
    @Override
    protected String rowGetPrice() {
        if(articleRow!=null) return StrPross.addSeparators(articleRow.getUnitPrice());
        return articleDef.getSellPrice();
    }
}
