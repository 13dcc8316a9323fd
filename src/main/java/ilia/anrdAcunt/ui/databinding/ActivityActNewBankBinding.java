/*
 * Binds the six views of the activity_act_new_bank layout (three EditText inputs and three
 * TextView labels) to typed final fields. inflate builds the tree from the layout and hands its
 * root to bind. bind looks up each id in turn and calls the private constructor only when all six
 * are found; otherwise it throws, naming the first missing id. The layout root must be a
 * ScrollView.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActNewBankBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtAccountNO;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final EditText edtInitBalance;

  @NonNull
  public final TextView txtAccountNO;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtInitBalance;

  private ActivityActNewBankBinding(@NonNull ScrollView rootView, @NonNull EditText edtAccountNO,
      @NonNull EditText edtBankName, @NonNull EditText edtInitBalance,
      @NonNull TextView txtAccountNO, @NonNull TextView txtBankName,
      @NonNull TextView txtInitBalance) {
    this.rootView = rootView;
    this.edtAccountNO = edtAccountNO;
    this.edtBankName = edtBankName;
    this.edtInitBalance = edtInitBalance;
    this.txtAccountNO = txtAccountNO;
    this.txtBankName = txtBankName;
    this.txtInitBalance = txtInitBalance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActNewBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActNewBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than parent,
    // which is what bind needs. A given parent only supplies layout params; attaching is done by
    // the addView below.
    View root = inflater.inflate(R.layout.activity_act_new_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActNewBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Order matters for the error: if edtBankName and txtInitBalance were both missing, only
      // edtBankName would be named, because the first break ends the lookups.
      id = R.id.edtAccountNO;
      EditText edtAccountNO = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNO == null) {
        break missingId;
      }

      id = R.id.edtBankName;
      EditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edtInitBalance;
      EditText edtInitBalance = ViewBindings.findChildViewById(rootView, id);
      if (edtInitBalance == null) {
        break missingId;
      }

      id = R.id.txtAccountNO;
      TextView txtAccountNO = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNO == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtInitBalance;
      TextView txtInitBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtInitBalance == null) {
        break missingId;
      }

      // Reached only when all six views were found. A root that is not a ScrollView fails this
      // cast with ClassCastException.
      return new ActivityActNewBankBinding((ScrollView) rootView, edtAccountNO, edtBankName,
          edtInitBalance, txtAccountNO, txtBankName, txtInitBalance);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
