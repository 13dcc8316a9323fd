/*
 * Column positions of the payments table: person, invoice, kind, number, amount and time.
 */
package org.jalsadex.anrdlib.db;

public class TblPayment {
	public static final int CPersonIdIx = 1;
	public static final int CInvoiceIx = 2;
	public static final int CKindIx = 3;
	public static final int CDocAmountIx = 7;
	public static final int CDOC_NUM_IX = 5;
	  public static final int CInTimeIx = 11;
}
