/*
 * Binds the activity_act_adv_rep_lst layout, a ScrollView root holding ten buttons that are
 * exposed as public final fields. Callers get an instance from inflate, which inflates the layout
 * and hands the root to bind, or from bind on a view already inflated. bind resolves each button
 * ID in a fixed order. It calls the private constructor only when all ten are found, so a returned
 * binding never holds a null field; otherwise it throws a NullPointerException naming the first ID
 * not found.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActAdvRepLstBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to ScrollView, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdvInvRemain;

  @NonNull
  public final Button btnAdvRepExpense;

  @NonNull
  public final Button btnAdvRepIncome;

  @NonNull
  public final Button btnAdvRepLstAnbar;

  @NonNull
  public final Button btnArticlesProfit;

  @NonNull
  public final Button btnArticlesSell;

  @NonNull
  public final Button btnBuyInvoices;

  @NonNull
  public final Button btnRetBuyInvoices;

  @NonNull
  public final Button btnRetSellInvoices;

  @NonNull
  public final Button btnSellInvoices;

  /**
   * Private, so bind is the only path that creates a binding, which keeps every field non-null.
   */
  private ActivityActAdvRepLstBinding(@NonNull ScrollView rootView, @NonNull Button btnAdvInvRemain,
      @NonNull Button btnAdvRepExpense, @NonNull Button btnAdvRepIncome,
      @NonNull Button btnAdvRepLstAnbar, @NonNull Button btnArticlesProfit,
      @NonNull Button btnArticlesSell, @NonNull Button btnBuyInvoices,
      @NonNull Button btnRetBuyInvoices, @NonNull Button btnRetSellInvoices,
      @NonNull Button btnSellInvoices) {
    this.rootView = rootView;
    this.btnAdvInvRemain = btnAdvInvRemain;
    this.btnAdvRepExpense = btnAdvRepExpense;
    this.btnAdvRepIncome = btnAdvRepIncome;
    this.btnAdvRepLstAnbar = btnAdvRepLstAnbar;
    this.btnArticlesProfit = btnArticlesProfit;
    this.btnArticlesSell = btnArticlesSell;
    this.btnBuyInvoices = btnBuyInvoices;
    this.btnRetBuyInvoices = btnRetBuyInvoices;
    this.btnRetSellInvoices = btnRetSellInvoices;
    this.btnSellInvoices = btnSellInvoices;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActAdvRepLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAdvRepLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters built for it. Attachment is still
    // always false here and is done by hand below, so the inflater returns the layout's own root,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_act_adv_rep_lst, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActAdvRepLstBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. When control leaves
    // the block, id still holds the ID whose lookup failed.
    missingId: {
      id = R.id.btnAdvInvRemain;
      // findChildViewById returns whatever type the assignment asks for, so a view with this ID
      // that is not a Button would fail here with a ClassCastException.
      Button btnAdvInvRemain = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvInvRemain == null) {
        break missingId;
      }

      id = R.id.btnAdvRepExpense;
      Button btnAdvRepExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvRepExpense == null) {
        break missingId;
      }

      id = R.id.btnAdvRepIncome;
      Button btnAdvRepIncome = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvRepIncome == null) {
        break missingId;
      }

      id = R.id.btnAdvRepLstAnbar;
      Button btnAdvRepLstAnbar = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvRepLstAnbar == null) {
        break missingId;
      }

      id = R.id.btnArticlesProfit;
      Button btnArticlesProfit = ViewBindings.findChildViewById(rootView, id);
      if (btnArticlesProfit == null) {
        break missingId;
      }

      id = R.id.btnArticlesSell;
      Button btnArticlesSell = ViewBindings.findChildViewById(rootView, id);
      if (btnArticlesSell == null) {
        break missingId;
      }

      id = R.id.btnBuyInvoices;
      Button btnBuyInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyInvoices == null) {
        break missingId;
      }

      id = R.id.btnRetBuyInvoices;
      Button btnRetBuyInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnRetBuyInvoices == null) {
        break missingId;
      }

      id = R.id.btnRetSellInvoices;
      Button btnRetSellInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnRetSellInvoices == null) {
        break missingId;
      }

      id = R.id.btnSellInvoices;
      Button btnSellInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnSellInvoices == null) {
        break missingId;
      }

      return new ActivityActAdvRepLstBinding((ScrollView) rootView, btnAdvInvRemain,
          btnAdvRepExpense, btnAdvRepIncome, btnAdvRepLstAnbar, btnArticlesProfit,
          btnArticlesSell, btnBuyInvoices, btnRetBuyInvoices, btnRetSellInvoices,
          btnSellInvoices);
    }
    // Turns the numeric ID into its full resource name, such as package:id/btnSellInvoices, so the
    // exception message names the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
