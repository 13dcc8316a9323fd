/*
 * Binds the szzt_invoice_header layout, a LinearLayout root holding one ImageView, imgLogo, and
 * six FntTxtView children. bind looks the seven children up one by one and builds the binding only
 * once all are found, so every public field of a returned instance is non-null. The fields are
 * final and set only by the private constructor, which bind alone calls, either directly or
 * through the inflate overloads.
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

public final class SzztInvoiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final FntTxtView txtInvoiceDate;

  @NonNull
  public final FntTxtView txtInvoiceKind;

  @NonNull
  public final FntTxtView txtInvoiceNum;

  @NonNull
  public final FntTxtView txtPersonName;

  @NonNull
  public final FntTxtView txtShopTitle;

  @NonNull
  public final FntTxtView txtSubTitle;

  /**
   * Private, so the only route in is bind, after every child has been checked.
   */
  private SzztInvoiceHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull FntTxtView txtInvoiceDate, @NonNull FntTxtView txtInvoiceKind,
      @NonNull FntTxtView txtInvoiceNum, @NonNull FntTxtView txtPersonName,
      @NonNull FntTxtView txtShopTitle, @NonNull FntTxtView txtSubTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.txtInvoiceDate = txtInvoiceDate;
    this.txtInvoiceKind = txtInvoiceKind;
    this.txtInvoiceNum = txtInvoiceNum;
    this.txtPersonName = txtPersonName;
    this.txtShopTitle = txtShopTitle;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SzztInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SzztInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the view is attached below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.szzt_invoice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SzztInvoiceHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order fixes which id the error reports: if txtInvoiceNum and txtSubTitle were
      // both absent, the break at txtInvoiceNum comes first and the message names only
      // txtInvoiceNum.
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtInvoiceDate;
      FntTxtView txtInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceDate == null) {
        break missingId;
      }

      id = R.id.txtInvoiceKind;
      FntTxtView txtInvoiceKind = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceKind == null) {
        break missingId;
      }

      // A break here leaves id equal to R.id.txtInvoiceNum, skipping the three lookups that
      // follow.
      id = R.id.txtInvoiceNum;
      FntTxtView txtInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceNum == null) {
        break missingId;
      }

      id = R.id.txtPersonName;
      FntTxtView txtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonName == null) {
        break missingId;
      }

      id = R.id.txtShopTitle;
      FntTxtView txtShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShopTitle == null) {
        break missingId;
      }

      // The last lookup; passing it means all seven children were found.
      id = R.id.txtSubTitle;
      FntTxtView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though every
      // child was found.
      return new SzztInvoiceHeaderBinding((LinearLayout) rootView, imgLogo, txtInvoiceDate,
          txtInvoiceKind, txtInvoiceNum, txtPersonName, txtShopTitle, txtSubTitle);
    }
    // id still holds the failed lookup's value, so getResourceName turns it into a name such as
    // package:id/txtShopTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
