/*
 * Binds the activity_act_voice_cmd_hlp layout, whose root is a LinearLayout, to typed fields for
 * an OK button, a checkbox and three text views. inflate produces the tree and forwards the root
 * to bind. bind resolves the five children in a fixed order and constructs the binding only if
 * each is found. Otherwise it throws, naming the first missing id.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActVoiceCmdHlpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final CheckBox chkDoNotShow;

  @NonNull
  public final TextView txtCommands;

  @NonNull
  public final TextView txtIntro;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that bind is the only way to obtain an instance, which guarantees every field
   * refers to a view found in the tree.
   */
  private ActivityActVoiceCmdHlpBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull CheckBox chkDoNotShow, @NonNull TextView txtCommands, @NonNull TextView txtIntro,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.chkDoNotShow = chkDoNotShow;
    this.txtCommands = txtCommands;
    this.txtIntro = txtIntro;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityActVoiceCmdHlpBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root receives no parent layout parameters and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActVoiceCmdHlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout parameters, and addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_voice_cmd_hlp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActVoiceCmdHlpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go btnOK, chkDoNotShow, txtCommands, txtIntro, txtTitle. For example, with
    // chkDoNotShow absent, btnOK succeeds, id becomes R.id.chkDoNotShow and the break skips the
    // other three lookups.
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.chkDoNotShow;
      CheckBox chkDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (chkDoNotShow == null) {
        break missingId;
      }

      id = R.id.txtCommands;
      TextView txtCommands = ViewBindings.findChildViewById(rootView, id);
      if (txtCommands == null) {
        break missingId;
      }

      id = R.id.txtIntro;
      TextView txtIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtIntro == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Unlike the ScrollView-rooted bindings, this cast expects a LinearLayout root; a different
      // root type throws ClassCastException.
      return new ActivityActVoiceCmdHlpBinding((LinearLayout) rootView, btnOK, chkDoNotShow,
          txtCommands, txtIntro, txtTitle);
    }
    // Reached only by a break, so id holds the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
