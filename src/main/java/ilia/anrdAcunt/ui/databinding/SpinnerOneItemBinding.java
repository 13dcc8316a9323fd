/*
 * Binds the spinner_one_item layout, whose root is itself a TextView. There are no child views to
 * look up, so bind only checks for null, casts, and wraps the view, and getRoot hands that same
 * TextView back.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ilia.anrdAcunt.ui.R;

public final class SpinnerOneItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerOneItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand, not by the inflater, so a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.spinner_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerOneItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view is caught here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails here with ClassCastException.
    return new SpinnerOneItemBinding((TextView) rootView);
  }
}
