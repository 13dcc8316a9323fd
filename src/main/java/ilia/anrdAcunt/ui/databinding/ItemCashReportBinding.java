/*
 * Binds the item_cash_report row, a RelativeLayout root with six TextViews named amount, balance,
 * date, person, summary and txtBalance. inflate turns the layout into a view tree, adds it to a
 * parent only on request, and hands it to bind. bind looks up the six children in that order and
 * fails fast on the first one that is absent.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ItemCashReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView txtBalance;

  private ItemCashReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView balance, @NonNull TextView date, @NonNull TextView person,
      @NonNull TextView summary, @NonNull TextView txtBalance) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.date = date;
    this.person = person;
    this.summary = summary;
    this.txtBalance = txtBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created detached and with no parent layout params; the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; root is always the inflated
    // row.
    View root = inflater.inflate(R.layout.item_cash_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id records the lookup in progress, so after a break it holds the id that failed. With amount
    // and balance found but date missing, id is R.id.date.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // balance and txtBalance are separate ids, and both must be present.
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemCashReportBinding((RelativeLayout) rootView, amount, balance, date, person,
          summary, txtBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
