/*
 * Binds the activity_act_filt_inv_remain layout: a LinearLayout root with two buttons, three
 * EditTexts, a scroll view and two text views. The inflate overloads end in bind, which looks up
 * all eight children by id and either builds the binding or throws for the first one missing.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActFiltInvRemainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  /**
   * edtDate1 and edtDate2 are plain EditText references; this class neither reads nor checks the
   * text in them.
   */
  @NonNull
  public final EditText edtDate1;

  @NonNull
  public final EditText edtDate2;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ScrollView scbar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only reachable from bind, with edtDate1, edtDate2 and edtName in that order; because they
   * share a type, the compiler would not catch a swap here.
   */
  private ActivityActFiltInvRemainBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOK, @NonNull EditText edtDate1,
      @NonNull EditText edtDate2, @NonNull EditText edtName, @NonNull ScrollView scbar,
      @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.edtDate1 = edtDate1;
    this.edtDate2 = edtDate2;
    this.edtName = edtName;
    this.scbar = scbar;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActFiltInvRemainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActFiltInvRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from it while returning
    // the root itself for bind.
    View root = inflater.inflate(R.layout.activity_act_filt_inv_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActFiltInvRemainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    // The eight lookups run in this order and the first null ends them; a layout without edtName
    // and txtName reports edtName.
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

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.scbar;
      ScrollView scbar = ViewBindings.findChildViewById(rootView, id);
      if (scbar == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must still be a LinearLayout for this cast to pass.
      return new ActivityActFiltInvRemainBinding((LinearLayout) rootView, btnCancel, btnOK, edtDate1,
          edtDate2, edtName, scbar, txtName, txtTitle);
    }
    // getResourceName resolves the numeric id to the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
