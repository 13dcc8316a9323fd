/*
 * Binds the item_cheque_out row layout: a RelativeLayout root with six TextViews, amount, bank,
 * date, num, person and status. Every binding comes from bind, either through inflate or called
 * directly. bind builds one only after all six ids resolve beneath the root, so callers can use
 * the public fields without null checks.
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

public final class ItemChequeOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView status;

  private ItemChequeOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView bank, @NonNull TextView date, @NonNull TextView num,
      @NonNull TextView person, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.bank = bank;
    this.date = date;
    this.num = num;
    this.person = person;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChequeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChequeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the row, so the lookups below search the row's children.
    View root = inflater.inflate(R.layout.item_cheque_out, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChequeOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups stop at the first null, so if both num and status are missing, only num is reported.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is only cast, which requires a RelativeLayout.
      return new ItemChequeOutBinding((RelativeLayout) rootView, amount, bank, date, num, person,
          status);
    }
    // The id is resolved through the root's own Resources, so the message carries the full
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
