/*
 * Holds the views of the activity_act_restore layout under a LinearLayout root: a button, a list
 * with its empty view, a progress bar and a result text. inflate builds the tree and passes it to
 * bind, which checks five children in a fixed order and only then calls the private constructor.
 * Every public field is therefore non-null once a binding exists. The list and empty views use the
 * platform ids from android.R, so the layout must declare them as @android:id/list and
 * @android:id/empty.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActRestoreBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnLoadDt;

    public final TextView empty;

    public final ListView list;

    public final ProgressBar pgBar;

    public final TextView txtResult;

    private ActivityActRestoreBinding(LinearLayout rootView, Button btnLoadDt, TextView empty,
            ListView list, ProgressBar pgBar, TextView txtResult) {
        this.rootView = rootView;
        this.btnLoadDt = btnLoadDt;
        this.empty = empty;
        this.list = list;
        this.pgBar = pgBar;
        this.txtResult = txtResult;
    }

    @Override
    public LinearLayout getRoot() {
        // Returned with its concrete LinearLayout type, so callers need no cast.
        return rootView;
    }

    public static ActivityActRestoreBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent; the root's own layout_ attributes then have nothing to be
        // resolved against.
        return inflate(inflater, null, false);
    }

    public static ActivityActRestoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_act_restore, parent, false);
        // The root is added here rather than inside inflater.inflate so that bind receives the
        // layout's own root instead of the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityActRestoreBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btnLoadDt;
            Button btnLoadDt = ViewBindings.findChildViewById(rootView, id);
            if (btnLoadDt == null) {
                break missingId;
            }

            id = android.R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.pgBar;
            ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
            if (pgBar == null) {
                break missingId;
            }

            id = R.id.txtResult;
            TextView txtResult = ViewBindings.findChildViewById(rootView, id);
            if (txtResult == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied view is not a LinearLayout, even
            // when all five children were found.
            return new ActivityActRestoreBinding((LinearLayout) rootView, btnLoadDt, empty, list,
                    pgBar, txtResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
