/*
 * Follows the expense conversion flow but records income, using the statement's display amount
 * without negating it.
 */
package ilia.anrdAcunt.bankTransConv;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.WebBankStatm;

public class ActConvIncm extends ActConvExp {
	@Override
	protected double loadDocAmount(WebBankStatm lWebBankStatm) {
		return lWebBankStatm.getDisplayTransferAmount();
	}
	
	@Override
	protected int getSuccessMess() {
		return R.string.convIncome;
	}
}
