/*
 * Binds the activity_act_login layout's eight required child views to final fields under a
 * ScrollView root: two buttons, an edit text, two image views, a linear layout and two text views.
 * Every instance comes from bind, which finds each id in order. The object is built only when none
 * is missing; otherwise bind throws a NullPointerException naming the first missing id.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLogIn;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgBio;

  @NonNull
  public final LinearLayout layBio;

  @NonNull
  public final TextView txtBioDesc;

  @NonNull
  public final TextView txtEnterPass;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private ActivityActLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnExit,
      @NonNull Button btnLogIn, @NonNull EditText edtPass, @NonNull ImageView imageView1,
      @NonNull ImageView imgBio, @NonNull LinearLayout layBio, @NonNull TextView txtBioDesc,
      @NonNull TextView txtEnterPass) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLogIn = btnLogIn;
    this.edtPass = edtPass;
    this.imageView1 = imageView1;
    this.imgBio = imgBio;
    this.layBio = layBio;
    this.txtBioDesc = txtBioDesc;
    this.txtEnterPass = txtEnterPass;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is always this layout's root; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_act_login, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id being searched is written before each lookup, so a null result leaves it naming the
    // culprit when the block is exited. Example: with imgBio absent, btnExit through imageView1
    // are found, id stays R.id.imgBio, and the exception below names it.
    missingId: {
      id = R.id.btnExit;
      // Searches only beneath rootView; a null result means no view under it has this id.
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnLogIn;
      Button btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.edtPass;
      EditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imgBio;
      ImageView imgBio = ViewBindings.findChildViewById(rootView, id);
      if (imgBio == null) {
        break missingId;
      }

      id = R.id.layBio;
      LinearLayout layBio = ViewBindings.findChildViewById(rootView, id);
      if (layBio == null) {
        break missingId;
      }

      id = R.id.txtBioDesc;
      TextView txtBioDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBioDesc == null) {
        break missingId;
      }

      id = R.id.txtEnterPass;
      TextView txtEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterPass == null) {
        break missingId;
      }

      // Casting the root here fails with ClassCastException if the layout's top view is not a
      // ScrollView.
      return new ActivityActLoginBinding((ScrollView) rootView, btnExit, btnLogIn, edtPass,
          imageView1, imgBio, layBio, txtBioDesc, txtEnterPass);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
