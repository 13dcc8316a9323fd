/*
 * Base for the bank SMS readers, holding the context and the message text that subclasses search.
 * createParser picks BankSMSMelliParser for bank definition ids 14 and 19 and BankSMSGenericParser
 * for any other id.
 */
package ilia.anrdAcunt.bankTransConv;

import android.content.Context;

import org.jalsadex.anrdlib.logical.Bank;

public abstract class BankSMSParser {
    protected Context ctx;
    protected String smsTxt;

    public BankSMSParser(Context ctx, String smsTxt) {
        this.smsTxt = smsTxt;
        this.ctx = ctx;
    }

    public static BankSMSParser createParser(Context ctx, int bankDefId, String smsTxt) {

        BankSMSParser outPut;

        if (bankDefId == 14) {
            outPut = new BankSMSMelliParser(ctx, smsTxt);
        }
        else if (bankDefId == 19) {
            outPut = new BankSMSMelliParser(ctx, smsTxt);
        }
        else {
            outPut = new BankSMSGenericParser(ctx, smsTxt);
        }
        return outPut;
    }

    public abstract double readAmount();

    public abstract Bank readBankAccount();
}
