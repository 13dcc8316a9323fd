package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;

/**
 * Starts a receive-money entry of kind 0 through TransCommands, with the person named by the
 * command text after its first 14 characters. execute passes the matched person's id and returns
 * false when none is found, while simpleExecution passes no person.
 */
public class VCmdGetCash extends VCmdPerson {
    public VCmdGetCash(Activity ctx, String cmd) {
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
        TransCommands transCommands = new TransCommands(ctx);
        transCommands.addReceiveMoney(0, CNullPhrase );
    }
    @Override
    public boolean execute() {
        long personID = getPersonId();
        // Returns before any TransCommands is created, so an unknown or empty name opens nothing.
        if(personID == -1){
            return false;
        }
        TransCommands cashCommands = new TransCommands(ctx);
        cashCommands.addReceiveMoney(0, Long.toString(personID));
        return true;
    }
}
