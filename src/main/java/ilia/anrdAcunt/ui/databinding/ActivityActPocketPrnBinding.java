/*
 * Binds a layout under a ScrollView root, exposing one button, one image and three text views as
 * final typed fields. The inflate overloads inflate the layout and pass its root to bind, which
 * can also be called on a root inflated elsewhere. bind fills the fields in a fixed order and
 * throws a NullPointerException naming the first view it cannot find, so it never returns a partly
 * filled binding.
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

public final class ActivityActPocketPrnBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnMoreInfo;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVer;

  /**
   * Called only from bind once all five lookups have returned views.
   */
  private ActivityActPocketPrnBinding(@NonNull ScrollView rootView, @NonNull Button btnMoreInfo,
      @NonNull ImageView imageView1, @NonNull TextView txtDesc, @NonNull TextView txtTitle,
      @NonNull TextView txtVer) {
    this.rootView = rootView;
    this.btnMoreInfo = btnMoreInfo;
    this.imageView1 = imageView1;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
    this.txtVer = txtVer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPocketPrnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPocketPrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. When attachToParent is
    // true, the root is then added to parent with addView.
    View root = inflater.inflate(R.layout.activity_act_pocket_prn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPocketPrnBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Every lookup first records its id, so a break leaves the failing id behind. For example, if
    // imageView1 is missing, id ends as R.id.imageView1 and the text views are never searched.
    missingId: {
      id = R.id.btnMoreInfo;
      Button btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVer;
      TextView txtVer = ViewBindings.findChildViewById(rootView, id);
      if (txtVer == null) {
        break missingId;
      }

      // Casting to ScrollView assumes the layout root has that type; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityActPocketPrnBinding((ScrollView) rootView, btnMoreInfo, imageView1,
          txtDesc, txtTitle, txtVer);
    }
    // Only reached through a break; getResourceName yields the full name of the missing view's id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
