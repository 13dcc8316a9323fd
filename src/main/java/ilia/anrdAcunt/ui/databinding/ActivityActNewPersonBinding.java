/*
 * Holds typed references to the views of the activity_act_new_person layout, whose root is a
 * ScrollView. Callers get an instance from inflate, which inflates the layout, attaches it to a
 * parent if asked, and hands the root to bind. bind can also be called directly on a tree that is
 * already inflated. bind looks up all 26 child views by id in a fixed order and builds the object
 * only when every one is found; otherwise it throws a NullPointerException that names the first
 * missing id. As a result, a binding that exists has no null field.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActNewPersonBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ScrollView only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and is set only by the private constructor, so the references stay
   * fixed for the life of the binding. Each one points at the descendant of rootView that has the
   * id of the same name.
   */
  @NonNull
  public final ImageButton btnFindLoc;

  @NonNull
  public final ImageButton btnImportContact;

  @NonNull
  public final EditText edtAccountNO1;

  @NonNull
  public final EditText edtAccountNO2;

  @NonNull
  public final EditText edtAddr;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtIntroducer;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPastBalance;

  @NonNull
  public final EditText edtTels;

  /**
   * layAddr and lytPastBalance are layout containers rather than input widgets. bind still
   * requires both by id, so removing either from the layout makes bind throw, even if no caller
   * uses it.
   */
  @NonNull
  public final RelativeLayout layAddr;

  @NonNull
  public final LinearLayout lytPastBalance;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final Spinner spnBalKind;

  @NonNull
  public final TextView txtAccountNO1;

  @NonNull
  public final TextView txtAccountNO2;

  @NonNull
  public final TextView txtAddr;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtIntroducer;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPastBalance;

  @NonNull
  public final TextView txtTels;

  /**
   * Private, so bind is the only place an instance is built. That keeps the rule that every field
   * is non-null.
   */
  private ActivityActNewPersonBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnFindLoc,
      @NonNull ImageButton btnImportContact, @NonNull EditText edtAccountNO1,
      @NonNull EditText edtAccountNO2, @NonNull EditText edtAddr, @NonNull EditText edtDesc,
      @NonNull EditText edtEmail, @NonNull EditText edtIntroducer, @NonNull EditText edtMobile,
      @NonNull EditText edtName, @NonNull EditText edtPastBalance, @NonNull EditText edtTels,
      @NonNull RelativeLayout layAddr, @NonNull LinearLayout lytPastBalance,
      @NonNull ProgressBar pgBar, @NonNull Spinner spnBalKind, @NonNull TextView txtAccountNO1,
      @NonNull TextView txtAccountNO2, @NonNull TextView txtAddr, @NonNull TextView txtDesc,
      @NonNull TextView txtEmail, @NonNull TextView txtIntroducer, @NonNull TextView txtMobile,
      @NonNull TextView txtName, @NonNull TextView txtPastBalance, @NonNull TextView txtTels) {
    this.rootView = rootView;
    this.btnFindLoc = btnFindLoc;
    this.btnImportContact = btnImportContact;
    this.edtAccountNO1 = edtAccountNO1;
    this.edtAccountNO2 = edtAccountNO2;
    this.edtAddr = edtAddr;
    this.edtDesc = edtDesc;
    this.edtEmail = edtEmail;
    this.edtIntroducer = edtIntroducer;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtPastBalance = edtPastBalance;
    this.edtTels = edtTels;
    this.layAddr = layAddr;
    this.lytPastBalance = lytPastBalance;
    this.pgBar = pgBar;
    this.spnBalKind = spnBalKind;
    this.txtAccountNO1 = txtAccountNO1;
    this.txtAccountNO2 = txtAccountNO2;
    this.txtAddr = txtAddr;
    this.txtDesc = txtDesc;
    this.txtEmail = txtEmail;
    this.txtIntroducer = txtIntroducer;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtPastBalance = txtPastBalance;
    this.txtTels = txtTels;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no layout params from a parent, and
   * placing it, for example as content, is left to the caller.
   */
  @NonNull
  public static ActivityActNewPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityActNewPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent is still used to build the root's layout params, and the
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_act_new_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same lookup as a direct bind call, so a layout that lacks any required id fails
    // here as well, after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ScrollView and which contains all 26 ids below it. Lookups
   * run in field order, and each must return a view before the next one is tried.
   */
  @NonNull
  public static ActivityActNewPersonBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view and reports its id.
    int id;
    missingId: {
      // id is overwritten before each lookup so that it holds the failing id at the break. For
      // example, if only edtEmail is absent, the six lookups before it succeed and id is set to
      // R.id.edtEmail. The break then leads to a message ending in the full resource name of
      // edtEmail.
      id = R.id.btnFindLoc;
      ImageButton btnFindLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnFindLoc == null) {
        break missingId;
      }

      id = R.id.btnImportContact;
      ImageButton btnImportContact = ViewBindings.findChildViewById(rootView, id);
      if (btnImportContact == null) {
        break missingId;
      }

      id = R.id.edtAccountNO1;
      EditText edtAccountNO1 = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNO1 == null) {
        break missingId;
      }

      id = R.id.edtAccountNO2;
      EditText edtAccountNO2 = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNO2 == null) {
        break missingId;
      }

      id = R.id.edtAddr;
      EditText edtAddr = ViewBindings.findChildViewById(rootView, id);
      if (edtAddr == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtIntroducer;
      EditText edtIntroducer = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroducer == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPastBalance;
      EditText edtPastBalance = ViewBindings.findChildViewById(rootView, id);
      if (edtPastBalance == null) {
        break missingId;
      }

      id = R.id.edtTels;
      EditText edtTels = ViewBindings.findChildViewById(rootView, id);
      if (edtTels == null) {
        break missingId;
      }

      id = R.id.layAddr;
      RelativeLayout layAddr = ViewBindings.findChildViewById(rootView, id);
      if (layAddr == null) {
        break missingId;
      }

      id = R.id.lytPastBalance;
      LinearLayout lytPastBalance = ViewBindings.findChildViewById(rootView, id);
      if (lytPastBalance == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.spnBalKind;
      Spinner spnBalKind = ViewBindings.findChildViewById(rootView, id);
      if (spnBalKind == null) {
        break missingId;
      }

      id = R.id.txtAccountNO1;
      TextView txtAccountNO1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNO1 == null) {
        break missingId;
      }

      id = R.id.txtAccountNO2;
      TextView txtAccountNO2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNO2 == null) {
        break missingId;
      }

      id = R.id.txtAddr;
      TextView txtAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtAddr == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtIntroducer;
      TextView txtIntroducer = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroducer == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPastBalance;
      TextView txtPastBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtPastBalance == null) {
        break missingId;
      }

      id = R.id.txtTels;
      TextView txtTels = ViewBindings.findChildViewById(rootView, id);
      if (txtTels == null) {
        break missingId;
      }

      // Reached only when all 26 views were found. The cast throws ClassCastException if the root
      // is not a ScrollView, even though every child is present.
      return new ActivityActNewPersonBinding((ScrollView) rootView, btnFindLoc, btnImportContact,
          edtAccountNO1, edtAccountNO2, edtAddr, edtDesc, edtEmail, edtIntroducer, edtMobile,
          edtName, edtPastBalance, edtTels, layAddr, lytPastBalance, pgBar, spnBalKind,
          txtAccountNO1, txtAccountNO2, txtAddr, txtDesc, txtEmail, txtIntroducer, txtMobile,
          txtName, txtPastBalance, txtTels);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
