/*
 * Binds a layout under a ScrollView root with two buttons, three radio buttons and a text view,
 * all exposed as final typed fields. A caller gets an instance from inflate, which inflates the
 * layout and calls bind, or from bind on an existing root. bind resolves the six views in order.
 * It either returns a binding with all of them set or throws a NullPointerException naming the
 * first one absent.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActPrefPosSendMoneyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RadioButton rad1000Toman;

  @NonNull
  public final RadioButton radRial;

  @NonNull
  public final RadioButton radToman;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so each instance comes from bind after every lookup has succeeded, which keeps the
   * NonNull fields true.
   */
  private ActivityActPrefPosSendMoneyBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull RadioButton rad1000Toman,
      @NonNull RadioButton radRial, @NonNull RadioButton radToman, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.rad1000Toman = rad1000Toman;
    this.radRial = radRial;
    this.radToman = radToman;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPrefPosSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and false; the result has no parent and no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPrefPosSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind expects. The optional attach is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.activity_act_pref_pos_send_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPrefPosSendMoneyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run top to bottom, setting id before each one. If both radRial and txtTitle are
    // absent, the break happens at radRial and only that id is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rad1000Toman;
      RadioButton rad1000Toman = ViewBindings.findChildViewById(rootView, id);
      if (rad1000Toman == null) {
        break missingId;
      }

      id = R.id.radRial;
      RadioButton radRial = ViewBindings.findChildViewById(rootView, id);
      if (radRial == null) {
        break missingId;
      }

      id = R.id.radToman;
      RadioButton radToman = ViewBindings.findChildViewById(rootView, id);
      if (radToman == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityActPrefPosSendMoneyBinding((ScrollView) rootView, btnCancel, btnSave,
          rad1000Toman, radRial, radToman, txtTitle);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
