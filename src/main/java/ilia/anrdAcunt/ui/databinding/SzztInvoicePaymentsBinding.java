/*
 * Binds the szzt_invoice_payments layout, a LinearLayout root with two FntTxtView children,
 * txtInvoiceTotal and txtPayments. bind looks them up in that order and constructs the binding
 * only when both are present. Otherwise it throws a NullPointerException naming the first one
 * missing.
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

public final class SzztInvoicePaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FntTxtView txtInvoiceTotal;

  @NonNull
  public final FntTxtView txtPayments;

  private SzztInvoicePaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull FntTxtView txtInvoiceTotal, @NonNull FntTxtView txtPayments) {
    this.rootView = rootView;
    this.txtInvoiceTotal = txtInvoiceTotal;
    this.txtPayments = txtPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SzztInvoicePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SzztInvoicePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.szzt_invoice_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SzztInvoicePaymentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked before txtPayments, so if both are missing the error names txtInvoiceTotal.
      id = R.id.txtInvoiceTotal;
      FntTxtView txtInvoiceTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceTotal == null) {
        break missingId;
      }

      // Reached only after txtInvoiceTotal was found; a miss here reports txtPayments.
      id = R.id.txtPayments;
      FntTxtView txtPayments = ViewBindings.findChildViewById(rootView, id);
      if (txtPayments == null) {
        break missingId;
      }

      // The root's own type is checked only by this cast, which throws ClassCastException for a
      // non-LinearLayout.
      return new SzztInvoicePaymentsBinding((LinearLayout) rootView, txtInvoiceTotal, txtPayments);
    }
    // id identifies the first child not found, and its full resource name is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
