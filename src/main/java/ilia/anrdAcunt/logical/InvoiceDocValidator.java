/*
 * Checks an invoice before saving: it needs a number, a non-empty amount and a selected person.
 * The first failing check throws a localized ExceptionAnrdAcunt.
 */
package ilia.anrdAcunt.logical;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.IDocValidator;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class InvoiceDocValidator implements IDocValidator {

	private static final long serialVersionUID = 6039790796134015973L;

	@Override
	public void validateInfo(AccDoc doc) throws Exception {
		
		if (doc.getDocNum().length() == 0) 
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noNumInvoice)); 
		
		if (doc.getDocAmount().length() == 0) 
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.notValidMoney));
		
		// The person id is compared with the text "null", not with a null reference; an unselected
		// person is stored as that text.
		if (doc.getPersonId().equals("null"))
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strSelPerson));
	}

}
