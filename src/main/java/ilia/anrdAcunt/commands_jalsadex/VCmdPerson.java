package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;
import android.database.Cursor;

import ilia.anrdAcunt.cons.AnrdAcuntConst;

import org.jalsadex.anrdlib.logical.Person;

/**
 * Base for commands that carry a person's name after a fixed-length prefix. Each subclass sets the
 * prefix length through hasPersonName and setPersonName, and getPersonId turns the stored name
 * into a database id.
 */
public abstract class VCmdPerson extends AccountingCmds implements AnrdAcuntConst {
    protected String personName;
    protected final String cmd;
    public VCmdPerson(Activity ctx, String cmd) {
        super(ctx);
        this.cmd = cmd;
        // Runs inside this constructor after cmd is set, so overrides may read only cmd and cannot
        // rely on their own field initialisers yet.
        setPersonName();
    }

    protected abstract void setPersonName();
    protected abstract boolean hasPersonName();
    public abstract void simpleExecution();

    /**
     * Returns -1 for a null or empty name, for no matching row, or if reading the row throws. When
     * several people share the name, only the first row's column 0 is used, and the cursor is
     * closed on every path that reaches the try.
     */
    protected long getPersonId() {
        if (personName == null || personName.length() == 0){
            return -1;
        }
        Cursor cursor = Person.selectByName(personName);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            return -1;
        } finally {
            cursor.close();
        }
        return -1;
    }
}
