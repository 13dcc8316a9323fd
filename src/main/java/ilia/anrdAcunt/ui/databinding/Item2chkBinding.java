/*
 * Binds the item2chk row layout: a RelativeLayout root with the CheckBox chkSendSMS, the TextView
 * rowData and the FntMoneyTxtView2 rowMoney. Callers inflate through either overload or pass an
 * existing root to bind. In each case bind resolves the three children in the order chkSendSMS,
 * rowData, rowMoney and builds the binding only when all are found.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.uicomponents.FntMoneyTxtView2;

public final class Item2chkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkSendSMS;

  @NonNull
  public final TextView rowData;

  @NonNull
  public final FntMoneyTxtView2 rowMoney;

  private Item2chkBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkSendSMS,
      @NonNull TextView rowData, @NonNull FntMoneyTxtView2 rowMoney) {
    this.rootView = rootView;
    this.chkSendSMS = chkSendSMS;
    this.rowData = rowData;
    this.rowMoney = rowMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item2chkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item2chkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item2chk, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item2chkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The CheckBox is checked first, so a layout missing it reports chkSendSMS even if the text
      // views are also absent.
      id = R.id.chkSendSMS;
      CheckBox chkSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (chkSendSMS == null) {
        break missingId;
      }

      id = R.id.rowData;
      TextView rowData = ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      id = R.id.rowMoney;
      FntMoneyTxtView2 rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new Item2chkBinding((RelativeLayout) rootView, chkSendSMS, rowData, rowMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
