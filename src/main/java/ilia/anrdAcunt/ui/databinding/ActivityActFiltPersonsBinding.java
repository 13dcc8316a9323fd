/*
 * Binds the activity_act_filt_persons layout, a LinearLayout root with two buttons, a scroll view,
 * three spinners and four text views. An instance is made by bind, called either directly on an
 * inflated root or through an inflate overload. bind finds all ten children by id and throws on
 * the first absent one, so every field of a returned binding is set.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActFiltPersonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ScrollView scbar;

  /**
   * Bound under its id name as written; the class attaches no adapter to this spinner or the other
   * two.
   */
  @NonNull
  public final Spinner spnBalnceGrp;

  @NonNull
  public final Spinner spnFields;

  @NonNull
  public final Spinner spnSortDir;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtSortBy;

  @NonNull
  public final TextView txtSortDir;

  @NonNull
  public final TextView txtTitle;

  /**
   * bind supplies the arguments in this order once all ten views are found.
   */
  private ActivityActFiltPersonsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull ScrollView scbar, @NonNull Spinner spnBalnceGrp,
      @NonNull Spinner spnFields, @NonNull Spinner spnSortDir, @NonNull TextView txtBalance,
      @NonNull TextView txtSortBy, @NonNull TextView txtSortDir, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.scbar = scbar;
    this.spnBalnceGrp = spnBalnceGrp;
    this.spnFields = spnFields;
    this.spnSortDir = spnSortDir;
    this.txtBalance = txtBalance;
    this.txtSortBy = txtSortBy;
    this.txtSortDir = txtSortDir;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on each call; getRoot allocates nothing.
    return rootView;
  }

  @NonNull
  public static ActivityActFiltPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no parent shapes
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActFiltPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the root view itself, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_act_filt_persons, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActFiltPersonsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    // The lookup sequence decides the reported id: if both scbar and txtBalance were absent, the
    // break happens at scbar.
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

      id = R.id.scbar;
      ScrollView scbar = ViewBindings.findChildViewById(rootView, id);
      if (scbar == null) {
        break missingId;
      }

      id = R.id.spnBalnceGrp;
      // Found views are cast to the declared type at this assignment; a different widget class
      // under this id throws ClassCastException.
      Spinner spnBalnceGrp = ViewBindings.findChildViewById(rootView, id);
      if (spnBalnceGrp == null) {
        break missingId;
      }

      id = R.id.spnFields;
      Spinner spnFields = ViewBindings.findChildViewById(rootView, id);
      if (spnFields == null) {
        break missingId;
      }

      id = R.id.spnSortDir;
      Spinner spnSortDir = ViewBindings.findChildViewById(rootView, id);
      if (spnSortDir == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtSortBy;
      TextView txtSortBy = ViewBindings.findChildViewById(rootView, id);
      if (txtSortBy == null) {
        break missingId;
      }

      id = R.id.txtSortDir;
      TextView txtSortDir = ViewBindings.findChildViewById(rootView, id);
      if (txtSortDir == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every lookup passed; the cast requires the root itself to be a LinearLayout.
      return new ActivityActFiltPersonsBinding((LinearLayout) rootView, btnCancel, btnOK, scbar,
          spnBalnceGrp, spnFields, spnSortDir, txtBalance, txtSortBy, txtSortDir, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, for example one ending
    // in id/scbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
