package ilia.anrdAcunt.woosim.prnLib;

/**
 * Bixolon printers in their default Farsi code table, which BixolonPrnMng leaves selected. The
 * letters sit at the codes of the Farsi layout (as in WCharMapperRongtaDef).
 */
public class WCharMapperBixolonDef extends WCharMapperCT41 {
}
