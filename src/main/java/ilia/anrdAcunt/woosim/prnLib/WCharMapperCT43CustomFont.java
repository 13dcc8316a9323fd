package ilia.anrdAcunt.woosim.prnLib;

/**
 * Code table 43 with a custom font loaded in the printer: same codes as table 43.
 */
public class WCharMapperCT43CustomFont extends WCharMapperCT43 {
}
