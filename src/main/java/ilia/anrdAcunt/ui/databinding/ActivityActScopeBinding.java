/*
 * Binds the activity_act_scope layout, a ScrollView root containing one button, a progress bar and
 * two text views. inflate inflates the layout and calls bind. bind looks up the four ids in a
 * fixed order and builds the binding only when all are found; otherwise it throws, naming the
 * first absent one.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActScopeBinding implements ViewBinding {
    private final ScrollView rootView;

    /**
     * Non-null once the binding exists, like each public view field here, since bind null-checks
     * every lookup.
     */
    public final Button btnGotoApp;

    public final ProgressBar pgBar;

    public final TextView txtDesc;

    public final TextView txtError;

    private ActivityActScopeBinding(ScrollView rootView, Button btnGotoApp, ProgressBar pgBar,
            TextView txtDesc, TextView txtError) {
        this.rootView = rootView;
        this.btnGotoApp = btnGotoApp;
        this.pgBar = pgBar;
        this.txtDesc = txtDesc;
        this.txtError = txtError;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityActScopeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityActScopeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params for the root here; whether the root joins parent is
        // decided by the branch below.
        View root = inflater.inflate(R.layout.activity_act_scope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityActScopeBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // With btnGotoApp absent, id stays R.id.btnGotoApp and none of the later three lookups
            // run.
            id = R.id.btnGotoApp;
            Button btnGotoApp = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoApp == null) {
                break missingId;
            }

            id = R.id.pgBar;
            ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
            if (pgBar == null) {
                break missingId;
            }

            id = R.id.txtDesc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            return new ActivityActScopeBinding((ScrollView) rootView, btnGotoApp, pgBar, txtDesc,
                    txtError);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
