/*
 * Gives typed access to the activity_act_reports_longfooter layout, rooted at a CoordinatorLayout
 * that is also exposed as mainContent, with a ListView, a text view under android.R.id.empty and a
 * txtTotal text view. inflate builds the tree and hands its root to bind. bind returns a fully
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

public final class ActivityActReportsLongfooterBinding implements ViewBinding {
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

  private ActivityActReportsLongfooterBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityActReportsLongfooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActReportsLongfooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return root rather than parent, and attaching is done
    // by hand below. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_act_reports_longfooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActReportsLongfooterBinding bind(@NonNull View rootView) {
    // Example: if the layout has list and txtTotal but no android.R.id.empty, the first check
    // breaks at once with id equal to android.R.id.empty. The message then names android:id/empty,
    // and the other views are never searched.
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

      // Taken by casting the root, since findChildViewById never returns rootView itself. A root
      // of another class throws ClassCastException here.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ActivityActReportsLongfooterBinding((CoordinatorLayout) rootView, empty, list,
          mainContent, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
