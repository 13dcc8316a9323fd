/*
 * Holds the document-count cap shared by the demo-limit check.
 */
package ilia.anrdAcunt.buyExtras.buyFeature;

public class LocalPurchaseMngComm {
	public static final int MAX_RECORDS_DEMO = 30;
	
	
}//class end
