/*
 * Fixed column positions for reading inventory cursor rows by index; positions 5, 8 and 9 have no
 * constant here.
 */
package ilia.anrdAcunt.db;

public class InventoryTbl
{
	public static final int DB_ID = 0;
	public static final int CArticleIx = 1;
	public static final int CTheCountIx = 2;
	public static final int CTheUnit1Ix = 3;
	public static final int CTheUnit2 = 4;
	public static final int CBuyPriceIx = 6;
	public static final int CSellPriceIx = 7;
	public static final int IMAGE_IX = 10;
	public static final int ARTICLE_KIND_IX = 11;
}
