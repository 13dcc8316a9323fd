/*
 * Binds the act_camera layout, a FrameLayout root with a camera view, three buttons, an ImageView
 * and a ConstraintLayout, to public fields. Instances come from bind, reached directly or through
 * either inflate overload. It checks the six children in a fixed order and throws on the first one
 * missing, so the fields are non-null whenever a binding exists.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

import io.fotoapparat.view.CameraView;

public final class ActCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final ConstraintLayout layConfirm;

  private ActCameraBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnRetry, @NonNull Button btnTakePhoto, @NonNull CameraView cameraView,
      @NonNull ImageView imgConfirm, @NonNull ConstraintLayout layConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRetry = btnRetry;
    this.btnTakePhoto = btnTakePhoto;
    this.cameraView = cameraView;
    this.imgConfirm = imgConfirm;
    this.layConfirm = layConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root, not parent, which bind and the
    // FrameLayout cast below depend on.
    View root = inflater.inflate(R.layout.act_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCameraBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if btnRetry is absent, id is R.id.btnRetry when the break runs and the later
    // four lookups are skipped. The exception reports btnRetry even if other views are also
    // missing.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.layConfirm;
      ConstraintLayout layConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layConfirm == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the constructor stores each view without
      // further checks.
      return new ActCameraBinding((FrameLayout) rootView, btnConfirm, btnRetry, btnTakePhoto,
          cameraView, imgConfirm, layConfirm);
    }
    // Reached only through a break, with id holding the id of the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
