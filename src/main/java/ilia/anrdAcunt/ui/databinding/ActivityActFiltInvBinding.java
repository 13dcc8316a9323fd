/*
 * Binds the activity_act_filt_inv layout, a LinearLayout root with two buttons, two check boxes, a
 * scroll view, three spinners and four text views. Either inflate overload leads into bind, which
 * resolves all twelve children by id before calling the private constructor. Any missing child
 * stops bind with an exception naming its id, so a returned binding has every field set.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActFiltInvBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final CheckBox chkAvailabls;

  @NonNull
  public final CheckBox chkSaveFilter;

  @NonNull
  public final ScrollView scbar;

  /**
   * The three spinners are bound only as views; this class sets no adapter or selection on them.
   */
  @NonNull
  public final Spinner spnFields;

  @NonNull
  public final Spinner spnRepCols;

  @NonNull
  public final Spinner spnSortDir;

  @NonNull
  public final TextView txtRepCols;

  @NonNull
  public final TextView txtSortBy;

  @NonNull
  public final TextView txtSortDir;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind, which passes the views in this exact parameter order; arguments of the
   * same type sit next to each other, so swapping two would still compile.
   */
  private ActivityActFiltInvBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull CheckBox chkAvailabls, @NonNull CheckBox chkSaveFilter,
      @NonNull ScrollView scbar, @NonNull Spinner spnFields, @NonNull Spinner spnRepCols,
      @NonNull Spinner spnSortDir, @NonNull TextView txtRepCols, @NonNull TextView txtSortBy,
      @NonNull TextView txtSortDir, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.chkAvailabls = chkAvailabls;
    this.chkSaveFilter = chkSaveFilter;
    this.scbar = scbar;
    this.spnFields = spnFields;
    this.spnRepCols = spnRepCols;
    this.spnSortDir = spnSortDir;
    this.txtRepCols = txtRepCols;
    this.txtSortBy = txtSortBy;
    this.txtSortDir = txtSortDir;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActFiltInvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActFiltInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because addView below does the attaching and the
    // inflater then returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_act_filt_inv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in bind leaves the root attached if attachToParent was true, since addView has
    // already run.
    return bind(root);
  }

  @NonNull
  public static ActivityActFiltInvBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    // Checks run in the order of the field declarations and end at the first null; if spnFields
    // and txtTitle were both missing, the exception would name spnFields.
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

      id = R.id.chkAvailabls;
      CheckBox chkAvailabls = ViewBindings.findChildViewById(rootView, id);
      if (chkAvailabls == null) {
        break missingId;
      }

      id = R.id.chkSaveFilter;
      CheckBox chkSaveFilter = ViewBindings.findChildViewById(rootView, id);
      if (chkSaveFilter == null) {
        break missingId;
      }

      id = R.id.scbar;
      ScrollView scbar = ViewBindings.findChildViewById(rootView, id);
      if (scbar == null) {
        break missingId;
      }

      id = R.id.spnFields;
      // The variable's declared type sets the cast applied to the found view, so a view of another
      // class under this id throws ClassCastException here.
      Spinner spnFields = ViewBindings.findChildViewById(rootView, id);
      if (spnFields == null) {
        break missingId;
      }

      id = R.id.spnRepCols;
      Spinner spnRepCols = ViewBindings.findChildViewById(rootView, id);
      if (spnRepCols == null) {
        break missingId;
      }

      id = R.id.spnSortDir;
      Spinner spnSortDir = ViewBindings.findChildViewById(rootView, id);
      if (spnSortDir == null) {
        break missingId;
      }

      id = R.id.txtRepCols;
      TextView txtRepCols = ViewBindings.findChildViewById(rootView, id);
      if (txtRepCols == null) {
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

      // Reached only after twelve successful lookups; a non-LinearLayout root fails at this cast.
      return new ActivityActFiltInvBinding((LinearLayout) rootView, btnCancel, btnOK, chkAvailabls,
          chkSaveFilter, scbar, spnFields, spnRepCols, spnSortDir, txtRepCols, txtSortBy, txtSortDir,
          txtTitle);
    }
    // The int id is mapped back to its full resource name, so the message shows the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
