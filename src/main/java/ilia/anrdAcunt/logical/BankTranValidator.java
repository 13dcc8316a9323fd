/*
 * Checks a bank transaction before saving: the description, which holds the bank name, and the
 * amount must not be empty. The first empty field stops validation with a localized
 * ExceptionAnrdAcunt.
 */
package ilia.anrdAcunt.logical;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.IDocValidator;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class BankTranValidator implements IDocValidator{

	private static final long serialVersionUID = 6568778860153168749L;

	@Override
	public void validateInfo(AccDoc doc) throws Exception{
		
		if (doc.getDocDesc().length() == 0) 
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noBankName)); 
		
		if (doc.getDocAmount().length() == 0) 
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.notValidMoney));

	}

}
