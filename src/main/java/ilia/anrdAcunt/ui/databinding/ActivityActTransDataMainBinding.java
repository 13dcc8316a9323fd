/*
 * Holds typed references to the two buttons and the description text of the
 * activity_act_trans_data_main layout, whose root is a ScrollView. inflate creates the tree and
 * delegates to bind. bind resolves the three children by id in a fixed order and returns a binding
 * only when all of them exist. Otherwise it throws, naming the first id that was missing.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActTransDataMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGotoApp;

  @NonNull
  public final Button btnTransData;

  @NonNull
  public final TextView txtDesc;

  private ActivityActTransDataMainBinding(@NonNull ScrollView rootView,
      @NonNull Button btnGotoApp, @NonNull Button btnTransData, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnGotoApp = btnGotoApp;
    this.btnTransData = btnTransData;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActTransDataMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActTransDataMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only contributes layout
    // parameters; the addView below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_trans_data_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActTransDataMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run btnGotoApp, btnTransData, then txtDesc. In a layout lacking both buttons, the
    // break happens at btnGotoApp, so only that id is reported.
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

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // All three children were found here; the cast requires the root view to be a ScrollView.
      return new ActivityActTransDataMainBinding((ScrollView) rootView, btnGotoApp, btnTransData,
          txtDesc);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
