/*
 * Binds the act_buy_price_config layout to final fields: a ScrollView root holding two buttons, a
 * check box, three radio buttons and three text views. Callers obtain an instance from either
 * inflate overload or from bind on an existing view. Only bind runs the private constructor, and
 * only after all nine children have been found, so every public field is non-null once the binding
 * exists.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActBuyPriceConfigBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSaveUpdateMethod;

  @NonNull
  public final CheckBox chkRound;

  @NonNull
  public final RadioButton radAvg;

  @NonNull
  public final RadioButton radLatest;

  @NonNull
  public final RadioButton radNoChange;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDescDet;

  @NonNull
  public final TextView txtTitle;

  private ActBuyPriceConfigBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSaveUpdateMethod, @NonNull CheckBox chkRound, @NonNull RadioButton radAvg,
      @NonNull RadioButton radLatest, @NonNull RadioButton radNoChange, @NonNull TextView txtDesc,
      @NonNull TextView txtDescDet, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSaveUpdateMethod = btnSaveUpdateMethod;
    this.chkRound = chkRound;
    this.radAvg = radAvg;
    this.radLatest = radLatest;
    this.radNoChange = radNoChange;
    this.txtDesc = txtDesc;
    this.txtDescDet = txtDescDet;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBuyPriceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBuyPriceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root rather than
    // parent, which bind needs. Attaching then happens by hand and requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_buy_price_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBuyPriceConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The labeled block is left by break as soon as one returns null,
    // so later views are never searched and the constructor is skipped.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSaveUpdateMethod;
      Button btnSaveUpdateMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUpdateMethod == null) {
        break missingId;
      }

      id = R.id.chkRound;
      CheckBox chkRound = ViewBindings.findChildViewById(rootView, id);
      if (chkRound == null) {
        break missingId;
      }

      id = R.id.radAvg;
      RadioButton radAvg = ViewBindings.findChildViewById(rootView, id);
      if (radAvg == null) {
        break missingId;
      }

      id = R.id.radLatest;
      RadioButton radLatest = ViewBindings.findChildViewById(rootView, id);
      if (radLatest == null) {
        break missingId;
      }

      id = R.id.radNoChange;
      RadioButton radNoChange = ViewBindings.findChildViewById(rootView, id);
      if (radNoChange == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtDescDet;
      TextView txtDescDet = ViewBindings.findChildViewById(rootView, id);
      if (txtDescDet == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView, matching getRoot's return
      // type; any other root makes bind throw ClassCastException.
      return new ActBuyPriceConfigBinding((ScrollView) rootView, btnCancel, btnSaveUpdateMethod,
          chkRound, radAvg, radLatest, radNoChange, txtDesc, txtDescDet, txtTitle);
    }
    // getResourceName turns the failing id into its resource name, so a missing chkRound gives a
    // message ending in id/chkRound, carried by the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
