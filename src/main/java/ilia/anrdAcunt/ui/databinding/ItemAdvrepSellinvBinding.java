/*
 * Binds the item_advrep_sellinv row layout, whose RelativeLayout root holds seven TextViews:
 * rowDate, rowDesc, rowDetail, rowMoney, rowNum, rowSpacer and txtNum. The constructor is private,
 * so bindings are built only through bind; inflate builds the view tree and forwards to it. bind
 * checks the seven ids one after another and stops at the first that is missing, so a binding
 * exists only when the whole layout matches.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ItemAdvrepSellinvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowDate;

  @NonNull
  public final TextView rowDesc;

  @NonNull
  public final TextView rowDetail;

  @NonNull
  public final TextView rowMoney;

  @NonNull
  public final TextView rowNum;

  @NonNull
  public final TextView rowSpacer;

  @NonNull
  public final TextView txtNum;

  private ItemAdvrepSellinvBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowDate,
      @NonNull TextView rowDesc, @NonNull TextView rowDetail, @NonNull TextView rowMoney,
      @NonNull TextView rowNum, @NonNull TextView rowSpacer, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.rowDate = rowDate;
    this.rowDesc = rowDesc;
    this.rowDetail = rowDetail;
    this.rowMoney = rowMoney;
    this.rowNum = rowNum;
    this.rowSpacer = rowSpacer;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvrepSellinvBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached with no parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvrepSellinvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply to the row.
    View root = inflater.inflate(R.layout.item_advrep_sellinv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvrepSellinvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in the order rowDate, rowDesc, rowDetail, rowMoney, rowNum, rowSpacer, txtNum.
    // With only rowNum and txtNum absent, the message names rowNum.
    missingId: {
      id = R.id.rowDate;
      TextView rowDate = ViewBindings.findChildViewById(rootView, id);
      if (rowDate == null) {
        break missingId;
      }

      id = R.id.rowDesc;
      TextView rowDesc = ViewBindings.findChildViewById(rootView, id);
      if (rowDesc == null) {
        break missingId;
      }

      id = R.id.rowDetail;
      TextView rowDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowDetail == null) {
        break missingId;
      }

      id = R.id.rowMoney;
      TextView rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      id = R.id.rowNum;
      TextView rowNum = ViewBindings.findChildViewById(rootView, id);
      if (rowNum == null) {
        break missingId;
      }

      id = R.id.rowSpacer;
      // rowSpacer is still required: a layout without it fails binding like any other missing
      // view.
      TextView rowSpacer = ViewBindings.findChildViewById(rootView, id);
      if (rowSpacer == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind rejects any other root class with
      // ClassCastException.
      return new ItemAdvrepSellinvBinding((RelativeLayout) rootView, rowDate, rowDesc, rowDetail,
          rowMoney, rowNum, rowSpacer, txtNum);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
