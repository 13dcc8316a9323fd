/*
 * Binds the three-text detail row layout, exposing rowData, rowDet and rowMoney as typed fields.
 * inflate builds R.layout.itemdet without attaching it and passes it to bind, which finds each
 * child by id. bind fails with a NullPointerException that names the first missing id, and
 * otherwise returns the binding around the RelativeLayout root.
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

public final class ItemdetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowData;

  @NonNull
  public final TextView rowDet;

  @NonNull
  public final TextView rowMoney;

  private ItemdetBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowData,
      @NonNull TextView rowDet, @NonNull TextView rowMoney) {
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
  public static ItemdetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attach is false, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemdetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the row; when attachToParent is true, addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.itemdet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemdetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first missing one.
    int id;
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
      TextView rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      return new ItemdetBinding((RelativeLayout) rootView, rowData, rowDet, rowMoney);
    }
    // The message is built from the id left in id; for example, with rowDet missing but rowMoney
    // present, it names rowDet, and rowMoney is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
