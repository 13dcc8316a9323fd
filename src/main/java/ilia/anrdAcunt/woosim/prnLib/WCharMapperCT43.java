package ilia.anrdAcunt.woosim.prnLib;

/**
 * Code table 43 (Farsi, Yekan font). It keeps the Farsi letters at the codes of table 42; the
 * table number itself goes to the printer with the text (WoosimCmd.setCodeTable).
 */
public class WCharMapperCT43 extends WCharMapperCT42 {
}
