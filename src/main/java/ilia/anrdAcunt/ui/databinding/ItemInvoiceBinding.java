/*
 * Holds typed references to the child views of the invoice row layout, so callers can fill them
 * without repeated id lookups. Either inflate overload inflates R.layout.item_invoice and hands
 * the result to bind. bind can also be called on a view that is already inflated; it resolves all
 * eight children by id and builds the instance. getRoot returns the RelativeLayout root for a list
 * or container to show. A missing child stops construction with a NullPointerException naming that
 * id.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ItemInvoiceBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the view it was given; the cast runs after every child is
   * found, so a root that is not a RelativeLayout fails with ClassCastException even when all ids
   * are present.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This child is a LinearLayout, not a TextView, so the view found under layDiscountVAT in bind
   * must be a LinearLayout, or the assignment there fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layDiscountVAT;

  @NonNull
  public final TextView rowData;

  @NonNull
  public final TextView rowDesc;

  @NonNull
  public final TextView rowDet;

  @NonNull
  public final TextView rowDiscount;

  @NonNull
  public final TextView rowItemPrice;

  @NonNull
  public final TextView rowMoney;

  @NonNull
  public final TextView rowVAT;

  private ItemInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layDiscountVAT, @NonNull TextView rowData, @NonNull TextView rowDesc,
      @NonNull TextView rowDet, @NonNull TextView rowDiscount, @NonNull TextView rowItemPrice,
      @NonNull TextView rowMoney, @NonNull TextView rowVAT) {
    this.rootView = rootView;
    this.layDiscountVAT = layDiscountVAT;
    this.rowData = rowData;
    this.rowDesc = rowDesc;
    this.rowDet = rowDet;
    this.rowDiscount = rowDiscount;
    this.rowItemPrice = rowItemPrice;
    this.rowMoney = rowMoney;
    this.rowVAT = rowVAT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row itself rather than the
    // parent; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      // Reached with a null parent, this throws NullPointerException, so attachToParent true needs
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.layDiscountVAT;
      LinearLayout layDiscountVAT = ViewBindings.findChildViewById(rootView, id);
      if (layDiscountVAT == null) {
        break missingId;
      }

      id = R.id.rowData;
      TextView rowData = ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      id = R.id.rowDesc;
      TextView rowDesc = ViewBindings.findChildViewById(rootView, id);
      if (rowDesc == null) {
        break missingId;
      }

      id = R.id.rowDet;
      TextView rowDet = ViewBindings.findChildViewById(rootView, id);
      if (rowDet == null) {
        break missingId;
      }

      id = R.id.rowDiscount;
      TextView rowDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rowDiscount == null) {
        break missingId;
      }

      id = R.id.rowItemPrice;
      TextView rowItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowItemPrice == null) {
        break missingId;
      }

      id = R.id.rowMoney;
      TextView rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      id = R.id.rowVAT;
      TextView rowVAT = ViewBindings.findChildViewById(rootView, id);
      if (rowVAT == null) {
        break missingId;
      }

      return new ItemInvoiceBinding((RelativeLayout) rootView, layDiscountVAT, rowData, rowDesc,
          rowDet, rowDiscount, rowItemPrice, rowMoney, rowVAT);
    }
    // Worked case: if rowDesc and rowVAT are both absent, rowDesc is checked first, so id holds
    // rowDesc and the message names it in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
