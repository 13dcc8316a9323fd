/*
 * Checks a cheque document before saving. The description, which holds the bank name, the amount
 * and the cheque number must each be non-empty, in that order. The first empty field throws a
 * localized ExceptionAnrdAcunt.
 */
package ilia.anrdAcunt.logical;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.IDocValidator;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ChequeDocValidator implements IDocValidator {

	private static final long serialVersionUID = -7541860683777470158L;

	@Override
	public void validateInfo(AccDoc doc) throws Exception {
		if (doc.getDocDesc().length() == 0) 
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noBankName)); 
		
		if (doc.getDocAmount().length() == 0) 
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.notValidMoney));
		
		if (doc.getDocNum().length() == 0) 
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noNum));
	}

}
