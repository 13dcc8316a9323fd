/*
 * Amount reader for the banks that createParser routes here, where the sign comes from the number
 * itself. It searches a longer, ordered keyword list and keeps "+" and "-" as part of the
 * collected number. It parses without taking the absolute value, while readAmountSign is fixed at
 * 1.
 */
package ilia.anrdAcunt.bankTransConv;

import android.content.Context;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.ToolsLib;

public class BankSMSMelliParser extends BankSMSGenericParser {

    public BankSMSMelliParser(Context ctx, String smsTxt) {
        super(ctx, smsTxt);
    }

    @Override
    public double readAmount() {
        int iTmPos;
        int amountIndex;
        char ch;
        String num = "";
        double amount;

        try {


            iTmPos = getAmountStartPos();
            if (iTmPos == -1) {
                return 0;
            }

            amountIndex = readAmountSign(num);
            if (amountIndex == 0) {
                return 0;
            }

            // Because isFigure here also accepts "+" and "-", signs stay with the digits. Example:
            // "1,000,000-" collects "1000000-", which the step below turns into "-1000000".
            iTmPos += posMablaghOffset;
            if (iTmPos < smsTxt.length()) {
                ch = smsTxt.charAt(iTmPos);
                while (iTmPos < smsTxt.length() && isValidAmountChar(ch)) {
                    if (isFigure(ch)) {
                        num += ch;
                    }
                    iTmPos++;
                    if (iTmPos < smsTxt.length())
                        ch = smsTxt.charAt(iTmPos);
                }
            }

            // برای بانک ملی در مورد خرید اینترنتی انتهای مبلغ علامت منهای را نیز میدهد
            if (num.endsWith("+") || num.endsWith("-")) {
                num = num.charAt(num.length() - 1) + num.substring(0, num.length() - 1);
            }


            // There is no Math.abs here, so the sign moved to the front survives. The multiplier
            // of 1 leaves it unchanged: -1000000.
            amount = Double.parseDouble(ToolsLib.toEngNumbers(num));
            return amountIndex * amount;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected int getAmountStartPos() {
        String[] posTxts;
        int iPos = -1;
        int index;

        posTxts = getAmountValues();
        index = 0;
        // The first keyword in list order that occurs anywhere in the text wins and sets
        // posMablaghOffset to its length. A result of -1 means none matched, and readAmount then
        // returns 0.
        while (index < posTxts.length && iPos == -1) {
            iPos = smsTxt.indexOf(posTxts[index]);
            if (iPos >= 0) {
                posMablaghOffset = posTxts[index].length();
                return iPos;
            } else {
                index++;
            }
        }
        return iPos;
    }

    /**
     * The order of this array is the search priority used by getAmountStartPos.
     */
    private String[] getAmountValues() {
        return new String[]{ctx.getString(R.string.strSMSParseEnteghal),
                ctx.getString(R.string.strSMSParsePOS),
                ctx.getString(R.string.strSMSParseSood),
                ctx.getString(R.string.strSMSParseInternet),
                ctx.getString(R.string.strSMSParseInternet2),
                ctx.getString(R.string.strSMSParseBardasht),
                ctx.getString(R.string.strSMSParseVariz1),
                ctx.getString(R.string.strSMSParseVariz2),
                ctx.getString(R.string.strSMSParseKarmozd),
                ctx.getString(R.string.strSMSParseHavaleh),
                ctx.getString(R.string.strSMSParseGhabz),
                ctx.getString(R.string.strSMSParseATM),
                ctx.getString(R.string.strSMSParseATM2),
                ctx.getString(R.string.strSMSParseNaghdi1),
                ctx.getString(R.string.strSMSParseNaghdi2),
                ctx.getString(R.string.strSMSParseEslahiyeh1),
                ctx.getString(R.string.strSMSParseEslahiyeh2),
                ctx.getString(R.string.strSMSParsePayaneh1),
                ctx.getString(R.string.strSMSParsePayaneh2)};
    }

    @Override
    protected boolean isFigure(char ch) {
        return Character.isDigit(ch) || ch == '-' || ch == '+';
    }

    /**
     * The sign is carried by the amount text itself, so the multiplier is always 1.
     */
    @Override
    protected int readAmountSign(String num) {
        return 1;
    }

}
