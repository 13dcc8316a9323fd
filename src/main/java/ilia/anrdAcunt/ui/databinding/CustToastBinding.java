/*
 * Binds a custom toast layout, whose root is a LinearLayout holding an image and a message text.
 * Callers inflate it or bind an existing view. bind finds both children in order and throws a
 * NullPointerException naming the first one absent, so a returned instance always has both fields
 * set.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class CustToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView txtMess;

  private CustToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView txtMess) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.txtMess = txtMess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so parent only lends layout params. Attaching is done by
    // addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.cust_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If imageView1 is missing, the break fires before txtMess is looked up, so the message names
    // imageView1 even when both are absent.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.txtMess;
      TextView txtMess = ViewBindings.findChildViewById(rootView, id);
      if (txtMess == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the toast root is not a LinearLayout.
      return new CustToastBinding((LinearLayout) rootView, imageView1, txtMess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
