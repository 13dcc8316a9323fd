/*
 * Binds the detail row layout that adds a count field, exposing four TextViews: rowData, rowDet,
 * rowMoney and txtCount. inflate builds R.layout.itemdet_count and passes it to bind. bind looks
 * up each id in order and constructs the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first id not found.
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

public final class ItemdetCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowData;

  @NonNull
  public final TextView rowDet;

  @NonNull
  public final TextView rowMoney;

  /**
   * txtCount is the only field besides those in the three-text detail binding, and bind checks it
   * last.
   */
  @NonNull
  public final TextView txtCount;

  private ItemdetCountBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowData,
      @NonNull TextView rowDet, @NonNull TextView rowMoney, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.rowData = rowData;
    this.rowDet = rowDet;
    this.rowMoney = rowMoney;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemdetCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached row with no parent for layout params; the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemdetCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row itself is returned; a given parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.itemdet_count, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemdetCountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first missing one.
    int id;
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

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      return new ItemdetCountBinding((RelativeLayout) rootView, rowData, rowDet, rowMoney,
          txtCount);
    }
    // Only txtCount missing still fails here: the first three lookups succeed, id is left as
    // txtCount, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
