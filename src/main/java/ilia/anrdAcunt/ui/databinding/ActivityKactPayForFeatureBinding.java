/*
 * Binds the pay-for-feature screen layout, whose root is a LinearLayout holding two LinearLayout
 * groups, two text views, an editable text field and a WebView. inflate and bind both end in the
 * same lookup sequence, which either returns a fully populated instance or throws a
 * NullPointerException naming the first absent view. bind only finds views. It sets no text,
 * visibility or WebView settings, so all of that is left to the caller.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityKactPayForFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layEngNO;

  @NonNull
  public final LinearLayout layProgress;

  @NonNull
  public final TextView txtEngNOs;

  @NonNull
  public final TextView txtPrgInfo;

  /**
   * Declared as EditText, so the caller gets the editable-text API on it without a cast.
   */
  @NonNull
  public final EditText txtUrl;

  /**
   * Bound like the other children; nothing here configures or loads it.
   */
  @NonNull
  public final WebView web1;

  private ActivityKactPayForFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layEngNO, @NonNull LinearLayout layProgress,
      @NonNull TextView txtEngNOs, @NonNull TextView txtPrgInfo, @NonNull EditText txtUrl,
      @NonNull WebView web1) {
    this.rootView = rootView;
    this.layEngNO = layEngNO;
    this.layProgress = layProgress;
    this.txtEngNOs = txtEngNOs;
    this.txtPrgInfo = txtPrgInfo;
    this.txtUrl = txtUrl;
    this.web1 = web1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKactPayForFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKactPayForFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false at inflation so parent only lends layout params; attaching happens
    // through addView, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kact_pay_for_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKactPayForFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks here with id naming that view. For instance, a layout lacking
    // web1 passes the five earlier lookups and then throws naming web1.
    missingId: {
      id = R.id.layEngNO;
      LinearLayout layEngNO = ViewBindings.findChildViewById(rootView, id);
      if (layEngNO == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.txtEngNOs;
      TextView txtEngNOs = ViewBindings.findChildViewById(rootView, id);
      if (txtEngNOs == null) {
        break missingId;
      }

      id = R.id.txtPrgInfo;
      TextView txtPrgInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPrgInfo == null) {
        break missingId;
      }

      id = R.id.txtUrl;
      EditText txtUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtUrl == null) {
        break missingId;
      }

      id = R.id.web1;
      WebView web1 = ViewBindings.findChildViewById(rootView, id);
      if (web1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityKactPayForFeatureBinding((LinearLayout) rootView, layEngNO, layProgress,
          txtEngNOs, txtPrgInfo, txtUrl, web1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
