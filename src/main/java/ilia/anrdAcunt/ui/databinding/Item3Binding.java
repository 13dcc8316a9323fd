/*
 * Binds the item3 row layout, a RelativeLayout root with three TextViews: rowData, rowDet and
 * rowMoney. inflate creates the row, optionally adds it to a parent, and passes it to bind. bind
 * looks up each child below the root by id and either returns a binding holding all of them or
 * throws naming the first absent id.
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

public final class Item3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowData;

  @NonNull
  public final TextView rowDet;

  @NonNull
  public final TextView rowMoney;

  private Item3Binding(@NonNull RelativeLayout rootView, @NonNull TextView rowData,
      @NonNull TextView rowDet, @NonNull TextView rowMoney) {
    this.rootView = rootView;
    this.rowData = rowData;
    this.rowDet = rowDet;
    this.rowMoney = rowMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view afterwards means root is the row itself, not the parent,
    // when bind receives it.
    View root = inflater.inflate(R.layout.item3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With rowData found and rowDet missing, the break leaves id at R.id.rowDet, and rowMoney is
    // never searched.
    missingId: {
      id = R.id.rowData;
      TextView rowData = ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      id = R.id.rowDet;
      TextView rowDet = ViewBindings.findChildViewById(rootView, id);
      if (rowDet == null) {
        break missingId;
      }

      id = R.id.rowMoney;
      TextView rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      return new Item3Binding((RelativeLayout) rootView, rowData, rowDet, rowMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
