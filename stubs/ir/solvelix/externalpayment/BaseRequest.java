// Stand-in for the base request of the ir.solvelix external-payment library (the rest of it is in
// src/main/java). The library's init() aims the intent at the terminal's payment app; that app is
// not here, so init() fails and every request's send() returns false, nothing launched.
package ir.solvelix.externalpayment;

import android.app.Activity;
import android.content.Intent;

public abstract class BaseRequest {
    protected Activity activity;
    protected Intent intent;

    public BaseRequest(Activity activity) {
        this.activity = activity;
    }

    protected boolean init() {
        return false;
    }

    public abstract boolean send();
}
