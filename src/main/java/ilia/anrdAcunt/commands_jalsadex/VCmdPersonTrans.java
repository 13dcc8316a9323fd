/*
 * Opens a person's transaction screen from a command whose text after its first 8 characters names
 * the person. execute resolves the name to an id and sends the id, the name and a date window to
 * ActPersonTran. It returns false without opening anything if no person matches. simpleExecution
 * shows the person list instead.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;
import android.content.Intent;

import ilia.anrdAcunt.ui.ActPersonTran;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;

public class VCmdPersonTrans extends VCmdPerson {
    public VCmdPersonTrans(Activity ctx, String cmd) {
        super(ctx, cmd);
    }
    @Override
    protected void setPersonName() {
        if (this.hasPersonName())
            this.personName  = this.cmd.substring(8).trim();
        else
            this.personName = "";
    }
    @Override
    protected boolean hasPersonName() {
        return cmd.length() >= 9;
    }
    @Override
    public void simpleExecution() {
        IntentFactory.showPersonLst(ctx);
    }

    @Override
    public boolean execute() {
        long personID = getPersonId();
        if(personID == -1){
            return false;
        }
        Intent intent = new Intent(ctx, ActPersonTran.class);
        intent.putExtra("personID", Long.toString(personID));
        intent.putExtra("personName", personName);
        // Two separate dates from DateFactory set the window. It runs from 100 days before to 10
        // days after the created date, and both ends are passed as their toString text.
        DateMng date1 = DateFactory.createDate(ctx);
        date1.subDays(100);
        DateMng date2 = DateFactory.createDate(ctx);
        date2.addDays(10);
        intent.putExtra("ActPersonTran.CDate1Field", date1.toString());
        intent.putExtra("ActPersonTran.CDate2Field", date2.toString());
        ctx.startActivity(intent);
        return true;

    }
}
