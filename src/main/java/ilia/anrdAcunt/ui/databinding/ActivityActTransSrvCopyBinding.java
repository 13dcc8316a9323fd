/*
 * Binds the activity_act_trans_srv_copy layout, a ScrollView holding a button, a progress bar and
 * a description text, to final fields. The inflate overloads create the tree and call bind. bind
 * finds each child by id and builds the binding once all three are present. If one is missing, it
 * throws with that view's resource name.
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

public final class ActivityActTransSrvCopyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGotoApp;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView txtDesc;

  private ActivityActTransSrvCopyBinding(@NonNull ScrollView rootView,
      @NonNull Button btnGotoApp, @NonNull ProgressBar pgBar, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnGotoApp = btnGotoApp;
    this.pgBar = pgBar;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActTransSrvCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActTransSrvCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_trans_srv_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActTransSrvCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is btnGotoApp, pgBar, txtDesc. If pgBar is absent, id is left as R.id.pgBar and the
    // break skips both txtDesc and the constructor.
    missingId: {
      id = R.id.btnGotoApp;
      Button btnGotoApp = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoApp == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root must be a ScrollView or the cast throws.
      return new ActivityActTransSrvCopyBinding((ScrollView) rootView, btnGotoApp, pgBar, txtDesc);
    }
    // Converts the last attempted id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
