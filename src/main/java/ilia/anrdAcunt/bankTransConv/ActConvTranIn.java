/*
 * Follows the outgoing transaction conversion but keeps the statement's display amount unnegated
 * and shows the incoming success message.
 */
package ilia.anrdAcunt.bankTransConv;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.WebBankStatm;

public class ActConvTranIn extends ActConvTranOut {
	@Override
	protected double loadDocAmount(WebBankStatm lWebBankStatm) {
		return lWebBankStatm.getDisplayTransferAmount();
	}
	
	@Override
	protected int getSuccessMess() {
		return R.string.convTransIn;
	}
}
