/*
 * Gives typed access to the views of the activity_act_filt_cheque layout, a LinearLayout root
 * holding two buttons, six check boxes, a scroll view and two text views. Both inflate overloads
 * inflate the layout and pass the root to bind. bind can also be called directly on a root
 * inflated elsewhere. It looks up each child by id and builds the object only if all eleven are
 * found; otherwise it throws, so no field of a constructed instance is null.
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

public final class ActivityActFiltChequeBinding implements ViewBinding {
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
   * Private, so instances only come from bind, after every argument has been checked against null.
   */
  private ActivityActFiltChequeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull CheckBox chkCashedInBank, @NonNull CheckBox chkCashedInCashBox,
      @NonNull CheckBox chkChequeDate, @NonNull CheckBox chkNotCashed,
      @NonNull CheckBox chkSaveFilter, @NonNull CheckBox chkSpent, @NonNull ScrollView scbar,
      @NonNull TextView txtChequeDate, @NonNull TextView txtTitle) {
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
  public static ActivityActFiltChequeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActFiltChequeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; a non-null parent still lets it build the root's layout params.
    View root = inflater.inflate(R.layout.activity_act_filt_cheque, parent, false);
    // Attaching needs a real parent: true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActFiltChequeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    // The lookups stop at the first null, so with several views absent the message names the
    // earliest in this order; with btnOK and txtTitle both missing, id is R.id.btnOK at the break.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the whole subtree of rootView, not only its direct children.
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

      // Reached only when all lookups succeeded; a root that is not a LinearLayout fails here with
      // a ClassCastException.
      return new ActivityActFiltChequeBinding((LinearLayout) rootView, btnCancel, btnOK,
          chkCashedInBank, chkCashedInCashBox, chkChequeDate, chkNotCashed, chkSaveFilter, chkSpent,
          scbar, txtChequeDate, txtTitle);
    }
    // Reached only through a break, since the block otherwise returns; the numeric id is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
