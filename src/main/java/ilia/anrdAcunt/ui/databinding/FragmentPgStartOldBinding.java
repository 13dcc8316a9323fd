/*
 * Binds the fragment_pg_start_old layout, a CoordinatorLayout root, to fourteen Buttons, a
 * FloatingActionButton, one GridLayout and one TextView. It follows the same inflate-then-bind
 * path as FragmentPgStartBinding. Unlike that binding, it has no btnBuyBaseVer, btnComm, grdBelow
 * or txtDemoVer. bind checks the seventeen ids in order and either builds the object or throws,
 * naming the first one absent. Fields are final and only read afterwards.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ilia.anrdAcunt.ui.R;

public final class FragmentPgStartOldBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned exactly once, by the constructor that bind calls after every
   * lookup has succeeded, so none is ever null.
   */
  @NonNull
  public final Button btnConfig;

  @NonNull
  public final Button btnExpense;

  @NonNull
  public final Button btnGetMoney;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnHelpInv;

  @NonNull
  public final Button btnHlpPrn;

  @NonNull
  public final Button btnIncome;

  @NonNull
  public final Button btnInventory;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnNewPerson;

  @NonNull
  public final Button btnOtherActions;

  @NonNull
  public final Button btnPayMoney;

  @NonNull
  public final Button btnPersonDeb;

  @NonNull
  public final Button btnPersonTrans;

  @NonNull
  public final FloatingActionButton fabMic;

  @NonNull
  public final GridLayout grd;

  @NonNull
  public final TextView txtSep1;

  /**
   * Private: bind is the only caller, and it passes views in field order.
   */
  private FragmentPgStartOldBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfig, @NonNull Button btnExpense, @NonNull Button btnGetMoney,
      @NonNull Button btnHelp, @NonNull Button btnHelpInv, @NonNull Button btnHlpPrn,
      @NonNull Button btnIncome, @NonNull Button btnInventory, @NonNull Button btnInvoice,
      @NonNull Button btnNewPerson, @NonNull Button btnOtherActions, @NonNull Button btnPayMoney,
      @NonNull Button btnPersonDeb, @NonNull Button btnPersonTrans,
      @NonNull FloatingActionButton fabMic, @NonNull GridLayout grd, @NonNull TextView txtSep1) {
    this.rootView = rootView;
    this.btnConfig = btnConfig;
    this.btnExpense = btnExpense;
    this.btnGetMoney = btnGetMoney;
    this.btnHelp = btnHelp;
    this.btnHelpInv = btnHelpInv;
    this.btnHlpPrn = btnHlpPrn;
    this.btnIncome = btnIncome;
    this.btnInventory = btnInventory;
    this.btnInvoice = btnInvoice;
    this.btnNewPerson = btnNewPerson;
    this.btnOtherActions = btnOtherActions;
    this.btnPayMoney = btnPayMoney;
    this.btnPersonDeb = btnPersonDeb;
    this.btnPersonTrans = btnPersonTrans;
    this.fabMic = fabMic;
    this.grd = grd;
    this.txtSep1 = txtSep1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPgStartOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPgStartOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because false is always passed here; attaching happens below so
    // that the layout root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_pg_start_old, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPgStartOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each search, a failed lookup leaves it naming that view. For
    // example, if btnInvoice is missing, eight buttons are found first, and the message names
    // btnInvoice.
    missingId: {
      id = R.id.btnConfig;
      Button btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btnExpense;
      Button btnExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnExpense == null) {
        break missingId;
      }

      id = R.id.btnGetMoney;
      Button btnGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMoney == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnHelpInv;
      Button btnHelpInv = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpInv == null) {
        break missingId;
      }

      id = R.id.btnHlpPrn;
      Button btnHlpPrn = ViewBindings.findChildViewById(rootView, id);
      if (btnHlpPrn == null) {
        break missingId;
      }

      id = R.id.btnIncome;
      Button btnIncome = ViewBindings.findChildViewById(rootView, id);
      if (btnIncome == null) {
        break missingId;
      }

      id = R.id.btnInventory;
      Button btnInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnInventory == null) {
        break missingId;
      }

      id = R.id.btnInvoice;
      Button btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btnNewPerson;
      Button btnNewPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPerson == null) {
        break missingId;
      }

      id = R.id.btnOtherActions;
      Button btnOtherActions = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherActions == null) {
        break missingId;
      }

      id = R.id.btnPayMoney;
      Button btnPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMoney == null) {
        break missingId;
      }

      id = R.id.btnPersonDeb;
      Button btnPersonDeb = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonDeb == null) {
        break missingId;
      }

      id = R.id.btnPersonTrans;
      Button btnPersonTrans = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonTrans == null) {
        break missingId;
      }

      // The layout uses the id fab_mic, while the field keeps the name fabMic.
      id = R.id.fab_mic;
      FloatingActionButton fabMic = ViewBindings.findChildViewById(rootView, id);
      if (fabMic == null) {
        break missingId;
      }

      id = R.id.grd;
      GridLayout grd = ViewBindings.findChildViewById(rootView, id);
      if (grd == null) {
        break missingId;
      }

      id = R.id.txtSep1;
      TextView txtSep1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSep1 == null) {
        break missingId;
      }

      // Reached only with all seventeen views found. The cast requires rootView to be a
      // CoordinatorLayout, as the layout's root is; any other type throws a ClassCastException.
      return new FragmentPgStartOldBinding((CoordinatorLayout) rootView, btnConfig, btnExpense,
          btnGetMoney, btnHelp, btnHelpInv, btnHlpPrn, btnIncome, btnInventory, btnInvoice,
          btnNewPerson, btnOtherActions, btnPayMoney, btnPersonDeb, btnPersonTrans, fabMic, grd,
          txtSep1);
    }
    // getResourceName maps the leftover numeric id to its package:type/name resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
