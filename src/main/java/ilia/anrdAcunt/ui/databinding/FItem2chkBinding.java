/*
 * Binds the f_item2chk layout: a RelativeLayout root holding a CheckBox, fileChk, and a TextView,
 * rowData. The inflate overloads build the tree and pass it to bind. bind requires both children
 * beneath the root and reports the first absent one by resource name, so a returned binding never
 * holds a null field.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class FItem2chkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox fileChk;

  @NonNull
  public final TextView rowData;

  private FItem2chkBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox fileChk,
      @NonNull TextView rowData) {
    this.rootView = rootView;
    this.fileChk = fileChk;
    this.rowData = rowData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FItem2chkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FItem2chkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView rather than by inflate, so the value returned here is always
    // the new root that bind expects.
    View root = inflater.inflate(R.layout.f_item2chk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FItem2chkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.fileChk;
      CheckBox fileChk = ViewBindings.findChildViewById(rootView, id);
      if (fileChk == null) {
        break missingId;
      }

      id = R.id.rowData;
      TextView rowData = ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, for example when bind
      // receives a view from another layout.
      return new FItem2chkBinding((RelativeLayout) rootView, fileChk, rowData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
