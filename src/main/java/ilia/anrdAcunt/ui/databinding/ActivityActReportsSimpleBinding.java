/*
 * Wraps the activity_act_reports_simple layout, whose root must be a CoordinatorLayout. The static
 * inflate methods build the view tree, then bind finds each required child and hands them to the
 * private constructor. The list and its empty view use the platform ids android.R.id.list and
 * android.R.id.empty, not app ids, so the layout must declare them as @android:id/list and
 * @android:id/empty.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActReportsSimpleBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final TextView empty;

    public final ListView list;

    /**
     * Same object as the root, cast a second time in bind, so mainContent and getRoot() return one
     * view.
     */
    public final CoordinatorLayout mainContent;

    private ActivityActReportsSimpleBinding(CoordinatorLayout rootView, TextView empty, ListView list,
            CoordinatorLayout mainContent) {
        this.rootView = rootView;
        this.empty = empty;
        this.list = list;
        this.mainContent = mainContent;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityActReportsSimpleBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout_ attributes have no parent to build
        // layout params from.
        return inflate(inflater, null, false);
    }

    public static ActivityActReportsSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed here only to shape the root's layout params, and attaching is done by
        // hand below. Passing attachToParent true with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.activity_act_reports_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityActReportsSimpleBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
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

            CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

            return new ActivityActReportsSimpleBinding((CoordinatorLayout) rootView, empty, list,
                    mainContent);
        }
        // id still holds the lookup that failed, so the message names the first missing view in
        // check order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
