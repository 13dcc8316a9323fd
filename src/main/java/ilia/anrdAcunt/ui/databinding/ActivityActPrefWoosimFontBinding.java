/*
 * Gives typed access to the views of one inflated layout whose root is a ScrollView: two buttons,
 * five radio buttons and a title text. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. bind either passes all of them to the private constructor
 * or throws, naming the first id it could not find. Because every instance comes from bind, each
 * field holds a non-null view from the same inflation and is never reassigned.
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

public final class ActivityActPrefWoosimFontBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RadioButton radArabic;

  @NonNull
  public final RadioButton radFarsi;

  @NonNull
  public final RadioButton radFarsi43Custom;

  @NonNull
  public final RadioButton radFarsiNazanin;

  @NonNull
  public final RadioButton radFarsiYekan;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is checked again here.
   */
  private ActivityActPrefWoosimFontBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull RadioButton radArabic, @NonNull RadioButton radFarsi,
      @NonNull RadioButton radFarsi43Custom, @NonNull RadioButton radFarsiNazanin,
      @NonNull RadioButton radFarsiYekan, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.radArabic = radArabic;
    this.radFarsi = radFarsi;
    this.radFarsi43Custom = radFarsi43Custom;
    this.radFarsiNazanin = radFarsiNazanin;
    this.radFarsiYekan = radFarsiYekan;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPrefWoosimFontBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes have no container to be resolved
    // against; pass a parent to the longer overload when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPrefWoosimFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root itself, which bind
    // needs; attaching is done by hand below, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_act_pref_woosim_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPrefWoosimFontBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below, with its id kept in id.
    int id;
    missingId: {
      // Checks run in field order: if btnSave and txtTitle were both absent, only btnSave would be
      // reported.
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

      id = R.id.radArabic;
      RadioButton radArabic = ViewBindings.findChildViewById(rootView, id);
      if (radArabic == null) {
        break missingId;
      }

      id = R.id.radFarsi;
      RadioButton radFarsi = ViewBindings.findChildViewById(rootView, id);
      if (radFarsi == null) {
        break missingId;
      }

      id = R.id.radFarsi43Custom;
      RadioButton radFarsi43Custom = ViewBindings.findChildViewById(rootView, id);
      if (radFarsi43Custom == null) {
        break missingId;
      }

      id = R.id.radFarsiNazanin;
      RadioButton radFarsiNazanin = ViewBindings.findChildViewById(rootView, id);
      if (radFarsiNazanin == null) {
        break missingId;
      }

      id = R.id.radFarsiYekan;
      RadioButton radFarsiYekan = ViewBindings.findChildViewById(rootView, id);
      if (radFarsiYekan == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, and only after all
      // eight lookups pass.
      return new ActivityActPrefWoosimFontBinding((ScrollView) rootView, btnCancel, btnSave,
          radArabic, radFarsi, radFarsi43Custom, radFarsiNazanin, radFarsiYekan, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
