/*
 * Wraps the delete-all screen's layout in typed fields: a delete button, a password EditText, a
 * progress bar and three text views under a ScrollView root. bind looks up the six children in a
 * fixed order and passes them to the private constructor only when every one is found. If any
 * child is missing, bind throws NullPointerException with that child's id name. The two inflate
 * overloads inflate the layout and hand the root to bind. getRoot gives back the ScrollView.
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

public final class ActivityActDellAllBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed as ScrollView, which the cast in bind enforces.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDellAll;

  @NonNull
  public final EditText edtDellPass;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView txtDellPass;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtResult;

  /**
   * Private, so only bind builds instances, and the parameter order matches the order of the
   * lookups.
   */
  private ActivityActDellAllBinding(@NonNull ScrollView rootView, @NonNull Button btnDellAll,
      @NonNull EditText edtDellPass, @NonNull ProgressBar pgBar, @NonNull TextView txtDellPass,
      @NonNull TextView txtDesc, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.btnDellAll = btnDellAll;
    this.edtDellPass = edtDellPass;
    this.pgBar = pgBar;
    this.txtDellPass = txtDellPass;
    this.txtDesc = txtDesc;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDellAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes have no container to become layout params, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDellAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only determines the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_act_dell_all, parent, false);
    // attachToParent true with a null parent fails at addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDellAllBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Example: if btnDellAll and edtDellPass are found but pgBar is not, break leaves with id
    // equal to R.id.pgBar, and the three text views are skipped.
    missingId: {
      id = R.id.btnDellAll;
      Button btnDellAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDellAll == null) {
        break missingId;
      }

      id = R.id.edtDellPass;
      EditText edtDellPass = ViewBindings.findChildViewById(rootView, id);
      if (edtDellPass == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.txtDellPass;
      TextView txtDellPass = ViewBindings.findChildViewById(rootView, id);
      if (txtDellPass == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ScrollView, or ClassCastException is
      // thrown before the binding exists.
      return new ActivityActDellAllBinding((ScrollView) rootView, btnDellAll, edtDellPass, pgBar,
          txtDellPass, txtDesc, txtResult);
    }
    // getResourceName turns the failing numeric id into its package:type/name form, so the message
    // names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
