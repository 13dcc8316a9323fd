/*
 * Binds the activity_act_external_restore layout, a ScrollView root with a Button, a ProgressBar
 * and two TextViews, to typed fields. Callers get an instance from inflate, which inflates the
 * layout and delegates, or from bind on an existing root. bind checks the four children in order
 * and throws, naming the first missing id.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActExternalRestoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnExternalLoad;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtResult;

  private ActivityActExternalRestoreBinding(@NonNull ScrollView rootView,
      @NonNull Button btnExternalLoad, @NonNull ProgressBar pgBar, @NonNull TextView txtInfo,
      @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.btnExternalLoad = btnExternalLoad;
    this.pgBar = pgBar;
    this.txtInfo = txtInfo;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActExternalRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActExternalRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root. If it attached, it
    // would return the parent, and bind would fail on its ScrollView cast or bind the wrong view.
    View root = inflater.inflate(R.layout.activity_act_external_restore, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if binding fails below, the root still stays attached to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActExternalRestoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnExternalLoad;
      Button btnExternalLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalLoad == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point; a root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityActExternalRestoreBinding((ScrollView) rootView, btnExternalLoad, pgBar,
          txtInfo, txtResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
