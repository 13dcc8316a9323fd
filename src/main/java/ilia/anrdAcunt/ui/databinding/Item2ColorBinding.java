/*
 * Binds the item2_color row layout, which matches item2 except that rowMoney is a
 * FntMoneyTxtView2. The single-argument inflate defers to the three-argument one with no parent.
 * Every path ends in bind, where each child is fetched by id in turn.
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
import ilia.anrdAcunt.uicomponents.FntMoneyTxtView2;

public final class Item2ColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowData;

  @NonNull
  public final FntMoneyTxtView2 rowMoney;

  private Item2ColorBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowData,
      @NonNull FntMoneyTxtView2 rowMoney) {
    this.rootView = rootView;
    this.rowData = rowData;
    this.rowMoney = rowMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item2ColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item2ColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a parent only lends its layout params until the row is added below.
    View root = inflater.inflate(R.layout.item2_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item2ColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rowData;
      TextView rowData = ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      id = R.id.rowMoney;
      // findChildViewById is generic, so this assignment casts. A rowMoney view of another class
      // throws ClassCastException here instead of being reported as a missing id.
      FntMoneyTxtView2 rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new Item2ColorBinding((RelativeLayout) rootView, rowData, rowMoney);
    }
    // getResourceName gives the full package:id/name string of the failed id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
