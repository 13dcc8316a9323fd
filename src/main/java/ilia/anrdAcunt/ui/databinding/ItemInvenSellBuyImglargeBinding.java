/*
 * Wraps one inflated item_inven_sell_buy_imglarge layout and exposes its eleven required child
 * views, one CardView, one ImageView and nine TextViews, as final public fields, with the
 * RelativeLayout root kept private behind getRoot. Both inflate overloads end in bind, and bind
 * can also be handed a view inflated elsewhere. bind looks up every child by id and reaches the
 * private constructor only when all of them are found, so a built instance never holds a null
 * view.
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

public final class ItemInvenSellBuyImglargeBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, whose return type is RelativeLayout
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView imgArticle;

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

  private ItemInvenSellBuyImglargeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardImg, @NonNull ImageView imgArticle, @NonNull TextView rowArticle,
      @NonNull TextView rowBuyPrice, @NonNull TextView rowCount1, @NonNull TextView rowCount2,
      @NonNull TextView rowSellPrice, @NonNull TextView rowUnit1, @NonNull TextView rowUnit2,
      @NonNull TextView txtBuyPrice, @NonNull TextView txtSellPrice) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.imgArticle = imgArticle;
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

  @NonNull
  public static ItemInvenSellBuyImglargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout params from the XML are dropped, and the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvenSellBuyImglargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root, while the inflater's
    // attach flag stays false and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_inven_sell_buy_imglarge, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemInvenSellBuyImglargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the error code below, with id still
    // holding the id that failed; the return at the end of the block is the only normal exit.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only that one is
      // reported even if several are absent. For example, if cardImg is found but imgArticle is
      // not, id equals R.id.imgArticle at the break and the message names imgArticle.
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

      // This cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child lookup succeeded.
      return new ItemInvenSellBuyImglargeBinding((RelativeLayout) rootView, cardImg, imgArticle,
          rowArticle, rowBuyPrice, rowCount1, rowCount2, rowSellPrice, rowUnit1, rowUnit2,
          txtBuyPrice, txtSellPrice);
    }
    // getResourceName turns the numeric id left in id into its full resource name, so the message
    // says which view is missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
