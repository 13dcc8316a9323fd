/*
 * Binds the szzt_invoice_remain_foot layout: a LinearLayout root with six FntTxtView children.
 * bind looks them up in the order szTxtJalsadexApp, txtFooter, txtOldRemain, txtOldRemainLbl,
 * txtTotalRemain, txtTotalRemainLbl, and stops at the first one missing. Only when all six are
 * found does it call the private constructor, so each field of a returned binding is non-null.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.export.pos_print.FntTxtView;
import ilia.anrdAcunt.ui.R;

public final class SzztInvoiceRemainFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FntTxtView szTxtJalsadexApp;

  @NonNull
  public final FntTxtView txtFooter;

  @NonNull
  public final FntTxtView txtOldRemain;

  @NonNull
  public final FntTxtView txtOldRemainLbl;

  @NonNull
  public final FntTxtView txtTotalRemain;

  @NonNull
  public final FntTxtView txtTotalRemainLbl;

  /**
   * Reachable only from bind, which passes children it has already checked for null.
   */
  private SzztInvoiceRemainFootBinding(@NonNull LinearLayout rootView,
      @NonNull FntTxtView szTxtJalsadexApp, @NonNull FntTxtView txtFooter,
      @NonNull FntTxtView txtOldRemain, @NonNull FntTxtView txtOldRemainLbl,
      @NonNull FntTxtView txtTotalRemain, @NonNull FntTxtView txtTotalRemainLbl) {
    this.rootView = rootView;
    this.szTxtJalsadexApp = szTxtJalsadexApp;
    this.txtFooter = txtFooter;
    this.txtOldRemain = txtOldRemain;
    this.txtOldRemainLbl = txtOldRemainLbl;
    this.txtTotalRemain = txtTotalRemain;
    this.txtTotalRemainLbl = txtTotalRemainLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SzztInvoiceRemainFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SzztInvoiceRemainFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens afterwards through addView, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.szzt_invoice_remain_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SzztInvoiceRemainFootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // First in the order, so a layout missing several of these children reports szTxtJalsadexApp
      // if it is one of them.
      id = R.id.szTxtJalsadexApp;
      FntTxtView szTxtJalsadexApp = ViewBindings.findChildViewById(rootView, id);
      if (szTxtJalsadexApp == null) {
        break missingId;
      }

      id = R.id.txtFooter;
      FntTxtView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtOldRemain;
      FntTxtView txtOldRemain = ViewBindings.findChildViewById(rootView, id);
      if (txtOldRemain == null) {
        break missingId;
      }

      // Label and value views are separate ids; a layout that has txtOldRemain but lacks
      // txtOldRemainLbl still fails here.
      id = R.id.txtOldRemainLbl;
      FntTxtView txtOldRemainLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtOldRemainLbl == null) {
        break missingId;
      }

      id = R.id.txtTotalRemain;
      FntTxtView txtTotalRemain = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRemain == null) {
        break missingId;
      }

      // Passing this last check means every lookup succeeded, and control reaches the return
      // below.
      id = R.id.txtTotalRemainLbl;
      FntTxtView txtTotalRemainLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRemainLbl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all child lookups have
      // passed.
      return new SzztInvoiceRemainFootBinding((LinearLayout) rootView, szTxtJalsadexApp, txtFooter,
          txtOldRemain, txtOldRemainLbl, txtTotalRemain, txtTotalRemainLbl);
    }
    // For example, if only txtTotalRemain is missing, id equals R.id.txtTotalRemain and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
