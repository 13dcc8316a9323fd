/*
 * Exposes the root of the item_inven_sell layout and seven TextViews found inside it. The inflate
 * overloads produce a fresh view and pass it to bind, while bind alone attaches a binding to a
 * view that already exists. bind resolves every child before building the object, so no field is
 * ever null. The first child it cannot find raises a NullPointerException that names the resource.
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

public final class ItemInvenSellBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to RelativeLayout. A root of another class causes a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowArticle;

  @NonNull
  public final TextView rowCount1;

  @NonNull
  public final TextView rowCount2;

  @NonNull
  public final TextView rowSellPrice;

  @NonNull
  public final TextView rowUnit1;

  @NonNull
  public final TextView rowUnit2;

  @NonNull
  public final TextView txtSellPrice;

  private ItemInvenSellBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowArticle,
      @NonNull TextView rowCount1, @NonNull TextView rowCount2, @NonNull TextView rowSellPrice,
      @NonNull TextView rowUnit1, @NonNull TextView rowUnit2, @NonNull TextView txtSellPrice) {
    this.rootView = rootView;
    this.rowArticle = rowArticle;
    this.rowCount1 = rowCount1;
    this.rowCount2 = rowCount2;
    this.rowSellPrice = rowSellPrice;
    this.rowUnit1 = rowUnit1;
    this.rowUnit2 = rowUnit2;
    this.txtSellPrice = txtSellPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The null parent means the root gets no container layout parameters, and the view is returned
   * unattached.
   */
  @NonNull
  public static ItemInvenSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ItemInvenSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated root rather than parent.
    // Adding it afterwards keeps that root as the view passed to bind.
    View root = inflater.inflate(R.layout.item_inven_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvenSellBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.rowArticle;
      TextView rowArticle = ViewBindings.findChildViewById(rootView, id);
      if (rowArticle == null) {
        break missingId;
      }

      id = R.id.rowCount1;
      TextView rowCount1 = ViewBindings.findChildViewById(rootView, id);
      if (rowCount1 == null) {
        break missingId;
      }

      id = R.id.rowCount2;
      TextView rowCount2 = ViewBindings.findChildViewById(rootView, id);
      if (rowCount2 == null) {
        break missingId;
      }

      id = R.id.rowSellPrice;
      TextView rowSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowSellPrice == null) {
        break missingId;
      }

      id = R.id.rowUnit1;
      TextView rowUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (rowUnit1 == null) {
        break missingId;
      }

      id = R.id.rowUnit2;
      TextView rowUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (rowUnit2 == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      return new ItemInvenSellBinding((RelativeLayout) rootView, rowArticle, rowCount1, rowCount2,
          rowSellPrice, rowUnit1, rowUnit2, txtSellPrice);
    }
    // id is whatever was assigned just before the failing lookup. If rowSellPrice is absent,
    // rowArticle, rowCount1 and rowCount2 pass first, and the message names rowSellPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
