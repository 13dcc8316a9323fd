/*
 * Gives typed access to the views of the activity_act_purchase_subs_pos layout through final
 * fields, so callers reach each button, panel and text view without their own lookups. Callers
 * either inflate the layout, which hands the new root to bind, or call bind on a view already
 * inflated from it. bind looks up 26 descendants in a fixed order and builds the instance only
 * when all are found, casting the root to LinearLayout last. The first absent ID stops the search
 * and is reported by name in a NullPointerException, so no partly filled instance ever exists.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActPurchaseSubsPosBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot so the caller can show it, for example
   * with setContentView. The public fields below are views inside its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once from a view bind has already found, so none is null.
   * They are the views in the live tree, so changing their text or visibility changes what is
   * shown.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnBuyDone;

  @NonNull
  public final Button btnBuyPreviosly;

  @NonNull
  public final Button btnInternet;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout layAlreadyBought;

  /**
   * Not every lay-prefixed field is a LinearLayout: layButtons is a RelativeLayout and layDesc a
   * ScrollView, so code must not cast them all alike.
   */
  @NonNull
  public final RelativeLayout layButtons;

  @NonNull
  public final LinearLayout layBuy;

  @NonNull
  public final LinearLayout layBuyDone;

  @NonNull
  public final ScrollView layDesc;

  @NonNull
  public final LinearLayout layLogin;

  @NonNull
  public final LinearLayout layNoInternet;

  @NonNull
  public final LinearLayout layWait;

  @NonNull
  public final ProgressBar pgBarWait;

  @NonNull
  public final TextView txtAlreadyBought;

  @NonNull
  public final TextView txtBuyDesc;

  @NonNull
  public final TextView txtBuyDone;

  @NonNull
  public final TextView txtContractTlt;

  @NonNull
  public final TextView txtDescTlt;

  @NonNull
  public final TextView txtFeatureDesc;

  @NonNull
  public final TextView txtInternetAccess;

  @NonNull
  public final TextView txtLoginDesc;

  @NonNull
  public final TextView txtNoInternetDesc;

  @NonNull
  public final TextView txtPleaseWait;

  @NonNull
  public final TextView txtPlzLogin;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only after checking every view. The constructor itself just stores
   * the references and checks nothing.
   */
  private ActivityActPurchaseSubsPosBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnBuyDone, @NonNull Button btnBuyPreviosly, @NonNull Button btnInternet,
      @NonNull Button btnLogin, @NonNull LinearLayout layAlreadyBought,
      @NonNull RelativeLayout layButtons, @NonNull LinearLayout layBuy,
      @NonNull LinearLayout layBuyDone, @NonNull ScrollView layDesc, @NonNull LinearLayout layLogin,
      @NonNull LinearLayout layNoInternet, @NonNull LinearLayout layWait,
      @NonNull ProgressBar pgBarWait, @NonNull TextView txtAlreadyBought,
      @NonNull TextView txtBuyDesc, @NonNull TextView txtBuyDone, @NonNull TextView txtContractTlt,
      @NonNull TextView txtDescTlt, @NonNull TextView txtFeatureDesc,
      @NonNull TextView txtInternetAccess, @NonNull TextView txtLoginDesc,
      @NonNull TextView txtNoInternetDesc, @NonNull TextView txtPleaseWait,
      @NonNull TextView txtPlzLogin, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnBuyDone = btnBuyDone;
    this.btnBuyPreviosly = btnBuyPreviosly;
    this.btnInternet = btnInternet;
    this.btnLogin = btnLogin;
    this.layAlreadyBought = layAlreadyBought;
    this.layButtons = layButtons;
    this.layBuy = layBuy;
    this.layBuyDone = layBuyDone;
    this.layDesc = layDesc;
    this.layLogin = layLogin;
    this.layNoInternet = layNoInternet;
    this.layWait = layWait;
    this.pgBarWait = pgBarWait;
    this.txtAlreadyBought = txtAlreadyBought;
    this.txtBuyDesc = txtBuyDesc;
    this.txtBuyDone = txtBuyDone;
    this.txtContractTlt = txtContractTlt;
    this.txtDescTlt = txtDescTlt;
    this.txtFeatureDesc = txtFeatureDesc;
    this.txtInternetAccess = txtInternetAccess;
    this.txtLoginDesc = txtLoginDesc;
    this.txtNoInternetDesc = txtNoInternetDesc;
    this.txtPleaseWait = txtPleaseWait;
    this.txtPlzLogin = txtPlzLogin;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same root object on every call. bind already cast it to LinearLayout, so callers
   * get that type with no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout parameters are not resolved against any parent, and
   * the caller must attach the view itself.
   */
  @NonNull
  public static ActivityActPurchaseSubsPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. With attachToParent true, parent must be non-null, because
   * addView is called on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityActPurchaseSubsPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The inflater then returns the root itself rather than
    // parent, while still using a non-null parent to build the root's layout parameters. This
    // keeps root, not parent, as the view searched by bind.
    View root = inflater.inflate(R.layout.activity_act_purchase_subs_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only those from inflate. The root must be a
   * LinearLayout holding all 26 IDs among its descendants, or an exception is thrown.
   */
  @NonNull
  public static ActivityActPurchaseSubsPosBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed, for the message below.
    int id;
    // The labeled block serves as an early exit: any lookup that returns null breaks out, skipping
    // the constructor and falling through to the throw.
    missingId: {
      // Each step writes id before searching, and the order is fixed, so the reported ID is the
      // first missing one in this order. For example, if both btnLogin and txtTitle are absent,
      // only btnLogin is named.
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnBuyDone;
      Button btnBuyDone = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyDone == null) {
        break missingId;
      }

      id = R.id.btnBuyPreviosly;
      Button btnBuyPreviosly = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPreviosly == null) {
        break missingId;
      }

      id = R.id.btnInternet;
      Button btnInternet = ViewBindings.findChildViewById(rootView, id);
      if (btnInternet == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.layAlreadyBought;
      LinearLayout layAlreadyBought = ViewBindings.findChildViewById(rootView, id);
      if (layAlreadyBought == null) {
        break missingId;
      }

      id = R.id.layButtons;
      RelativeLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      id = R.id.layBuy;
      LinearLayout layBuy = ViewBindings.findChildViewById(rootView, id);
      if (layBuy == null) {
        break missingId;
      }

      id = R.id.layBuyDone;
      LinearLayout layBuyDone = ViewBindings.findChildViewById(rootView, id);
      if (layBuyDone == null) {
        break missingId;
      }

      id = R.id.layDesc;
      ScrollView layDesc = ViewBindings.findChildViewById(rootView, id);
      if (layDesc == null) {
        break missingId;
      }

      id = R.id.layLogin;
      LinearLayout layLogin = ViewBindings.findChildViewById(rootView, id);
      if (layLogin == null) {
        break missingId;
      }

      id = R.id.layNoInternet;
      LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layNoInternet == null) {
        break missingId;
      }

      id = R.id.layWait;
      LinearLayout layWait = ViewBindings.findChildViewById(rootView, id);
      if (layWait == null) {
        break missingId;
      }

      id = R.id.pgBarWait;
      ProgressBar pgBarWait = ViewBindings.findChildViewById(rootView, id);
      if (pgBarWait == null) {
        break missingId;
      }

      id = R.id.txtAlreadyBought;
      TextView txtAlreadyBought = ViewBindings.findChildViewById(rootView, id);
      if (txtAlreadyBought == null) {
        break missingId;
      }

      id = R.id.txtBuyDesc;
      TextView txtBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyDesc == null) {
        break missingId;
      }

      id = R.id.txtBuyDone;
      TextView txtBuyDone = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyDone == null) {
        break missingId;
      }

      id = R.id.txtContractTlt;
      TextView txtContractTlt = ViewBindings.findChildViewById(rootView, id);
      if (txtContractTlt == null) {
        break missingId;
      }

      id = R.id.txtDescTlt;
      TextView txtDescTlt = ViewBindings.findChildViewById(rootView, id);
      if (txtDescTlt == null) {
        break missingId;
      }

      id = R.id.txtFeatureDesc;
      TextView txtFeatureDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureDesc == null) {
        break missingId;
      }

      id = R.id.txtInternetAccess;
      TextView txtInternetAccess = ViewBindings.findChildViewById(rootView, id);
      if (txtInternetAccess == null) {
        break missingId;
      }

      id = R.id.txtLoginDesc;
      TextView txtLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginDesc == null) {
        break missingId;
      }

      id = R.id.txtNoInternetDesc;
      TextView txtNoInternetDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInternetDesc == null) {
        break missingId;
      }

      id = R.id.txtPleaseWait;
      TextView txtPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (txtPleaseWait == null) {
        break missingId;
      }

      id = R.id.txtPlzLogin;
      TextView txtPlzLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtPlzLogin == null) {
        break missingId;
      }

      // Last of the 26 lookups; reaching the return below means every one succeeded.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after all children are found. A root of another type that holds every
      // ID fails here with ClassCastException rather than the missing-view message.
      return new ActivityActPurchaseSubsPosBinding((LinearLayout) rootView, btnBuy, btnBuyDone,
          btnBuyPreviosly, btnInternet, btnLogin, layAlreadyBought, layButtons, layBuy, layBuyDone,
          layDesc, layLogin, layNoInternet, layWait, pgBarWait, txtAlreadyBought, txtBuyDesc,
          txtBuyDone, txtContractTlt, txtDescTlt, txtFeatureDesc, txtInternetAccess, txtLoginDesc,
          txtNoInternetDesc, txtPleaseWait, txtPlzLogin, txtTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
