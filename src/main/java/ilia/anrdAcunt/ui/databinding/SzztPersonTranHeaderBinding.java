/*
 * Binds the szzt_person_tran_header layout: a LinearLayout root holding an ImageView, imgLogo, and
 * two FntTxtView children, txtPersonName and txtShopTitle. bind checks them in that order and
 * calls the private constructor only when all three are found. So each public final field of a
 * returned binding is non-null. A failed lookup instead throws a NullPointerException naming the
 * first id not found.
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

import ilia.anrdAcunt.export.pos_print.FntTxtView;
import ilia.anrdAcunt.ui.R;

public final class SzztPersonTranHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final FntTxtView txtPersonName;

  @NonNull
  public final FntTxtView txtShopTitle;

  /**
   * Private, so the only way in is bind, after each child has been checked.
   */
  private SzztPersonTranHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull FntTxtView txtPersonName, @NonNull FntTxtView txtShopTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.txtPersonName = txtPersonName;
    this.txtShopTitle = txtShopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SzztPersonTranHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SzztPersonTranHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the real attach is the addView below, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.szzt_person_tran_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SzztPersonTranHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // First lookup, so a missing logo is reported even if the text views are missing too.
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtPersonName;
      FntTxtView txtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonName == null) {
        break missingId;
      }

      // For example, with txtPersonName present and txtShopTitle absent, the break here leaves id
      // at R.id.txtShopTitle.
      id = R.id.txtShopTitle;
      FntTxtView txtShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShopTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new SzztPersonTranHeaderBinding((LinearLayout) rootView, imgLogo, txtPersonName,
          txtShopTitle);
    }
    // The resource name of the first missing child is appended to the fixed text of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
