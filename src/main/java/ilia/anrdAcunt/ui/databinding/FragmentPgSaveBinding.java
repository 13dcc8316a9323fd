/*
 * Holds typed references to the views of the fragment_pg_save layout, whose root is a ScrollView
 * holding five RelativeLayout containers, five ImageViews and seven TextViews. The two static
 * inflate methods build the view tree and hand its root to bind. bind looks up each required child
 * by id in a fixed order. It either passes all seventeen to the private constructor or throws,
 * naming the first id it could not find. After that the object never changes: every field is final
 * and non-null, so callers read views without null checks.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class FragmentPgSaveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This and every public field below is assigned once by the constructor, and bind only calls
   * that constructor after each lookup has returned a non-null view.
   */
  @NonNull
  public final RelativeLayout btnLoad;

  @NonNull
  public final RelativeLayout btnLoadCloud;

  @NonNull
  public final RelativeLayout btnSave;

  @NonNull
  public final RelativeLayout btnSaveCloud;

  @NonNull
  public final RelativeLayout btnSaveSend;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final ImageView imgLoadCloud;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgSaveCloud;

  @NonNull
  public final ImageView imgSaveSend;

  @NonNull
  public final TextView txtBKOnCloud;

  @NonNull
  public final TextView txtBkOnMobile;

  @NonNull
  public final TextView txtLoad;

  @NonNull
  public final TextView txtLoadCloud;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtSaveCloud;

  @NonNull
  public final TextView txtSaveSend;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found;
   * the arguments are stored as given.
   */
  private FragmentPgSaveBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout btnLoad,
      @NonNull RelativeLayout btnLoadCloud, @NonNull RelativeLayout btnSave,
      @NonNull RelativeLayout btnSaveCloud, @NonNull RelativeLayout btnSaveSend,
      @NonNull ImageView imgLoad, @NonNull ImageView imgLoadCloud, @NonNull ImageView imgSave,
      @NonNull ImageView imgSaveCloud, @NonNull ImageView imgSaveSend,
      @NonNull TextView txtBKOnCloud, @NonNull TextView txtBkOnMobile, @NonNull TextView txtLoad,
      @NonNull TextView txtLoadCloud, @NonNull TextView txtSave, @NonNull TextView txtSaveCloud,
      @NonNull TextView txtSaveSend) {
    this.rootView = rootView;
    this.btnLoad = btnLoad;
    this.btnLoadCloud = btnLoadCloud;
    this.btnSave = btnSave;
    this.btnSaveCloud = btnSaveCloud;
    this.btnSaveSend = btnSaveSend;
    this.imgLoad = imgLoad;
    this.imgLoadCloud = imgLoadCloud;
    this.imgSave = imgSave;
    this.imgSaveCloud = imgSaveCloud;
    this.imgSaveSend = imgSaveSend;
    this.txtBKOnCloud = txtBKOnCloud;
    this.txtBkOnMobile = txtBkOnMobile;
    this.txtLoad = txtLoad;
    this.txtLoadCloud = txtLoadCloud;
    this.txtSave = txtSave;
    this.txtSaveCloud = txtSaveCloud;
    this.txtSaveSend = txtSaveSend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPgSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot build layout params for the root from a
    // parent, and the returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPgSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than parent.
    // Attaching is done by hand below. Passing parent still lets the inflater derive the root's
    // layout params from it.
    View root = inflater.inflate(R.layout.fragment_pg_save, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPgSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a null result breaks out with id still holding that
    // view's id. For example, if btnSave is absent, btnLoad and btnLoadCloud succeed and the
    // exception names btnSave, not any later view.
    missingId: {
      id = R.id.btnLoad;
      RelativeLayout btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btnLoadCloud;
      RelativeLayout btnLoadCloud = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadCloud == null) {
        break missingId;
      }

      id = R.id.btnSave;
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveCloud;
      RelativeLayout btnSaveCloud = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCloud == null) {
        break missingId;
      }

      id = R.id.btnSaveSend;
      RelativeLayout btnSaveSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSend == null) {
        break missingId;
      }

      id = R.id.imgLoad;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.imgLoadCloud;
      ImageView imgLoadCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadCloud == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.imgSaveCloud;
      ImageView imgSaveCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveCloud == null) {
        break missingId;
      }

      id = R.id.imgSaveSend;
      ImageView imgSaveSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveSend == null) {
        break missingId;
      }

      id = R.id.txtBKOnCloud;
      TextView txtBKOnCloud = ViewBindings.findChildViewById(rootView, id);
      if (txtBKOnCloud == null) {
        break missingId;
      }

      id = R.id.txtBkOnMobile;
      TextView txtBkOnMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtBkOnMobile == null) {
        break missingId;
      }

      id = R.id.txtLoad;
      TextView txtLoad = ViewBindings.findChildViewById(rootView, id);
      if (txtLoad == null) {
        break missingId;
      }

      id = R.id.txtLoadCloud;
      TextView txtLoadCloud = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadCloud == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtSaveCloud;
      TextView txtSaveCloud = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveCloud == null) {
        break missingId;
      }

      id = R.id.txtSaveSend;
      TextView txtSaveSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveSend == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes rootView is the
      // ScrollView root of fragment_pg_save; a root of any other type fails here with a
      // ClassCastException.
      return new FragmentPgSaveBinding((ScrollView) rootView, btnLoad, btnLoadCloud, btnSave,
          btnSaveCloud, btnSaveSend, imgLoad, imgLoadCloud, imgSave, imgSaveCloud, imgSaveSend,
          txtBKOnCloud, txtBkOnMobile, txtLoad, txtLoadCloud, txtSave, txtSaveCloud, txtSaveSend);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows the id's name rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
