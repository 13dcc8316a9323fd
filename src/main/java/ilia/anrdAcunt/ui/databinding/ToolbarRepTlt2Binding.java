/*
 * Gives typed access to the toolbar_rep_tlt2 layout: an AppBarLayout root holding a Toolbar, a
 * search area (RelativeLayout, EditText, close ImageView) and a txtHolderName TextView. The
 * inflate methods create the view tree and hand it to bind. bind looks up all five children in
 * order and builds the holder only when every one is found; otherwise it throws and names the
 * first missing id.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ilia.anrdAcunt.ui.R;

public final class ToolbarRepTlt2Binding implements ViewBinding {
  /** The root view of this binding. */
  private final AppBarLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  public final AppBarLayout appbar;

  public final ImageView imgCloseSearch;

  public final EditText inputSearch;

  public final RelativeLayout laySearch;

  public final Toolbar toolbar;

  public final TextView txtHolderName;

  private ToolbarRepTlt2Binding(AppBarLayout rootView, AppBarLayout appbar,
      ImageView imgCloseSearch, EditText inputSearch, RelativeLayout laySearch, Toolbar toolbar,
      TextView txtHolderName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgCloseSearch = imgCloseSearch;
    this.inputSearch = inputSearch;
    this.laySearch = laySearch;
    this.toolbar = toolbar;
    this.txtHolderName = txtHolderName;
  }

  /** Returns the root view of this binding. */
  @NonNull
  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRepTlt2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRepTlt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this step, and attachToParent is applied separately through
    // addView, so the root is not added twice.
    View root = inflater.inflate(R.layout.toolbar_rep_tlt2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRepTlt2Binding bind(@NonNull View view) {
    // Treats the root as the AppBarLayout itself, and any other root class throws
    // ClassCastException before the lookups.
    AppBarLayout appbar2 = (AppBarLayout) view;
    int id;
    // The id variable tracks the current lookup. If only txtHolderName is absent, the first four
    // lookups succeed, id holds R.id.txtHolderName when the break happens, and that name goes into
    // the message.
    missingId: {
      id = R.id.imgCloseSearch;
      ImageView imgCloseSearch = ViewBindings.findChildViewById(view, id);
      if (imgCloseSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(view, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.laySearch;
      RelativeLayout laySearch = ViewBindings.findChildViewById(view, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtHolderName;
      TextView txtHolderName = ViewBindings.findChildViewById(view, id);
      if (txtHolderName == null) {
        break missingId;
      }

      return new ToolbarRepTlt2Binding(appbar2, appbar2, imgCloseSearch, inputSearch, laySearch,
          toolbar, txtHolderName);
    }
    // Resolves the id to its resource name for a readable error message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
