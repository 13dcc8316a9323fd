/*
 * Gives typed access to the toolbar_rep layout: an AppBarLayout root with a Toolbar and a search
 * area made of a RelativeLayout, an EditText and a close ImageView. Both inflate methods lead into
 * bind, which looks up the four children in a fixed order. It either returns a holder with every
 * field set or throws, so a caller never gets a half-filled binding.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ilia.anrdAcunt.ui.R;

public final class ToolbarRepBinding implements ViewBinding {
  /** The root view of this binding. */
  private final AppBarLayout rootView;

  /**
   * Same instance as rootView, since bind passes the root view for both.
   */
  public final AppBarLayout appbar;

  public final ImageView imgCloseSearch;

  public final EditText inputSearch;

  public final RelativeLayout laySearch;

  public final Toolbar toolbar;

  private ToolbarRepBinding(AppBarLayout rootView, AppBarLayout appbar, ImageView imgCloseSearch,
      EditText inputSearch, RelativeLayout laySearch, Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgCloseSearch = imgCloseSearch;
    this.inputSearch = inputSearch;
    this.laySearch = laySearch;
    this.toolbar = toolbar;
  }

  /** Returns the root view of this binding. */
  @NonNull
  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRepBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone root that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and attaching is done by the addView call, so
    // the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.toolbar_rep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRepBinding bind(@NonNull View view) {
    AppBarLayout appbar2 = (AppBarLayout) view;
    int id;
    // Each step stores the id before it searches, so after a break id names the first missing
    // child in this order. For example, a layout that has imgCloseSearch but lacks inputSearch
    // breaks at the second step and reports inputSearch, even if later children are also missing.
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

      return new ToolbarRepBinding(appbar2, appbar2, imgCloseSearch, inputSearch, laySearch,
          toolbar);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
