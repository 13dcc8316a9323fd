/*
 * Opens an invoice screen from a command whose text after its first 16 characters names a person.
 * execute looks the name up and opens a person-bound invoice or returns false, and simpleExecution
 * opens one with no person.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;

public class VCmdSellInvoice extends VCmdPerson {
    public VCmdSellInvoice(Activity ctx, String cmd) {
        super(ctx, cmd);
    }

    @Override
    protected void setPersonName() {
        if (this.hasPersonName())
            this.personName  = this.cmd.substring(16).trim();
        else
            this.personName = "";
    }

    @Override
    protected boolean hasPersonName() {
        // A 16-character command yields an empty name, and a remainder of only spaces trims to
        // empty.
        return cmd.length() >= 17;
    }

    @Override
    public void simpleExecution() {
        (new InvoiceCommands(ctx)).showInvoice("1");
    }
    @Override
    public boolean execute() {
        long personID = getPersonId();
        if(personID == -1){
            return false;
        }
        // sell invoice =0
        (new InvoiceCommands(ctx)).showInvoice(0, Long.toString(personID));
        return true;
    }
}
