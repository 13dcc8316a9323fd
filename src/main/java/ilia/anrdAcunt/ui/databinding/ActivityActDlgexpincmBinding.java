/*
 * Binds the activity_act_dlgexpincm layout to typed fields: a ScrollView root holding fourteen
 * views, namely five EditTexts, one ImageView, two RelativeLayouts and six TextViews. Both inflate
 * methods produce the root and delegate to bind, which is the one place that resolves children by
 * id. Lookups run in the order the fields are declared and stop at the first absent view, so a
 * returned binding always has every field set.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActDlgexpincmBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, whose covariant return type lets
   * callers use it as a ScrollView without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtExpenseName;

  @NonNull
  public final EditText edtPersonName;

  @NonNull
  public final ImageView imgExpPic;

  @NonNull
  public final RelativeLayout layInDate;

  @NonNull
  public final RelativeLayout layPersonName;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtInDate2;

  @NonNull
  public final TextView txtNameExpIncm;

  @NonNull
  public final TextView txtPayStatus;

  @NonNull
  public final TextView txtPersonName;

  /**
   * The constructor is private so instances come only from bind, which guarantees each argument
   * was found; the constructor itself checks nothing.
   */
  private ActivityActDlgexpincmBinding(@NonNull ScrollView rootView, @NonNull EditText edtAmount,
      @NonNull EditText edtDate, @NonNull EditText edtDesc, @NonNull EditText edtExpenseName,
      @NonNull EditText edtPersonName, @NonNull ImageView imgExpPic,
      @NonNull RelativeLayout layInDate, @NonNull RelativeLayout layPersonName,
      @NonNull TextView txtAmount, @NonNull TextView txtDesc, @NonNull TextView txtInDate2,
      @NonNull TextView txtNameExpIncm, @NonNull TextView txtPayStatus,
      @NonNull TextView txtPersonName) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.edtDate = edtDate;
    this.edtDesc = edtDesc;
    this.edtExpenseName = edtExpenseName;
    this.edtPersonName = edtPersonName;
    this.imgExpPic = imgExpPic;
    this.layInDate = layInDate;
    this.layPersonName = layPersonName;
    this.txtAmount = txtAmount;
    this.txtDesc = txtDesc;
    this.txtInDate2 = txtInDate2;
    this.txtNameExpIncm = txtNameExpIncm;
    this.txtPayStatus = txtPayStatus;
    this.txtPersonName = txtPersonName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDlgexpincmBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, so the caller must place the returned
    // root in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDlgexpincmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because an attaching inflate returns the parent rather than
    // the ScrollView root that bind expects. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_act_dlgexpincm, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so bind receives the root itself and not the
      // parent. With attachToParent true, a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDlgexpincmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.edtExpenseName;
      EditText edtExpenseName = ViewBindings.findChildViewById(rootView, id);
      if (edtExpenseName == null) {
        break missingId;
      }

      id = R.id.edtPersonName;
      EditText edtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonName == null) {
        break missingId;
      }

      id = R.id.imgExpPic;
      // The declared type only sets the generic cast on findChildViewById's result. A view of
      // another class under this id therefore throws ClassCastException at this assignment rather
      // than yielding null.
      ImageView imgExpPic = ViewBindings.findChildViewById(rootView, id);
      if (imgExpPic == null) {
        break missingId;
      }

      id = R.id.layInDate;
      RelativeLayout layInDate = ViewBindings.findChildViewById(rootView, id);
      if (layInDate == null) {
        break missingId;
      }

      id = R.id.layPersonName;
      RelativeLayout layPersonName = ViewBindings.findChildViewById(rootView, id);
      if (layPersonName == null) {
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

      id = R.id.txtInDate2;
      TextView txtInDate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInDate2 == null) {
        break missingId;
      }

      id = R.id.txtNameExpIncm;
      TextView txtNameExpIncm = ViewBindings.findChildViewById(rootView, id);
      if (txtNameExpIncm == null) {
        break missingId;
      }

      id = R.id.txtPayStatus;
      TextView txtPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPayStatus == null) {
        break missingId;
      }

      id = R.id.txtPersonName;
      TextView txtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonName == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups succeeded. The root cast is the last check
      // and throws ClassCastException for a non-ScrollView root.
      return new ActivityActDlgexpincmBinding((ScrollView) rootView, edtAmount, edtDate, edtDesc,
          edtExpenseName, edtPersonName, imgExpPic, layInDate, layPersonName, txtAmount, txtDesc,
          txtInDate2, txtNameExpIncm, txtPayStatus, txtPersonName);
    }
    // id still holds the id of the view that was not found. For example, a layout lacking
    // txtPayStatus produces a message ending in id/txtPayStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
