/*
 * Binds the act_barcode_scan layout to typed fields for its camera view and the layScan container.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id and constructs the binding only once every lookup has succeeded. The first
 * missing child ends the lookup with an exception naming its id.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

import io.fotoapparat.view.CameraView;

public final class ActBarcodeScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final LinearLayout layScan;

  private ActBarcodeScanBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
      @NonNull LinearLayout layScan) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.layScan = layScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater only takes layout params from parent. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_barcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBarcodeScanBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it still holds the failing id for
    // the message below.
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.layScan;
      LinearLayout layScan = ViewBindings.findChildViewById(rootView, id);
      if (layScan == null) {
        break missingId;
      }

      return new ActBarcodeScanBinding((RelativeLayout) rootView, cameraView, layScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
