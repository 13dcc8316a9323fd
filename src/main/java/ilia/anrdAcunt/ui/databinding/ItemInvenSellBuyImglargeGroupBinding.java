/*
 * Gives typed access to the views of one item_inven_sell_buy_imglarge_group layout: the same card,
 * image and price, count and unit text views as the non-group large item, plus one more TextView,
 * txtSelInfo, for twelve public fields in all. Either inflate overload inflates the layout and
 * hands the root to bind, which can also be called directly on a view that was already inflated.
 * bind finds each child by id and builds the instance through the private constructor only when
 * none is missing; otherwise it throws naming the missing id.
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

public final class ItemInvenSellBuyImglargeGroupBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot, which returns it as a RelativeLayout.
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
  public final TextView txtSelInfo;

  @NonNull
  public final TextView txtSellPrice;

  private ItemInvenSellBuyImglargeGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardImg, @NonNull ImageView imgArticle, @NonNull TextView rowArticle,
      @NonNull TextView rowBuyPrice, @NonNull TextView rowCount1, @NonNull TextView rowCount2,
      @NonNull TextView rowSellPrice, @NonNull TextView rowUnit1, @NonNull TextView rowUnit2,
      @NonNull TextView txtBuyPrice, @NonNull TextView txtSelInfo, @NonNull TextView txtSellPrice) {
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
    this.txtSelInfo = txtSelInfo;
    this.txtSellPrice = txtSellPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvenSellBuyImglargeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout params from the XML are
    // therefore dropped, and the caller is responsible for placing the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvenSellBuyImglargeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while the attach
    // flag is fixed at false so attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.item_inven_sell_buy_imglarge_group, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    // Because binding follows the attach step, a missing child makes bind throw after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemInvenSellBuyImglargeGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks out of this block, so the code after it runs only on failure and
    // can rely on id naming the failed lookup.
    missingId: {
      // The order of the lookups decides which id is reported: the first one not found stops the
      // search. If rowCount1 is absent, id is R.id.rowCount1 when the block is left, and later
      // views such as txtSelInfo are never looked up.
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

      // txtSelInfo is looked up between txtBuyPrice and txtSellPrice, so a layout lacking both
      // txtSelInfo and txtSellPrice reports only txtSelInfo.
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

      // The cast to RelativeLayout throws ClassCastException when rootView is any other kind of
      // view, after all twelve lookups have succeeded.
      return new ItemInvenSellBuyImglargeGroupBinding((RelativeLayout) rootView, cardImg, imgArticle,
          rowArticle, rowBuyPrice, rowCount1, rowCount2, rowSellPrice, rowUnit1, rowUnit2,
          txtBuyPrice, txtSelInfo, txtSellPrice);
    }
    // The numeric id is resolved to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
