/*
 * Binds the activity_act_banks_lst layout, whose CoordinatorLayout root holds a ListView and a
 * TextView under the platform IDs android.R.id.list and android.R.id.empty. bind finds both
 * beneath the root and returns a binding; if either is absent it throws a NullPointerException
 * naming it.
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

public final class ActivityActBanksLstBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  private ActivityActBanksLstBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView empty,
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
  public static ActivityActBanksLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActBanksLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_banks_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActBanksLstBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // These are platform IDs from android.R, so a missing view is reported as android:id/empty
      // or android:id/list.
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

      // findChildViewById only searches among the root's descendants and never matches the root
      // itself. This view is therefore taken straight from the root, with no null check.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new ActivityActBanksLstBinding((CoordinatorLayout) rootView, empty, list, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
