/*
 * Binds the activity_act_about layout to its ScrollView root and seven child views: three buttons,
 * an image view and three text views. Callers get a binding from either inflate method, which both
 * end in bind, or by calling bind on an existing view. bind checks each id in turn and throws at
 * the first one it cannot find. Otherwise it stores all seven views in final fields for the caller
 * to use.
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

public final class ActivityActAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCAll;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVer;

  private ActivityActAboutBinding(@NonNull ScrollView rootView, @NonNull Button btnCAll,
      @NonNull Button btnComment, @NonNull Button btnEmail, @NonNull ImageView imageView1,
      @NonNull TextView txtDesc, @NonNull TextView txtTitle, @NonNull TextView txtVer) {
    this.rootView = rootView;
    this.btnCAll = btnCAll;
    this.btnComment = btnComment;
    this.btnEmail = btnEmail;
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
  public static ActivityActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached. The returned root has only the layout parameters
    // it was inflated with.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here affects only the layout parameters. The later addView does the
    // attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the first missing view.
    // Lookups run btnCAll, btnComment, btnEmail, imageView1, txtDesc, txtTitle, txtVer.
    missingId: {
      id = R.id.btnCAll;
      Button btnCAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCAll == null) {
        break missingId;
      }

      id = R.id.btnComment;
      Button btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      // The image view is required like the others. A layout that lacks imageView1 makes bind
      // throw even if every button and text is present.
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

      // Only reached when all seven lookups found a view. The root is cast to ScrollView, which
      // throws if the layout's root is of any other type.
      return new ActivityActAboutBinding((ScrollView) rootView, btnCAll, btnComment, btnEmail,
          imageView1, txtDesc, txtTitle, txtVer);
    }
    // Converts the missing numeric id into its resource name so the thrown message identifies the
    // missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
