/*
 * Binds the activity_act_cash layout, a ScrollView root holding four EditText inputs, two
 * RelativeLayout containers and four TextViews, all exposed as public final fields. inflate
 * creates the view tree and passes its root to bind. bind resolves ten IDs in turn and builds the
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActCashBinding implements ViewBinding {
  /**
   * ScrollView is the declared root type. bind casts the root to it, which fails with a
   * ClassCastException if the layout's root is some other kind of view.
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
  public final EditText edtPersonName;

  /**
   * layInDate and layPersonName are looked up by their own IDs like the other fields, so they may
   * sit at any depth below the root, not only as its direct children.
   */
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
  public final TextView txtPersonName;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, leaving the
   * non-null guarantee to bind.
   */
  private ActivityActCashBinding(@NonNull ScrollView rootView, @NonNull EditText edtAmount,
      @NonNull EditText edtDate, @NonNull EditText edtDesc, @NonNull EditText edtPersonName,
      @NonNull RelativeLayout layInDate, @NonNull RelativeLayout layPersonName,
      @NonNull TextView txtAmount, @NonNull TextView txtDesc, @NonNull TextView txtInDate2,
      @NonNull TextView txtPersonName) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.edtDate = edtDate;
    this.edtDesc = edtDesc;
    this.edtPersonName = edtPersonName;
    this.layInDate = layInDate;
    this.layPersonName = layPersonName;
    this.txtAmount = txtAmount;
    this.txtDesc = txtDesc;
    this.txtInDate2 = txtInDate2;
    this.txtPersonName = txtPersonName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the returned View is the layout root
    // that bind expects and not the parent container.
    View root = inflater.inflate(R.layout.activity_act_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCashBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the view that was
    // not found.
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

      id = R.id.edtPersonName;
      EditText edtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonName == null) {
        break missingId;
      }

      id = R.id.layInDate;
      // The declared local type decides the cast. If the view with ID layInDate were not a
      // RelativeLayout, this line would throw a ClassCastException rather than the missing-view
      // exception.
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

      id = R.id.txtPersonName;
      TextView txtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonName == null) {
        break missingId;
      }

      return new ActivityActCashBinding((ScrollView) rootView, edtAmount, edtDate, edtDesc,
          edtPersonName, layInDate, layPersonName, txtAmount, txtDesc, txtInDate2, txtPersonName);
    }
    // For example, with txtInDate2 absent but every view checked before it present, the message
    // ends with the full resource name in the form package:id/txtInDate2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
