/*
 * Binds the five text views of the item_daily_book layout so a list row can be filled without
 * repeated view lookups. Both inflate overloads build the row and then call bind, and bind can
 * also be called directly on a row that is already inflated. bind checks every required child
 * before it builds the holder, so an instance never exists with a null field.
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

public final class ItemDailyBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowDate;

  @NonNull
  public final TextView rowDesc;

  @NonNull
  public final TextView rowFullName;

  @NonNull
  public final TextView rowMoney;

  @NonNull
  public final TextView txtColor;

  private ItemDailyBookBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowDate,
      @NonNull TextView rowDesc, @NonNull TextView rowFullName, @NonNull TextView rowMoney,
      @NonNull TextView txtColor) {
    this.rootView = rootView;
    this.rowDate = rowDate;
    this.rowDesc = rowDesc;
    this.rowFullName = rowFullName;
    this.rowMoney = rowMoney;
    this.txtColor = txtColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the row's root have no container to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row itself rather than the parent, which is what
    // bind and getRoot expect. Attaching, when asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.item_daily_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it checks, so the first absent child decides the error. For
    // example, if rowDate is found and rowDesc is missing, the break leaves id at R.id.rowDesc and
    // rowFullName is never searched.
    missingId: {
      id = R.id.rowDate;
      TextView rowDate = ViewBindings.findChildViewById(rootView, id);
      if (rowDate == null) {
        break missingId;
      }

      id = R.id.rowDesc;
      TextView rowDesc = ViewBindings.findChildViewById(rootView, id);
      if (rowDesc == null) {
        break missingId;
      }

      id = R.id.rowFullName;
      TextView rowFullName = ViewBindings.findChildViewById(rootView, id);
      if (rowFullName == null) {
        break missingId;
      }

      id = R.id.rowMoney;
      TextView rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      id = R.id.txtColor;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemDailyBookBinding((RelativeLayout) rootView, rowDate, rowDesc, rowFullName,
          rowMoney, txtColor);
    }
    // Reached only through a break. The resource name lets the message name the absent view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
