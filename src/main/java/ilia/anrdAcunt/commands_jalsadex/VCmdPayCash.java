/*
 * Starts a pay-money entry of kind 0 through TransCommands, with the person named by the command
 * text after its first 14 characters. execute passes the matched person's id or returns false,
 * while simpleExecution passes the "null" phrase and no person.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;

public class VCmdPayCash extends VCmdPerson {
    public VCmdPayCash(Activity ctx, String cmd) {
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
        TransCommands moneyCommands = new TransCommands(ctx);
        moneyCommands.addPayMoney(0, CNullPhrase ,-1,  null);
    }

    @Override
    public boolean execute() {
        long personID = getPersonId();
        if(personID == -1){
            return false;
        }
        TransCommands cashCommands = new TransCommands(ctx);
        // The id travels as decimal text, for example 42 becomes "42".
        cashCommands.addPayMoney(0, Long.toString(personID), -1, null);
        return true;
    }
}
