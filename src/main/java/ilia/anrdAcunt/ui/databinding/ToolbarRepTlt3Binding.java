/*
 * Gives typed access to the toolbar_rep_tlt3 layout: an AppBarLayout root holding a Toolbar, a
 * search area and a txtReportTlt TextView. The inflate methods create the views and pass the root
 * to bind. bind finds the five children in a fixed order and returns a holder with all of them
 * set, or throws naming the first child that is missing.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ilia.anrdAcunt.ui.R;

public final class ToolbarRepTlt3Binding implements ViewBinding {
  /** The root view of this binding. */
  private final AppBarLayout rootView;

  /**
   * Same object as rootView.
   */
  public final AppBarLayout appbar;

  public final ImageView imgCloseSearch;

  public final EditText inputSearch;

  /**
   * Unlike the other toolbar bindings here, laySearch in this layout is a LinearLayout, so code
   * typed against RelativeLayout cannot take it.
   */
  public final LinearLayout laySearch;

  public final Toolbar toolbar;

  public final TextView txtReportTlt;

  private ToolbarRepTlt3Binding(AppBarLayout rootView, AppBarLayout appbar,
      ImageView imgCloseSearch, EditText inputSearch, LinearLayout laySearch, Toolbar toolbar,
      TextView txtReportTlt) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgCloseSearch = imgCloseSearch;
    this.inputSearch = inputSearch;
    this.laySearch = laySearch;
    this.toolbar = toolbar;
    this.txtReportTlt = txtReportTlt;
  }

  /** Returns the root view of this binding. */
  @NonNull
  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRepTlt3Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRepTlt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and adding to the parent happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_rep_tlt3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRepTlt3Binding bind(@NonNull View view) {
    // The root view is cast to AppBarLayout and serves as both root and appbar, and a root of
    // another class throws ClassCastException.
    AppBarLayout appbar2 = (AppBarLayout) view;
    int id;
    // Each id is assigned before its search, so a break leaves id on the missing child. For
    // example, if laySearch is absent, the search stops at the third step and txtReportTlt is
    // never looked up.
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
      LinearLayout laySearch = ViewBindings.findChildViewById(view, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtReportTlt;
      TextView txtReportTlt = ViewBindings.findChildViewById(view, id);
      if (txtReportTlt == null) {
        break missingId;
      }

      return new ToolbarRepTlt3Binding(appbar2, appbar2, imgCloseSearch, inputSearch, laySearch,
          toolbar, txtReportTlt);
    }
    // Maps the id to its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
