/*
 * Holds the image and the two text views of the item_fab layout. Each inflate overload creates the
 * row without letting the inflater attach it, adds it to the parent only on request, and hands it
 * to bind. bind builds the holder only after all three children are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ItemFabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtPrimary;

  @NonNull
  public final TextView txtSec;

  private ItemFabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView txtPrimary, @NonNull TextView txtSec) {
    this.rootView = rootView;
    this.img = img;
    this.txtPrimary = txtPrimary;
    this.txtSec = txtSec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row rather than the parent, so bind searches the row
    // and getRoot returns it.
    View root = inflater.inflate(R.layout.item_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is checked first, then txtPrimary and txtSec. A failed lookup breaks out with id
    // still naming that view, so the exception below reports exactly the first one that is
    // missing.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtPrimary;
      TextView txtPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimary == null) {
        break missingId;
      }

      id = R.id.txtSec;
      TextView txtSec = ViewBindings.findChildViewById(rootView, id);
      if (txtSec == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of item_fab is not a RelativeLayout.
      return new ItemFabBinding((RelativeLayout) rootView, img, txtPrimary, txtSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
