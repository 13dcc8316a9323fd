/*
 * Binds the fragment_pg_bank layout: a ScrollView root containing a GridLayout, grd, and six
 * Buttons. Each inflate overload builds the tree from R.layout.fragment_pg_bank and calls bind.
 * bind looks up the six buttons and then the grid, all beneath the root, before passing them to
 * the private constructor. A missing view stops binding with a NullPointerException that names it,
 * so no instance exists with an unset field.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class FragmentPgBankBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBankLst;

  @NonNull
  public final Button btnBankSMS;

  @NonNull
  public final Button btnCashRep;

  @NonNull
  public final Button btnStatusChequeIn;

  @NonNull
  public final Button btnStatusChequeOut;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final GridLayout grd;

  /**
   * Private: instances come only from bind, after all seven lookups succeeded.
   */
  private FragmentPgBankBinding(@NonNull ScrollView rootView, @NonNull Button btnBankLst,
      @NonNull Button btnBankSMS, @NonNull Button btnCashRep, @NonNull Button btnStatusChequeIn,
      @NonNull Button btnStatusChequeOut, @NonNull Button btnTransfer, @NonNull GridLayout grd) {
    this.rootView = rootView;
    this.btnBankLst = btnBankLst;
    this.btnBankSMS = btnBankSMS;
    this.btnCashRep = btnCashRep;
    this.btnStatusChequeIn = btnStatusChequeIn;
    this.btnStatusChequeOut = btnStatusChequeOut;
    this.btnTransfer = btnTransfer;
    this.grd = grd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPgBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attaching off, so the root carries no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPgBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pg_bank, parent, false);
    // Attaching by hand keeps bind working on the inflated ScrollView; a null parent with
    // attaching on throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPgBankBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Checked in declaration order, btnBankLst first and grd last, so a layout missing both
    // btnTransfer and grd reports btnTransfer.
    missingId: {
      id = R.id.btnBankLst;
      Button btnBankLst = ViewBindings.findChildViewById(rootView, id);
      if (btnBankLst == null) {
        break missingId;
      }

      id = R.id.btnBankSMS;
      Button btnBankSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnBankSMS == null) {
        break missingId;
      }

      id = R.id.btnCashRep;
      Button btnCashRep = ViewBindings.findChildViewById(rootView, id);
      if (btnCashRep == null) {
        break missingId;
      }

      id = R.id.btnStatusChequeIn;
      Button btnStatusChequeIn = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusChequeIn == null) {
        break missingId;
      }

      id = R.id.btnStatusChequeOut;
      Button btnStatusChequeOut = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusChequeOut == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.grd;
      GridLayout grd = ViewBindings.findChildViewById(rootView, id);
      if (grd == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw ClassCastException.
      return new FragmentPgBankBinding((ScrollView) rootView, btnBankLst, btnBankSMS, btnCashRep,
          btnStatusChequeIn, btnStatusChequeOut, btnTransfer, grd);
    }
    // The exception text is the fixed prefix followed by the full resource name of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
