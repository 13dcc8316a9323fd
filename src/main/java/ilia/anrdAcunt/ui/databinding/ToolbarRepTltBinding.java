/*
 * Gives typed access to the toolbar_rep_tlt layout: an AppBarLayout root holding a Toolbar, a
 * search area (RelativeLayout, EditText, close ImageView) and a txtPersonTran TextView. The
 * inflate methods create the view tree and hand its root to bind. bind looks the five children up
 * in order and returns a holder with all of them set, or throws an exception that names the first
 * id it could not find.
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

public final class ToolbarRepTltBinding implements ViewBinding {
  /** The root view of this binding. */
  private final AppBarLayout rootView;

  /**
   * Holds the same view as rootView.
   */
  public final AppBarLayout appbar;

  public final ImageView imgCloseSearch;

  public final EditText inputSearch;

  public final RelativeLayout laySearch;

  public final Toolbar toolbar;

  public final TextView txtPersonTran;

  private ToolbarRepTltBinding(AppBarLayout rootView, AppBarLayout appbar,
      ImageView imgCloseSearch, EditText inputSearch, RelativeLayout laySearch, Toolbar toolbar,
      TextView txtPersonTran) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgCloseSearch = imgCloseSearch;
    this.inputSearch = inputSearch;
    this.laySearch = laySearch;
    this.toolbar = toolbar;
    this.txtPersonTran = txtPersonTran;
  }

  /** Returns the root view of this binding. */
  @NonNull
  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRepTltBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRepTltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attachToParent alone decides, through addView, whether the root
    // joins the parent.
    View root = inflater.inflate(R.layout.toolbar_rep_tlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRepTltBinding bind(@NonNull View view) {
    // Casts the root directly, so the layout's root must be an AppBarLayout or a
    // ClassCastException is thrown.
    AppBarLayout appbar2 = (AppBarLayout) view;
    int id;
    // The search order fixes which id is reported. If both inputSearch and txtPersonTran are
    // missing, the break happens at inputSearch and only that name appears in the message.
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

      id = R.id.txtPersonTran;
      TextView txtPersonTran = ViewBindings.findChildViewById(view, id);
      if (txtPersonTran == null) {
        break missingId;
      }

      return new ToolbarRepTltBinding(appbar2, appbar2, imgCloseSearch, inputSearch, laySearch,
          toolbar, txtPersonTran);
    }
    // Converts the failing id to its resource name so the exception says which view is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
