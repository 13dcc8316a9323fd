package ilia.anrdAcunt.bank;

import ilia.anrdAcunt.logical.CashDocValidatorOld;

/**
 * The cash document validator under the name its callers use; the checks are those of
 * CashDocValidatorOld (a non-empty amount).
 */
public class CashDocValidator extends CashDocValidatorOld {
	private static final long serialVersionUID = 3735516859731229978L;
}
