package ilia.anrdAcunt.woosim.prnLib;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps one line of text to the single-byte codes of the printer's Farsi code table 42, in the
 * order the printer prints them (left to right). Each Arabic-script letter takes the code of its
 * joining form (isolated, initial, medial or final), chosen from its neighbours in the text; then
 * the right-to-left runs are reversed. Chars below 0x80 print as themselves and Persian/Arabic
 * digits as ASCII digits. Subclasses for other tables override the form methods.
 *
 * The codes are those of the Iran System layout (the layout WCharMapperRongtaDef uses).
 */
public class WCharMapperCT42 {

    /** Letters that join only to the letter before them. */
    private static final String CRightJoining =
            "\u0622\u0623\u0624\u0625\u0627\u0629\u062F\u0630\u0631\u0632\u0648\u0698\u0671";

    private static final String CLetters = "\u0627\u0622\u0628\u067E\u062A\u062B\u062C\u0686"
            + "\u062D\u062E\u062F\u0630\u0631\u0632\u0698\u0633\u0634\u0635\u0636\u0637\u0638"
            + "\u0639\u063A\u0641\u0642\u06A9\u0643\u06AF\u0644\u0645\u0646\u0648\u0647\u06CC\u064A";
    private static final int[] CIsolated = {0x90, 0x8D, 0x92, 0x94, 0x96, 0x98, 0x9A, 0x9C,
            0x9E, 0xA0, 0xA2, 0xA3, 0xA4, 0xA5, 0xA6, 0xA7, 0xA9, 0xAB, 0xAD, 0xAF, 0xE0,
            0xE1, 0xE5, 0xE9, 0xEB, 0xED, 0xED, 0xEF, 0xF1, 0xF4, 0xF6, 0xF8, 0xF9, 0xFD, 0xFD};
    private static final int[] CInitial = {0x90, 0x8D, 0x93, 0x95, 0x97, 0x99, 0x9B, 0x9D,
            0x9F, 0xA1, 0xA2, 0xA3, 0xA4, 0xA5, 0xA6, 0xA8, 0xAA, 0xAC, 0xAE, 0xAF, 0xE0,
            0xE4, 0xE8, 0xEA, 0xEC, 0xEE, 0xEE, 0xF0, 0xF3, 0xF5, 0xF7, 0xF8, 0xFB, 0xFE, 0xFE};
    private static final int[] CMedial = {0x91, 0x91, 0x93, 0x95, 0x97, 0x99, 0x9B, 0x9D,
            0x9F, 0xA1, 0xA2, 0xA3, 0xA4, 0xA5, 0xA6, 0xA8, 0xAA, 0xAC, 0xAE, 0xAF, 0xE0,
            0xE3, 0xE7, 0xEA, 0xEC, 0xEE, 0xEE, 0xF0, 0xF3, 0xF5, 0xF7, 0xF8, 0xFA, 0xFE, 0xFE};
    private static final int[] CFinal = {0x91, 0x91, 0x92, 0x94, 0x96, 0x98, 0x9A, 0x9C,
            0x9E, 0xA0, 0xA2, 0xA3, 0xA4, 0xA5, 0xA6, 0xA7, 0xA9, 0xAB, 0xAD, 0xAF, 0xE0,
            0xE2, 0xE6, 0xE9, 0xEB, 0xED, 0xED, 0xEF, 0xF1, 0xF4, 0xF6, 0xF8, 0xF9, 0xFC, 0xFC};

    private static final String CMirrored = "()[]{}<>";

    /** One code per printed char; '\n' is not expected (print line by line). */
    public List<Integer> getCodes(String str) {
        ArrayList<Integer> res = new ArrayList<>();
        int n = str.length();
        if (n == 0)
            return res;
        int[] codes = new int[n];
        for (int i = 0; i < n; i++)
            codes[i] = code(str, i);

        Bidi bidi = new Bidi(str, Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT);
        int runCount = bidi.getRunCount();
        byte[] levels = new byte[runCount];
        Integer[] runs = new Integer[runCount];
        for (int r = 0; r < runCount; r++) {
            levels[r] = (byte) bidi.getRunLevel(r);
            runs[r] = r;
        }
        Bidi.reorderVisually(levels, 0, runs, 0, runCount);
        for (int r : runs) {
            int start = bidi.getRunStart(r);
            int limit = bidi.getRunLimit(r);
            if ((bidi.getRunLevel(r) & 1) == 0) {
                for (int i = start; i < limit; i++)
                    if (codes[i] >= 0)
                        res.add(codes[i]);
            } else {
                // A right-to-left run prints reversed, with its brackets turned round.
                for (int i = limit - 1; i >= start; i--)
                    if (codes[i] >= 0)
                        res.add(mirror(codes[i]));
            }
        }
        return res;
    }

    /** The code of the char at i, or -1 for a mark that prints nothing. */
    private int code(String str, int i) {
        char ch = str.charAt(i);
        if (ch >= '\u06F0' && ch <= '\u06F9')
            ch = (char) ('0' + ch - '\u06F0');
        else if (ch >= '\u0660' && ch <= '\u0669')
            ch = (char) ('0' + ch - '\u0660');
        if (ch < 0x80)
            return ch;
        if (ch >= '\u200B' && ch <= '\u200F')
            return -1;

        boolean joinPrev = i > 0 && joinsNext(str.charAt(i - 1)) && isJoining(ch);
        boolean joinNext = i < str.length() - 1 && joinsNext(ch) && isJoining(str.charAt(i + 1));
        if (joinPrev && joinNext)
            return medialForm(ch);
        if (joinPrev)
            return finalForm(ch);
        if (joinNext)
            return initialForm(ch);
        return isolatedForm(ch);
    }

    /** An Arabic-script letter (or tatweel), which joins at least to the char before it. */
    private static boolean isJoining(char ch) {
        return (ch >= '\u0622' && ch <= '\u064A') || (ch >= '\u0671' && ch <= '\u06D3');
    }

    private static boolean joinsNext(char ch) {
        return isJoining(ch) && CRightJoining.indexOf(ch) < 0;
    }

    private static int mirror(int code) {
        int pos = CMirrored.indexOf(code);
        if (pos < 0)
            return code;
        return CMirrored.charAt(pos ^ 1);
    }

    private int form(int[] table, char ch) {
        int pos = CLetters.indexOf(ch);
        if (pos < 0)
            return otherChars(ch);
        return table[pos];
    }

    protected int isolatedForm(char ch) {
        return form(CIsolated, ch);
    }

    protected int initialForm(char ch) {
        return form(CInitial, ch);
    }

    protected int medialForm(char ch) {
        return form(CMedial, ch);
    }

    protected int finalForm(char ch) {
        return form(CFinal, ch);
    }

    /** Arabic comma, tatweel, question mark and hamza; anything else prints as '?'. */
    protected int otherChars(char ch) {
        switch (ch) {
            case '\u060C':
                return 0x8A;
            case '\u0640':
                return 0x8B;
            case '\u061F':
                return 0x8C;
            case '\u0621':
                return 0x8F;
            default:
                return '?';
        }
    }
}
