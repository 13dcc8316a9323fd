/*
 * Gives typed access to the five text views of the item_inven row: the article text, two counts
 * and two units. Callers get an instance from inflate, which always goes through bind, or from
 * bind on an existing row. bind either returns a holder with every field set or throws, so code
 * using the fields needs no null checks.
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

public final class ItemInvenBinding implements ViewBinding {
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

  private ItemInvenBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowArticle,
      @NonNull TextView rowCount1, @NonNull TextView rowCount2, @NonNull TextView rowUnit1,
      @NonNull TextView rowUnit2) {
    this.rootView = rootView;
    this.rowArticle = rowArticle;
    this.rowCount1 = rowCount1;
    this.rowCount2 = rowCount2;
    this.rowUnit1 = rowUnit1;
    this.rowUnit2 = rowUnit2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root layout_ attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply layout parameters while the
    // returned view stays the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_inven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in field order. For example, if rowUnit1 is absent, the three views found
    // before it are dropped, id remains R.id.rowUnit1, and rowUnit2 is not looked up.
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

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemInvenBinding((RelativeLayout) rootView, rowArticle, rowCount1, rowCount2,
          rowUnit1, rowUnit2);
    }
    // Only a break reaches this point. The id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
