/*
 * Invoice document, which the factory builds for kinds 11 and 12, adding nothing to AccDoc but its
 * delete order.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;

public class AccDocInvoice extends AccDoc {
	private static final long serialVersionUID = 3637320080954066788L;

	public AccDocInvoice(String id, String refId, String invoiceId, String docKind, String inDate, String docNum, String docDate, String docAmount, String totalSum, String totalSumKsr, String docDesc, IDocValidator docValidator, String inTime) throws Exception {
		super(id, refId, invoiceId, docKind, inDate, docNum, docDate, docAmount, totalSum, totalSumKsr, docDesc, docValidator, inTime);
	}
	
	public AccDocInvoice(Cursor cursor, IDocValidator docValidator) throws Exception {
		super(cursor, docValidator);
	}

	public void deleteDoc() throws Exception {
		super.deleteDoc();
		// Children are removed only after the base delete returns, so a failure there leaves the
		// children in place.
		this.deleteChildrenDocs();
	}

}
