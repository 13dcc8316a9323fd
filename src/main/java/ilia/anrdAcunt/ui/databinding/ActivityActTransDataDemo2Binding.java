/*
 * Gives typed access to four views of layout activity_act_trans_data_demo2 under a ScrollView
 * root, found by id in bind after either inflate overload has built the tree. A binding is
 * returned only when all four are present, and otherwise bind throws with the first missing id's
 * name.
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

public final class ActivityActTransDataDemo2Binding implements ViewBinding {
  /**
   * Root given to bind, cast to ScrollView; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGotoApp;

  @NonNull
  public final Button btnTransData;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView txtDesc;

  /**
   * Private, so only bind creates instances, after checking all four views.
   */
  private ActivityActTransDataDemo2Binding(@NonNull ScrollView rootView,
      @NonNull Button btnGotoApp, @NonNull Button btnTransData, @NonNull ProgressBar pgBar,
      @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnGotoApp = btnGotoApp;
    this.btnTransData = btnTransData;
    this.pgBar = pgBar;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActTransDataDemo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches here; parent only shapes layout params, and when attachToParent
   * is true it must be non-null for addView.
   */
  @NonNull
  public static ActivityActTransDataDemo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_trans_data_demo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching has already happened, so a failed bind leaves the root in parent.
    return bind(root);
  }

  /**
   * With btnGotoApp and btnTransData present but pgBar absent, the block ends at the third check
   * and the message ends in id/pgBar.
   */
  @NonNull
  public static ActivityActTransDataDemo2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btnGotoApp;
      Button btnGotoApp = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoApp == null) {
        break missingId;
      }

      id = R.id.btnTransData;
      Button btnTransData = ViewBindings.findChildViewById(rootView, id);
      if (btnTransData == null) {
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

      // The ScrollView cast runs only after all four lookups, so a wrong root type fails here with
      // ClassCastException.
      return new ActivityActTransDataDemo2Binding((ScrollView) rootView, btnGotoApp, btnTransData,
          pgBar, txtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
