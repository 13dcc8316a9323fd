/*
 * Wraps the currency unit screen's layout in typed fields: cancel and save buttons, an EditText
 * for the currency and two text views, all under a ScrollView root. Callers get a binding from one
 * of the inflate overloads or by passing an inflated root to bind. bind finds the five children in
 * order and builds the binding only when all are present. A missing child raises
 * NullPointerException that names its id, so the public fields are never null.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActCurrencyUnitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtCurrency;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtInitBalance;

  /**
   * Private, so bind is the only caller; it passes the views in the same order it found them.
   */
  private ActivityActCurrencyUnitBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText edtCurrency, @NonNull TextView txtDesc,
      @NonNull TextView txtInitBalance) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtCurrency = edtCurrency;
    this.txtDesc = txtDesc;
    this.txtInitBalance = txtInitBalance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActCurrencyUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActCurrencyUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_act_currency_unit, parent, false);
    // Calling with attachToParent true and a null parent throws at addView, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCurrencyUnitBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Example: if btnCancel and btnSave are found but edtCurrency is not, break leaves the block
    // with id set to R.id.edtCurrency; txtDesc and txtInitBalance are not looked up.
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

      id = R.id.edtCurrency;
      EditText edtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrency == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtInitBalance;
      TextView txtInitBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtInitBalance == null) {
        break missingId;
      }

      // The cast to ScrollView fails with ClassCastException if the layout's top element is any
      // other type.
      return new ActivityActCurrencyUnitBinding((ScrollView) rootView, btnCancel, btnSave,
          edtCurrency, txtDesc, txtInitBalance);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
