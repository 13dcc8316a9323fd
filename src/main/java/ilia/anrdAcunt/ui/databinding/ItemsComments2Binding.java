/*
 * Binds the second comment row layout to typed fields for the user and support images, a
 * RatingBar, the nested response layout and four TextViews. inflate builds
 * R.layout.items_comments2 and calls bind. bind resolves the eight ids in fixed order and builds
 * the binding only when every one is found. It uses the same ids and field types as the other
 * comment binding, but reads a different layout resource.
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

public final class ItemsComments2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final ImageView imgUser;

  /**
   * An inner RelativeLayout, separate from the root; bind finds it by id like the text and image
   * children.
   */
  @NonNull
  public final RelativeLayout layResponse;

  /**
   * Typed as RatingBar, so the view under rateBar must be one, or the assignment in bind throws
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

  private ItemsComments2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSupport,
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
    // Returns the RelativeLayout that bind cast from the view it was given; the cast fails with
    // ClassCastException if the layout root is another type.
    return rootView;
  }

  @NonNull
  public static ItemsComments2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout params are not built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsComments2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself; a given parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.items_comments2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsComments2Binding bind(@NonNull View rootView) {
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

      return new ItemsComments2Binding((RelativeLayout) rootView, imgSupport, imgUser, layResponse,
          rateBar, txtComment, txtName, txtResponse, txtSupport);
    }
    // With imgUser and txtSupport both missing, the imgUser lookup fails first, so id holds
    // imgUser and only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
