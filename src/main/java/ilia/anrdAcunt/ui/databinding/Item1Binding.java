/*
 * Binds the item1 layout, a RelativeLayout root holding one required TextView with id rowData, to
 * typed fields. inflate builds the layout and passes it to bind, which throws if rowData is absent
 * and otherwise wraps both views.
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

public final class Item1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowData;

  private Item1Binding(@NonNull RelativeLayout rootView, @NonNull TextView rowData) {
    this.rootView = rootView;
    this.rowData = rowData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed, so the inflater returns the RelativeLayout root; parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item1, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Binding bind(@NonNull View rootView) {
    // With only one required view, no labeled block or running id variable is needed; the error
    // path can name rowData directly.
    TextView rowData = ViewBindings.findChildViewById(rootView, R.id.rowData);
    if (rowData == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rowData);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires rootView to be a RelativeLayout, as item1's root is; any other type throws
    // a ClassCastException.
    return new Item1Binding((RelativeLayout) rootView, rowData);
  }
}
