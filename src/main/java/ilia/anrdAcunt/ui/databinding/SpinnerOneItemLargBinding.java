/*
 * Binds spinner_one_item_larg, a layout whose root is a lone TextView, in the same way as
 * SpinnerOneItemBinding. bind has no children to find, so it rejects null, casts the view, and
 * wraps it, and getRoot returns that TextView.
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

public final class SpinnerOneItemLargBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerOneItemLargBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerOneItemLargBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerOneItemLargBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_one_item_larg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerOneItemLargBinding bind(@NonNull View rootView) {
    // The annotation alone lets a null argument through at run time, hence this explicit
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails this cast with ClassCastException.
    return new SpinnerOneItemLargBinding((TextView) rootView);
  }
}
