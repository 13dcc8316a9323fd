/*
 * Gives typed access to the views of the activity_act_win_cloud_conn layout: a ScrollView root
 * holding a button, two edit fields, a progress bar and a message text. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up the five children by id in a fixed order
 * and returns a complete binding. If any child is missing, it throws with that child's resource
 * name.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActWinCloudConnBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUserId;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final TextView txtMess;

  /**
   * Private so that only bind creates instances, after it has confirmed that every child view
   * exists.
   */
  private ActivityActWinCloudConnBinding(@NonNull ScrollView rootView,
      @NonNull Button btnConnect, @NonNull EditText edtPassword, @NonNull EditText edtUserId,
      @NonNull ProgressBar prgBar, @NonNull TextView txtMess) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.edtPassword = edtPassword;
    this.edtUserId = edtUserId;
    this.prgBar = prgBar;
    this.txtMess = txtMess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that was bound; the fields below are descendants reachable from it.
    return rootView;
  }

  @NonNull
  public static ActivityActWinCloudConnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActWinCloudConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout parameters, and
    // addView below attaches when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_win_cloud_conn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActWinCloudConnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is btnConnect, edtPassword, edtUserId, prgBar, txtMess. For example, if edtUserId is
    // absent, the first two lookups succeed, id becomes R.id.edtUserId, and the break skips
    // prgBar, txtMess and the constructor.
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUserId;
      EditText edtUserId = ViewBindings.findChildViewById(rootView, id);
      if (edtUserId == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.txtMess;
      TextView txtMess = ViewBindings.findChildViewById(rootView, id);
      if (txtMess == null) {
        break missingId;
      }

      // All five children were found; the root must be a ScrollView or the cast throws
      // ClassCastException.
      return new ActivityActWinCloudConnBinding((ScrollView) rootView, btnConnect, edtPassword,
          edtUserId, prgBar, txtMess);
    }
    // id still holds the failing lookup, so the message names only the first missing view even if
    // later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
