/*
 * Wraps the daily book screen's layout in typed fields for a list, its empty-state text and the
 * CoordinatorLayout root. bind looks up the two children under the framework ids
 * android.R.id.empty and android.R.id.list. It then reuses the root itself as mainContent, because
 * no lookup is needed for it. The inflate overloads inflate the layout and then call bind.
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

public final class ActivityActDailyBookBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  /**
   * This is the same object as rootView, so getRoot and mainContent always return the one
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  private ActivityActDailyBookBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView empty,
      @NonNull ListView list, @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDailyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDailyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the view is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_daily_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDailyBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // The layout must declare these two views with @android:id/empty and @android:id/list; an
    // app-level id with the same name would not be found.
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

      // The root is its own mainContent, so there is no lookup and no null check. It can never be
      // reported missing, only fail the cast if the root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new ActivityActDailyBookBinding((CoordinatorLayout) rootView, empty, list,
          mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
