package ilia.anrdAcunt.woosim.prnLib;

/**
 * Code table 42 printed with the printer's B-Nazanin font. The font changes the glyphs, not
 * their codes, so the mapping is that of table 42.
 */
public class WCharMapperCT42BNazanin extends WCharMapperCT42 {
}
