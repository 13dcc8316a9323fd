/*
 * Starts a receive-money entry of kind 1 through TransCommands, with the person named by the
 * command text after its first 12 characters. execute passes the matched person's id or returns
 * false, and simpleExecution passes the "null" phrase instead.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;

public class VCmdGetCheque extends VCmdPerson {
    public VCmdGetCheque(Activity ctx, String cmd) {
        super(ctx, cmd);
    }

    @Override
    protected void setPersonName() {
        // A remainder made only of spaces trims to an empty name, which getPersonId turns into -1,
        // so execute then returns false.
        if (this.hasPersonName())
            this.personName  = this.cmd.substring(12).trim();
        else
            this.personName = "";
    }
    @Override
    protected boolean hasPersonName() {
        return cmd.length() >= 13;
    }
    @Override
    public void simpleExecution() {
        TransCommands transCommands = new TransCommands(ctx);
        transCommands.addReceiveMoney(1, CNullPhrase);
    }
    @Override
    public boolean execute() {
        long personID = getPersonId();
        if(personID == -1){
            return false;
        }
        TransCommands chequeCommands = new TransCommands(ctx);
        chequeCommands.addReceiveMoney(1, Long.toString(personID));
        return true;
    }
}
