/*
 * Binds the act_sell_price_config layout to a ScrollView root plus two buttons, two radio buttons
 * and three text views. The inflate methods inflate that layout resource and pass the root to
 * bind. bind resolves each view by id, in field order, and returns a binding whose final fields
 * hold them. Construction stops with an exception at the first id the tree does not contain. The
 * binding only looks up views. Any wiring between the radio buttons, such as grouping them,
 * depends on the layout.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActSellPriceConfigBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSaveUpdateMethod;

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

  private ActSellPriceConfigBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSaveUpdateMethod, @NonNull RadioButton radLatest,
      @NonNull RadioButton radNoChange, @NonNull TextView txtDesc, @NonNull TextView txtDescDet,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSaveUpdateMethod = btnSaveUpdateMethod;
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
  public static ActSellPriceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // This form returns a root with no parent. The caller is responsible for attaching it, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSellPriceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. In that case the root is inflated without
    // any container's layout parameters.
    View root = inflater.inflate(R.layout.act_sell_price_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSellPriceConfigBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the view currently being looked up. Breaking out of the block
    // carries that value to the error below. If radLatest and radNoChange are both absent, only
    // radLatest is reported, because the search stops at the first gap.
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

      // Each radio button is looked up on its own by its id, so both must exist even if only one
      // is ever checked.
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

      // The root argument is cast to ScrollView. A layout with a different root element compiles
      // but throws ClassCastException here once every lookup has succeeded.
      return new ActSellPriceConfigBinding((ScrollView) rootView, btnCancel, btnSaveUpdateMethod,
          radLatest, radNoChange, txtDesc, txtDescDet, txtTitle);
    }
    // The raised NullPointerException names the resource from id, so the message points at the
    // layout element that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
