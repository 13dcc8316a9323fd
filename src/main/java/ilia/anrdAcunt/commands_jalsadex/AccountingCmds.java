package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Commands and reports should inherit this class and they should override execute method.
 * Parameters needed by a command are held as a Bundle object.
 * note: All objects would be serializable because they should be passed as Bundle
 */
public abstract class AccountingCmds {
    //remember all of params should be Serializable

    //parameters that should be handled by sub-class
    protected Bundle params;
    protected Activity ctx;

    public AccountingCmds(Activity ctx){
        this.ctx =ctx;
        params = new Bundle();
    }

    /**
     * Returns the same Bundle, not a copy, so values callers put into it are what execute sees.
     */
    public Bundle getParams(){
        return params;
    }

    //all sub-class should override this method
    public abstract boolean execute();
}
