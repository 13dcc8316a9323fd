/*
 * Gives typed access to the seventeen views of layout activity_act_setpass, whose root must be a
 * ScrollView. Callers use either inflate overload, which inflates the layout and passes the root
 * to bind, or call bind directly on a tree they already hold. bind looks up each view by its R.id
 * in a fixed order and builds an instance only when all of them are found, so every public field
 * of a returned binding is non-null. An instance holds nothing but these final references into
 * that one view tree.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActSetpassBinding implements ViewBinding {
  /**
   * Same object that was given to bind, stored under its cast type; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view found under the R.id of the same name and is assigned once,
   * in the constructor.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSavePass;

  @NonNull
  public final CheckBox chkBio;

  @NonNull
  public final EditText edtOldPass;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final EditText edtPass2;

  @NonNull
  public final LinearLayout layAction;

  @NonNull
  public final LinearLayout layBio;

  @NonNull
  public final LinearLayout layNewPass;

  @NonNull
  public final LinearLayout layOldPass;

  @NonNull
  public final RadioButton radChangeBio;

  @NonNull
  public final RadioButton radChangePass;

  @NonNull
  public final RadioButton radDelPass;

  @NonNull
  public final TextView txtEnterOldPass;

  @NonNull
  public final TextView txtEnterPass;

  @NonNull
  public final TextView txtEnterPass2;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to get an instance; the constructor itself checks nothing and
   * relies on bind having rejected every null.
   */
  private ActivityActSetpassBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSavePass, @NonNull CheckBox chkBio, @NonNull EditText edtOldPass,
      @NonNull EditText edtPass, @NonNull EditText edtPass2, @NonNull LinearLayout layAction,
      @NonNull LinearLayout layBio, @NonNull LinearLayout layNewPass,
      @NonNull LinearLayout layOldPass, @NonNull RadioButton radChangeBio,
      @NonNull RadioButton radChangePass, @NonNull RadioButton radDelPass,
      @NonNull TextView txtEnterOldPass, @NonNull TextView txtEnterPass,
      @NonNull TextView txtEnterPass2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSavePass = btnSavePass;
    this.chkBio = chkBio;
    this.edtOldPass = edtOldPass;
    this.edtPass = edtPass;
    this.edtPass2 = edtPass2;
    this.layAction = layAction;
    this.layBio = layBio;
    this.layNewPass = layNewPass;
    this.layOldPass = layOldPass;
    this.radChangeBio = radChangeBio;
    this.radChangePass = radChangePass;
    this.radDelPass = radDelPass;
    this.txtEnterOldPass = txtEnterOldPass;
    this.txtEnterPass = txtEnterPass;
    this.txtEnterPass2 = txtEnterPass2;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout params
   * are not built against any parent.
   */
  @NonNull
  public static ActivityActSetpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSetpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater only so the root's layout params are built for it;
    // attaching is always false here and is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_act_setpass, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent by this point, so it stays attached even if bind then throws.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id; a root that is not a ScrollView gives
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityActSetpassBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so the order decides which id is reported: a layout that has
      // btnCancel but lacks btnSavePass leaves the block at the second check with id equal to
      // R.id.btnSavePass.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSavePass;
      Button btnSavePass = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePass == null) {
        break missingId;
      }

      id = R.id.chkBio;
      CheckBox chkBio = ViewBindings.findChildViewById(rootView, id);
      if (chkBio == null) {
        break missingId;
      }

      id = R.id.edtOldPass;
      EditText edtOldPass = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPass == null) {
        break missingId;
      }

      id = R.id.edtPass;
      EditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edtPass2;
      EditText edtPass2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPass2 == null) {
        break missingId;
      }

      id = R.id.layAction;
      LinearLayout layAction = ViewBindings.findChildViewById(rootView, id);
      if (layAction == null) {
        break missingId;
      }

      id = R.id.layBio;
      LinearLayout layBio = ViewBindings.findChildViewById(rootView, id);
      if (layBio == null) {
        break missingId;
      }

      id = R.id.layNewPass;
      LinearLayout layNewPass = ViewBindings.findChildViewById(rootView, id);
      if (layNewPass == null) {
        break missingId;
      }

      id = R.id.layOldPass;
      LinearLayout layOldPass = ViewBindings.findChildViewById(rootView, id);
      if (layOldPass == null) {
        break missingId;
      }

      id = R.id.radChangeBio;
      RadioButton radChangeBio = ViewBindings.findChildViewById(rootView, id);
      if (radChangeBio == null) {
        break missingId;
      }

      id = R.id.radChangePass;
      RadioButton radChangePass = ViewBindings.findChildViewById(rootView, id);
      if (radChangePass == null) {
        break missingId;
      }

      id = R.id.radDelPass;
      RadioButton radDelPass = ViewBindings.findChildViewById(rootView, id);
      if (radDelPass == null) {
        break missingId;
      }

      id = R.id.txtEnterOldPass;
      TextView txtEnterOldPass = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterOldPass == null) {
        break missingId;
      }

      id = R.id.txtEnterPass;
      TextView txtEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterPass == null) {
        break missingId;
      }

      id = R.id.txtEnterPass2;
      TextView txtEnterPass2 = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterPass2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the ScrollView cast happens here.
      return new ActivityActSetpassBinding((ScrollView) rootView, btnCancel, btnSavePass, chkBio,
          edtOldPass, edtPass, edtPass2, layAction, layBio, layNewPass, layOldPass, radChangeBio,
          radChangePass, radDelPass, txtEnterOldPass, txtEnterPass, txtEnterPass2, txtTitle);
    }
    // getResourceName returns the qualified package:id/entry form, so the message ends in, for
    // example, id/btnSavePass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
