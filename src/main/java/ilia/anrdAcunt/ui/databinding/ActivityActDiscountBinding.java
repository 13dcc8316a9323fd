/*
 * Binds the activity_act_discount layout to typed fields: a ScrollView root holding four
 * EditTexts, four TextViews, two RelativeLayouts and an ImageButton. The inflate methods turn the
 * layout resource into views and hand the root to bind, and bind can also be called directly on a
 * root inflated elsewhere. bind resolves all eleven children in a fixed order and stops at the
 * first failure, so an instance exists only when every field is non-null, matching the @NonNull
 * annotations.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActDiscountBinding implements ViewBinding {
  /**
   * This is the view the layout inflates to, and getRoot returns it. bind requires it to be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnCalcPercent;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtPersonName;

  @NonNull
  public final RelativeLayout layInDate;

  @NonNull
  public final RelativeLayout layPersonName;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtInDate2;

  @NonNull
  public final TextView txtPersonName;

  private ActivityActDiscountBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnCalcPercent, @NonNull EditText edtAmount, @NonNull EditText edtDate,
      @NonNull EditText edtDesc, @NonNull EditText edtPersonName,
      @NonNull RelativeLayout layInDate, @NonNull RelativeLayout layPersonName,
      @NonNull TextView txtAmount, @NonNull TextView txtDesc, @NonNull TextView txtInDate2,
      @NonNull TextView txtPersonName) {
    this.rootView = rootView;
    this.btnCalcPercent = btnCalcPercent;
    this.edtAmount = edtAmount;
    this.edtDate = edtDate;
    this.edtDesc = edtDesc;
    this.edtPersonName = edtPersonName;
    this.layInDate = layInDate;
    this.layPersonName = layPersonName;
    this.txtAmount = txtAmount;
    this.txtDesc = txtDesc;
    this.txtInDate2 = txtInDate2;
    this.txtPersonName = txtPersonName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever attachToParent says. With true the inflater would return the
    // parent instead of the layout root, and bind's cast and child lookups would then run on the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_act_discount, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent true must supply a parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnCalcPercent;
      // Each lookup returns null when no view under rootView carries the id. id is updated before
      // the lookup so that a break reports exactly this view.
      ImageButton btnCalcPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnCalcPercent == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edtPersonName;
      EditText edtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonName == null) {
        break missingId;
      }

      id = R.id.layInDate;
      RelativeLayout layInDate = ViewBindings.findChildViewById(rootView, id);
      if (layInDate == null) {
        break missingId;
      }

      id = R.id.layPersonName;
      RelativeLayout layPersonName = ViewBindings.findChildViewById(rootView, id);
      if (layPersonName == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtInDate2;
      TextView txtInDate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInDate2 == null) {
        break missingId;
      }

      id = R.id.txtPersonName;
      TextView txtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ScrollView. That happens
      // when bind is given a view from another layout that still contains all eleven ids.
      return new ActivityActDiscountBinding((ScrollView) rootView, btnCalcPercent, edtAmount,
          edtDate, edtDesc, edtPersonName, layInDate, layPersonName, txtAmount, txtDesc,
          txtInDate2, txtPersonName);
    }
    // Only the first missing view in lookup order is reported. If both edtDate and txtDesc are
    // absent, the message names edtDate, formatted by getResourceName as package:id/edtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
