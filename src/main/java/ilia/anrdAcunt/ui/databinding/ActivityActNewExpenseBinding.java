/*
 * Binds the four views of the activity_act_new_expense layout (cancel and save buttons, a name
 * input and its label) to typed final fields. inflate creates the tree and passes its root to
 * bind. bind looks up each id in order and builds the object only when all four exist; on the
 * first miss it throws a NullPointerException naming that id.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActNewExpenseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtExpenseName;

  @NonNull
  public final TextView txtExpName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityActNewExpenseBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText edtExpenseName, @NonNull TextView txtExpName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtExpenseName = edtExpenseName;
    this.txtExpName = txtExpName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActNewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActNewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent. Attachment,
    // when requested, is the addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_new_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActNewExpenseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The buttons are checked first, so a layout lacking both btnCancel and txtExpName reports
      // btnCancel.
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

      id = R.id.edtExpenseName;
      EditText edtExpenseName = ViewBindings.findChildViewById(rootView, id);
      if (edtExpenseName == null) {
        break missingId;
      }

      id = R.id.txtExpName;
      TextView txtExpName = ViewBindings.findChildViewById(rootView, id);
      if (txtExpName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView.
      return new ActivityActNewExpenseBinding((ScrollView) rootView, btnCancel, btnSave,
          edtExpenseName, txtExpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
