/*
 * Binds the activity_act_notif_permission layout: a ScrollView root holding two buttons, btnCancel
 * and btnSave, and three text views. inflate builds the tree from the layout, attaches it to a
 * parent only when asked, and passes it to bind. bind requires all five ids and either returns a
 * fully populated binding or throws a NullPointerException naming the first id that is absent.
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

public final class ActivityActNotifPermissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtInitBalance;

  @NonNull
  public final TextView txtQuestion;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever null.
   */
  private ActivityActNotifPermissionBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextView txtDesc, @NonNull TextView txtInitBalance,
      @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.txtDesc = txtDesc;
    this.txtInitBalance = txtInitBalance;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActNotifPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; otherwise parent.addView fails. With
   * a non-null parent, the inflated root gets that parent's layout params even when it is not
   * attached.
   */
  @NonNull
  public static ActivityActNotifPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_notif_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnCancel, btnSave, txtDesc, txtInitBalance and txtQuestion in that order. If both
   * btnSave and txtQuestion are missing, the message names btnSave, because the first failure ends
   * the search.
   */
  @NonNull
  public static ActivityActNotifPermissionBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtInitBalance;
      TextView txtInitBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtInitBalance == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a wrong root type is reported as
      // ClassCastException and never as a missing id.
      return new ActivityActNotifPermissionBinding((ScrollView) rootView, btnCancel, btnSave,
          txtDesc, txtInitBalance, txtQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
