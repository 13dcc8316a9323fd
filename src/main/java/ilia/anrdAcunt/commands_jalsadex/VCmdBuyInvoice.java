/*
 * Opens an invoice screen from a command whose text after its first 16 characters names a person.
 * execute looks the name up and opens an invoice tied to that person, while simpleExecution opens
 * one with no person.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;

public class VCmdBuyInvoice extends VCmdPerson {
    public VCmdBuyInvoice(Activity ctx, String cmd) {
        super(ctx, cmd);
    }

    @Override
    protected void setPersonName() {
        // The 17-character minimum leaves at least one character after the prefix. For a
        // 20-character command the name is characters 16 to 19, trimmed.
        if (this.hasPersonName())
            this.personName  = this.cmd.substring(16).trim();
        else
            this.personName = "";
    }
    @Override
    protected boolean hasPersonName() {
        return cmd.length() >= 17;
    }
    @Override
    public void simpleExecution() {
        (new InvoiceCommands(ctx)).showInvoice("2"); //<==== invoice buy
    }
    @Override
    public boolean execute() {
        long personID = getPersonId();
        if(personID == -1){
            return false;
        }
        // buy invoice =1
        (new InvoiceCommands(ctx)).showInvoice(1, Long.toString(personID));
        return true;
    }
}
