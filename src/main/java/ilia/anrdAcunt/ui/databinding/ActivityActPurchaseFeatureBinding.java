/*
 * Binds the fifteen required views of one inflated layout with a ScrollView root: four buttons,
 * four LinearLayout containers, a progress bar and six text views. The one-argument inflate
 * delegates to the three-argument one, which inflates detached, optionally adds the root to a
 * parent and hands it to bind. bind resolves each id under the root in the order the fields are
 * declared and stops at the first absent one. Only when all fifteen are found does it call the
 * private constructor, so a binding never holds a null view.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActPurchaseFeatureBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, the type bind casts the inflated root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnBuyDone;

  @NonNull
  public final Button btnBuyMoreDesc;

  @NonNull
  public final Button btnBuyPreviosly;

  /**
   * Typed as LinearLayout; if the view with this id were another kind of widget, the assignment in
   * bind would throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final LinearLayout layAlreadyBought;

  @NonNull
  public final LinearLayout layBuy;

  @NonNull
  public final LinearLayout layBuyDone;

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
  public final TextView txtFeatureDesc;

  @NonNull
  public final TextView txtPleaseWait;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: bind is the sole caller and passes views already checked for null, so this only
   * stores them.
   */
  private ActivityActPurchaseFeatureBinding(@NonNull ScrollView rootView, @NonNull Button btnBuy,
      @NonNull Button btnBuyDone, @NonNull Button btnBuyMoreDesc, @NonNull Button btnBuyPreviosly,
      @NonNull LinearLayout layAlreadyBought, @NonNull LinearLayout layBuy,
      @NonNull LinearLayout layBuyDone, @NonNull LinearLayout layWait,
      @NonNull ProgressBar pgBarWait, @NonNull TextView txtAlreadyBought,
      @NonNull TextView txtBuyDesc, @NonNull TextView txtBuyDone, @NonNull TextView txtFeatureDesc,
      @NonNull TextView txtPleaseWait, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnBuyDone = btnBuyDone;
    this.btnBuyMoreDesc = btnBuyMoreDesc;
    this.btnBuyPreviosly = btnBuyPreviosly;
    this.layAlreadyBought = layAlreadyBought;
    this.layBuy = layBuy;
    this.layBuyDone = layBuyDone;
    this.layWait = layWait;
    this.pgBarWait = pgBarWait;
    this.txtAlreadyBought = txtAlreadyBought;
    this.txtBuyDesc = txtBuyDesc;
    this.txtBuyDone = txtBuyDone;
    this.txtFeatureDesc = txtFeatureDesc;
    this.txtPleaseWait = txtPleaseWait;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPurchaseFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPurchaseFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call yields the layout root rather than the parent; parent, if
    // given, still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_act_purchase_feature, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException after the
    // layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even when attached, a missing id makes bind throw after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActPurchaseFeatureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below, with its id kept in id.
    int id;
    missingId: {
      // Order matters only for the error: with several ids absent, the one earliest in this
      // sequence is the one named.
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

      id = R.id.btnBuyMoreDesc;
      Button btnBuyMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMoreDesc == null) {
        break missingId;
      }

      id = R.id.btnBuyPreviosly;
      Button btnBuyPreviosly = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPreviosly == null) {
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

      id = R.id.txtFeatureDesc;
      TextView txtFeatureDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureDesc == null) {
        break missingId;
      }

      id = R.id.txtPleaseWait;
      TextView txtPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (txtPleaseWait == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ScrollView cast is the last step; a root of another type passes every lookup and then
      // fails here with ClassCastException.
      return new ActivityActPurchaseFeatureBinding((ScrollView) rootView, btnBuy, btnBuyDone,
          btnBuyMoreDesc, btnBuyPreviosly, layAlreadyBought, layBuy, layBuyDone, layWait,
          pgBarWait, txtAlreadyBought, txtBuyDesc, txtBuyDone, txtFeatureDesc, txtPleaseWait,
          txtTitle);
    }
    // getResourceName yields the full package:type/entry name, so the message names the absent
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
