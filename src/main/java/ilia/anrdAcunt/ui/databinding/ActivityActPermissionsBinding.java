/*
 * Exposes the four child views of the activity_act_permissions layout: a button, an image and two
 * text views inside a ScrollView root. inflate creates the tree and hands it to bind, attaching it
 * to a parent only on request. bind looks up each id in turn and throws a NullPointerException
 * naming the first one not found, so a returned binding always has every field set.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActPermissionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPermission;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtWarn;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private ActivityActPermissionsBinding(@NonNull ScrollView rootView, @NonNull Button btnPermission,
      @NonNull ImageView imageView1, @NonNull TextView txtDesc, @NonNull TextView txtWarn) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.imageView1 = imageView1;
    this.txtDesc = txtDesc;
    this.txtWarn = txtWarn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityActPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnPermission, imageView1, txtDesc and txtWarn in that order. For example, a tree
   * missing only txtWarn gets through three lookups and then fails with id set to R.id.txtWarn.
   */
  @NonNull
  public static ActivityActPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnPermission;
      Button btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtWarn;
      TextView txtWarn = ViewBindings.findChildViewById(rootView, id);
      if (txtWarn == null) {
        break missingId;
      }

      // Casting the root to ScrollView happens after the child checks, so a different root type
      // throws ClassCastException.
      return new ActivityActPermissionsBinding((ScrollView) rootView, btnPermission, imageView1,
          txtDesc, txtWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
