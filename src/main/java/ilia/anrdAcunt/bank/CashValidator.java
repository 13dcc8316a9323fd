package ilia.anrdAcunt.bank;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.IRecValidator;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * A cash box needs a name. Bank passes itself to validate.
 */
public class CashValidator implements IRecValidator {

	@Override
	public void validate(Object o) throws RuntimeException {
		if (((Bank) o).getBankName().trim().length() == 0)
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noCashName));
	}
}
