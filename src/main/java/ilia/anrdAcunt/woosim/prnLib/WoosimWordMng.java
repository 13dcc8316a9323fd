package ilia.anrdAcunt.woosim.prnLib;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Fits text to a line of maxChars characters. Wrapped lines are joined with '\n', which the
 * printer manager prints as separate lines.
 */
public class WoosimWordMng {
    private final int maxChars;

    public WoosimWordMng(int maxChars) {
        this.maxChars = maxChars;
    }

    public int getWidth() {
        return maxChars;
    }

    /** Cuts the text to one line. */
    public String autoTrim(String str) {
        if (str.length() > maxChars)
            return str.substring(0, maxChars);
        return str;
    }

    public boolean isFittable(String str) {
        return str.length() <= maxChars;
    }

    /** Breaks the text every maxChars characters, wherever that falls. */
    public String autoWrap(String str) {
        ArrayList<String> lines = new ArrayList<>();
        for (String para : str.split("\n", -1)) {
            while (para.length() > maxChars) {
                lines.add(para.substring(0, maxChars));
                para = para.substring(maxChars);
            }
            lines.add(para);
        }
        return TextUtils.join("\n", lines);
    }

    /** Breaks the text between words; a word longer than a line is cut. */
    public String autoWordWrap(String str) {
        ArrayList<String> lines = new ArrayList<>();
        for (String para : str.split("\n", -1)) {
            String line = "";
            for (String word : para.split(" ")) {
                while (word.length() > maxChars) {
                    if (line.length() > 0)
                        lines.add(line);
                    line = "";
                    lines.add(word.substring(0, maxChars));
                    word = word.substring(maxChars);
                }
                if (line.length() == 0)
                    line = word;
                else if (line.length() + 1 + word.length() <= maxChars)
                    line += " " + word;
                else {
                    lines.add(line);
                    line = word;
                }
            }
            lines.add(line);
        }
        return TextUtils.join("\n", lines);
    }

    /** A dashed line across the paper. */
    public String getHorizontalUnderline() {
        StringBuilder sb = new StringBuilder(maxChars);
        for (int i = 0; i < maxChars; i++)
            sb.append('-');
        return sb.toString();
    }
}
