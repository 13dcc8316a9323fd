/*
 * Binds the f_item1 layout: a RelativeLayout root holding one TextView, rowData. The inflate
 * overloads produce the tree and call bind, which looks rowData up beneath the root and throws if
 * it is absent, so a returned binding always has both views set.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class FItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowData;

  private FItem1Binding(@NonNull RelativeLayout rootView, @NonNull TextView rowData) {
    this.rootView = rootView;
    this.rowData = rowData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView below means bind always gets the inflated RelativeLayout,
    // not the parent, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.f_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FItem1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.rowData;
      TextView rowData = ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      // ClassCastException results if the root passed to bind is not a RelativeLayout.
      return new FItem1Binding((RelativeLayout) rootView, rowData);
    }
    // The message ends in the resource's entry name, here rowData, after its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
