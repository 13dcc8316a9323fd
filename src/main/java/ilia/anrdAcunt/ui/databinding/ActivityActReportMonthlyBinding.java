/*
 * Gives typed access to the activity_act_report_monthly layout: a CoordinatorLayout root holding a
 * ListView, a text view under the platform empty ID, and a txtTotal text view. inflate builds the
 * tree and passes its root to bind. bind looks the three IDs up in order and throws with the first
 * missing ID's name. Otherwise it builds an instance whose rootView and mainContent fields hold
 * the same object.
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

public final class ActivityActReportMonthlyBinding implements ViewBinding {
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

  private ActivityActReportMonthlyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView empty, @NonNull ListView list, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView txtTotal) {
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
  public static ActivityActReportMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActReportMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_report_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActReportMonthlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These two IDs come from the platform's android.R, not the app's R, so the layout must
      // declare them as @android:id/empty and @android:id/list. A failure is then reported under
      // the android package.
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

      // mainContent is the root itself, so it is cast rather than looked up: findChildViewById
      // searches only below rootView. This cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ActivityActReportMonthlyBinding((CoordinatorLayout) rootView, empty, list,
          mainContent, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
