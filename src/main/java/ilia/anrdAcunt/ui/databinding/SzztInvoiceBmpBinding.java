/*
 * Binds the szzt_invoice_bmp layout, a LinearLayout root with one ImageView, imgInv. Instances
 * come only from bind, reached directly or through either inflate overload, and bind throws rather
 * than return a binding whose imgInv is null.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class SzztInvoiceBmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInv;

  private SzztInvoiceBmpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgInv) {
    this.rootView = rootView;
    this.imgInv = imgInv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SzztInvoiceBmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SzztInvoiceBmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is what reaches bind; parent only
    // lends layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.szzt_invoice_bmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SzztInvoiceBmpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgInv;
      ImageView imgInv = ViewBindings.findChildViewById(rootView, id);
      if (imgInv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SzztInvoiceBmpBinding((LinearLayout) rootView, imgInv);
    }
    // Only imgInv can be missing here, so the message names it, for example "Missing required view
    // with ID: package:id/imgInv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
