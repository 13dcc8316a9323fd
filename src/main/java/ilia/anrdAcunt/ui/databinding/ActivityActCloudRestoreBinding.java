/*
 * Wraps the cloud restore screen's layout in typed fields, so callers reach its buttons, list,
 * progress bar and text views without looking each one up. Both inflate overloads end in bind, and
 * bind can also be handed a root that is already inflated. bind finds the twelve required children
 * by id and passes them to the private constructor. A binding therefore always holds a full set of
 * views, and a missing child fails at once with NullPointerException. getRoot returns the
 * LinearLayout that holds the whole tree.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActCloudRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadDt;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnNewAccount;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ScrollView layLogin;

  @NonNull
  public final LinearLayout layLv;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView txtCloudSpc;

  @NonNull
  public final TextView txtCloudSpcUserId;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the argument order must match the call in bind.
   */
  private ActivityActCloudRestoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoadDt,
      @NonNull Button btnLogin, @NonNull Button btnNewAccount, @NonNull TextView empty,
      @NonNull ScrollView layLogin, @NonNull LinearLayout layLv, @NonNull ListView list,
      @NonNull ProgressBar pgBar, @NonNull TextView txtCloudSpc,
      @NonNull TextView txtCloudSpcUserId, @NonNull TextView txtResult,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnLoadDt = btnLoadDt;
    this.btnLogin = btnLogin;
    this.btnNewAccount = btnNewAccount;
    this.empty = empty;
    this.layLogin = layLogin;
    this.layLv = layLv;
    this.list = list;
    this.pgBar = pgBar;
    this.txtCloudSpc = txtCloudSpc;
    this.txtCloudSpcUserId = txtCloudSpcUserId;
    this.txtResult = txtResult;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActCloudRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, so the layout_
    // attributes on its top element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActCloudRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params and the
    // returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_act_cloud_restore, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCloudRestoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Example: if btnLoadDt is found but btnLogin is not, id still holds R.id.btnLogin when break
    // leaves the block. The throw below then names btnLogin, and the views after it are never
    // searched.
    missingId: {
      id = R.id.btnLoadDt;
      Button btnLoadDt = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadDt == null) {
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

      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layLogin;
      ScrollView layLogin = ViewBindings.findChildViewById(rootView, id);
      if (layLogin == null) {
        break missingId;
      }

      id = R.id.layLv;
      LinearLayout layLv = ViewBindings.findChildViewById(rootView, id);
      if (layLv == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityActCloudRestoreBinding((LinearLayout) rootView, btnLoadDt, btnLogin,
          btnNewAccount, empty, layLogin, layLv, list, pgBar, txtCloudSpc, txtCloudSpcUserId,
          txtResult, txtStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
