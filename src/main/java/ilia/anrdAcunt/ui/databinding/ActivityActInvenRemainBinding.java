package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

/**
 * Binds activity_act_inven_remain under a LinearLayout root. layInclude is exposed as a nested
 * ToolbarRepTlt2Binding rather than as a plain view.
 */
public final class ActivityActInvenRemainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ToolbarRepTlt2Binding layInclude;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final TextView txtTotal;

  private ActivityActInvenRemainBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ToolbarRepTlt2Binding layInclude, @NonNull ListView list,
      @NonNull ProgressBar prgBar, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.empty = empty;
    this.layInclude = layInclude;
    this.list = list;
    this.prgBar = prgBar;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActInvenRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActInvenRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_inven_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActInvenRemainBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its id.
    int id;
    missingId: {
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The include's id replaces the id of the included root, so it is found as layInclude.
      id = R.id.layInclude;
      View layInclude = ViewBindings.findChildViewById(rootView, id);
      if (layInclude == null) {
        break missingId;
      }
      ToolbarRepTlt2Binding binding_layInclude = ToolbarRepTlt2Binding.bind(layInclude);

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ActivityActInvenRemainBinding((LinearLayout) rootView, empty, binding_layInclude,
          list, prgBar, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
