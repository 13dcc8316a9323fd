/*
 * Wraps the debtors screen's layout in typed fields for a list, its empty-state text, a progress
 * bar and the CoordinatorLayout root. bind finds the list and empty view under framework ids and
 * then takes the root itself as mainContent. After that it looks up the progress bar by the app's
 * own id. Both inflate overloads call bind, so every binding comes out of the same checks.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActDebtorsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  /**
   * The same object as rootView; both getRoot and this field give the CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar pgBar;

  /**
   * Private and called only from bind, after all lookups have returned non-null views.
   */
  private ActivityActDebtorsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView empty,
      @NonNull ListView list, @NonNull CoordinatorLayout mainContent, @NonNull ProgressBar pgBar) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.mainContent = mainContent;
    this.pgBar = pgBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDebtorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDebtorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only supplies layout params, and
    // addView below needs that parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_debtors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDebtorsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Example: if the list is found but pgBar is not, id is R.id.pgBar when break runs, and the
    // error names pgBar.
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

      // No lookup is needed here because the root is the view, so id still holds
      // android.R.id.list; this is harmless since no break follows before id is reassigned.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      return new ActivityActDebtorsBinding((CoordinatorLayout) rootView, empty, list, mainContent,
          pgBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
