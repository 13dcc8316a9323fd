/*
 * Starts a pay-money entry of kind 2 through TransCommands, with the person named by the command
 * text after its first 15 characters. execute passes the matched id or returns false, and
 * simpleExecution passes the "null" phrase.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;

public class VCmdPayByCard extends VCmdPerson {
    public VCmdPayByCard(Activity ctx, String cmd) {
        super(ctx, cmd);
    }

    @Override
    protected void setPersonName() {
        if (this.hasPersonName())
            this.personName  = this.cmd.substring(15).trim();
        else
            this.personName = "";
    }

    @Override
    protected boolean hasPersonName() {
        return cmd.length() >= 16;
    }
    @Override
    public void simpleExecution() {
        TransCommands moneyCommands = new TransCommands(ctx);
        // Both paths pass -1 and null as the last two arguments. Only the kind and the person
        // argument differ between them.
        moneyCommands.addPayMoney(2, CNullPhrase, -1, null);
    }
    @Override
    public boolean execute() {
        long personID = getPersonId();
        if(personID == -1){
            return false;
        }
        TransCommands moneyCommands = new TransCommands(ctx);
        moneyCommands.addPayMoney(2, Long.toString(personID), -1, null);
        return true;
    }
}
