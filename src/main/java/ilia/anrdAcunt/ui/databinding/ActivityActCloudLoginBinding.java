/*
 * Binds the activity_act_cloud_login layout, a ScrollView root with two buttons, user ID and
 * password EditText fields, a LinearLayout and a TextView. inflate builds the view tree and
 * delegates to bind. bind checks the six IDs in turn and returns a binding holding them, or throws
 * a NullPointerException naming the first one missing.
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

public final class ActivityActCloudLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView. It is the same object passed to bind, cast once all its
   * children are known to exist.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRequestLogin;

  /**
   * Because the fields are final, the reference to each EditText cannot be swapped, though callers
   * can still change its text and state.
   */
  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUserId;

  @NonNull
  public final LinearLayout layLogin;

  @NonNull
  public final TextView txtRemindPass;

  private ActivityActCloudLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnBack,
      @NonNull Button btnRequestLogin, @NonNull EditText edtPassword, @NonNull EditText edtUserId,
      @NonNull LinearLayout layLogin, @NonNull TextView txtRemindPass) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRequestLogin = btnRequestLogin;
    this.edtPassword = edtPassword;
    this.edtUserId = edtUserId;
    this.layLogin = layLogin;
    this.txtRemindPass = txtRemindPass;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActCloudLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form for when there is no container. It relies on the three-argument overload
    // never touching parent when attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActCloudLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_cloud_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCloudLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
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

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // If the view with ID edtUserId is missing, control leaves here with id set to
      // R.id.edtUserId. btnBack, btnRequestLogin and edtPassword have already been found, but they
      // are discarded.
      id = R.id.edtUserId;
      EditText edtUserId = ViewBindings.findChildViewById(rootView, id);
      if (edtUserId == null) {
        break missingId;
      }

      id = R.id.layLogin;
      LinearLayout layLogin = ViewBindings.findChildViewById(rootView, id);
      if (layLogin == null) {
        break missingId;
      }

      id = R.id.txtRemindPass;
      TextView txtRemindPass = ViewBindings.findChildViewById(rootView, id);
      if (txtRemindPass == null) {
        break missingId;
      }

      return new ActivityActCloudLoginBinding((ScrollView) rootView, btnBack, btnRequestLogin,
          edtPassword, edtUserId, layLogin, txtRemindPass);
    }
    // The resulting message reads Missing required view with ID: followed by the resource name,
    // such as package:id/txtRemindPass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
