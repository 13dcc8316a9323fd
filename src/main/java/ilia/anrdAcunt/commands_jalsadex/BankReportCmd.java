/*
 * Opens the edit screen for a stored document, choosing the activity from its kind code. Kind "16"
 * goes to ActTransfer with the id and mode 2. Other kinds get extras "1", "2", "3" and "5" holding
 * EDIT, the person id, the invoice id and the document id.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.content.Context;
import android.content.Intent;

import ilia.anrdAcunt.bank.ActTransfer;
import ilia.anrdAcunt.ui.ActCash;
import ilia.anrdAcunt.ui.ActDlgExpIncm;
import ilia.anrdAcunt.ui.ActDlgExpIncmEXPAPP;
import ilia.anrdAcunt.ui.ActInvoice;
import ilia.anrdAcunt.ui.ActTran;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocFactory;

public class BankReportCmd extends DocCommands {

    public BankReportCmd(Context ctx){ super(ctx); }

    @Override
    public void editDoc(String docId)
    {
        // An id of "-1" returns without loading a document.
        if (docId.equals("-1"))
            return;
        AccDoc doc = AccDocFactory.createAccDoc(docId);
        editDoc(doc);
    }

    /**
     * Can also be called directly with an already loaded document.
     */
    public void editDoc(AccDoc doc)
    {
        String docKind = doc.getDocKind();
        if( docKind.equals("16")){
            Intent actTransferIntent = new Intent(ctx, ActTransfer.class);
            actTransferIntent.putExtra("ActTransfer.CDocID", doc.get_id());
            actTransferIntent.putExtra("ActTransfer.CDocMode", 2);
            ctx.startActivity(actTransferIntent);
            return;
        }

        Intent actDocIntent = null;

        // Mapping: 3 and 4 go to ActCash, 5 to 8 to ActTran, 11 and 12 to an expense/income dialog
        // whose variant depends on Tools.isExpenseApp, and 1, 2, 17 and 18 to ActInvoice.
        if( docKind.equals("3") || docKind.equals("4")){
            actDocIntent = new Intent(ctx, ActCash.class);
        }else if( docKind.equals("5") || docKind.equals("6") || docKind.equals("7") || docKind.equals("8")){
            actDocIntent = new Intent(ctx, ActTran.class);
        }else if( docKind.equals("11") || docKind.equals("12")){
            if( Tools.isExpenseApp() )
                actDocIntent = new Intent(ctx, ActDlgExpIncmEXPAPP.class);
            else
                actDocIntent = new Intent(ctx, ActDlgExpIncm.class);
        }
        // This check stands apart from the chain above; its kinds do not overlap earlier ones, so
        // it only sets the intent for invoice kinds.
        if( docKind.equals("2") || docKind.equals("1") || docKind.equals("17") || docKind.equals("18"))
            actDocIntent = new Intent(ctx, ActInvoice.class);
        actDocIntent.putExtra("1", "EDIT");
        actDocIntent.putExtra("2", doc.getPersonId());
        actDocIntent.putExtra("3", doc.getInvoiceId());
        actDocIntent.putExtra("5", doc.get_id());
        ctx.startActivity(actDocIntent);
    }
}
