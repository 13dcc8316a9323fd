/*
 * Binds the item_inven_imgsmall row: a CardView, the article ImageView, a RelativeLayout named
 * layArticle, and the five article, count and unit text views. inflate inflates the row without
 * letting the inflater attach it, adds it only when asked, and calls bind, and bind can also take
 * a row inflated elsewhere. bind looks for each of the eight children from the root in field order
 * and builds the holder only if all are found, so every public field is set.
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

public final class ItemInvenImgsmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView imgArticle;

  /**
   * A nested RelativeLayout, separate from the root. It is looked up by id, and it is not the
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layArticle;

  @NonNull
  public final TextView rowArticle;

  @NonNull
  public final TextView rowCount1;

  @NonNull
  public final TextView rowCount2;

  @NonNull
  public final TextView rowUnit1;

  @NonNull
  public final TextView rowUnit2;

  private ItemInvenImgsmallBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImg,
      @NonNull ImageView imgArticle, @NonNull RelativeLayout layArticle,
      @NonNull TextView rowArticle, @NonNull TextView rowCount1, @NonNull TextView rowCount2,
      @NonNull TextView rowUnit1, @NonNull TextView rowUnit2) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.imgArticle = imgArticle;
    this.layArticle = layArticle;
    this.rowArticle = rowArticle;
    this.rowCount1 = rowCount1;
    this.rowCount2 = rowCount2;
    this.rowUnit1 = rowUnit1;
    this.rowUnit2 = rowUnit2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvenImgsmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root layout_ attributes are ignored and the row is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvenImgsmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row rather than the parent, which bind needs as its
    // root.
    View root = inflater.inflate(R.layout.item_inven_imgsmall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvenImgsmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that view. For example, if layArticle is
    // absent, cardImg and imgArticle are dropped, id equals R.id.layArticle, and the text views
    // are not searched.
    missingId: {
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
      // The assignment expects a RelativeLayout, so a view with this id of another type fails with
      // ClassCastException rather than null.
      RelativeLayout layArticle = ViewBindings.findChildViewById(rootView, id);
      if (layArticle == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException if the root is not a RelativeLayout. This check is
      // independent of the check on layArticle.
      return new ItemInvenImgsmallBinding((RelativeLayout) rootView, cardImg, imgArticle, layArticle,
          rowArticle, rowCount1, rowCount2, rowUnit1, rowUnit2);
    }
    // Only a break reaches this point. The resource name tells which of the eight views was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
