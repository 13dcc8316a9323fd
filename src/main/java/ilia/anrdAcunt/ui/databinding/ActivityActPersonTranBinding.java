/*
 * Binds the activity_act_person_tran layout, whose root is a CoordinatorLayout holding a list, an
 * empty-state text view and a total text view. inflate creates the tree and passes it to bind,
 * attaching it to a parent only on request. bind looks up the children by id and throws a
 * NullPointerException naming the first id it cannot find. mainContent is simply the root itself,
 * so it is never looked up and can never be the reported missing view.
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

public final class ActivityActPersonTranBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  /**
   * Refers to the same object as rootView, so getRoot and mainContent return the same view.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView txtTotal;

  private ActivityActPersonTranBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityActPersonTranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called.
   */
  @NonNull
  public static ActivityActPersonTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_person_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPersonTranBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view and reports its id.
    int id;
    missingId: {
      // empty and list use the platform's android.R.id ids rather than the app's own. If empty is
      // missing, the message therefore names the framework id, android:id/empty.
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

      // No lookup here: the root is taken as the main content view, so the cast can only fail with
      // ClassCastException, never with a missing-id message.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // id is set again so that a missing txtTotal is reported under its own name rather than
      // list, the id left over from the previous lookup.
      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ActivityActPersonTranBinding((CoordinatorLayout) rootView, empty, list,
          mainContent, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
