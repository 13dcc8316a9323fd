/*
 * Holds typed references to the views of the date-range layout, which sits under a ScrollView
 * root. Either inflate overload inflates the layout and passes the root to bind, and bind may also
 * be called directly on a root inflated elsewhere. bind looks up each view in a fixed order and
 * throws on the first one absent, so a returned binding always has every field set.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActPickDateRangeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final EditText edtDate1;

  @NonNull
  public final EditText edtDate2;

  @NonNull
  public final TableLayout tblDates;

  @NonNull
  public final TextView txtDate1;

  @NonNull
  public final TextView txtDate2;

  @NonNull
  public final TextView txtTilte;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private ActivityActPickDateRangeBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull EditText edtDate1, @NonNull EditText edtDate2,
      @NonNull TableLayout tblDates, @NonNull TextView txtDate1, @NonNull TextView txtDate2,
      @NonNull TextView txtTilte) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.edtDate1 = edtDate1;
    this.edtDate2 = edtDate2;
    this.tblDates = tblDates;
    this.txtDate1 = txtDate1;
    this.txtDate2 = txtDate2;
    this.txtTilte = txtTilte;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPickDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned unattached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPickDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // needs. Attaching is done below with addView when requested.
    View root = inflater.inflate(R.layout.activity_act_pick_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPickDateRangeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so on a break it still holds the id that failed. The
    // order of checks decides which one is reported when several are absent.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.edtDate1;
      EditText edtDate1 = ViewBindings.findChildViewById(rootView, id);
      if (edtDate1 == null) {
        break missingId;
      }

      id = R.id.edtDate2;
      EditText edtDate2 = ViewBindings.findChildViewById(rootView, id);
      if (edtDate2 == null) {
        break missingId;
      }

      id = R.id.tblDates;
      TableLayout tblDates = ViewBindings.findChildViewById(rootView, id);
      if (tblDates == null) {
        break missingId;
      }

      id = R.id.txtDate1;
      TextView txtDate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate1 == null) {
        break missingId;
      }

      id = R.id.txtDate2;
      TextView txtDate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate2 == null) {
        break missingId;
      }

      id = R.id.txtTilte;
      TextView txtTilte = ViewBindings.findChildViewById(rootView, id);
      if (txtTilte == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if rootView is some other view type; the
      // lookups above do not check the root's type.
      return new ActivityActPickDateRangeBinding((ScrollView) rootView, btnCancel, btnOK, edtDate1,
          edtDate2, tblDates, txtDate1, txtDate2, txtTilte);
    }
    // Resolves the failing id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
