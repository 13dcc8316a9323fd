/*
 * Shows a toast on the activity's base context with the given text and duration.
 */
package ir.solvelix.externalpayment;

import android.app.Activity;
import android.widget.Toast;

public abstract class ToastHelper {
    public static void showToast(Activity activity, String toastMessage, int length) {
        Toast.makeText(activity.getBaseContext(), toastMessage, length).show();
    }
}
