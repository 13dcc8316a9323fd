/*
 * Holds typed references to the thirty-one required views of one inflated layout whose root is a
 * LinearLayout. These are six buttons, six LinearLayout containers, two ScrollViews, a progress
 * bar, a radio group, two radio buttons and thirteen text views. The inflate overloads produce a
 * detached root and pass it to bind, which resolves every id under that root in declaration order.
 * bind reaches the private constructor only after all thirty-one lookups return a view; otherwise
 * it throws with the name of the first missing id, so a binding either exists complete or not at
 * all.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActPurchaseSubsBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout; bind casts the inflated root to that type, so a
   * layout with another root type cannot produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All thirty-one view fields are public final and set once from bind's lookups; the binding
   * keeps these views reachable for as long as it is itself referenced.
   */
  @NonNull
  public final Button btnBuyDone;

  @NonNull
  public final Button btnBuyPreviosly;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnSubsDuration;

  @NonNull
  public final Button btnUpgradeGold;

  @NonNull
  public final Button btnUpgradePro;

  @NonNull
  public final LinearLayout layAlreadyBought;

  @NonNull
  public final LinearLayout layBuy;

  @NonNull
  public final LinearLayout layBuyDone;

  @NonNull
  public final ScrollView layDesc;

  @NonNull
  public final LinearLayout layPickDuration;

  @NonNull
  public final LinearLayout layRetry;

  @NonNull
  public final LinearLayout layWait;

  @NonNull
  public final ProgressBar pgBarWait;

  /**
   * The RadioGroup and the two RadioButtons below are bound as three separate fields, each found
   * by its own id, so the buttons are reachable without going through radDuraion.
   */
  @NonNull
  public final RadioGroup radDuraion;

  @NonNull
  public final RadioButton radMonthly;

  @NonNull
  public final RadioButton radYearly;

  @NonNull
  public final TextView retryDesc;

  @NonNull
  public final ScrollView scrDuration;

  @NonNull
  public final TextView txtAlreadyBought;

  @NonNull
  public final TextView txtBuyDone;

  @NonNull
  public final TextView txtDemoDesc;

  @NonNull
  public final TextView txtDemoDesc2;

  @NonNull
  public final TextView txtDurTlt;

  @NonNull
  public final TextView txtGoldDesc;

  @NonNull
  public final TextView txtGoldTlt;

  @NonNull
  public final TextView txtPickSubs;

  @NonNull
  public final TextView txtPleaseWait;

  @NonNull
  public final TextView txtProDesc;

  @NonNull
  public final TextView txtProDuration;

  @NonNull
  public final TextView txtProTlt;

  /**
   * Private and called only from bind with views that have all been checked. Many parameters share
   * a type, so the compiler would not catch two TextViews passed in the wrong order; bind's
   * argument list must follow this parameter order exactly.
   */
  private ActivityActPurchaseSubsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuyDone, @NonNull Button btnBuyPreviosly, @NonNull Button btnRetry,
      @NonNull Button btnSubsDuration, @NonNull Button btnUpgradeGold,
      @NonNull Button btnUpgradePro, @NonNull LinearLayout layAlreadyBought,
      @NonNull LinearLayout layBuy, @NonNull LinearLayout layBuyDone, @NonNull ScrollView layDesc,
      @NonNull LinearLayout layPickDuration, @NonNull LinearLayout layRetry,
      @NonNull LinearLayout layWait, @NonNull ProgressBar pgBarWait,
      @NonNull RadioGroup radDuraion, @NonNull RadioButton radMonthly,
      @NonNull RadioButton radYearly, @NonNull TextView retryDesc, @NonNull ScrollView scrDuration,
      @NonNull TextView txtAlreadyBought, @NonNull TextView txtBuyDone,
      @NonNull TextView txtDemoDesc, @NonNull TextView txtDemoDesc2, @NonNull TextView txtDurTlt,
      @NonNull TextView txtGoldDesc, @NonNull TextView txtGoldTlt, @NonNull TextView txtPickSubs,
      @NonNull TextView txtPleaseWait, @NonNull TextView txtProDesc, @NonNull TextView txtProDuration,
      @NonNull TextView txtProTlt) {
    // Assignments only; the fields refer to the very view objects bind found, so changes made
    // through a field show on screen.
    this.rootView = rootView;
    this.btnBuyDone = btnBuyDone;
    this.btnBuyPreviosly = btnBuyPreviosly;
    this.btnRetry = btnRetry;
    this.btnSubsDuration = btnSubsDuration;
    this.btnUpgradeGold = btnUpgradeGold;
    this.btnUpgradePro = btnUpgradePro;
    this.layAlreadyBought = layAlreadyBought;
    this.layBuy = layBuy;
    this.layBuyDone = layBuyDone;
    this.layDesc = layDesc;
    this.layPickDuration = layPickDuration;
    this.layRetry = layRetry;
    this.layWait = layWait;
    this.pgBarWait = pgBarWait;
    this.radDuraion = radDuraion;
    this.radMonthly = radMonthly;
    this.radYearly = radYearly;
    this.retryDesc = retryDesc;
    this.scrDuration = scrDuration;
    this.txtAlreadyBought = txtAlreadyBought;
    this.txtBuyDone = txtBuyDone;
    this.txtDemoDesc = txtDemoDesc;
    this.txtDemoDesc2 = txtDemoDesc2;
    this.txtDurTlt = txtDurTlt;
    this.txtGoldDesc = txtGoldDesc;
    this.txtGoldTlt = txtGoldTlt;
    this.txtPickSubs = txtPickSubs;
    this.txtPleaseWait = txtPleaseWait;
    this.txtProDesc = txtProDesc;
    this.txtProDuration = txtProDuration;
    this.txtProTlt = txtProTlt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; it is the view that inflate added to a parent, if it
    // was asked to.
    return rootView;
  }

  @NonNull
  public static ActivityActPurchaseSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPurchaseSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout root itself; passing true would
    // return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_act_purchase_subs, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so a missing id throws after
    // the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActPurchaseSubsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below, with its id kept in id.
    int id;
    missingId: {
      // Lookups follow declaration order and stop at the first null, so a layout missing several
      // of the thirty-one ids reports them one at a time, earliest first, across successive runs.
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

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSubsDuration;
      Button btnSubsDuration = ViewBindings.findChildViewById(rootView, id);
      if (btnSubsDuration == null) {
        break missingId;
      }

      id = R.id.btnUpgradeGold;
      Button btnUpgradeGold = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeGold == null) {
        break missingId;
      }

      id = R.id.btnUpgradePro;
      Button btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      id = R.id.layAlreadyBought;
      LinearLayout layAlreadyBought = ViewBindings.findChildViewById(rootView, id);
      if (layAlreadyBought == null) {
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
      // layDesc is looked up as a ScrollView; if the widget with this id is of another type, the
      // implicit cast at this assignment throws ClassCastException before the null check, so the
      // missing-view message never appears.
      ScrollView layDesc = ViewBindings.findChildViewById(rootView, id);
      if (layDesc == null) {
        break missingId;
      }

      id = R.id.layPickDuration;
      LinearLayout layPickDuration = ViewBindings.findChildViewById(rootView, id);
      if (layPickDuration == null) {
        break missingId;
      }

      id = R.id.layRetry;
      LinearLayout layRetry = ViewBindings.findChildViewById(rootView, id);
      if (layRetry == null) {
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

      id = R.id.radDuraion;
      RadioGroup radDuraion = ViewBindings.findChildViewById(rootView, id);
      if (radDuraion == null) {
        break missingId;
      }

      id = R.id.radMonthly;
      RadioButton radMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radMonthly == null) {
        break missingId;
      }

      id = R.id.radYearly;
      RadioButton radYearly = ViewBindings.findChildViewById(rootView, id);
      if (radYearly == null) {
        break missingId;
      }

      id = R.id.retryDesc;
      TextView retryDesc = ViewBindings.findChildViewById(rootView, id);
      if (retryDesc == null) {
        break missingId;
      }

      id = R.id.scrDuration;
      ScrollView scrDuration = ViewBindings.findChildViewById(rootView, id);
      if (scrDuration == null) {
        break missingId;
      }

      id = R.id.txtAlreadyBought;
      TextView txtAlreadyBought = ViewBindings.findChildViewById(rootView, id);
      if (txtAlreadyBought == null) {
        break missingId;
      }

      id = R.id.txtBuyDone;
      TextView txtBuyDone = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyDone == null) {
        break missingId;
      }

      id = R.id.txtDemoDesc;
      TextView txtDemoDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDemoDesc == null) {
        break missingId;
      }

      id = R.id.txtDemoDesc2;
      TextView txtDemoDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDemoDesc2 == null) {
        break missingId;
      }

      id = R.id.txtDurTlt;
      TextView txtDurTlt = ViewBindings.findChildViewById(rootView, id);
      if (txtDurTlt == null) {
        break missingId;
      }

      id = R.id.txtGoldDesc;
      TextView txtGoldDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldDesc == null) {
        break missingId;
      }

      id = R.id.txtGoldTlt;
      TextView txtGoldTlt = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldTlt == null) {
        break missingId;
      }

      id = R.id.txtPickSubs;
      TextView txtPickSubs = ViewBindings.findChildViewById(rootView, id);
      if (txtPickSubs == null) {
        break missingId;
      }

      id = R.id.txtPleaseWait;
      TextView txtPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (txtPleaseWait == null) {
        break missingId;
      }

      id = R.id.txtProDesc;
      TextView txtProDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProDesc == null) {
        break missingId;
      }

      id = R.id.txtProDuration;
      TextView txtProDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtProDuration == null) {
        break missingId;
      }

      id = R.id.txtProTlt;
      TextView txtProTlt = ViewBindings.findChildViewById(rootView, id);
      if (txtProTlt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout gets through all thirty-one lookups and only then fails
      // with ClassCastException at this cast.
      return new ActivityActPurchaseSubsBinding((LinearLayout) rootView, btnBuyDone,
          btnBuyPreviosly, btnRetry, btnSubsDuration, btnUpgradeGold, btnUpgradePro,
          layAlreadyBought, layBuy, layBuyDone, layDesc, layPickDuration, layRetry, layWait,
          pgBarWait, radDuraion, radMonthly, radYearly, retryDesc, scrDuration, txtAlreadyBought,
          txtBuyDone, txtDemoDesc, txtDemoDesc2, txtDurTlt, txtGoldDesc, txtGoldTlt, txtPickSubs,
          txtPleaseWait, txtProDesc, txtProDuration, txtProTlt);
    }
    // getResourceName expands the int id into its package:type/entry name, so the thrown
    // NullPointerException names the layout entry that lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
