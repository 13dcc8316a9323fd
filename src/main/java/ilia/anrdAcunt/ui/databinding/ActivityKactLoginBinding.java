/*
 * Binds the login screen layout, whose root is a ScrollView holding four buttons, three edit
 * fields, two LinearLayout groups (layPass and layUserId) and four text views. Callers get an
 * instance either by inflating the layout or by passing an already inflated root to bind. Both
 * paths look up all thirteen children in a fixed order, and the first one missing stops the bind
 * with a NullPointerException. A returned instance therefore always has every field set, and the
 * caller decides what to show in each view.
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

public final class ActivityKactLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView, the class bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRequestLogin;

  @NonNull
  public final Button btnRequestPass;

  @NonNull
  public final Button btnResendPass;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUserAlias;

  @NonNull
  public final EditText edtUserId;

  @NonNull
  public final LinearLayout layPass;

  @NonNull
  public final LinearLayout layUserId;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtMobEmail;

  @NonNull
  public final TextView txtPasswordDesc;

  private ActivityKactLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnBack,
      @NonNull Button btnRequestLogin, @NonNull Button btnRequestPass,
      @NonNull Button btnResendPass, @NonNull EditText edtPassword,
      @NonNull EditText edtUserAlias, @NonNull EditText edtUserId, @NonNull LinearLayout layPass,
      @NonNull LinearLayout layUserId, @NonNull TextView txtCounter, @NonNull TextView txtDesc,
      @NonNull TextView txtMobEmail, @NonNull TextView txtPasswordDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRequestLogin = btnRequestLogin;
    this.btnRequestPass = btnRequestPass;
    this.btnResendPass = btnResendPass;
    this.edtPassword = edtPassword;
    this.edtUserAlias = edtUserAlias;
    this.edtUserId = edtUserId;
    this.layPass = layPass;
    this.layUserId = layUserId;
    this.txtCounter = txtCounter;
    this.txtDesc = txtDesc;
    this.txtMobEmail = txtMobEmail;
    this.txtPasswordDesc = txtPasswordDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKactLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKactLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while addView does the
    // attaching, so bind always gets the layout root and not parent. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_kact_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKactLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each break jumps past the return to the throw with id set to
    // the failed view. If edtUserAlias is the first absent view, the message names edtUserAlias
    // even when later views are also missing.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRequestLogin;
      Button btnRequestLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestLogin == null) {
        break missingId;
      }

      id = R.id.btnRequestPass;
      Button btnRequestPass = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPass == null) {
        break missingId;
      }

      id = R.id.btnResendPass;
      Button btnResendPass = ViewBindings.findChildViewById(rootView, id);
      if (btnResendPass == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      // findChildViewById is generic, so the cast happens at assignment. A view with this id but
      // another class throws ClassCastException here instead of being reported as missing.
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUserAlias;
      EditText edtUserAlias = ViewBindings.findChildViewById(rootView, id);
      if (edtUserAlias == null) {
        break missingId;
      }

      id = R.id.edtUserId;
      EditText edtUserId = ViewBindings.findChildViewById(rootView, id);
      if (edtUserId == null) {
        break missingId;
      }

      id = R.id.layPass;
      LinearLayout layPass = ViewBindings.findChildViewById(rootView, id);
      if (layPass == null) {
        break missingId;
      }

      id = R.id.layUserId;
      LinearLayout layUserId = ViewBindings.findChildViewById(rootView, id);
      if (layUserId == null) {
        break missingId;
      }

      id = R.id.txtCounter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtMobEmail;
      TextView txtMobEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtMobEmail == null) {
        break missingId;
      }

      id = R.id.txtPasswordDesc;
      TextView txtPasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordDesc == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityKactLoginBinding((ScrollView) rootView, btnBack, btnRequestLogin,
          btnRequestPass, btnResendPass, edtPassword, edtUserAlias, edtUserId, layPass, layUserId,
          txtCounter, txtDesc, txtMobEmail, txtPasswordDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
