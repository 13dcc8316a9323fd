/*
 * Reads a signed amount from a bank SMS. It finds the first matching amount keyword from string
 * resources, collects the digits after it, and picks the sign from deposit or withdrawal keywords,
 * or else from a sign in the number. getAmountStartPos stores the matched keyword's length in
 * posMablaghOffset, and readAmount adds that length to skip the keyword, so the lookup must run
 * first. Any failure yields 0.
 */
package ilia.anrdAcunt.bankTransConv;

import android.content.Context;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.util.ToolsLib;

public class BankSMSGenericParser extends BankSMSParser {

    /**
     * Length of the keyword last tried by getAmountStartPos(String). It is set even when that
     * keyword is not found.
     */
    protected int posMablaghOffset;

    public BankSMSGenericParser(Context ctx, String smsTxt) {
        super(ctx, smsTxt);
    }

    @Override
    public Bank readBankAccount() {
        return null;
    }

    @Override
    public double readAmount() {
        int iTmPos;
        char ch;
        String num = "";
        double amount;

        try {
            iTmPos = getAmountStartPos();
            if (iTmPos == -1) {
                return 0;
            }

            // Digits and signs are kept; commas, dots, the other listed separators, spaces and
            // colons are dropped. The scan stops at the first other character or at the end of the
            // text. Example: ": 1,250,000-" collects "1250000-", and the step below turns it into
            // "-1250000".
            iTmPos += posMablaghOffset;
            if (iTmPos < smsTxt.length()) {
                ch = smsTxt.charAt(iTmPos);
                while (iTmPos < smsTxt.length() && isValidAmountChar(ch)) {
                    if (ch == '+' || ch == '-') {
                        num += ch;
                    } else if (isFigure(ch)) {
                        num += ch;
                    }
                    iTmPos++;
                    if (iTmPos < smsTxt.length()) {
                        ch = smsTxt.charAt(iTmPos);
                    }

                }

            }

            // A trailing sign is moved to the front so it can be parsed
            if (num.endsWith("+") || num.endsWith("-")) {
                num = num.charAt(num.length() - 1) + num.substring(0, num.length() - 1);
            }

            // A keyword decides the sign before any sign in the text, and the parsed value is made
            // absolute. So "-1250000" with a deposit keyword gives +1250000, and with no keyword
            // gives -1250000. No keyword and no sign returns 0.
            int multiplier = readAmountSign(num);
            if (multiplier == 0) {
                return 0;
            }


            amount = Math.abs(Double.parseDouble(ToolsLib.toEngNumbers(num)));
            return multiplier * amount;
        } catch (Exception e) {
            // Any exception lands here, for example parseDouble rejecting a number with no digits,
            // and the amount is 0.
            return 0;
        }

    }

    protected boolean isFigure(char ch) {
        return Character.isDigit(ch);
    }

    protected int getAmountStartPos() {
        int iPos;

        // Try each amount keyword in turn
        iPos = getAmountStartPos(ctx.getString(R.string.strSMSParseMablagh));
        if (iPos != -1) {
            return iPos;
        }

        iPos = getAmountStartPos(ctx.getString(R.string.strSMSParseVariz1));
        if (iPos != -1) {
            return iPos;
        }

        iPos = getAmountStartPos(ctx.getString(R.string.strSMSParseVariz2));
        if (iPos != -1) {
            return iPos;
        }

        iPos = getAmountStartPos(ctx.getString(R.string.strSMSParseBardasht));
        if (iPos != -1) {
            return iPos;
        }

        return -1;
    }

    protected int getAmountStartPos(String posTxt) {
        int iPos;

        posMablaghOffset = posTxt.length();
        iPos = smsTxt.indexOf(posTxt);

        return iPos;
    }

    /**
     * Deposit keywords are checked before the withdrawal keyword, so a text containing both counts
     * as positive.
     */
    protected int readAmountSign(String num) {

        // Deposit keywords mean a positive amount
        String res = ctx.getString(R.string.strSMSParseVariz1);
        if (smsTxt.contains(res)) {
            return 1;
        }

        res = ctx.getString(R.string.strSMSParseVariz2);
        if (smsTxt.contains(res)) {
            return 1;
        }

        // Withdrawal keyword means a negative amount
        res = ctx.getString(R.string.strSMSParseBardasht);

        if (smsTxt.contains(res)) {
            return -1;
        }

        if (num.length() > 0) {
            if (num.charAt(0) == '-') {
                return -1;
            } else if (num.charAt(0) == '+') {
                return 1;
            }
        }
        return 0;
    }

    protected boolean isValidAmountChar(char ch) {
        return Character.isDigit(ch) || ch == ',' || ch == '.'
                || ch == '،' || ch == ' '
                || ch == ':' || ch == '+' || ch == '-';
    }

}
