/*
 * Binds a layout under a ScrollView root holding two buttons, two radio buttons and two text views
 * as final typed fields. The inflate overloads inflate the layout and delegate to bind, which also
 * accepts a root inflated elsewhere. bind resolves the six views in order and throws a
 * NullPointerException naming the first missing one, so any binding it returns has every field
 * set.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActPrefRowDiscountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RadioButton radByAmount;

  @NonNull
  public final RadioButton radByPercent;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so only bind creates instances, and only after each of the six lookups has returned a
   * view.
   */
  private ActivityActPrefRowDiscountBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull RadioButton radByAmount,
      @NonNull RadioButton radByPercent, @NonNull TextView txtInfo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.radByAmount = radByAmount;
    this.radByPercent = radByPercent;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPrefRowDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPrefRowDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind needs. When attachToParent is
    // true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_act_pref_row_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPrefRowDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id. If radByAmount and
    // radByPercent are both absent, radByAmount is the one reported and radByPercent is never
    // searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.radByAmount;
      RadioButton radByAmount = ViewBindings.findChildViewById(rootView, id);
      if (radByAmount == null) {
        break missingId;
      }

      id = R.id.radByPercent;
      RadioButton radByPercent = ViewBindings.findChildViewById(rootView, id);
      if (radByPercent == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout root is not a ScrollView.
      return new ActivityActPrefRowDiscountBinding((ScrollView) rootView, btnCancel, btnSave,
          radByAmount, radByPercent, txtInfo, txtTitle);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
