package ilia.anrdAcunt.ui;

import android.content.Context;

/**
 * Advanced options of the printed receipts (pocket printer, POS printer and invoice image): print
 * the customer's address and phones, and print the previous balance. Kept apart from the A4
 * options of ActPrefAdvance, under keys of its own.
 */
public class ActPrefAdvancePrn extends ActPrefAdvance {
    {
        keyPrefix = "ActPrefAdvancePrn.";
        layout = R.layout.act_pref_adv_prn;
        title = R.string.strPrefAdvancePrn;
    }

    public static boolean getPrintAddr(Context ctx){
        return getOpt(ctx, "ActPrefAdvancePrn." + OPT_PRINT_ADDR);
    }
    public static boolean getPrintOldBalance(Context ctx){
        return getOpt(ctx, "ActPrefAdvancePrn." + OPT_PRINT_OLD_BALANCE);
    }
}
