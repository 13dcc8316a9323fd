/*
 * Gives typed access to the item2 row layout: a RelativeLayout root holding the TextViews rowData
 * and rowMoney. Both inflate overloads hand the new view to bind. bind looks up every child once
 * and throws if one is missing, so a built instance has all references set.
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

public final class Item2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowData;

  @NonNull
  public final TextView rowMoney;

  private Item2Binding(@NonNull RelativeLayout rootView, @NonNull TextView rowData,
      @NonNull TextView rowMoney) {
    this.rootView = rootView;
    this.rowData = rowData;
    this.rowMoney = rowMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params and inflate returns the
    // row itself, which is what bind needs.
    View root = inflater.inflate(R.layout.item2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in field order, so if only rowMoney is missing, id ends as R.id.rowMoney and the
    // message names it.
    missingId: {
      id = R.id.rowData;
      TextView rowData = ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      id = R.id.rowMoney;
      TextView rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      return new Item2Binding((RelativeLayout) rootView, rowData, rowMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
