/*
 * Binds the activity_act_sel_folder layout, a LinearLayout root with a button, a list, the list's
 * empty view and a path text view. Calls flow from inflate to bind to the private constructor.
 * bind checks four ids in order: two from the app's R, and list and empty from the platform's
 * android.R. Every public field is thus non-null in a finished binding.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActSelFolderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnReadPath;

    public final TextView empty;

    /**
     * Found by the platform id android.R.id.list, for the same reason as empty.
     */
    public final ListView list;

    public final TextView txtPath;

    private ActivityActSelFolderBinding(LinearLayout rootView, Button btnReadPath, TextView empty,
            ListView list, TextView txtPath) {
        this.rootView = rootView;
        this.btnReadPath = btnReadPath;
        this.empty = empty;
        this.list = list;
        this.txtPath = txtPath;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityActSelFolderBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the caller decides where getRoot() is placed.
        return inflate(inflater, null, false);
    }

    public static ActivityActSelFolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_act_sel_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityActSelFolderBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btnReadPath;
            Button btnReadPath = ViewBindings.findChildViewById(rootView, id);
            if (btnReadPath == null) {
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

            id = R.id.txtPath;
            TextView txtPath = ViewBindings.findChildViewById(rootView, id);
            if (txtPath == null) {
                break missingId;
            }

            return new ActivityActSelFolderBinding((LinearLayout) rootView, btnReadPath, empty,
                    list, txtPath);
        }
        // Reached only through a break, so id is the first of btnReadPath, empty, list and txtPath
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
