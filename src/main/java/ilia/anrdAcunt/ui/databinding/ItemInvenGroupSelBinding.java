/*
 * Binds the item_inven_group_sel row. It has the same article, two count and two unit text views
 * as the plain inventory row, plus txtSelInfo. An instance comes from inflate, which always ends
 * in bind, or from bind on an inflated row. bind returns a holder only when all six children exist
 * and the root is a RelativeLayout, so every public field is set.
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

public final class ItemInvenGroupSelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowArticle;

  @NonNull
  public final TextView rowCount1;

  @NonNull
  public final TextView rowCount2;

  @NonNull
  public final TextView rowUnit1;

  @NonNull
  public final TextView rowUnit2;

  @NonNull
  public final TextView txtSelInfo;

  private ItemInvenGroupSelBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowArticle,
      @NonNull TextView rowCount1, @NonNull TextView rowCount2, @NonNull TextView rowUnit1,
      @NonNull TextView rowUnit2, @NonNull TextView txtSelInfo) {
    this.rootView = rootView;
    this.rowArticle = rowArticle;
    this.rowCount1 = rowCount1;
    this.rowCount2 = rowCount2;
    this.rowUnit1 = rowUnit1;
    this.rowUnit2 = rowUnit2;
    this.txtSelInfo = txtSelInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvenGroupSelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root layout_ attributes have no container to be measured
    // against and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvenGroupSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning the parent, so bind receives the row as its root.
    View root = inflater.inflate(R.layout.item_inven_group_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvenGroupSelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and txtSelInfo is checked last. For example, a layout that has
    // all five inventory views but lacks txtSelInfo passes five checks and then breaks with id
    // equal to R.id.txtSelInfo.
    missingId: {
      id = R.id.rowArticle;
      TextView rowArticle = ViewBindings.findChildViewById(rootView, id);
      if (rowArticle == null) {
        break missingId;
      }

      id = R.id.rowCount1;
      TextView rowCount1 = ViewBindings.findChildViewById(rootView, id);
      if (rowCount1 == null) {
        break missingId;
      }

      id = R.id.rowCount2;
      TextView rowCount2 = ViewBindings.findChildViewById(rootView, id);
      if (rowCount2 == null) {
        break missingId;
      }

      id = R.id.rowUnit1;
      TextView rowUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (rowUnit1 == null) {
        break missingId;
      }

      id = R.id.rowUnit2;
      TextView rowUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (rowUnit2 == null) {
        break missingId;
      }

      id = R.id.txtSelInfo;
      TextView txtSelInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSelInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemInvenGroupSelBinding((RelativeLayout) rootView, rowArticle, rowCount1, rowCount2,
          rowUnit1, rowUnit2, txtSelInfo);
    }
    // Reached only through a break. The resource name identifies the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
