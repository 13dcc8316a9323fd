/*
 * Binds the item_inven_remain layout: it holds its RelativeLayout root and eight TextView children
 * as final fields. The inflate overloads inflate the layout and then call bind, which can also be
 * used on its own for a view inflated elsewhere. bind fills the private constructor only after
 * every child has been found. Otherwise it stops at the first absent one and throws a
 * NullPointerException carrying that resource's name.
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

public final class ItemInvenRemainBinding implements ViewBinding {
  /**
   * Same object that bind received. It is cast without a check, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblRemain;

  @NonNull
  public final TextView rowArticle;

  @NonNull
  public final TextView rowCount;

  @NonNull
  public final TextView rowDate;

  @NonNull
  public final TextView rowKind;

  @NonNull
  public final TextView rowPerson;

  @NonNull
  public final TextView rowRemain;

  @NonNull
  public final TextView rowUnit;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private ItemInvenRemainBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblRemain,
      @NonNull TextView rowArticle, @NonNull TextView rowCount, @NonNull TextView rowDate,
      @NonNull TextView rowKind, @NonNull TextView rowPerson, @NonNull TextView rowRemain,
      @NonNull TextView rowUnit) {
    this.rootView = rootView;
    this.lblRemain = lblRemain;
    this.rowArticle = rowArticle;
    this.rowCount = rowCount;
    this.rowDate = rowDate;
    this.rowKind = rowKind;
    this.rowPerson = rowPerson;
    this.rowRemain = rowRemain;
    this.rowUnit = rowUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvenRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so attaching requires a real
   * container.
   */
  @NonNull
  public static ItemInvenRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs, and still lets parent
    // size it.
    View root = inflater.inflate(R.layout.item_inven_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvenRemainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.lblRemain;
      TextView lblRemain = ViewBindings.findChildViewById(rootView, id);
      if (lblRemain == null) {
        break missingId;
      }

      id = R.id.rowArticle;
      TextView rowArticle = ViewBindings.findChildViewById(rootView, id);
      if (rowArticle == null) {
        break missingId;
      }

      id = R.id.rowCount;
      TextView rowCount = ViewBindings.findChildViewById(rootView, id);
      if (rowCount == null) {
        break missingId;
      }

      id = R.id.rowDate;
      TextView rowDate = ViewBindings.findChildViewById(rootView, id);
      if (rowDate == null) {
        break missingId;
      }

      id = R.id.rowKind;
      TextView rowKind = ViewBindings.findChildViewById(rootView, id);
      if (rowKind == null) {
        break missingId;
      }

      id = R.id.rowPerson;
      TextView rowPerson = ViewBindings.findChildViewById(rootView, id);
      if (rowPerson == null) {
        break missingId;
      }

      id = R.id.rowRemain;
      TextView rowRemain = ViewBindings.findChildViewById(rootView, id);
      if (rowRemain == null) {
        break missingId;
      }

      id = R.id.rowUnit;
      TextView rowUnit = ViewBindings.findChildViewById(rootView, id);
      if (rowUnit == null) {
        break missingId;
      }

      return new ItemInvenRemainBinding((RelativeLayout) rootView, lblRemain, rowArticle, rowCount,
          rowDate, rowKind, rowPerson, rowRemain, rowUnit);
    }
    // Children are checked in a fixed order, so only the first gap is reported. If both rowDate
    // and rowKind are absent, the message names rowDate, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
