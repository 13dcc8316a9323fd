/*
 * Binds a layout under a ScrollView root with two buttons, five radio buttons and four text views,
 * all exposed as final typed fields. Instances come from inflate, which inflates the layout and
 * passes its root to bind, or from bind applied to a root inflated elsewhere. bind looks up all
 * eleven views in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding never has an unset view.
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

public final class ActivityActPrefPrinterBrandBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RadioButton radBixolon;

  @NonNull
  public final RadioButton radBmp;

  @NonNull
  public final RadioButton radOthers;

  @NonNull
  public final RadioButton radRongta;

  @NonNull
  public final RadioButton radWoosim;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWarnBmp;

  @NonNull
  public final TextView txtWarnOthers;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private ActivityActPrefPrinterBrandBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull RadioButton radBixolon,
      @NonNull RadioButton radBmp, @NonNull RadioButton radOthers, @NonNull RadioButton radRongta,
      @NonNull RadioButton radWoosim, @NonNull TextView txtInfo, @NonNull TextView txtTitle,
      @NonNull TextView txtWarnBmp, @NonNull TextView txtWarnOthers) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.radBixolon = radBixolon;
    this.radBmp = radBmp;
    this.radOthers = radOthers;
    this.radRongta = radRongta;
    this.radWoosim = radWoosim;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
    this.txtWarnBmp = txtWarnBmp;
    this.txtWarnOthers = txtWarnOthers;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPrefPrinterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPrefPrinterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, so bind
    // receives the view whose children it must search. Attaching, if requested, follows through
    // addView.
    View root = inflater.inflate(R.layout.activity_act_pref_printer_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPrefPrinterBrandBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is set before each lookup, so the value left at a break names the missing view. With
    // eleven checks in sequence, only the first absent view is reported: a layout lacking both
    // radBmp and txtWarnOthers fails on radBmp.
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

      id = R.id.radBixolon;
      RadioButton radBixolon = ViewBindings.findChildViewById(rootView, id);
      if (radBixolon == null) {
        break missingId;
      }

      id = R.id.radBmp;
      RadioButton radBmp = ViewBindings.findChildViewById(rootView, id);
      if (radBmp == null) {
        break missingId;
      }

      id = R.id.radOthers;
      RadioButton radOthers = ViewBindings.findChildViewById(rootView, id);
      if (radOthers == null) {
        break missingId;
      }

      id = R.id.radRongta;
      RadioButton radRongta = ViewBindings.findChildViewById(rootView, id);
      if (radRongta == null) {
        break missingId;
      }

      id = R.id.radWoosim;
      RadioButton radWoosim = ViewBindings.findChildViewById(rootView, id);
      if (radWoosim == null) {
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

      id = R.id.txtWarnBmp;
      TextView txtWarnBmp = ViewBindings.findChildViewById(rootView, id);
      if (txtWarnBmp == null) {
        break missingId;
      }

      id = R.id.txtWarnOthers;
      TextView txtWarnOthers = ViewBindings.findChildViewById(rootView, id);
      if (txtWarnOthers == null) {
        break missingId;
      }

      // rootView is cast to ScrollView without a check, so a layout whose root is another type
      // throws ClassCastException here.
      return new ActivityActPrefPrinterBrandBinding((ScrollView) rootView, btnCancel, btnSave,
          radBixolon, radBmp, radOthers, radRongta, radWoosim, txtInfo, txtTitle, txtWarnBmp,
          txtWarnOthers);
    }
    // Reached only through a break; getResourceName yields the full name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
