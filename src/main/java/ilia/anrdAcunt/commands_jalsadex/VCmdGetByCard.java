/*
 * Starts a receive-money entry of kind 2 through TransCommands, taking the person's name from the
 * command text after its first 15 characters. execute fills in the matched person's id or returns
 * false, and simpleExecution starts the entry without a person.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;

public class VCmdGetByCard extends VCmdPerson {
    public VCmdGetByCard(Activity ctx, String cmd) {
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
        TransCommands transCommands = new TransCommands(ctx);
        // CNullPhrase is the text "null", passed where a person id would otherwise go.
        transCommands.addReceiveMoney(2, CNullPhrase);
    }
    @Override
    public boolean execute() {
        long personID = getPersonId();
        if(personID == -1){
            return false;
        }
        TransCommands summaryCommands = new TransCommands(ctx);
        summaryCommands.addReceiveMoney(2, Long.toString(personID));
        return true;
    }
}
