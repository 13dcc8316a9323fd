/*
 * Binds the item_inven_sell_buy layout, keeping final references to its RelativeLayout root and
 * nine TextView children. Either inflate overload creates the view and then delegates to bind, and
 * bind also works on a view supplied by the caller. bind looks up all children in a fixed order
 * and builds the binding only when each lookup succeeds. A missing child stops the process with a
 * NullPointerException whose message carries that child's resource name.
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

public final class ItemInvenSellBuyBinding implements ViewBinding {
  /**
   * Returned by getRoot unchanged. bind casts to RelativeLayout without checking, so another root
   * class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowArticle;

  @NonNull
  public final TextView rowBuyPrice;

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
  public final TextView txtBuyPrice;

  @NonNull
  public final TextView txtSellPrice;

  /**
   * Private, so every instance passes through bind's null checks, and that is what makes the
   * NonNull annotations hold.
   */
  private ItemInvenSellBuyBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowArticle,
      @NonNull TextView rowBuyPrice, @NonNull TextView rowCount1, @NonNull TextView rowCount2,
      @NonNull TextView rowSellPrice, @NonNull TextView rowUnit1, @NonNull TextView rowUnit2,
      @NonNull TextView txtBuyPrice, @NonNull TextView txtSellPrice) {
    this.rootView = rootView;
    this.rowArticle = rowArticle;
    this.rowBuyPrice = rowBuyPrice;
    this.rowCount1 = rowCount1;
    this.rowCount2 = rowCount2;
    this.rowSellPrice = rowSellPrice;
    this.rowUnit1 = rowUnit1;
    this.rowUnit2 = rowUnit2;
    this.txtBuyPrice = txtBuyPrice;
    this.txtSellPrice = txtSellPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached, and no container layout parameters are applied because the parent is
   * null.
   */
  @NonNull
  public static ItemInvenSellBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching to a null parent throws at addView, so a non-null parent is required whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemInvenSellBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root instead of parent. Adding it manually
    // afterwards means bind still receives that root either way.
    View root = inflater.inflate(R.layout.item_inven_sell_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvenSellBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.rowArticle;
      TextView rowArticle = ViewBindings.findChildViewById(rootView, id);
      if (rowArticle == null) {
        break missingId;
      }

      id = R.id.rowBuyPrice;
      TextView rowBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowBuyPrice == null) {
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

      id = R.id.txtBuyPrice;
      TextView txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      return new ItemInvenSellBuyBinding((RelativeLayout) rootView, rowArticle, rowBuyPrice,
          rowCount1, rowCount2, rowSellPrice, rowUnit1, rowUnit2, txtBuyPrice, txtSellPrice);
    }
    // The message names only the first absent child in lookup order. For example, if txtBuyPrice
    // and txtSellPrice are both absent, the seven earlier lookups pass and txtBuyPrice is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
