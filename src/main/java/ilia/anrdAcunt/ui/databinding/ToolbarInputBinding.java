/*
 * Wraps the toolbar_input layout, an AppBarLayout root holding one Toolbar, in a typed holder.
 * Both inflate methods end in bind, which checks that the Toolbar exists before it builds the
 * holder, so the fields are set only when the lookup succeeds.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ilia.anrdAcunt.ui.R;

public final class ToolbarInputBinding implements ViewBinding {
  /** The root view of this binding. */
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, because bind passes the root view for both.
   */
  public final AppBarLayout appbar;

  public final Toolbar toolbar;

  private ToolbarInputBinding(AppBarLayout rootView, AppBarLayout appbar, Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  /** Returns the root view of this binding. */
  @NonNull
  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build the root's layout params
    // for that parent, and the add is left to the addView call below.
    View root = inflater.inflate(R.layout.toolbar_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarInputBinding bind(@NonNull View view) {
    // The root itself must be the AppBarLayout, so a view of another class fails here with
    // ClassCastException.
    AppBarLayout appbar2 = (AppBarLayout) view;
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarInputBinding(appbar2, appbar2, toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
