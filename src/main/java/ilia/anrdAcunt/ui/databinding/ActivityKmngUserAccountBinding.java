/*
 * Binds the user-account screen layout, whose root is a ScrollView holding three buttons, one
 * editable field, two read-only text views and two LinearLayout panels (layLoggedin and
 * layNotLoggedin). The inflate methods feed bind, which resolves every child by id in a fixed
 * order. It either returns an instance with all fields set or throws a NullPointerException naming
 * the first absent view. bind changes no visibility or text, so whichever panel the layout shows
 * first stays as it is until the caller changes it.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityKmngUserAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDiscount;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final EditText edtDC;

  /**
   * Held as TextView, not EditText, so only the TextView API is available on it and on edtUserId
   * without a cast.
   */
  @NonNull
  public final TextView edtUserAlias;

  @NonNull
  public final TextView edtUserId;

  /**
   * Both panels are required and bound together, so bind fails if either is missing even when only
   * one is ever shown.
   */
  @NonNull
  public final LinearLayout layLoggedin;

  @NonNull
  public final LinearLayout layNotLoggedin;

  private ActivityKmngUserAccountBinding(@NonNull ScrollView rootView,
      @NonNull Button btnDiscount, @NonNull Button btnLogin, @NonNull Button btnLogout,
      @NonNull EditText edtDC, @NonNull TextView edtUserAlias, @NonNull TextView edtUserId,
      @NonNull LinearLayout layLoggedin, @NonNull LinearLayout layNotLoggedin) {
    this.rootView = rootView;
    this.btnDiscount = btnDiscount;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.edtDC = edtDC;
    this.edtUserAlias = edtUserAlias;
    this.edtUserId = edtUserId;
    this.layLoggedin = layLoggedin;
    this.layNotLoggedin = layNotLoggedin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKmngUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKmngUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand keeps bind's argument the
    // layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_kmng_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKmngUserAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id holding the failed view's id. If edtDC and layLoggedin are both
    // missing, the break at edtDC fires first and that is the name reported.
    missingId: {
      id = R.id.btnDiscount;
      Button btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.edtDC;
      EditText edtDC = ViewBindings.findChildViewById(rootView, id);
      if (edtDC == null) {
        break missingId;
      }

      id = R.id.edtUserAlias;
      // A view with this id that is not a TextView throws ClassCastException at this assignment,
      // because findChildViewById returns its generic type unchecked.
      TextView edtUserAlias = ViewBindings.findChildViewById(rootView, id);
      if (edtUserAlias == null) {
        break missingId;
      }

      id = R.id.edtUserId;
      TextView edtUserId = ViewBindings.findChildViewById(rootView, id);
      if (edtUserId == null) {
        break missingId;
      }

      id = R.id.layLoggedin;
      LinearLayout layLoggedin = ViewBindings.findChildViewById(rootView, id);
      if (layLoggedin == null) {
        break missingId;
      }

      id = R.id.layNotLoggedin;
      LinearLayout layNotLoggedin = ViewBindings.findChildViewById(rootView, id);
      if (layNotLoggedin == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ScrollView.
      return new ActivityKmngUserAccountBinding((ScrollView) rootView, btnDiscount, btnLogin,
          btnLogout, edtDC, edtUserAlias, edtUserId, layLoggedin, layNotLoggedin);
    }
    // getResourceName renders the int id as its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
