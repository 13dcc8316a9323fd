/*
 * Binds the first comment row layout to typed fields: the user and support ImageViews, a
 * RatingBar, a nested response RelativeLayout and four TextViews. inflate builds
 * R.layout.items_comments and passes it to bind. bind looks up the eight ids in fixed order and
 * returns a binding only when all are present. Its ids and field types match the second comment
 * binding; only the layout resource differs.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ItemsCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final ImageView imgUser;

  /**
   * A nested RelativeLayout inside the root; bind looks it up like the other children.
   */
  @NonNull
  public final RelativeLayout layResponse;

  /**
   * The view under rateBar must be a RatingBar, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtResponse;

  @NonNull
  public final TextView txtSupport;

  private ItemsCommentsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSupport,
      @NonNull ImageView imgUser, @NonNull RelativeLayout layResponse, @NonNull RatingBar rateBar,
      @NonNull TextView txtComment, @NonNull TextView txtName, @NonNull TextView txtResponse,
      @NonNull TextView txtSupport) {
    this.rootView = rootView;
    this.imgSupport = imgSupport;
    this.imgUser = imgUser;
    this.layResponse = layResponse;
    this.rateBar = rateBar;
    this.txtComment = txtComment;
    this.txtName = txtName;
    this.txtResponse = txtResponse;
    this.txtSupport = txtSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view handed to bind, cast to RelativeLayout; a root of another type fails there
    // with ClassCastException.
    return rootView;
  }

  @NonNull
  public static ItemsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the row is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row, not the parent; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.items_comments, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.imgSupport;
      ImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layResponse;
      RelativeLayout layResponse = ViewBindings.findChildViewById(rootView, id);
      if (layResponse == null) {
        break missingId;
      }

      id = R.id.rateBar;
      RatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtResponse;
      TextView txtResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtResponse == null) {
        break missingId;
      }

      id = R.id.txtSupport;
      TextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      return new ItemsCommentsBinding((RelativeLayout) rootView, imgSupport, imgUser, layResponse,
          rateBar, txtComment, txtName, txtResponse, txtSupport);
    }
    // If imgSupport is missing, the block exits at the first lookup, so the message names
    // imgSupport whether or not any later child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
