/*
 * Wraps a view tree inflated from the activity_act_invoice layout and exposes its buttons, edit
 * texts, text views and layouts as final, non-null fields, so callers need no id lookups of their
 * own. Both inflate overloads inflate the layout and pass the result to bind. bind finds every
 * required child by id and only then calls the private constructor. If any required id is absent,
 * no instance is built: bind throws a NullPointerException naming the first missing id. The root
 * must be a ScrollView, and that one object serves as both the root and scrollInv.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActInvoiceBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is the same object as scrollInv, because bind
   * passes the one cast root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddArticle;

  @NonNull
  public final Button btnAddPaymnet;

  @NonNull
  public final EditText docNum;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtDesc2;

  @NonNull
  public final EditText edtPersonName;

  @NonNull
  public final EditText edtRemain;

  @NonNull
  public final LinearLayout layInvColor;

  @NonNull
  public final RelativeLayout layRemain;

  @NonNull
  public final LinearLayout layWrapperInv;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * always refer to the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollInv;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDesc2;

  @NonNull
  public final TextView txtInDate2;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtPersonName;

  @NonNull
  public final TextView txtRemain;

  private ActivityActInvoiceBinding(@NonNull ScrollView rootView, @NonNull Button btnAddArticle,
      @NonNull Button btnAddPaymnet, @NonNull EditText docNum, @NonNull EditText edtAmount,
      @NonNull EditText edtDate, @NonNull EditText edtDesc, @NonNull EditText edtDesc2,
      @NonNull EditText edtPersonName, @NonNull EditText edtRemain,
      @NonNull LinearLayout layInvColor, @NonNull RelativeLayout layRemain,
      @NonNull LinearLayout layWrapperInv, @NonNull ScrollView scrollInv,
      @NonNull TextView txtAmount, @NonNull TextView txtDesc, @NonNull TextView txtDesc2,
      @NonNull TextView txtInDate2, @NonNull TextView txtNum, @NonNull TextView txtPersonName,
      @NonNull TextView txtRemain) {
    this.rootView = rootView;
    this.btnAddArticle = btnAddArticle;
    this.btnAddPaymnet = btnAddPaymnet;
    this.docNum = docNum;
    this.edtAmount = edtAmount;
    this.edtDate = edtDate;
    this.edtDesc = edtDesc;
    this.edtDesc2 = edtDesc2;
    this.edtPersonName = edtPersonName;
    this.edtRemain = edtRemain;
    this.layInvColor = layInvColor;
    this.layRemain = layRemain;
    this.layWrapperInv = layWrapperInv;
    this.scrollInv = scrollInv;
    this.txtAmount = txtAmount;
    this.txtDesc = txtDesc;
    this.txtDesc2 = txtDesc2;
    this.txtInDate2 = txtInDate2;
    this.txtNum = txtNum;
    this.txtPersonName = txtPersonName;
    this.txtRemain = txtRemain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root therefore gets no layout params from a
   * container, and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityActInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, letting a non-null parent only supply the root's
    // layout params. Attaching is done separately below, so bind receives the layout's own root
    // rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_act_invoice, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a null result breaks out with id
    // holding exactly that view's id. Lookups run in field order, so only the first absent view is
    // reported. Example: if txtNum were absent, every earlier lookup would pass, id would be
    // R.id.txtNum, and the exception would name that resource.
    missingId: {
      id = R.id.btnAddArticle;
      // Searches the views below rootView, not rootView itself, and yields null when none has this
      // id.
      Button btnAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddArticle == null) {
        break missingId;
      }

      id = R.id.btnAddPaymnet;
      Button btnAddPaymnet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPaymnet == null) {
        break missingId;
      }

      id = R.id.docNum;
      EditText docNum = ViewBindings.findChildViewById(rootView, id);
      if (docNum == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edtDesc2;
      EditText edtDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc2 == null) {
        break missingId;
      }

      id = R.id.edtPersonName;
      EditText edtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonName == null) {
        break missingId;
      }

      id = R.id.edtRemain;
      EditText edtRemain = ViewBindings.findChildViewById(rootView, id);
      if (edtRemain == null) {
        break missingId;
      }

      id = R.id.layInvColor;
      LinearLayout layInvColor = ViewBindings.findChildViewById(rootView, id);
      if (layInvColor == null) {
        break missingId;
      }

      id = R.id.layRemain;
      RelativeLayout layRemain = ViewBindings.findChildViewById(rootView, id);
      if (layRemain == null) {
        break missingId;
      }

      id = R.id.layWrapperInv;
      LinearLayout layWrapperInv = ViewBindings.findChildViewById(rootView, id);
      if (layWrapperInv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookups only search below it. A root
      // that is not a ScrollView fails here with a ClassCastException.
      ScrollView scrollInv = (ScrollView) rootView;

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtDesc2;
      TextView txtDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc2 == null) {
        break missingId;
      }

      id = R.id.txtInDate2;
      TextView txtInDate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInDate2 == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtPersonName;
      TextView txtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonName == null) {
        break missingId;
      }

      id = R.id.txtRemain;
      TextView txtRemain = ViewBindings.findChildViewById(rootView, id);
      if (txtRemain == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView argument,
      // so rootView and scrollInv end up as the same object.
      return new ActivityActInvoiceBinding((ScrollView) rootView, btnAddArticle, btnAddPaymnet,
          docNum, edtAmount, edtDate, edtDesc, edtDesc2, edtPersonName, edtRemain, layInvColor,
          layRemain, layWrapperInv, scrollInv, txtAmount, txtDesc, txtDesc2, txtInDate2, txtNum,
          txtPersonName, txtRemain);
    }
    // Turns the numeric id of the first missing view into its resource name, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
