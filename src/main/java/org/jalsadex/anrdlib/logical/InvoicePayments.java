package org.jalsadex.anrdlib.logical;

import java.util.ArrayList;

/*
 * this class persist(inserts to db) a list of payment corresponding to an invoice
 */
public class InvoicePayments implements IAccDocRelated {
    private ArrayList<AccDoc> payments;

    /**
     * 
     * @param pymnts: payments of the invoice
     */
    public InvoicePayments(ArrayList<AccDoc> pymnts) {
	payments = new ArrayList<AccDoc>();
	payments = pymnts;
    }

    @Override
    public void updateRelated(String invoiceId, AccDoc invoiceDoc) {
	for (AccDoc pay : payments) {
	    pay.setInvoiceId(invoiceId);
	    
	    //doc kinds 5, 6, 7 and 8 keep their own date. rest of types are adjusted by invoice date.
	    if (!(pay.getDocKind().equals("7")||pay.getDocKind().equals("8")||pay.getDocKind().equals("5") ||pay.getDocKind().equals("6"))) {
		pay.setDocDate(invoiceDoc.getDocDate());
	    }
	    
	    pay.setInDate(invoiceDoc.getInDate());
	    pay.setInTime(invoiceDoc.getInTime());
	    pay.insertToDB();
	}
    }


}
