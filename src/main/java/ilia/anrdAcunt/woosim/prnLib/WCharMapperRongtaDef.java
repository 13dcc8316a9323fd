/*
 * Maps Arabic-script characters to single-byte printer codes for a Rongta code table, with one
 * method per contextual letter form: isolated, initial, medial and final. Each form method
 * overrides WCharMapperCT41 and tests the character against a fixed list. When nothing matches, it
 * defers to otherChars, which supplies the comma code and one default byte. Letters that join only
 * on their right side return the same code in all four forms. Many other letters use one code for
 * isolated and final and the next code up for initial and medial.
 */
package ilia.anrdAcunt.woosim.prnLib;

public class WCharMapperRongtaDef extends WCharMapperCT41 {

    @Override
    protected int isolatedForm(char ch) {

        // Alef gives 0x90 in isolated and initial forms and 0x91 in medial and final forms. Alef
        // with madda returns its own 0x8D in isolated and initial forms but shares the plain
        // alef's 0x91 in medial and final forms.
        if (ch == '\u0627') {
            return 0x90;
        }
        if (ch == '\u0622') {
            return 0x8D;
        }
        if (ch == '\u0628') {
            return 0x92;
        }
        if (ch == '\u067E') {
            return 0x94;
        }
        if (ch == '\u062A') {
            return 0x96;
        }
        if (ch == '\u062B') {
            return 0x98;
        }
        if (ch == '\u062C') {
            return 0x9A;
        }
        if (ch == '\u0686') {
            return 0x9C;
        }
        if (ch == '\u062D') {
            return 0x9E;
        }
        if (ch == '\u062E') {
            return 0xA0;
        }
        if (ch == '\u062F') {
            return 0xA2;
        }
        if (ch == '\u0630') {
            return 0xA3;
        }
        if (ch == '\u0631') {
            return 0xA4;
        }
        if (ch == '\u0632') {
            return 0xA5;
        }
        if (ch == '\u0698') {
            return 0xA6;
        }
        if (ch == '\u0633') {
            return 0xA7;
        }
        if (ch == '\u0634') {
            return 0xA9;
        }
        if (ch == '\u0635') {
            return 0xAB;
        }
        if (ch == '\u0636') {
            return 0xAD;
        }
        // Tah (0xAF) and zah (0xE0) also return a single code in every form.
        if (ch == '\u0637') {
            return 0xAF;
        }
        if (ch == '\u0638') {
            return 0xE0;
        }
        // Ain and ghain are the only letters with four distinct codes: for isolated, initial,
        // medial and final, ain gives 0xE1, 0xE4, 0xE3, 0xE2 and ghain gives 0xE5, 0xE8, 0xE7,
        // 0xE6.
        if (ch == '\u0639') {
            return 0xE1;
        }
        if (ch == '\u063A') {
            return 0xE5;
        }
        if (ch == '\u0641') {
            return 0xE9;
        }
        if (ch == '\u0642') {
            return 0xEB;
        }
        if (ch == '\u06A9') {
            return 0xED;
        }
        if (ch == '\u0643') {
            return 0xED;
        }
        if (ch == '\u06AF') {
            return 0xEF;
        }
        // Lam skips a code: isolated and final give 0xF1, while initial and medial give 0xF3.
        if (ch == '\u0644') {
            return 0xF1;
        }
        if (ch == '\u0645') {
            return 0xF4;
        }
        if (ch == '\u0646') {
            return 0xF6;
        }
        if (ch == '\u0648') {
            return 0xF8;
        }
        // Heh gives 0xF9 in isolated and final forms but differs between initial (0xFB) and medial
        // (0xFA).
        if (ch == '\u0647') {
            return 0xF9;
        }
        // Yeh gives 0xFD isolated, 0xFC final, and 0xFE in both initial and medial forms.
        if (ch == '\u06CC') {
            return 0xFD;
        }
        if (ch == '\u064A') {
            return 0xFD;
        }

        // Any character not listed above, Latin letters and digits included if they reach here,
        // falls through to otherChars.
        return otherChars(ch);
    }

