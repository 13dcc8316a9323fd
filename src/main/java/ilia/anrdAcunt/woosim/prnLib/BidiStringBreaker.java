package ilia.anrdAcunt.woosim.prnLib;

/**
 * Put between a number and the right-to-left text after it, so the bidi reordering of the char
 * mappers keeps the two apart. It is the right-to-left mark, which prints nothing.
 */
public class BidiStringBreaker {
    private static final String CForceBreaker = "\u200F";

    public static String getForceBreaker() {
        return CForceBreaker;
    }
}
