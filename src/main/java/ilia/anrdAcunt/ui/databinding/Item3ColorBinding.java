/*
 * Binds the item3_color row layout, which has the same ids as item3 but uses a FntMoneyTxtView2
 * for rowMoney. bind searches rowData, rowDet and rowMoney in that order beneath the given root
 * and builds the binding only when all three exist. inflate inflates the layout and forwards to
 * bind.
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

public final class Item3ColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowData;

  @NonNull
  public final TextView rowDet;

  @NonNull
  public final FntMoneyTxtView2 rowMoney;

  private Item3ColorBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowData,
      @NonNull TextView rowDet, @NonNull FntMoneyTxtView2 rowMoney) {
    this.rootView = rootView;
    this.rowData = rowData;
    this.rowDet = rowDet;
    this.rowMoney = rowMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item3ColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item3ColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item3_color, parent, false);
    if (attachToParent) {
      // Adding manually after an unattached inflate gives the same tree as attaching during
      // inflation, while root stays the row.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item3ColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed lookup jumps straight to the throw with id set to that view's id.
    missingId: {
      id = R.id.rowData;
      TextView rowData = ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      id = R.id.rowDet;
      TextView rowDet = ViewBindings.findChildViewById(rootView, id);
      if (rowDet == null) {
        break missingId;
      }

      id = R.id.rowMoney;
      // Because the result is assigned to FntMoneyTxtView2, a plain TextView with this id raises
      // ClassCastException rather than a missing-view error.
      FntMoneyTxtView2 rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      return new Item3ColorBinding((RelativeLayout) rootView, rowData, rowDet, rowMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
