/*
 * Validates an expense or income document in three steps: the description must be non-empty, it is
 * then passed to the library's ExpIncm.isExist with the context, and the amount check is inherited
 * from CashDocValidatorOld.
 */
package ilia.anrdAcunt.logical;

import android.content.Context;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ExpIncmValidator extends CashDocValidatorOld {

	private Context ctx;

	public ExpIncmValidator(Context ctx){
		this.ctx = ctx;
	}

	@Override
	public void validateInfo(AccDoc doc) throws Exception {
		
		if (doc.getDocDesc().length() == 0)
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.notValidExp));
		
		// Its return value is not used; any exception it throws ends validation before the amount
		// check runs.
		org.jalsadex.anrdlib.logical.ExpIncm.isExist(doc.getDocDesc(), ctx);
		
		super.validateInfo(doc);
	}
	

}
