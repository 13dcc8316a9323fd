/*
 * Binds the activity_act_early_resubscribe layout, a ConstraintLayout root with one Button, to
 * typed fields. inflate creates the views and passes the root to bind, which resolves the button
 * by id. If the button is absent, bind throws with the id's resource name.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActEarlyResubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResubscribe;

  private ActivityActEarlyResubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResubscribe) {
    this.rootView = rootView;
    this.btnResubscribe = btnResubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActEarlyResubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActEarlyResubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout's ConstraintLayout as the returned view,
    // which bind casts. The parent only supplies layout params, and attaching, when asked for,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.activity_act_early_resubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActEarlyResubscribeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnResubscribe;
      Button btnResubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnResubscribe == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not a ConstraintLayout, even when the button
      // is present.
      return new ActivityActEarlyResubscribeBinding((ConstraintLayout) rootView, btnResubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
