/*
 * Gives typed access to the activity_act_reports layout: a ListView, a text view under
 * android.R.id.empty, a txtTotal text view, and the CoordinatorLayout root, which is also exposed
 * as mainContent. inflate builds the tree and passes its root to bind. bind either returns a fully
 * filled instance or throws naming the first missing view.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActReportsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView txtTotal;

  private ActivityActReportsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView empty,
      @NonNull ListView list, @NonNull CoordinatorLayout mainContent, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.mainContent = mainContent;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as root instead of parent. A parent, if given, only
    // supplies layout parameters, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_act_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActReportsBinding bind(@NonNull View rootView) {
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

      // No search here: this field is the root, and findChildViewById looks only at descendants.
      // The cast comes before the txtTotal lookup, so a root that is not a CoordinatorLayout
      // throws ClassCastException even if txtTotal is also missing.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ActivityActReportsBinding((CoordinatorLayout) rootView, empty, list, mainContent,
          txtTotal);
    }
    // id still holds the failed lookup: android:id/empty, android:id/list or the app's txtTotal,
    // checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
