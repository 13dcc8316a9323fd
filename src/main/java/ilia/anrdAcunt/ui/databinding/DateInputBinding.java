/*
 * Gives typed access to the views of the date_input layout: two EditText fields, four Spinner
 * fields and two TextView fields, all under a ScrollView root. Both inflate overloads build the
 * view tree from R.layout.date_input and pass its root to bind. bind looks each child up by id,
 * casts the root and calls the private constructor, and it also works on a tree inflated
 * elsewhere. Every instance refers only to views of the single tree it was bound to.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class DateInputBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtYear;

  @NonNull
  public final EditText edtYearDoc;

  @NonNull
  public final Spinner spnDay;

  @NonNull
  public final Spinner spnDayDoc;

  @NonNull
  public final Spinner spnMonth;

  @NonNull
  public final Spinner spnMonthDoc;

  @NonNull
  public final TextView txtDocDate;

  @NonNull
  public final TextView txtInDate;

  /**
   * Private, so each instance comes from bind after all eight lookups returned non-null views.
   */
  private DateInputBinding(@NonNull ScrollView rootView, @NonNull EditText edtYear,
      @NonNull EditText edtYearDoc, @NonNull Spinner spnDay, @NonNull Spinner spnDayDoc,
      @NonNull Spinner spnMonth, @NonNull Spinner spnMonthDoc, @NonNull TextView txtDocDate,
      @NonNull TextView txtInDate) {
    this.rootView = rootView;
    this.edtYear = edtYear;
    this.edtYearDoc = edtYearDoc;
    this.spnDay = spnDay;
    this.spnDayDoc = spnDayDoc;
    this.spnMonth = spnMonth;
    this.spnMonthDoc = spnMonthDoc;
    this.txtDocDate = txtDocDate;
    this.txtInDate = txtInDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below only on request; otherwise parent
    // just supplies layout parameters to the inflated root.
    View root = inflater.inflate(R.layout.date_input, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups stop at the first null, so when several views are missing only the earliest in this
    // order is named; for example, edtYear is reported ahead of spnDay.
    missingId: {
      id = R.id.edtYear;
      EditText edtYear = ViewBindings.findChildViewById(rootView, id);
      if (edtYear == null) {
        break missingId;
      }

      id = R.id.edtYearDoc;
      EditText edtYearDoc = ViewBindings.findChildViewById(rootView, id);
      if (edtYearDoc == null) {
        break missingId;
      }

      id = R.id.spnDay;
      Spinner spnDay = ViewBindings.findChildViewById(rootView, id);
      if (spnDay == null) {
        break missingId;
      }

      id = R.id.spnDayDoc;
      Spinner spnDayDoc = ViewBindings.findChildViewById(rootView, id);
      if (spnDayDoc == null) {
        break missingId;
      }

      id = R.id.spnMonth;
      Spinner spnMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnMonth == null) {
        break missingId;
      }

      id = R.id.spnMonthDoc;
      Spinner spnMonthDoc = ViewBindings.findChildViewById(rootView, id);
      if (spnMonthDoc == null) {
        break missingId;
      }

      id = R.id.txtDocDate;
      TextView txtDocDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDocDate == null) {
        break missingId;
      }

      id = R.id.txtInDate;
      TextView txtInDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ScrollView.
      return new DateInputBinding((ScrollView) rootView, edtYear, edtYearDoc, spnDay, spnDayDoc,
          spnMonth, spnMonthDoc, txtDocDate, txtInDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
