/*
 * Gives typed access to the five child views of the activity_act_new_sms_no layout under a
 * ScrollView root. inflate creates the view tree, attaches it to a parent only on request, and
 * always finishes through bind. bind finds the views by id in field order and either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActNewSmsNoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final EditText edtSMSSenderNO;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtSMSSenderNO;

  /**
   * Private, so instances only come from bind after all five lookups have succeeded.
   */
  private ActivityActNewSmsNoBinding(@NonNull ScrollView rootView, @NonNull EditText edtBankName,
      @NonNull EditText edtSMSSenderNO, @NonNull ImageView imgBankLogo,
      @NonNull TextView txtBankName, @NonNull TextView txtSMSSenderNO) {
    this.rootView = rootView;
    this.edtBankName = edtBankName;
    this.edtSMSSenderNO = edtSMSSenderNO;
    this.imgBankLogo = imgBankLogo;
    this.txtBankName = txtBankName;
    this.txtSMSSenderNO = txtSMSSenderNO;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActNewSmsNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it. The parent is
   * otherwise used only for layout params, because the inflater is told not to attach.
   */
  @NonNull
  public static ActivityActNewSmsNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_new_sms_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: for a tree that has edtBankName and edtSMSSenderNO but no imgBankLogo, the third
   * lookup returns null while id holds R.id.imgBankLogo. The exception message then ends with that
   * view's full resource name.
   */
  @NonNull
  public static ActivityActNewSmsNoBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.edtBankName;
      EditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edtSMSSenderNO;
      EditText edtSMSSenderNO = ViewBindings.findChildViewById(rootView, id);
      if (edtSMSSenderNO == null) {
        break missingId;
      }

      id = R.id.imgBankLogo;
      ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtSMSSenderNO;
      TextView txtSMSSenderNO = ViewBindings.findChildViewById(rootView, id);
      if (txtSMSSenderNO == null) {
        break missingId;
      }

      // The cast to ScrollView comes last, so a tree with the right children under a different
      // root type fails with ClassCastException rather than the missing-id message.
      return new ActivityActNewSmsNoBinding((ScrollView) rootView, edtBankName, edtSMSSenderNO,
          imgBankLogo, txtBankName, txtSMSSenderNO);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
