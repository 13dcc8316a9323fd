/*
 * Maps a document-kind code string to an Intent for the activity that opens that kind of document.
 * Kinds 3 and 4 go to the cash screen, 5 to 8 to transfers, 1, 2, 17 and 18 to invoices, 9 and 10
 * to discounts, 13 and 14 to sundry. For 11 and 12 the screen depends on the app flavour, and any
 * other code yields null.
 */
package ilia.anrdAcunt.util;

import android.content.Context;
import android.content.Intent;

import ilia.anrdAcunt.ui.ActCash;
import ilia.anrdAcunt.ui.ActDiscount;
import ilia.anrdAcunt.ui.ActDlgExpIncm;
import ilia.anrdAcunt.ui.ActDlgExpIncmEXPAPP;
import ilia.anrdAcunt.ui.ActInvoice;
import ilia.anrdAcunt.ui.ActSundry;
import ilia.anrdAcunt.ui.ActTran;

public class AccDocIntentFactory {
    public static Intent get_IntentFromKind(String kind, Context context){
        Intent inti=null;
        if(kind.equals("3") || kind.equals("4"))
            inti=new Intent(context, ActCash.class);
        else if(kind.equals("5") || kind.equals("6") || kind.equals("7") || kind.equals("8"))
            inti=new Intent(context, ActTran.class);
        // This starts a new chain rather than an else-if, but no code appears in both chains, so
        // at most one assignment happens.
        if(kind.equals("2") || kind.equals("1") || kind.equals("17") || kind.equals("18"))
            inti=new Intent(context, ActInvoice.class);
        else if(kind.equals("9") || kind.equals("10"))
            inti=new Intent(context, ActDiscount.class);
        else if(kind.equals("14") || kind.equals("13"))
            inti= new Intent(context, ActSundry.class);
        else if(kind.equals("11") || kind.equals("12")){
            // Tools.isExpenseApp() decides which of the two expense/income dialog screens is
            // opened.
            if(Tools.isExpenseApp())
                inti=new Intent(context, ActDlgExpIncmEXPAPP.class);
            else
                inti=new Intent(context, ActDlgExpIncm.class);
        }

        // Null for unlisted codes such as "15" or "16", so callers must check before starting it.
        return inti;
    }
}
