/*
 * Binds the activity_act_save layout, whose root is a ScrollView containing three buttons, a
 * progress bar and four text views. The two inflate overloads produce the view tree and pass it to
 * bind. bind checks the eight ids in declaration order and stops at the first missing one; if none
 * is missing, it hands all views to the private constructor. A finished binding therefore never
 * has a null field.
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

public final class ActivityActSaveBinding implements ViewBinding {
    private final ScrollView rootView;

    public final Button btnExit;

    public final Button btnPath;

    public final Button btnSave;

    public final ProgressBar pgBar;

    public final TextView txtDesc;

    public final TextView txtHint;

    public final TextView txtPath;

    public final TextView txtResult;

    /**
     * Private, so instances come only from bind, after every child has been checked.
     */
    private ActivityActSaveBinding(ScrollView rootView, Button btnExit, Button btnPath, Button btnSave,
            ProgressBar pgBar, TextView txtDesc, TextView txtHint, TextView txtPath,
            TextView txtResult) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnPath = btnPath;
        this.btnSave = btnSave;
        this.pgBar = pgBar;
        this.txtDesc = txtDesc;
        this.txtHint = txtHint;
        this.txtPath = txtPath;
        this.txtResult = txtResult;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityActSaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityActSaveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_act_save, parent, false);
        // When attachToParent is true, parent must not be null. The one-argument overload passes
        // null only together with false, so that path never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityActSaveBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // Labeled block: a break skips the return and falls through to the exception below, with
        // id left at the failed lookup.
        missingId: {
            id = R.id.btnExit;
            Button btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnPath;
            Button btnPath = ViewBindings.findChildViewById(rootView, id);
            if (btnPath == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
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

            id = R.id.txtHint;
            TextView txtHint = ViewBindings.findChildViewById(rootView, id);
            if (txtHint == null) {
                break missingId;
            }

            id = R.id.txtPath;
            TextView txtPath = ViewBindings.findChildViewById(rootView, id);
            if (txtPath == null) {
                break missingId;
            }

            id = R.id.txtResult;
            TextView txtResult = ViewBindings.findChildViewById(rootView, id);
            if (txtResult == null) {
                break missingId;
            }

            return new ActivityActSaveBinding((ScrollView) rootView, btnExit, btnPath, btnSave,
                    pgBar, txtDesc, txtHint, txtPath, txtResult);
        }
        // For example, if btnExit, btnPath and btnSave exist but pgBar does not, id is R.id.pgBar
        // here. The message then ends with its full resource name, in the form package:id/pgBar.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, and the checks after the failed
        // one do not run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
