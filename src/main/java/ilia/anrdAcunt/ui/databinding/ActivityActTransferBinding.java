/*
 * Exposes the sixteen child views of the activity_act_transfer layout as typed final fields: seven
 * EditText inputs, two TableRow containers and seven TextView labels under a ScrollView root.
 * inflate builds the tree and hands its root to bind. bind searches for every child in a fixed
 * order and stops at the first absent one, reporting it by resource name. The private constructor
 * runs only after every lookup has returned a view, so no binding exists with a field unset.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActTransferBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * شماره سند
   */
  @NonNull
  public final EditText docNum;

  /**
   * مقدار
   */
  @NonNull
  public final EditText edtAmount;

  /**
   * تاریخ سررسید
   */
  @NonNull
  public final EditText edtDate;

  /**
   * شرح
   */
  @NonNull
  public final EditText edtDesc;

  /**
   * تاریخ سند
   */
  @NonNull
  public final EditText edtDocDate;

  /**
   * از حساب
   */
  @NonNull
  public final EditText edtSource;

  /**
   * به حساب
   */
  @NonNull
  public final EditText edtTarget;

  /**
   * تاریخ سند
   */
  @NonNull
  public final TableRow layDocDate;

  /**
   * تاریخ سررسید
   */
  @NonNull
  public final TableRow layInDate;

  /**
   * Label fields such as this carry no doc comment, unlike the input fields and rows above them.
   */
  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDesc;

  /**
   * تاریخ سند
   */
  @NonNull
  public final TextView txtDocDate2;

  /**
   * تاریخ سررسید
   */
  @NonNull
  public final TextView txtInDate2;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtTarget;

  /**
   * Only bind calls this, and it passes the arguments in the same order it looked them up. A new
   * view therefore needs a field, a parameter, an assignment and a lookup added together.
   */
  private ActivityActTransferBinding(@NonNull ScrollView rootView, @NonNull EditText docNum,
      @NonNull EditText edtAmount, @NonNull EditText edtDate, @NonNull EditText edtDesc,
      @NonNull EditText edtDocDate, @NonNull EditText edtSource, @NonNull EditText edtTarget,
      @NonNull TableRow layDocDate, @NonNull TableRow layInDate, @NonNull TextView txtAmount,
      @NonNull TextView txtDesc, @NonNull TextView txtDocDate2, @NonNull TextView txtInDate2,
      @NonNull TextView txtNum, @NonNull TextView txtSource, @NonNull TextView txtTarget) {
    this.rootView = rootView;
    this.docNum = docNum;
    this.edtAmount = edtAmount;
    this.edtDate = edtDate;
    this.edtDesc = edtDesc;
    this.edtDocDate = edtDocDate;
    this.edtSource = edtSource;
    this.edtTarget = edtTarget;
    this.layDocDate = layDocDate;
    this.layInDate = layInDate;
    this.txtAmount = txtAmount;
    this.txtDesc = txtDesc;
    this.txtDocDate2 = txtDocDate2;
    this.txtInDate2 = txtInDate2;
    this.txtNum = txtNum;
    this.txtSource = txtSource;
    this.txtTarget = txtTarget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, so the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only shapes layout parameters, and the
    // explicit addView below runs when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Sixteen lookups run in declaration order and each one can end the block. For example, if
    // edtDesc is missing, docNum, edtAmount and edtDate are found first. id then becomes
    // R.id.edtDesc, and the break skips the remaining twelve lookups and the constructor.
    missingId: {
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

      id = R.id.edtDocDate;
      EditText edtDocDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDocDate == null) {
        break missingId;
      }

      id = R.id.edtSource;
      EditText edtSource = ViewBindings.findChildViewById(rootView, id);
      if (edtSource == null) {
        break missingId;
      }

      id = R.id.edtTarget;
      EditText edtTarget = ViewBindings.findChildViewById(rootView, id);
      if (edtTarget == null) {
        break missingId;
      }

      // The resource id is spelled layDoc_Date while the field is layDocDate, so a search of the
      // layout for the field name alone will not find this row.
      id = R.id.layDoc_Date;
      TableRow layDocDate = ViewBindings.findChildViewById(rootView, id);
      if (layDocDate == null) {
        break missingId;
      }

      // Unlike the row above, this resource id and its field share the same spelling.
      id = R.id.layInDate;
      TableRow layInDate = ViewBindings.findChildViewById(rootView, id);
      if (layInDate == null) {
        break missingId;
      }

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

      id = R.id.txtSource;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txtTarget;
      TextView txtTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtTarget == null) {
        break missingId;
      }

      // All sixteen views were found; the root must be a ScrollView or the cast throws
      // ClassCastException.
      return new ActivityActTransferBinding((ScrollView) rootView, docNum, edtAmount, edtDate,
          edtDesc, edtDocDate, edtSource, edtTarget, layDocDate, layInDate, txtAmount, txtDesc,
          txtDocDate2, txtInDate2, txtNum, txtSource, txtTarget);
    }
    // Only the first missing id is reported, even if later views in the order are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
