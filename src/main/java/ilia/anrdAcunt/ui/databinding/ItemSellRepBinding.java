/*
 * Binds the sales report row layout to seven typed TextView fields: article, count, date, money,
 * person, unit and profit. inflate builds R.layout.item_sell_rep and passes it to bind. bind
 * checks the ids in a fixed order and returns an instance only when every one is found. Callers
 * then write text into the fields and show getRoot.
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

public final class ItemSellRepBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, done only after every child is found; a root of any other type
   * throws ClassCastException there.
   */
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

  private ItemSellRepBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowArticle,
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
  public static ItemSellRepBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: no parent and no attach, so the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the return value is the row and not the parent; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_sell_rep, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellRepBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first missing one.
    int id;
    missingId: {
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

      id = R.id.txtProfit;
      TextView txtProfit = ViewBindings.findChildViewById(rootView, id);
      if (txtProfit == null) {
        break missingId;
      }

      return new ItemSellRepBinding((RelativeLayout) rootView, rowArticle, rowCount, rowDate,
          rowMoney, rowPerson, rowUnit, txtProfit);
    }
    // Lookups run rowArticle, rowCount, rowDate, rowMoney, rowPerson, rowUnit, txtProfit; if
    // rowDate and txtProfit are both missing, id still holds rowDate when the block exits, so only
    // rowDate is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