    @Override
    protected int initialForm(char ch) {
        if (ch == '\u0627') {
            return 0x90;
        }
        if (ch == '\u0622') {
            return 0x8D;
        }
        if (ch == '\u0628') {
            return 0x93;
        }
        if (ch == '\u067E') {
            return 0x95;
        }
        if (ch == '\u062A') {
            return 0x97;
        }
        if (ch == '\u062B') {
            return 0x99;
        }
        if (ch == '\u062C') {
            return 0x9B;
        }
        if (ch == '\u0686') {
            return 0x9D;
        }
        if (ch == '\u062D') {
            return 0x9F;
        }
        if (ch == '\u062E') {
            return 0xA1;
        }
        if (ch == '\u062F') {
            return 0xA2;
        }
        if (ch == '\u0630') {
            return 0xA3;
        }
        if (ch == '\u0631') {
            return 0xA4;
        }
        if (ch == '\u0632') {
            return 0xA5;
        }
        if (ch == '\u0698') {
            return 0xA6;
        }
        if (ch == '\u0633') {
            return 0xA8;
        }
        if (ch == '\u0634') {
            return 0xAA;
        }
        if (ch == '\u0635') {
            return 0xAC;
        }
        if (ch == '\u0636') {
            return 0xAE;
        }
        if (ch == '\u0637') {
            return 0xAF;
        }
        if (ch == '\u0638') {
            return 0xE0;
        }

        if (ch == '\u0639') {
            return 0xE4;
        }
        if (ch == '\u063A') {
            return 0xE8;
        }
        if (ch == '\u0641') {
            return 0xEA;
        }
        if (ch == '\u0642') {
            return 0xEC;
        }
        if (ch == '\u06A9') {
            return 0xEE;
        }
        if (ch == '\u0643') {
            return 0xEE;
        }
        if (ch == '\u06AF') {
            return 0xF0;
        }
        if (ch == '\u0644') {
            return 0xF3;
        }
        if (ch == '\u0645') {
            return 0xF5;
        }
        if (ch == '\u0646') {
            return 0xF7;
        }
        if (ch == '\u0648') {
            return 0xF8;
        }
        if (ch == '\u0647') {
            return 0xFB;
        }
        if (ch == '\u06CC') {
            return 0xFE;
        }
        if (ch == '\u064A') {
            return 0xFE;
        }

        return otherChars(ch);
    }

    /**
     * Medial form, for a letter joined on both sides. Codes match initialForm except for alef and
     * alef with madda (0x91), ain (0xE3), ghain (0xE7) and heh (0xFA).
     */
    @Override
    protected int medialForm(char ch) {
        if (ch == '\u0627') {
            return 0x91;
        }
        if (ch == '\u0622') {
            return 0x91;
        }
        if (ch == '\u0628') {
            return 0x93;
        }
        if (ch == '\u067E') {
            return 0x95;
        }
        if (ch == '\u062A') {
            return 0x97;
        }
        if (ch == '\u062B') {
            return 0x99;
        }
        if (ch == '\u062C') {
            return 0x9B;
        }
        if (ch == '\u0686') {
            return 0x9D;
        }
        if (ch == '\u062D') {
            return 0x9F;
        }
        if (ch == '\u062E') {
            return 0xA1;
        }
        if (ch == '\u062F') {
            return 0xA2;
        }
        if (ch == '\u0630') {
            return 0xA3;
        }
        if (ch == '\u0631') {
            return 0xA4;
        }
        if (ch == '\u0632') {
            return 0xA5;
        }
        if (ch == '\u0698') {
            return 0xA6;
        }
        if (ch == '\u0633') {
            return 0xA8;
        }
        if (ch == '\u0634') {
            return 0xAA;
        }
        if (ch == '\u0635') {
            return 0xAC;
        }
        if (ch == '\u0636') {
            return 0xAE;
        }
        if (ch == '\u0637') {
            return 0xAF;
        }
        if (ch == '\u0638') {
            return 0xE0;
        }
        if (ch == '\u0639') {
            return 0xE3;
        }
        if (ch == '\u063A') {
            return 0xE7;
        }
        if (ch == '\u0641') {
            return 0xEA;
        }
        if (ch == '\u0642') {
            return 0xEC;
        }
        if (ch == '\u06A9') {
            return 0xEE;
        }
        if (ch == '\u0643') {
            return 0xEE;
        }
        if (ch == '\u06AF') {
            return 0xF0;
        }
        if (ch == '\u0644') {
            return 0xF3;
        }
        if (ch == '\u0645') {
            return 0xF5;
        }
        if (ch == '\u0646') {
            return 0xF7;
        }
        if (ch == '\u0648') {
            return 0xF8;
        }
        if (ch == '\u0647') {
            return 0xFA;
        }
        if (ch == '\u06CC') {
            return 0xFE;
        }
        if (ch == '\u064A') {
            return 0xFE;
        }

        return otherChars(ch);
    }

