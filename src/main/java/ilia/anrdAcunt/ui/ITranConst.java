package ilia.anrdAcunt.ui;

/**
 * Intent extra keys of the document screens. Each value is the interface name plus the constant
 * name, the literal the callers put and read.
 */
public interface ITranConst {
	String CApplyTran = "ITranConst.CApplyTran";
	String CAccDoc_Result = "ITranConst.CAccDoc_Result";
	String WEB_BANK_STATM_ID = "ITranConst.WEB_BANK_STATM_ID";
}
