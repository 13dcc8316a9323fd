package ilia.anrdAcunt.woosim.prnLib;

/**
 * Code table 41, Arabic: the Farsi layout of table 42, with the Arabic-only letters (alef with
 * hamza, waw with hamza, teh marbuta, alef maksura, yeh with hamza) printed with the glyph of the
 * letter they are written like.
 */
public class WCharMapperCT41 extends WCharMapperCT42 {
    private static final String CArabic = "\u0623\u0625\u0671\u0624\u0629\u0649\u0626";
    private static final String CLike = "\u0627\u0627\u0627\u0648\u0647\u06CC\u06CC";

    private static char like(char ch) {
        int pos = CArabic.indexOf(ch);
        return pos < 0 ? ch : CLike.charAt(pos);
    }

    @Override
    protected int isolatedForm(char ch) {
        return super.isolatedForm(like(ch));
    }

    @Override
    protected int initialForm(char ch) {
        return super.initialForm(like(ch));
    }

    @Override
    protected int medialForm(char ch) {
        return super.medialForm(like(ch));
    }

    @Override
    protected int finalForm(char ch) {
        return super.finalForm(like(ch));
    }
}
