/*
 * Wraps the cloud save screen's layout in typed fields: exit, login, new account and upload
 * buttons, two scrolling panels, a progress bar and six text views. The inflate overloads inflate
 * the layout and pass the root to bind; callers that already hold an inflated root call bind
 * directly. bind checks the thirteen required children in a fixed order and builds the binding
 * only when every one is present. Otherwise it throws NullPointerException naming the first absent
 * id, so no field of a returned binding is ever null.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActCloudSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnNewAccount;

  @NonNull
  public final Button btnUpload;

  /**
   * This field and layUpload are both ScrollViews, and they are found by their own ids.
   */
  @NonNull
  public final ScrollView layLogin;

  @NonNull
  public final ScrollView layUpload;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView txtCloudSpc;

  @NonNull
  public final TextView txtCloudSpcUserId;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtStatus;

  /**
   * Reached only from bind after every lookup has succeeded; the parameters follow the same order
   * as the lookups there.
   */
  private ActivityActCloudSaveBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnLogin, @NonNull Button btnNewAccount, @NonNull Button btnUpload,
      @NonNull ScrollView layLogin, @NonNull ScrollView layUpload, @NonNull ProgressBar pgBar,
      @NonNull TextView txtCloudSpc, @NonNull TextView txtCloudSpcUserId, @NonNull TextView txtDesc,
      @NonNull TextView txtPath, @NonNull TextView txtResult, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLogin = btnLogin;
    this.btnNewAccount = btnNewAccount;
    this.btnUpload = btnUpload;
    this.layLogin = layLogin;
    this.layUpload = layUpload;
    this.pgBar = pgBar;
    this.txtCloudSpc = txtCloudSpc;
    this.txtCloudSpcUserId = txtCloudSpcUserId;
    this.txtDesc = txtDesc;
    this.txtPath = txtPath;
    this.txtResult = txtResult;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActCloudSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes have no container to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActCloudSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, so the inflater never attaches the view itself; the parent is
    // used only to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_act_cloud_save, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCloudSaveBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // break jumps straight to the throw after the block with id set to the lookup that failed. For
    // example, if the first three buttons are found but btnUpload is not, the message names
    // R.id.btnUpload and layUpload is never looked up.
    missingId: {
      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnNewAccount;
      Button btnNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAccount == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.layLogin;
      ScrollView layLogin = ViewBindings.findChildViewById(rootView, id);
      if (layLogin == null) {
        break missingId;
      }

      id = R.id.layUpload;
      ScrollView layUpload = ViewBindings.findChildViewById(rootView, id);
      if (layUpload == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.txtCloudSpc;
      TextView txtCloudSpc = ViewBindings.findChildViewById(rootView, id);
      if (txtCloudSpc == null) {
        break missingId;
      }

      id = R.id.txtCloudSpcUserId;
      TextView txtCloudSpcUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtCloudSpcUserId == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtPath;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; a different top element throws
      // ClassCastException here, not the missing-view error below.
      return new ActivityActCloudSaveBinding((LinearLayout) rootView, btnExit, btnLogin,
          btnNewAccount, btnUpload, layLogin, layUpload, pgBar, txtCloudSpc, txtCloudSpcUserId,
          txtDesc, txtPath, txtResult, txtStatus);
    }
    // Reached only through a break. getResourceName turns the last tried id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
