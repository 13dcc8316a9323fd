/*
 * Wraps the inflated person-list layout and holds direct, typed references to its views, so
 * callers need no repeated lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or calls bind on a root inflated elsewhere. bind
 * resolves every view in a fixed order and throws on the first id it cannot find. Once built,
 * every reference is final and non-null, and mainContent and the root are the same
 * CoordinatorLayout.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActPersonsLstBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCalcTotal;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView imgHlp;

  @NonNull
  public final RelativeLayout layBattey;

  @NonNull
  public final RelativeLayout layHlp;

  @NonNull
  public final LinearLayout layTotal;

  @NonNull
  public final ListView list;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView txtBat;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances only come from bind, which passes views only after each lookup has
   * succeeded; this is what keeps the NonNull fields true.
   */
  private ActivityActPersonsLstBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCalcTotal, @NonNull TextView empty, @NonNull ImageView imgHlp,
      @NonNull RelativeLayout layBattey, @NonNull RelativeLayout layHlp,
      @NonNull LinearLayout layTotal, @NonNull ListView list,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView txtBat, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnCalcTotal = btnCalcTotal;
    this.empty = empty;
    this.imgHlp = imgHlp;
    this.layBattey = layBattey;
    this.layHlp = layHlp;
    this.layTotal = layTotal;
    this.list = list;
    this.mainContent = mainContent;
    this.txtBat = txtBat;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPersonsLstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPersonsLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. A given parent still supplies layout parameters, and the view is added to it
    // separately below.
    View root = inflater.inflate(R.layout.activity_act_persons_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPersonsLstBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found.
    // Checks run in this order, so if both btnCalcTotal and txtTotal are absent, only btnCalcTotal
    // is reported.
    missingId: {
      id = R.id.btnCalcTotal;
      Button btnCalcTotal = ViewBindings.findChildViewById(rootView, id);
      if (btnCalcTotal == null) {
        break missingId;
      }

      // empty and list use platform ids from android.R rather than the app's R, so the layout must
      // declare them under the android namespace.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imgHlp;
      ImageView imgHlp = ViewBindings.findChildViewById(rootView, id);
      if (imgHlp == null) {
        break missingId;
      }

      id = R.id.layBattey;
      RelativeLayout layBattey = ViewBindings.findChildViewById(rootView, id);
      if (layBattey == null) {
        break missingId;
      }

      id = R.id.layHlp;
      RelativeLayout layHlp = ViewBindings.findChildViewById(rootView, id);
      if (layHlp == null) {
        break missingId;
      }

      id = R.id.layTotal;
      LinearLayout layTotal = ViewBindings.findChildViewById(rootView, id);
      if (layTotal == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root itself serves as mainContent, so no lookup happens and no missing-view failure
      // can come from it. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.txtBat;
      TextView txtBat = ViewBindings.findChildViewById(rootView, id);
      if (txtBat == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ActivityActPersonsLstBinding((CoordinatorLayout) rootView, btnCalcTotal, empty,
          imgHlp, layBattey, layHlp, layTotal, list, mainContent, txtBat, txtTotal);
    }
    // Reached only after a break; the id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
