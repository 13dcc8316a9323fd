/*
 * Holds the RelativeLayout root of the item_inven_sell_buy_group_sel layout and ten TextViews
 * inside it, so adapter or screen code can reach them directly. inflate creates the view hierarchy
 * and passes its root to bind; callers that already have the view call bind themselves. bind
 * resolves each child in a fixed order and only then builds the binding through the private
 * constructor. The first child that cannot be found ends binding with a NullPointerException whose
 * message names that resource.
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

public final class ItemInvenSellBuyGroupSelBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to RelativeLayout. If the layout root is any other class,
   * bind fails with a ClassCastException before any field is set.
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
  public final TextView txtSelInfo;

  @NonNull
  public final TextView txtSellPrice;

  /**
   * Only bind calls this, once all ten lookups have succeeded, so none of the public fields can be
   * null.
   */
  private ItemInvenSellBuyGroupSelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rowArticle, @NonNull TextView rowBuyPrice, @NonNull TextView rowCount1,
      @NonNull TextView rowCount2, @NonNull TextView rowSellPrice, @NonNull TextView rowUnit1,
      @NonNull TextView rowUnit2, @NonNull TextView txtBuyPrice, @NonNull TextView txtSelInfo,
      @NonNull TextView txtSellPrice) {
    this.rootView = rootView;
    this.rowArticle = rowArticle;
    this.rowBuyPrice = rowBuyPrice;
    this.rowCount1 = rowCount1;
    this.rowCount2 = rowCount2;
    this.rowSellPrice = rowSellPrice;
    this.rowUnit1 = rowUnit1;
    this.rowUnit2 = rowUnit2;
    this.txtBuyPrice = txtBuyPrice;
    this.txtSelInfo = txtSelInfo;
    this.txtSellPrice = txtSellPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Because the parent is null, the root's container layout parameters are not applied, and the
   * view is returned unattached.
   */
  @NonNull
  public static ItemInvenSellBuyGroupSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws at addView if attachToParent is true and parent is null, so attaching needs a real
   * container.
   */
  @NonNull
  public static ItemInvenSellBuyGroupSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root, not parent, while parent
    // still supplies layout parameters. The manual addView then gives the same attached result.
    View root = inflater.inflate(R.layout.item_inven_sell_buy_group_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvenSellBuyGroupSelBinding bind(@NonNull View rootView) {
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

      id = R.id.txtSelInfo;
      TextView txtSelInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSelInfo == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      return new ItemInvenSellBuyGroupSelBinding((RelativeLayout) rootView, rowArticle, rowBuyPrice,
          rowCount1, rowCount2, rowSellPrice, rowUnit1, rowUnit2, txtBuyPrice, txtSelInfo,
          txtSellPrice);
    }
    // Because lookups stop at the first failure, only one id is reported. If txtSelInfo is absent,
    // the eight lookups before it succeed, txtSellPrice is never checked, and the message names
    // txtSelInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
