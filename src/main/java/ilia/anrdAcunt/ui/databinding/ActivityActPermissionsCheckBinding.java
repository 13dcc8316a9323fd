/*
 * Exposes the four child views of the activity_act_permissions_check layout under a ScrollView
 * root. inflate builds the tree, attaches it only when asked, and funnels it into bind. bind
 * resolves the ids one by one and either returns a binding with no null field or throws a
 * NullPointerException naming the first absent id. Its ids match ActivityActPermissionsBinding
 * except that txtMess takes the place of txtWarn.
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

public final class ActivityActPermissionsCheckBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPermission;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtMess;

  /**
   * Only bind constructs instances, after every required view has been found.
   */
  private ActivityActPermissionsCheckBinding(@NonNull ScrollView rootView,
      @NonNull Button btnPermission, @NonNull ImageView imageView1, @NonNull TextView txtDesc,
      @NonNull TextView txtMess) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.imageView1 = imageView1;
    this.txtDesc = txtDesc;
    this.txtMess = txtMess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPermissionsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; a true value calls parent.addView.
   */
  @NonNull
  public static ActivityActPermissionsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_permissions_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because txtMess is the last id checked, a tree that has the other three views but uses txtWarn
   * instead fails only at the fourth lookup. The message then names txtMess.
   */
  @NonNull
  public static ActivityActPermissionsCheckBinding bind(@NonNull View rootView) {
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

      id = R.id.txtMess;
      TextView txtMess = ViewBindings.findChildViewById(rootView, id);
      if (txtMess == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups, so a mismatched root type surfaces as
      // ClassCastException.
      return new ActivityActPermissionsCheckBinding((ScrollView) rootView, btnPermission, imageView1,
          txtDesc, txtMess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
