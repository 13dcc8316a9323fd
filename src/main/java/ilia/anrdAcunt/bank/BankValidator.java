package ilia.anrdAcunt.bank;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.IRecValidator;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * A bank account needs a name and an account number. Bank passes itself to validate.
 */
public class BankValidator implements IRecValidator {

	@Override
	public void validate(Object o) throws RuntimeException {
		Bank bank = (Bank) o;
		if (bank.getBankName().trim().length() == 0)
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.noBankName));
		if (bank.getAccountNO().trim().length() == 0)
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strEneterAccNO));
	}
}
