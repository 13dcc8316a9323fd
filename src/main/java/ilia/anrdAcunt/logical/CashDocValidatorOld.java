/*
 * Checks only that a cash document has a non-empty amount, and throws a localized
 * ExceptionAnrdAcunt otherwise. ExpIncmValidator adds its own checks in front of this one.
 */
package ilia.anrdAcunt.logical;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.IDocValidator;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class CashDocValidatorOld implements IDocValidator {

	private static final long serialVersionUID = 3735516859731229977L;

	@Override
	public void validateInfo(AccDoc doc) throws Exception {
			
		if (doc.getDocAmount().length() == 0)
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.notValidMoney));
	}

}
