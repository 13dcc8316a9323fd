/*
 * Binds the activity_act_backup_on_exit layout, a ScrollView root with four buttons and one title
 * TextView. Both inflate overloads end in bind, which looks up each view by ID beneath the root.
 * It builds the binding only when all five are found; if one is missing it throws a
 * NullPointerException instead.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActBackupOnExitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete ScrollView type rather
   * than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBackupShare;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnOnlineBackup;

  @NonNull
  public final Button btnSaveOnPhone;

  /**
   * txtTitle is looked up last. If both btnBackupShare and txtTitle were missing, only
   * btnBackupShare would be reported.
   */
  @NonNull
  public final TextView txtTitle;

  private ActivityActBackupOnExitBinding(@NonNull ScrollView rootView,
      @NonNull Button btnBackupShare, @NonNull Button btnExit, @NonNull Button btnOnlineBackup,
      @NonNull Button btnSaveOnPhone, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBackupShare = btnBackupShare;
    this.btnExit = btnExit;
    this.btnOnlineBackup = btnOnlineBackup;
    this.btnSaveOnPhone = btnSaveOnPhone;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActBackupOnExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActBackupOnExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_backup_on_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActBackupOnExitBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Reaching the end of this block without a break means all five lookups returned non-null
    // views.
    missingId: {
      id = R.id.btnBackupShare;
      Button btnBackupShare = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupShare == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnOnlineBackup;
      Button btnOnlineBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineBackup == null) {
        break missingId;
      }

      id = R.id.btnSaveOnPhone;
      Button btnSaveOnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveOnPhone == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityActBackupOnExitBinding((ScrollView) rootView, btnBackupShare, btnExit,
          btnOnlineBackup, btnSaveOnPhone, txtTitle);
    }
    // Only reached after a break, so id is the ID whose lookup returned null, for example
    // R.id.btnExit when that button is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
