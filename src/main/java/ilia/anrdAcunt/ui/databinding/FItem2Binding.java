/*
 * Binds the f_item2 layout: a RelativeLayout root with an ImageView, imageView1, and a TextView,
 * rowData. inflate creates the tree from R.layout.f_item2 and forwards its root to bind. bind
 * checks imageView1 first and rowData second, and only then builds the instance through the
 * private constructor. FItem2upBinding has the same fields but inflates a different layout
 * resource.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class FItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView rowData;

  private FItem2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView rowData) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.rowData = rowData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; with true, addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.f_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FItem2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // If both children are missing, imageView1 is the one named because it is looked up first.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.rowData;
      TextView rowData = ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      return new FItem2Binding((RelativeLayout) rootView, imageView1, rowData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
