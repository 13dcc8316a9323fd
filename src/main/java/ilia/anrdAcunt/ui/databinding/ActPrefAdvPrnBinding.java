/*
 * Binds the act_pref_adv_prn layout to typed references for the same four widgets, with the same
 * field names and types, as the plain advanced-preferences binding. The differences are the layout
 * resource it inflates and the class it returns. Control always runs from inflate, or directly
 * from an existing view, into bind. bind finds each widget under the ScrollView root and builds
 * the immutable binding. If any id is absent, bind stops at the first missing id and throws,
 * naming that id.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActPrefAdvPrnBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox chkAddr;

  @NonNull
  public final CheckBox chkOldBalance;

  @NonNull
  public final TextView txtAddr;

  @NonNull
  public final TextView txtOldBalance;

  private ActPrefAdvPrnBinding(@NonNull ScrollView rootView, @NonNull CheckBox chkAddr,
      @NonNull CheckBox chkOldBalance, @NonNull TextView txtAddr,
      @NonNull TextView txtOldBalance) {
    this.rootView = rootView;
    this.chkAddr = chkAddr;
    this.chkOldBalance = chkOldBalance;
    this.txtAddr = txtAddr;
    this.txtOldBalance = txtOldBalance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrefAdvPrnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrefAdvPrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout parameters. Attachment happens below, and only when
    // asked for, so a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.act_pref_adv_prn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrefAdvPrnBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before every lookup, which lets the code after the block report exactly
    // which view was missing. With txtAddr absent, the loop breaks there and never looks up
    // txtOldBalance.
    missingId: {
      id = R.id.chkAddr;
      CheckBox chkAddr = ViewBindings.findChildViewById(rootView, id);
      if (chkAddr == null) {
        break missingId;
      }

      id = R.id.chkOldBalance;
      CheckBox chkOldBalance = ViewBindings.findChildViewById(rootView, id);
      if (chkOldBalance == null) {
        break missingId;
      }

      id = R.id.txtAddr;
      TextView txtAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtAddr == null) {
        break missingId;
      }

      id = R.id.txtOldBalance;
      TextView txtOldBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtOldBalance == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. The root must really be a
      // ScrollView or the cast throws.
      return new ActPrefAdvPrnBinding((ScrollView) rootView, chkAddr, chkOldBalance, txtAddr,
          txtOldBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name that getResourceName returns for the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
