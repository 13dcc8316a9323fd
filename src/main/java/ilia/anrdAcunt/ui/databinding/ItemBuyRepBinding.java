/*
 * Binds the item_buy_rep row: a RelativeLayout root holding seven TextViews, rowArticle, rowCount,
 * rowDate, rowMoney, rowPerson, rowUnit and txtProfit. Either inflate overload builds the row from
 * the layout and passes it to bind, and bind can also wrap a row inflated elsewhere. bind searches
 * below the root for each id in field order. It returns a binding holding all seven views or
 * throws for the first id it cannot find.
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

public final class ItemBuyRepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowArticle;

  @NonNull
  public final TextView rowCount;

  @NonNull
  public final TextView rowDate;

  @NonNull
  public final TextView rowMoney;

  @NonNull
  public final TextView rowPerson;

  @NonNull
  public final TextView rowUnit;

  @NonNull
  public final TextView txtProfit;

  private ItemBuyRepBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowArticle,
      @NonNull TextView rowCount, @NonNull TextView rowDate, @NonNull TextView rowMoney,
      @NonNull TextView rowPerson, @NonNull TextView rowUnit, @NonNull TextView txtProfit) {
    this.rootView = rootView;
    this.rowArticle = rowArticle;
    this.rowCount = rowCount;
    this.rowDate = rowDate;
    this.rowMoney = rowMoney;
    this.rowPerson = rowPerson;
    this.rowUnit = rowUnit;
    this.txtProfit = txtProfit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyRepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the row's root, so the
    // layout_ attributes on its root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buy_rep, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The attach happens after inflation so that bind still
      // receives the row.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyRepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This is the first lookup: if rowArticle is missing, nothing else is searched and the
      // message names rowArticle.
      id = R.id.rowArticle;
      TextView rowArticle = ViewBindings.findChildViewById(rootView, id);
      if (rowArticle == null) {
        break missingId;
      }

      id = R.id.rowCount;
      TextView rowCount = ViewBindings.findChildViewById(rootView, id);
      if (rowCount == null) {
        break missingId;
      }

      id = R.id.rowDate;
      TextView rowDate = ViewBindings.findChildViewById(rootView, id);
      if (rowDate == null) {
        break missingId;
      }

      id = R.id.rowMoney;
      TextView rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      id = R.id.rowPerson;
      TextView rowPerson = ViewBindings.findChildViewById(rootView, id);
      if (rowPerson == null) {
        break missingId;
      }

      id = R.id.rowUnit;
      TextView rowUnit = ViewBindings.findChildViewById(rootView, id);
      if (rowUnit == null) {
        break missingId;
      }

      // This is the last lookup; the error names txtProfit only when the six views before it were
      // all found.
      id = R.id.txtProfit;
      TextView txtProfit = ViewBindings.findChildViewById(rootView, id);
      if (txtProfit == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each lookup either succeeded or broke
      // out.
      return new ItemBuyRepBinding((RelativeLayout) rootView, rowArticle, rowCount, rowDate,
          rowMoney, rowPerson, rowUnit, txtProfit);
    }
    // For example, a missing rowUnit yields a message ending in the resource name of R.id.rowUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
