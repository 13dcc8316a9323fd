/*
 * Starts an other-operations entry of kind 1 through TransCommands, with the person named by the
 * command text after its first 14 characters. execute passes the matched person's id or returns
 * false when no person matches, and simpleExecution passes the "null" phrase.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;

public class VCmdGetDiscount extends VCmdPerson {
    public VCmdGetDiscount(Activity ctx, String cmd) {
        super(ctx, cmd);
    }
    @Override
    protected void setPersonName() {
        if (this.hasPersonName())
            this.personName  = this.cmd.substring(14).trim();
        else
            this.personName = "";
    }
    @Override
    protected boolean hasPersonName() {
        return cmd.length() >= 15;
    }
    @Override
    public void simpleExecution() {
        TransCommands othersCommands = new TransCommands(ctx);
        othersCommands.addOtherOperations(1,  CNullPhrase);
    }
    @Override
    public boolean execute() {
        // An id of -1 covers three cases: an empty name, no matching person, or a failed read.
        long personID = getPersonId();
        if(personID == -1){
            return false;
        }
        TransCommands othersCommands = new TransCommands(ctx);
        othersCommands.addOtherOperations(1,  Long.toString(personID));
        return true;
    }
}
