/*
 * Binds the thirteen required child views of the activity_act_lst_sms_config layout to final,
 * non-null fields: two buttons, three edit texts, two radio buttons and six text views. The
 * ScrollView root is returned by getRoot. Both inflate overloads build the tree and hand it to
 * bind. bind searches for each id in field order and calls the private constructor only when all
 * thirteen are present. A missing view stops the search and raises a NullPointerException whose
 * message is the resource name of that first missing id.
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

public final class ActivityActLstSmsConfigBinding implements ViewBinding {
  /**
   * Filled from the cast root in bind and handed back unchanged by getRoot.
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
  public final EditText edtTranCount;

  @NonNull
  public final RadioButton radEmail;

  @NonNull
  public final RadioButton radSMS;

  @NonNull
  public final TextView txtEndNote;

  @NonNull
  public final TextView txtLastTransactions;

  @NonNull
  public final TextView txtSend;

  @NonNull
  public final TextView txtSendVia;

  @NonNull
  public final TextView txtSmsTilte;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: construction goes only through bind, so each argument has already been checked for
   * null.
   */
  private ActivityActLstSmsConfigBinding(@NonNull ScrollView rootView, @NonNull Button btnCan,
      @NonNull Button btnSend, @NonNull EditText edtEndNote, @NonNull EditText edtSmsTlt,
      @NonNull EditText edtTranCount, @NonNull RadioButton radEmail, @NonNull RadioButton radSMS,
      @NonNull TextView txtEndNote, @NonNull TextView txtLastTransactions, @NonNull TextView txtSend,
      @NonNull TextView txtSendVia, @NonNull TextView txtSmsTilte, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnSend = btnSend;
    this.edtEndNote = edtEndNote;
    this.edtSmsTlt = edtSmsTlt;
    this.edtTranCount = edtTranCount;
    this.radEmail = radEmail;
    this.radSMS = radSMS;
    this.txtEndNote = txtEndNote;
    this.txtLastTransactions = txtLastTransactions;
    this.txtSend = txtSend;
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
  public static ActivityActLstSmsConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActLstSmsConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root instead of the
    // parent. A non-null parent only lets it generate fitting layout params for that root.
    View root = inflater.inflate(R.layout.activity_act_lst_sms_config, parent, false);
    // Attaching is manual, so a true attachToParent with a null parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActLstSmsConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out on a null view leaves id set to that
    // view's id for the message. Example: if edtTranCount were absent, btnCan, btnSend, edtEndNote
    // and edtSmsTlt would be found, and the exception would report edtTranCount's resource name.
    // Views listed later are never searched for.
    missingId: {
      id = R.id.btnCan;
      // Looks only among the views beneath rootView, returning null when none has this id.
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

      id = R.id.edtTranCount;
      EditText edtTranCount = ViewBindings.findChildViewById(rootView, id);
      if (edtTranCount == null) {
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

      id = R.id.txtLastTransactions;
      TextView txtLastTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTransactions == null) {
        break missingId;
      }

      id = R.id.txtSend;
      TextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ScrollView.
      return new ActivityActLstSmsConfigBinding((ScrollView) rootView, btnCan, btnSend, edtEndNote,
          edtSmsTlt, edtTranCount, radEmail, radSMS, txtEndNote, txtLastTransactions, txtSend,
          txtSendVia, txtSmsTilte, txtTitle);
    }
    // getResourceName gives the id's full resource name, so the exception shows which view the
    // inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
