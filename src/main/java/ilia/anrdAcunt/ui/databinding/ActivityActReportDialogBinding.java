/*
 * Gives typed access to the activity_act_report_dialog layout, whose root is a ScrollView holding
 * two buttons, two spinners and three text views. inflate builds the view tree and passes its root
 * to bind. bind searches for each of the seven IDs in order, stops at the first missing one and
 * throws with its resource name, and otherwise casts the root and builds an instance whose fields
 * are fixed from then on.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActReportDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot typed as ScrollView; the seven public fields are views
   * inside it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Spinner spnReports;

  @NonNull
  public final Spinner spnYear;

  @NonNull
  public final TextView txtRepKind;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtYear;

  private ActivityActReportDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnCan,
      @NonNull Button btnReport, @NonNull Spinner spnReports, @NonNull Spinner spnYear,
      @NonNull TextView txtRepKind, @NonNull TextView txtTitle, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnReport = btnReport;
    this.spnReports = spnReports;
    this.spnYear = spnYear;
    this.txtRepKind = txtRepKind;
    this.txtTitle = txtTitle;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns root itself rather than parent, while a
    // non-null parent still supplies root's layout parameters. If attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_act_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so a break leaves id on the first absent view in this
   * order. For example, R.id.spnYear is named when spnReports exists but spnYear does not.
   */
  @NonNull
  public static ActivityActReportDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCan;
      Button btnCan = ViewBindings.findChildViewById(rootView, id);
      if (btnCan == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.spnReports;
      Spinner spnReports = ViewBindings.findChildViewById(rootView, id);
      if (spnReports == null) {
        break missingId;
      }

      id = R.id.spnYear;
      Spinner spnYear = ViewBindings.findChildViewById(rootView, id);
      if (spnYear == null) {
        break missingId;
      }

      id = R.id.txtRepKind;
      TextView txtRepKind = ViewBindings.findChildViewById(rootView, id);
      if (txtRepKind == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all seven lookups succeed. A root of another type
      // with every ID present therefore ends in ClassCastException, not the missing-view message.
      return new ActivityActReportDialogBinding((ScrollView) rootView, btnCan, btnReport, spnReports,
          spnYear, txtRepKind, txtTitle, txtYear);
    }
    // Only reached via break; the resource name makes the exception message readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
