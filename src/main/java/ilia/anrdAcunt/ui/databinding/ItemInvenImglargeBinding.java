/*
 * Binds the item_inven_imglarge row: a CardView, an ImageView for the article picture, and the
 * same five article, count and unit text views as the inventory rows. Rows come from inflate,
 * which attaches only when asked and then calls bind, or from bind on an existing view. bind
 * searches for each child from the root in a fixed order and builds the holder only when all seven
 * are present.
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

public final class ItemInvenImglargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The card that frames the picture. It is looked up from the root just like imgArticle, so both
   * fields are set independently of how they nest.
   */
  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView imgArticle;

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

  private ItemInvenImglargeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImg,
      @NonNull ImageView imgArticle, @NonNull TextView rowArticle, @NonNull TextView rowCount1,
      @NonNull TextView rowCount2, @NonNull TextView rowUnit1, @NonNull TextView rowUnit2) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.imgArticle = imgArticle;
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
  public static ItemInvenImglargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout_ attributes are not resolved, and the caller must add
    // the row to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvenImglargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row itself rather than the parent, so bind and getRoot
    // work on the row.
    View root = inflater.inflate(R.layout.item_inven_imglarge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvenImglargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cardImg is checked first and rowUnit2 last. For example, if imgArticle is missing, the break
    // happens with id equal to R.id.imgArticle, and none of the text views are searched.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout. The seven children
      // are passed in field order.
      return new ItemInvenImglargeBinding((RelativeLayout) rootView, cardImg, imgArticle,
          rowArticle, rowCount1, rowCount2, rowUnit1, rowUnit2);
    }
    // Only a break gets here. The id is converted to its resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
