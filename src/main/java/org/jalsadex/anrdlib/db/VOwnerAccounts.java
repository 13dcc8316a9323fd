/*
 * Column positions in an owner-accounts result, from the bank id at 0 to the formal bank name at
 * 12; positions 2 and 6 to 8 have no constant.
 */
package org.jalsadex.anrdlib.db;

public class VOwnerAccounts {
	public static final int COL_IX_BANK_ID = 0;
	public static final int COL_IX_USER_BANK_NAME = 1; 
	public static final int COL_IX_ACC_NUM = 3;
	public static final int COL_IX_KIND = 4;
	public static final int COL_IX_STR_KIND = 5;
	public static final int COL_IX_OWNER_NAME = 9;
	public static final int COL_IX_BANK_DEF_DB_ID = 10;
	public static final int COL_IX_BANK_DEF_ID = 11;
	public static final int COL_IX_FORMAL_BANK_NAME = 12;
}
