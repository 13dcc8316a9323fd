package org.jalsadex.anrdlib.db;

/**
 * Column indexes of inventory related tables
 *
 */
public class InventoryTbl {
	//articles and invoice columns and grid indexers
    public static final int CArticleIx = 1;
    /**
     * These are zero-based positions in the cursor row, so they must follow the column order of
     * the query.
     */
    public static final int CTheCountIx = 2;
	public static final int CTheUnit1Ix = 3;
	public static final int CTheUnit2 = 4;
	public static final int CBuyPriceIx = 6;
	public static final int CSellPriceIx = 7;
}
