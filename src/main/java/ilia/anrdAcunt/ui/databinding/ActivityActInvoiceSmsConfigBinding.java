/*
 * Binds the views of the activity_act_invoice_sms_config layout to final fields under a ScrollView
 * root: two buttons, two edit texts, two radio buttons and four text views. inflate passes the new
 * tree to bind, which looks up each id in turn. The private constructor runs only when all ten
 * views are found. Otherwise bind throws a NullPointerException naming the first missing resource.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActInvoiceSmsConfigBinding implements ViewBinding {
  /**
   * Set only from the cast view passed to bind, and returned as-is by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtEndNote;

  @NonNull
  public final EditText edtSmsTlt;

  @NonNull
  public final RadioButton radEmail;

  @NonNull
  public final RadioButton radSMS;

  @NonNull
  public final TextView txtEndNote;

  @NonNull
  public final TextView txtSendVia;

  @NonNull
  public final TextView txtSmsTilte;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so a binding can only be obtained through inflate or bind, and both verify every view
   * first.
   */
  private ActivityActInvoiceSmsConfigBinding(@NonNull ScrollView rootView, @NonNull Button btnCan,
      @NonNull Button btnSend, @NonNull EditText edtEndNote, @NonNull EditText edtSmsTlt,
      @NonNull RadioButton radEmail, @NonNull RadioButton radSMS, @NonNull TextView txtEndNote,
      @NonNull TextView txtSendVia, @NonNull TextView txtSmsTilte, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnSend = btnSend;
    this.edtEndNote = edtEndNote;
    this.edtSmsTlt = edtSmsTlt;
    this.radEmail = radEmail;
    this.radSMS = radSMS;
    this.txtEndNote = txtEndNote;
    this.txtSendVia = txtSendVia;
    this.txtSmsTilte = txtSmsTilte;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActInvoiceSmsConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root is left without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActInvoiceSmsConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the inflater can build the root's layout params. Attaching happens
    // as a separate step, so bind always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_act_invoice_sms_config, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActInvoiceSmsConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought, and the
    // code after the block reports it. Example: if radEmail were missing, btnCan through edtSmsTlt
    // would be found first, and the message would name radEmail's resource.
    missingId: {
      id = R.id.btnCan;
      Button btnCan = ViewBindings.findChildViewById(rootView, id);
      if (btnCan == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtEndNote;
      EditText edtEndNote = ViewBindings.findChildViewById(rootView, id);
      if (edtEndNote == null) {
        break missingId;
      }

      id = R.id.edtSmsTlt;
      EditText edtSmsTlt = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsTlt == null) {
        break missingId;
      }

      id = R.id.radEmail;
      RadioButton radEmail = ViewBindings.findChildViewById(rootView, id);
      if (radEmail == null) {
        break missingId;
      }

      id = R.id.radSMS;
      RadioButton radSMS = ViewBindings.findChildViewById(rootView, id);
      if (radSMS == null) {
        break missingId;
      }

      id = R.id.txtEndNote;
      TextView txtEndNote = ViewBindings.findChildViewById(rootView, id);
      if (txtEndNote == null) {
        break missingId;
      }

      id = R.id.txtSendVia;
      TextView txtSendVia = ViewBindings.findChildViewById(rootView, id);
      if (txtSendVia == null) {
        break missingId;
      }

      id = R.id.txtSmsTilte;
      TextView txtSmsTilte = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsTilte == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView, even when every
      // child was found.
      return new ActivityActInvoiceSmsConfigBinding((ScrollView) rootView, btnCan, btnSend,
          edtEndNote, edtSmsTlt, radEmail, radSMS, txtEndNote, txtSendVia, txtSmsTilte, txtTitle);
    }
    // Converts the int id into its resource name so the exception identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
