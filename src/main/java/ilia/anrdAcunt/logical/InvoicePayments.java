/*
 * Links the payments entered with an invoice to that invoice and saves them. The constructor sets
 * the invoice's person on each payment. updateRelated, called with the saved invoice's id, sets
 * each payment's invoice id and copies the invoice's dates before inserting the payment.
 */
package ilia.anrdAcunt.logical;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.IAccDocRelated;

public class InvoicePayments implements IAccDocRelated{

	private ArrayList<AccDoc> payments;
	
	public InvoicePayments(ArrayList<AccDoc> payments, String personId){
		
		this.payments = payments;
		
		for (AccDoc doc : payments)
			doc.setPersonId(personId);
	}

	@Override
	public void updateRelated(String invoiceId, AccDoc invoice) {
		
		for (AccDoc doc : payments) {
			
			doc.setInvoiceId(invoiceId);
			
			// payments of kinds 5 to 8 keep their own date
			if (!doc.getDocKind().equals("7") &&
					!doc.getDocKind().equals("8") &&
					!doc.getDocKind().equals("5") &&
					!doc.getDocKind().equals("6"))
    			doc.setDocDate(invoice.getDocDate());
			
			// The entry date and time are always taken from the invoice, whatever the payment
			// kind.
			doc.setInDate(invoice.getInDate());
			doc.setInTime(invoice.getInTime());
			// Each payment is inserted on its own, in list order.
			doc.insertToDB();
		}

	}

}
