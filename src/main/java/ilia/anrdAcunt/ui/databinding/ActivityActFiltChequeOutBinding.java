/*
 * Binds the activity_act_filt_cheque_out layout to final fields, with the same eleven child views
 * by id and type as ActivityActFiltChequeBinding but under its own layout resource. Callers get an
 * instance from an inflate overload or from bind on an existing root, and inflate always ends in
 * bind. Every view is required: bind either returns an instance with all fields set or throws,
 * naming the first missing id.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActFiltChequeOutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final CheckBox chkCashedInBank;

  @NonNull
  public final CheckBox chkCashedInCashBox;

  @NonNull
  public final CheckBox chkChequeDate;

  @NonNull
  public final CheckBox chkNotCashed;

  @NonNull
  public final CheckBox chkSaveFilter;

  @NonNull
  public final CheckBox chkSpent;

  @NonNull
  public final ScrollView scbar;

  @NonNull
  public final TextView txtChequeDate;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, so each argument is already known to be non-null.
   */
  private ActivityActFiltChequeOutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOK, @NonNull CheckBox chkCashedInBank,
      @NonNull CheckBox chkCashedInCashBox, @NonNull CheckBox chkChequeDate,
      @NonNull CheckBox chkNotCashed, @NonNull CheckBox chkSaveFilter, @NonNull CheckBox chkSpent,
      @NonNull ScrollView scbar, @NonNull TextView txtChequeDate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.chkCashedInBank = chkCashedInBank;
    this.chkCashedInCashBox = chkCashedInCashBox;
    this.chkChequeDate = chkChequeDate;
    this.chkNotCashed = chkNotCashed;
    this.chkSaveFilter = chkSaveFilter;
    this.chkSpent = chkSpent;
    this.scbar = scbar;
    this.txtChequeDate = txtChequeDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActFiltChequeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching: the root comes back detached and its layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActFiltChequeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens separately below, so the
    // returned view is always the inflated root.
    View root = inflater.inflate(R.layout.activity_act_filt_cheque_out, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActFiltChequeOutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    // Order matters only for the error: lookups follow this sequence and the first null ends the
    // block, so a layout lacking both chkSpent and scbar reports chkSpent.
    missingId: {
      id = R.id.btnCancel;
      // A found view of another class would fail the implicit cast to Button at this assignment
      // with a ClassCastException.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.chkCashedInBank;
      CheckBox chkCashedInBank = ViewBindings.findChildViewById(rootView, id);
      if (chkCashedInBank == null) {
        break missingId;
      }

      id = R.id.chkCashedInCashBox;
      CheckBox chkCashedInCashBox = ViewBindings.findChildViewById(rootView, id);
      if (chkCashedInCashBox == null) {
        break missingId;
      }

      id = R.id.chkChequeDate;
      CheckBox chkChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (chkChequeDate == null) {
        break missingId;
      }

      id = R.id.chkNotCashed;
      CheckBox chkNotCashed = ViewBindings.findChildViewById(rootView, id);
      if (chkNotCashed == null) {
        break missingId;
      }

      id = R.id.chkSaveFilter;
      CheckBox chkSaveFilter = ViewBindings.findChildViewById(rootView, id);
      if (chkSaveFilter == null) {
        break missingId;
      }

      id = R.id.chkSpent;
      CheckBox chkSpent = ViewBindings.findChildViewById(rootView, id);
      if (chkSpent == null) {
        break missingId;
      }

      id = R.id.scbar;
      ScrollView scbar = ViewBindings.findChildViewById(rootView, id);
      if (scbar == null) {
        break missingId;
      }

      id = R.id.txtChequeDate;
      TextView txtChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChequeDate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All eleven checks passed; the root must be a LinearLayout or this cast throws.
      return new ActivityActFiltChequeOutBinding((LinearLayout) rootView, btnCancel, btnOK,
          chkCashedInBank, chkCashedInCashBox, chkChequeDate, chkNotCashed, chkSaveFilter, chkSpent,
          scbar, txtChequeDate, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, e.g. one ending in id/chkSpent,
    // so the message shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
