/*
 * Binds the auto-update screen layout, whose root is a LinearLayout holding three buttons, a
 * progress bar and a status text. Both inflate methods end in bind, which looks up each child by
 * id and throws a NullPointerException naming the first one it cannot find. Once bind returns,
 * every public field is a non-null reference that callers can use without further findViewById
 * calls.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityKactAutoUpdateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, so the root keeps the LinearLayout type that bind casts it
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSeeLastUpdates;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView txtStatus;

  private ActivityKactAutoUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSeeLastUpdates, @NonNull Button btnUpdate,
      @NonNull ProgressBar progressbar, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSeeLastUpdates = btnSeeLastUpdates;
    this.btnUpdate = btnUpdate;
    this.progressbar = progressbar;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityKactAutoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKactAutoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params, and the addView below does the
    // attaching, so bind always receives the layout root rather than parent. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_kact_auto_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKactAutoUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still holding that view's id. For example,
    // if btnCancel and btnUpdate are both absent, the break fires at btnCancel and the message
    // names it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSeeLastUpdates;
      Button btnSeeLastUpdates = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeLastUpdates == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityKactAutoUpdateBinding((LinearLayout) rootView, btnCancel,
          btnSeeLastUpdates, btnUpdate, progressbar, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
