/*
 * Binds one inflated item_inven_sell_buy_imgsmall layout to twelve public fields: a CardView, an
 * ImageView, a nested RelativeLayout named layArticle and nine TextViews, with the root
 * RelativeLayout held privately and returned by getRoot. Each inflate overload inflates the layout
 * and passes the root on to bind, which also accepts a view inflated by other code. bind resolves
 * the children one by one and calls the private constructor only after all of them are found, so
 * each field of a built instance is non-null.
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

public final class ItemInvenSellBuyImgsmallBinding implements ViewBinding {
  /**
   * Held privately and read through getRoot, which narrows the type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView imgArticle;

  /**
   * Unlike the root, this RelativeLayout is a child found by id; bind requires it just like the
   * text views.
   */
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
  public final TextView txtSellPrice;

  private ItemInvenSellBuyImgsmallBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardImg, @NonNull ImageView imgArticle, @NonNull RelativeLayout layArticle,
      @NonNull TextView rowArticle, @NonNull TextView rowBuyPrice, @NonNull TextView rowCount1,
      @NonNull TextView rowCount2, @NonNull TextView rowSellPrice, @NonNull TextView rowUnit1,
      @NonNull TextView rowUnit2, @NonNull TextView txtBuyPrice, @NonNull TextView txtSellPrice) {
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
    this.txtSellPrice = txtSellPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvenSellBuyImgsmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build layout params for the root and drops the
    // ones in the XML; the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvenSellBuyImgsmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's layout params; the inflater never attaches because
    // the flag passed here is false.
    View root = inflater.inflate(R.layout.item_inven_sell_buy_imgsmall, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    // Binding after the attach step means a missing child is reported while the root already sits
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemInvenSellBuyImgsmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null leaves this labeled block early, skipping the return and
    // falling into the error code that reads id.
    missingId: {
      // Each lookup overwrites id before searching, so when a break happens id always holds the id
      // whose lookup just failed. For example, if layArticle is missing, the break leaves id equal
      // to R.id.layArticle, and rowArticle and the later views are not searched.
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

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, which throws ClassCastException for any other
      // view type even though all twelve children were found.
      return new ItemInvenSellBuyImgsmallBinding((RelativeLayout) rootView, cardImg, imgArticle,
          layArticle, rowArticle, rowBuyPrice, rowCount1, rowCount2, rowSellPrice, rowUnit1,
          rowUnit2, txtBuyPrice, txtSellPrice);
    }
    // The failed numeric id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
