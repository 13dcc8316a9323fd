/*
 * Holds typed references to the root and nine child views of the item_inven_imgsmall_group layout,
 * so callers can use them without repeated lookups. Both inflate overloads inflate the layout and
 * then hand it to bind, and bind can also be called on a view that already exists. bind resolves
 * every required child, casts the root to RelativeLayout and passes everything to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that child's
 * resource. All references are final, so a binding stays tied to the one view tree it was built
 * from.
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

public final class ItemInvenImgsmallGroupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever view it receives to this type, so a root of
   * any other class fails there with a ClassCastException.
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
  public final TextView rowCount1;

  @NonNull
  public final TextView rowCount2;

  @NonNull
  public final TextView rowUnit1;

  @NonNull
  public final TextView rowUnit2;

  @NonNull
  public final TextView txtSelInfo;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null.
   */
  private ItemInvenImgsmallGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardImg, @NonNull ImageView imgArticle,
      @NonNull RelativeLayout layArticle, @NonNull TextView rowArticle, @NonNull TextView rowCount1,
      @NonNull TextView rowCount2, @NonNull TextView rowUnit1, @NonNull TextView rowUnit2,
      @NonNull TextView txtSelInfo) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.imgArticle = imgArticle;
    this.layArticle = layArticle;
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

  /**
   * With a null parent, no container layout parameters are applied to the root, and the returned
   * view is left detached.
   */
  @NonNull
  public static ItemInvenImgsmallGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it
   * directly.
   */
  @NonNull
  public static ItemInvenImgsmallGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout parameters. The view is then added by hand if asked, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.item_inven_imgsmall_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvenImgsmallGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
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

      id = R.id.txtSelInfo;
      TextView txtSelInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSelInfo == null) {
        break missingId;
      }

      return new ItemInvenImgsmallGroupBinding((RelativeLayout) rootView, cardImg, imgArticle,
          layArticle, rowArticle, rowCount1, rowCount2, rowUnit1, rowUnit2, txtSelInfo);
    }
    // Reached only through a break, so id holds the child whose lookup failed. If rowCount2 is
    // absent, the first five lookups pass and the message carries rowCount2's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
