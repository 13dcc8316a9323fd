/*
 * Transfer conversion that uses the statement's display amount as it is instead of negating it.
 */
package ilia.anrdAcunt.bankTransConv;

import org.jalsadex.anrdlib.logical.WebBankStatm;

public class ActConvTransferTo extends ActConvTransferFrom {
	@Override
	protected double loadDocAmount(WebBankStatm lWebBankStatm) {
		return lWebBankStatm.getDisplayTransferAmount();
	}
}
