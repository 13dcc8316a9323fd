/*
 * Gives typed access to the nineteen views of layout activity_act_tran under a ScrollView root.
 * Both inflate overloads inflate that layout and hand the root to bind; bind can also be called on
 * an existing tree. bind looks up each view in turn and stops at the first one that is missing,
 * throwing with that id's name. Only when every lookup succeeds does it call the private
 * constructor, so no field of a returned binding is null. The field types are fixed to specific
 * widget classes, including TableRow, RelativeLayout and AutoCompleteTextView, and these must
 * match the views in the layout.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActTranBinding implements ViewBinding {
  /**
   * The root passed to bind, kept after the ScrollView cast; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All public fields are final and hold the view with the same-named R.id, except layDocDate,
   * which holds R.id.layDoc_Date.
   */
  @NonNull
  public final EditText docNum;

  @NonNull
  public final EditText edtAccNum;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtDocDate;

  @NonNull
  public final EditText edtPersonName;

  /**
   * Typed TableRow, so the view under R.id.layDoc_Date must be a TableRow or its subclass.
   */
  @NonNull
  public final TableRow layDocDate;

  @NonNull
  public final TableRow layInDate;

  @NonNull
  public final RelativeLayout layPersonName;

  @NonNull
  public final TextView txtAccNum;

  @NonNull
  public final TextView txtAmount;

  /**
   * Typed as AutoCompleteTextView rather than TextView, so the layout view must be at least that
   * class.
   */
  @NonNull
  public final AutoCompleteTextView txtAuto;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDocDate2;

  @NonNull
  public final TextView txtInDate2;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtPersonName;

  /**
   * Only bind calls this, after checking every argument; the constructor just stores them.
   */
  private ActivityActTranBinding(@NonNull ScrollView rootView, @NonNull EditText docNum,
      @NonNull EditText edtAccNum, @NonNull EditText edtAmount, @NonNull EditText edtDate,
      @NonNull EditText edtDesc, @NonNull EditText edtDocDate, @NonNull EditText edtPersonName,
      @NonNull TableRow layDocDate, @NonNull TableRow layInDate,
      @NonNull RelativeLayout layPersonName, @NonNull TextView txtAccNum,
      @NonNull TextView txtAmount, @NonNull AutoCompleteTextView txtAuto, @NonNull TextView txtBank,
      @NonNull TextView txtDesc, @NonNull TextView txtDocDate2, @NonNull TextView txtInDate2,
      @NonNull TextView txtNum, @NonNull TextView txtPersonName) {
    this.rootView = rootView;
    this.docNum = docNum;
    this.edtAccNum = edtAccNum;
    this.edtAmount = edtAmount;
    this.edtDate = edtDate;
    this.edtDesc = edtDesc;
    this.edtDocDate = edtDocDate;
    this.edtPersonName = edtPersonName;
    this.layDocDate = layDocDate;
    this.layInDate = layInDate;
    this.layPersonName = layPersonName;
    this.txtAccNum = txtAccNum;
    this.txtAmount = txtAmount;
    this.txtAuto = txtAuto;
    this.txtBank = txtBank;
    this.txtDesc = txtDesc;
    this.txtDocDate2 = txtDocDate2;
    this.txtInDate2 = txtInDate2;
    this.txtNum = txtNum;
    this.txtPersonName = txtPersonName;
  }

  /**
   * Returns the ScrollView root, so callers need no cast to reach ScrollView methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static ActivityActTranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets parent only for building the root's layout params; its own attach flag
    // is always false, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_act_tran, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a layout that fails to bind has already been added to
    // parent.
    return bind(root);
  }

  /**
   * findChildViewById searches under rootView; the result is cast to each local's declared type,
   * so a view of the wrong class throws ClassCastException at that assignment.
   */
  @NonNull
  public static ActivityActTranBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The id is set before each lookup so the code after the block can report whichever view was
      // not found; for example, a missing edtAmount after docNum and edtAccNum were found leaves
      // id equal to R.id.edtAmount.
      id = R.id.docNum;
      EditText docNum = ViewBindings.findChildViewById(rootView, id);
      if (docNum == null) {
        break missingId;
      }

      id = R.id.edtAccNum;
      EditText edtAccNum = ViewBindings.findChildViewById(rootView, id);
      if (edtAccNum == null) {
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

      id = R.id.edtDocDate;
      EditText edtDocDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDocDate == null) {
        break missingId;
      }

      id = R.id.edtPersonName;
      EditText edtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonName == null) {
        break missingId;
      }

      // The resource id name contains an underscore while the field does not; renaming either one
      // must keep this lookup pointing at the layout's id.
      id = R.id.layDoc_Date;
      TableRow layDocDate = ViewBindings.findChildViewById(rootView, id);
      if (layDocDate == null) {
        break missingId;
      }

      id = R.id.layInDate;
      TableRow layInDate = ViewBindings.findChildViewById(rootView, id);
      if (layInDate == null) {
        break missingId;
      }

      id = R.id.layPersonName;
      RelativeLayout layPersonName = ViewBindings.findChildViewById(rootView, id);
      if (layPersonName == null) {
        break missingId;
      }

      id = R.id.txtAccNum;
      TextView txtAccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNum == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAuto;
      AutoCompleteTextView txtAuto = ViewBindings.findChildViewById(rootView, id);
      if (txtAuto == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtDocDate2;
      TextView txtDocDate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDocDate2 == null) {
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

      // Every lookup has succeeded by now; a root that is not a ScrollView still fails here with
      // ClassCastException.
      return new ActivityActTranBinding((ScrollView) rootView, docNum, edtAccNum, edtAmount, edtDate,
          edtDesc, edtDocDate, edtPersonName, layDocDate, layInDate, layPersonName, txtAccNum,
          txtAmount, txtAuto, txtBank, txtDesc, txtDocDate2, txtInDate2, txtNum, txtPersonName);
    }
    // The name comes back in package:id/entry form, so the message for the example above ends in
    // id/edtAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
