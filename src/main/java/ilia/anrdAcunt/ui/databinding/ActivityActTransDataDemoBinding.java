/*
 * Gives typed access to the views of the activity_act_trans_data_demo layout: a ScrollView root
 * holding two buttons, a progress bar and a description text. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id. It returns a
 * binding only when every lookup succeeds, and otherwise throws with the name of the first id it
 * could not find.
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

public final class ActivityActTransDataDemoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRestoreData;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView txtDesc;

  private ActivityActTransDataDemoBinding(@NonNull ScrollView rootView,
      @NonNull Button btnRestoreData, @NonNull Button btnSaveData, @NonNull ProgressBar pgBar,
      @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnRestoreData = btnRestoreData;
    this.btnSaveData = btnSaveData;
    this.pgBar = pgBar;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, so callers reach the whole tree through this
    // one view.
    return rootView;
  }

  @NonNull
  public static ActivityActTransDataDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActTransDataDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters; attaching is done explicitly below. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_act_trans_data_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActTransDataDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the failing resource. For
    // example, if btnSaveData is absent, btnRestoreData is found first, then id becomes
    // R.id.btnSaveData and the break skips the constructor.
    missingId: {
      id = R.id.btnRestoreData;
      Button btnRestoreData = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreData == null) {
        break missingId;
      }

      id = R.id.btnSaveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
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

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityActTransDataDemoBinding((ScrollView) rootView, btnRestoreData,
          btnSaveData, pgBar, txtDesc);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
