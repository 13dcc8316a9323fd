/*
 * Binds the item_inven_imglarge_group row. It carries the same card, picture and five text views
 * as the large-image inventory row, plus txtSelInfo. Callers obtain an instance from inflate,
 * which inflates without letting the inflater attach, adds the row only on request, and calls
 * bind, or from bind on a row they already have. bind returns a holder only after all eight
 * children are found and the root is confirmed to be a RelativeLayout, so no public field is ever
 * null.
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

public final class ItemInvenImglargeGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * The one view this row has beyond the large-image inventory row. It is checked last in bind.
   */
  @NonNull
  public final TextView txtSelInfo;

  private ItemInvenImglargeGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardImg, @NonNull ImageView imgArticle, @NonNull TextView rowArticle,
      @NonNull TextView rowCount1, @NonNull TextView rowCount2, @NonNull TextView rowUnit1,
      @NonNull TextView rowUnit2, @NonNull TextView txtSelInfo) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.imgArticle = imgArticle;
    this.rowArticle = rowArticle;
    this.rowCount1 = rowCount1;
    this.rowCount2 = rowCount2;
    this.rowUnit1 = rowUnit1;
    this.rowUnit2 = rowUnit2;
    this.txtSelInfo = txtSelInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvenImglargeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root layout_ attributes are not applied and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvenImglargeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row rather than the parent, so bind receives the root it
    // casts and stores.
    View root = inflater.inflate(R.layout.item_inven_imglarge_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvenImglargeGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before testing, so a break always leaves id naming the first absent
    // view. For example, a layout that has everything except txtSelInfo passes seven lookups and
    // fails with id equal to R.id.txtSelInfo.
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

      id = R.id.txtSelInfo;
      TextView txtSelInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSelInfo == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a RelativeLayout. The views found are
      // passed in the same order as the fields.
      return new ItemInvenImglargeGroupBinding((RelativeLayout) rootView, cardImg, imgArticle,
          rowArticle, rowCount1, rowCount2, rowUnit1, rowUnit2, txtSelInfo);
    }
    // Reached only through a break from the block above. The resource name makes the
    // NullPointerException message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
