/*
 * Turns the act_pref_adv layout, whose root must be a ScrollView, into one object holding typed
 * references to its two check boxes and two text views. Both inflate methods inflate that layout
 * and then pass the result to bind. A caller that already has the inflated view can call bind
 * directly. bind resolves all four views once, up front, so a layout missing any of their ids
 * fails here instead of later at first use.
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

public final class ActPrefAdvBinding implements ViewBinding {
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

  private ActPrefAdvBinding(@NonNull ScrollView rootView, @NonNull CheckBox chkAddr,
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
  public static ActPrefAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrefAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters for the root. Attaching is
    // done separately just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_pref_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrefAdvBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. Breaking out of this block therefore leaves id
    // holding the first id that could not be found. Lookups run in field order: if chkAddr is
    // present and chkOldBalance is absent, the error names chkOldBalance.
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

      // The cast assumes the layout's root element is a ScrollView. Any other root type throws
      // ClassCastException here.
      return new ActPrefAdvBinding((ScrollView) rootView, chkAddr, chkOldBalance, txtAddr,
          txtOldBalance);
    }
    // The label and this local variable are both called missingId. Java allows this because labels
    // and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
