/*
 * Loads a document by id and opens its edit screen. Transfers (kind "16") go straight to
 * ActTransfer. A spent cheque (kind "15") is redirected to the document it came from and handled
 * as kind "5". All other kinds get their activity from AccDocIntentFactory.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.content.Context;
import android.content.Intent;

import ilia.anrdAcunt.bank.ActTransfer;
import ilia.anrdAcunt.util.AccDocIntentFactory;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.logical.ChequeStatus;

public class DocCommands {
    protected Context ctx;

    public DocCommands(Context ctx){ this.ctx =ctx; }

    public void editDoc(String docId)
    {
        AccDoc doc = AccDocFactory.createAccDoc(docId);
        String docKind = doc.getDocKind();
        if( docKind.equals("16")){
            Intent trnsferLogicIntent = new Intent(ctx, ActTransfer.class);
            trnsferLogicIntent.putExtra("ActTransfer.CDocID", doc.get_id());
            trnsferLogicIntent.putExtra("ActTransfer.CDocMode", 2);
            ctx.startActivity(trnsferLogicIntent);
            return;
        }
        // Holds the id actually sent to the editor, which changes when a spent cheque is
        // redirected.
        String docIdToEdit = doc.get_id();
        //a spent cheque is edited through its original document
        if( docKind.equals("15")){
            docIdToEdit = ChequeStatus.createFromSpentId(docIdToEdit).getDocId();
            doc = AccDocFactory.createAccDoc(docIdToEdit);
            // Forced to "5" so the factory opens that kind's screen for the cheque's source
            // document, whatever kind the reloaded document reports.
            docKind = "5";
        }
        Intent actDocIntent = AccDocIntentFactory.get_IntentFromKind(docKind, ctx);
        actDocIntent.putExtra("1", "EDIT");
        actDocIntent.putExtra("2", doc.getPersonId());
        // Sends the text "null" as the invoice extra, whereas BankReportCmd sends the document's
        // invoice id.
        actDocIntent.putExtra("3", "null");
        actDocIntent.putExtra("5", docIdToEdit);
        ctx.startActivity(actDocIntent);
    }
}
