/*
 * Binds the fragment_pg_rep layout: a ScrollView root containing a GridLayout, grd, and ten
 * Buttons. Either inflate overload creates the tree from R.layout.fragment_pg_rep and forwards its
 * root to bind. bind looks up each of the eleven children in field order and stops at the first
 * one it cannot find. Only when all are present does bind cast the root and call the private
 * constructor, so every public field of a returned binding refers to a view of that one tree.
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

public final class FragmentPgRepBinding implements ViewBinding {
  /**
   * Returned by getRoot; the eleven child fields are all found beneath it, not on it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdvRep;

  @NonNull
  public final Button btnChequeIn;

  @NonNull
  public final Button btnChequeOut;

  @NonNull
  public final Button btnDailyBook;

  @NonNull
  public final Button btnExpense;

  @NonNull
  public final Button btnIncome;

  @NonNull
  public final Button btnPreSellInvoice;

  @NonNull
  public final Button btnReportBuy;

  @NonNull
  public final Button btnReportDaily;

  @NonNull
  public final Button btnReportMonth;

  @NonNull
  public final GridLayout grd;

  /**
   * Private, so the only way to obtain an instance is bind, after every lookup has returned a
   * non-null view.
   */
  private FragmentPgRepBinding(@NonNull ScrollView rootView, @NonNull Button btnAdvRep,
      @NonNull Button btnChequeIn, @NonNull Button btnChequeOut, @NonNull Button btnDailyBook,
      @NonNull Button btnExpense, @NonNull Button btnIncome, @NonNull Button btnPreSellInvoice,
      @NonNull Button btnReportBuy, @NonNull Button btnReportDaily, @NonNull Button btnReportMonth,
      @NonNull GridLayout grd) {
    this.rootView = rootView;
    this.btnAdvRep = btnAdvRep;
    this.btnChequeIn = btnChequeIn;
    this.btnChequeOut = btnChequeOut;
    this.btnDailyBook = btnDailyBook;
    this.btnExpense = btnExpense;
    this.btnIncome = btnIncome;
    this.btnPreSellInvoice = btnPreSellInvoice;
    this.btnReportBuy = btnReportBuy;
    this.btnReportDaily = btnReportDaily;
    this.btnReportMonth = btnReportMonth;
    this.grd = grd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPgRepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the inflated ScrollView is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPgRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ScrollView itself, which is what bind needs;
    // attaching, if asked for, follows by addView.
    View root = inflater.inflate(R.layout.fragment_pg_rep, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; a null parent in that case throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPgRepBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // The lookup order fixes which name is reported: with btnExpense and btnReportMonth both
    // absent, the message names btnExpense, since it is tried fifth and the other tenth.
    missingId: {
      id = R.id.btnAdvRep;
      Button btnAdvRep = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvRep == null) {
        break missingId;
      }

      id = R.id.btnChequeIn;
      Button btnChequeIn = ViewBindings.findChildViewById(rootView, id);
      if (btnChequeIn == null) {
        break missingId;
      }

      id = R.id.btnChequeOut;
      Button btnChequeOut = ViewBindings.findChildViewById(rootView, id);
      if (btnChequeOut == null) {
        break missingId;
      }

      id = R.id.btnDailyBook;
      Button btnDailyBook = ViewBindings.findChildViewById(rootView, id);
      if (btnDailyBook == null) {
        break missingId;
      }

      id = R.id.btnExpense;
      Button btnExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnExpense == null) {
        break missingId;
      }

      id = R.id.btnIncome;
      Button btnIncome = ViewBindings.findChildViewById(rootView, id);
      if (btnIncome == null) {
        break missingId;
      }

      id = R.id.btnPreSellInvoice;
      Button btnPreSellInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPreSellInvoice == null) {
        break missingId;
      }

      id = R.id.btnReportBuy;
      Button btnReportBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnReportBuy == null) {
        break missingId;
      }

      id = R.id.btnReportDaily;
      Button btnReportDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnReportDaily == null) {
        break missingId;
      }

      id = R.id.btnReportMonth;
      Button btnReportMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnReportMonth == null) {
        break missingId;
      }

      id = R.id.grd;
      GridLayout grd = ViewBindings.findChildViewById(rootView, id);
      if (grd == null) {
        break missingId;
      }

      // The cast is done last, so a wrong root type only surfaces as ClassCastException after all
      // eleven children were found.
      return new FragmentPgRepBinding((ScrollView) rootView, btnAdvRep, btnChequeIn, btnChequeOut,
          btnDailyBook, btnExpense, btnIncome, btnPreSellInvoice, btnReportBuy, btnReportDaily,
          btnReportMonth, grd);
    }
    // Builds the message from the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
