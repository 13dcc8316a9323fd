/*
 * Holds typed references to the views of one item_inven_sell_buy_imgsmall_group layout: the small
 * item's card, image, nested layArticle RelativeLayout and price, count and unit text views, plus
 * a txtSelInfo TextView, thirteen public fields in all. The two inflate overloads inflate the
 * layout and call bind, and bind can equally be given a root inflated elsewhere. bind searches for
 * every child by id in a fixed order and reaches the private constructor only if all thirteen are
 * present; the first missing one makes it throw with that view's resource name.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ItemInvenSellBuyImgsmallGroupBinding implements ViewBinding {
  /**
   * The root stays private; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView imgArticle;

  @NonNull
  public final RelativeLayout layArticle;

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

  private ItemInvenSellBuyImgsmallGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardImg, @NonNull ImageView imgArticle, @NonNull RelativeLayout layArticle,
      @NonNull TextView rowArticle, @NonNull TextView rowBuyPrice, @NonNull TextView rowCount1,
      @NonNull TextView rowCount2, @NonNull TextView rowSellPrice, @NonNull TextView rowUnit1,
      @NonNull TextView rowUnit2, @NonNull TextView txtBuyPrice, @NonNull TextView txtSelInfo,
      @NonNull TextView txtSellPrice) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.imgArticle = imgArticle;
    this.layArticle = layArticle;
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

  @NonNull
  public static ItemInvenSellBuyImgsmallGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no layout params from the
    // XML and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvenSellBuyImgsmallGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params; its attach flag is always
    // false and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_inven_sell_buy_imgsmall_group, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind is reached only after the optional attach, so a missing child throws with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemInvenSellBuyImgsmallGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block into the code that builds the error from id;
    // the return inside the block is the only way to finish normally.
    missingId: {
      // The thirteen lookups run in this order and the search ends at the first null. If rowUnit2
      // and txtSelInfo are both missing, id is R.id.rowUnit2 at the break, so only rowUnit2 is
      // named.
      id = R.id.cardImg;
      CardView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.imgArticle;
      ImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgArticle == null) {
        break missingId;
      }

      id = R.id.layArticle;
      RelativeLayout layArticle = ViewBindings.findChildViewById(rootView, id);
      if (layArticle == null) {
        break missingId;
      }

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

      // txtSelInfo is checked after txtBuyPrice and before txtSellPrice, which fixes which of
      // those is named when more than one is absent.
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

      // The cast to RelativeLayout throws ClassCastException when rootView is some other view
      // type, even after every lookup succeeded.
      return new ItemInvenSellBuyImgsmallGroupBinding((RelativeLayout) rootView, cardImg, imgArticle,
          layArticle, rowArticle, rowBuyPrice, rowCount1, rowCount2, rowSellPrice, rowUnit1,
          rowUnit2, txtBuyPrice, txtSelInfo, txtSellPrice);
    }
    // The numeric id is looked up as a resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