    /**
     * Final form, for a letter joined only to the preceding letter. Codes match isolatedForm
     * except for alef and alef with madda (0x91), ain (0xE2), ghain (0xE6) and yeh (0xFC).
     */
    @Override
    protected int finalForm(char ch) {
        if (ch == '\u0627') {
            return 0x91;
        }
        if (ch == '\u0622') {
            return 0x91;
        }
        if (ch == '\u0628') {
            return 0x92;
        }
        if (ch == '\u067E') {
            return 0x94;
        }
        if (ch == '\u062A') {
            return 0x96;
        }
        if (ch == '\u062B') {
            return 0x98;
        }
        if (ch == '\u062C') {
            return 0x9A;
        }
        if (ch == '\u0686') {
            return 0x9C;
        }
        if (ch == '\u062D') {
            return 0x9E;
        }
        if (ch == '\u062E') {
            return 0xA0;
        }
        if (ch == '\u062F') {
            return 0xA2;
        }
        if (ch == '\u0630') {
            return 0xA3;
        }
        if (ch == '\u0631') {
            return 0xA4;
        }
        if (ch == '\u0632') {
            return 0xA5;
        }
        if (ch == '\u0698') {
            return 0xA6;
        }
        if (ch == '\u0633') {
            return 0xA7;
        }
        if (ch == '\u0634') {
            return 0xA9;
        }
        if (ch == '\u0635') {
            return 0xAB;
        }
        if (ch == '\u0636') {
            return 0xAD;
        }
        if (ch == '\u0637') {
            return 0xAF;
        }
        if (ch == '\u0638') {
            return 0xE0;
        }
        if (ch == '\u0639') {
            return 0xE2;
        }
        if (ch == '\u063A') {
            return 0xE6;
        }
        if (ch == '\u0641') {
            return 0xE9;
        }
        if (ch == '\u0642') {
            return 0xEB;
        }
        if (ch == '\u06A9') {
            return 0xED;
        }
        if (ch == '\u0643') {
            return 0xED;
        }
        if (ch == '\u06AF') {
            return 0xEF;
        }
        if (ch == '\u0644') {
            return 0xF1;
        }
        if (ch == '\u0645') {
            return 0xF4;
        }
        if (ch == '\u0646') {
            return 0xF6;
        }
        if (ch == '\u0648') {
            return 0xF8;
        }
        if (ch == '\u0647') {
            return 0xF9;
        }
        if (ch == '\u06CC') {
            return 0xFC;
        }
        if (ch == '\u064A') {
            return 0xFC;
        }

        return otherChars(ch);
    }

    @Override
    protected int otherChars(char ch) {
        if (ch == '\u060C') {
            return 0x8A;//138
        }

        return 0xDC;
    }
}
