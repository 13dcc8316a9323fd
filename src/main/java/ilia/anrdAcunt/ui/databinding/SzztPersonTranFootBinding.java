/*
 * Binds the szzt_person_tran_foot layout: a LinearLayout root holding two FntTxtView children,
 * szTxtJalsadexApp and txtFooter. bind is the single place where instances are built, reached
 * directly or from either inflate overload. It returns a binding only after both children are
 * found, and otherwise throws a NullPointerException whose message gives the resource name of the
 * child not found.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.export.pos_print.FntTxtView;
import ilia.anrdAcunt.ui.R;

public final class SzztPersonTranFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FntTxtView szTxtJalsadexApp;

  @NonNull
  public final FntTxtView txtFooter;

  /**
   * Private, so fields are set only with views that bind has already verified.
   */
  private SzztPersonTranFootBinding(@NonNull LinearLayout rootView,
      @NonNull FntTxtView szTxtJalsadexApp, @NonNull FntTxtView txtFooter) {
    this.rootView = rootView;
    this.szTxtJalsadexApp = szTxtJalsadexApp;
    this.txtFooter = txtFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SzztPersonTranFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SzztPersonTranFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned; attaching then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.szzt_person_tran_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SzztPersonTranFootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Looked up first, so if both views are missing the message names only szTxtJalsadexApp.
      id = R.id.szTxtJalsadexApp;
      FntTxtView szTxtJalsadexApp = ViewBindings.findChildViewById(rootView, id);
      if (szTxtJalsadexApp == null) {
        break missingId;
      }

      // Only checked once szTxtJalsadexApp is present, so a failure here always reports txtFooter.
      id = R.id.txtFooter;
      FntTxtView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout, after both lookups
      // succeed.
      return new SzztPersonTranFootBinding((LinearLayout) rootView, szTxtJalsadexApp, txtFooter);
    }
    // id holds the failed lookup, either R.id.szTxtJalsadexApp or R.id.txtFooter, and
    // getResourceName spells it out as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
