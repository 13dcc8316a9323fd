/*
 * Binds the fragment_pg_start layout, whose root is a CoordinatorLayout, to typed fields: sixteen
 * Buttons, a FloatingActionButton, two GridLayouts and two TextViews. inflate creates the views
 * and delegates to bind. bind finds every required child by id in declaration order. It stops at
 * the first one that is absent and throws with its resource name; otherwise it hands all
 * twenty-one to the private constructor. The resulting object only stores those references and
 * never reassigns them.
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

public final class FragmentPgStartBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CoordinatorLayout, so no cast is needed when the root is used as
   * a View or a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and bind never reaches that
   * constructor with a null view.
   */
  @NonNull
  public final Button btnBuyBaseVer;

  @NonNull
  public final Button btnComm;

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

  /**
   * grd and grdBelow are resolved by their own ids, searched from rootView. The buttons are found
   * the same way, independently of which grid holds them.
   */
  @NonNull
  public final GridLayout grd;

  @NonNull
  public final GridLayout grdBelow;

  @NonNull
  public final TextView txtDemoVer;

  @NonNull
  public final TextView txtSep1;

  /**
   * Private, so instances exist only after bind has confirmed that all twenty-one views are
   * present.
   */
  private FragmentPgStartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnBuyBaseVer, @NonNull Button btnComm, @NonNull Button btnConfig,
      @NonNull Button btnExpense, @NonNull Button btnGetMoney, @NonNull Button btnHelp,
      @NonNull Button btnHelpInv, @NonNull Button btnHlpPrn, @NonNull Button btnIncome,
      @NonNull Button btnInventory, @NonNull Button btnInvoice, @NonNull Button btnNewPerson,
      @NonNull Button btnOtherActions, @NonNull Button btnPayMoney, @NonNull Button btnPersonDeb,
      @NonNull Button btnPersonTrans, @NonNull FloatingActionButton fabMic, @NonNull GridLayout grd,
      @NonNull GridLayout grdBelow, @NonNull TextView txtDemoVer, @NonNull TextView txtSep1) {
    this.rootView = rootView;
    this.btnBuyBaseVer = btnBuyBaseVer;
    this.btnComm = btnComm;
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
    this.grdBelow = grdBelow;
    this.txtDemoVer = txtDemoVer;
    this.txtSep1 = txtSep1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPgStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not built from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPgStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root itself; parent
    // is passed only so layout params can be derived from it.
    View root = inflater.inflate(R.layout.fragment_pg_start, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPgStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every search, so breaking out leaves the first missing id behind.
    // For example, if grd is absent, the sixteen buttons and fabMic are found first, and the
    // eighteenth step breaks with id set to grd.
    missingId: {
      id = R.id.btnBuyBaseVer;
      Button btnBuyBaseVer = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyBaseVer == null) {
        break missingId;
      }

      id = R.id.btnComm;
      Button btnComm = ViewBindings.findChildViewById(rootView, id);
      if (btnComm == null) {
        break missingId;
      }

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

      // This layout id is fab_mic, while the local variable and the field are named fabMic;
      // searching the layout for fabMic finds nothing.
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

      id = R.id.grdBelow;
      GridLayout grdBelow = ViewBindings.findChildViewById(rootView, id);
      if (grdBelow == null) {
        break missingId;
      }

      id = R.id.txtDemoVer;
      TextView txtDemoVer = ViewBindings.findChildViewById(rootView, id);
      if (txtDemoVer == null) {
        break missingId;
      }

      id = R.id.txtSep1;
      TextView txtSep1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSep1 == null) {
        break missingId;
      }

      // All twenty-one views exist when this line runs. The cast requires rootView to be the
      // CoordinatorLayout root of fragment_pg_start; another root type throws a
      // ClassCastException.
      return new FragmentPgStartBinding((CoordinatorLayout) rootView, btnBuyBaseVer, btnComm,
          btnConfig, btnExpense, btnGetMoney, btnHelp, btnHelpInv, btnHlpPrn, btnIncome,
          btnInventory, btnInvoice, btnNewPerson, btnOtherActions, btnPayMoney, btnPersonDeb,
          btnPersonTrans, fabMic, grd, grdBelow, txtDemoVer, txtSep1);
    }
    // Converts the id left by the break into its package:type/name resource name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
