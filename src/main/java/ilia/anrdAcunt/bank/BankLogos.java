package ilia.anrdAcunt.bank;

import ilia.anrdAcunt.ui.R;

/**
 * Logo of a bank definition, by its bankDefId (IBankDefIds). The resources hold no logo of a
 * single bank, so every bank, and any unknown id, shows the general bank drawable.
 */
public class BankLogos {

	public int get(int bankDefId) {
		return R.drawable.bank;
	}
}
