/*
 * Starts a pay-money entry of kind 1 through TransCommands, with the person named by the command
 * text after its first 12 characters. execute passes the matched person's id or returns false, and
 * simpleExecution passes the "null" phrase.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;

public class VCmdPayCheque extends VCmdPerson {
    public VCmdPayCheque(Activity ctx, String cmd) {
        super(ctx, cmd);
    }

    @Override
    protected void setPersonName() {
        // For a 15-character command the name is characters 12 to 14, trimmed of surrounding
        // spaces.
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
        TransCommands chequeCommands = new TransCommands(ctx);
        chequeCommands.addPayMoney(1, CNullPhrase , -1, null);
    }
    @Override
    public boolean execute() {
        long personID = getPersonId();
        if(personID == -1){
            return false;
        }
        TransCommands chequeCommands = new TransCommands(ctx);
        chequeCommands.addPayMoney(1, Long.toString(personID), -1, null);
        return true;
    }
}
