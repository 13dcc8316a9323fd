/*
 * Binds the act_pref_def_vals layout, whose root is a ScrollView, to typed fields for its cancel
 * and save buttons, a check box, two edit texts and an AppCompatSpinner. Either inflate method
 * inflates the layout and then calls bind. bind can also be used alone on a view that is already
 * inflated. bind looks up the six widgets in a fixed order and keeps the root. As soon as one is
 * missing it gives up and reports that one. After construction the fields never change, so a
 * binding stays tied to the single view tree it was built from.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActPrefDefValsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkPOSPaperLen;

  @NonNull
  public final EditText edtPOSPaperLen;

  @NonNull
  public final EditText edtPersonHistory;

  @NonNull
  public final AppCompatSpinner spnDefUnits;

  private ActPrefDefValsBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CheckBox chkPOSPaperLen, @NonNull EditText edtPOSPaperLen,
      @NonNull EditText edtPersonHistory, @NonNull AppCompatSpinner spnDefUnits) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.chkPOSPaperLen = chkPOSPaperLen;
    this.edtPOSPaperLen = edtPOSPaperLen;
    this.edtPersonHistory = edtPersonHistory;
    this.spnDefUnits = spnDefUnits;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrefDefValsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as calling the three-argument form with no parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrefDefValsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching. If attachToParent is set, the view is added to
    // parent explicitly on the next line, so parent must not be null then.
    View root = inflater.inflate(R.layout.act_pref_def_vals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrefDefValsBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the id is set to the view being looked up. A failed lookup breaks out
    // with that id, so the error names exactly the first absent view. Order: btnCancel, btnSave,
    // chkPOSPaperLen, edtPOSPaperLen, edtPersonHistory, spnDefUnits.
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

      id = R.id.chkPOSPaperLen;
      CheckBox chkPOSPaperLen = ViewBindings.findChildViewById(rootView, id);
      if (chkPOSPaperLen == null) {
        break missingId;
      }

      id = R.id.edtPOSPaperLen;
      EditText edtPOSPaperLen = ViewBindings.findChildViewById(rootView, id);
      if (edtPOSPaperLen == null) {
        break missingId;
      }

      id = R.id.edtPersonHistory;
      EditText edtPersonHistory = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonHistory == null) {
        break missingId;
      }

      id = R.id.spnDefUnits;
      // findChildViewById is generic and its result is cast to the declared type. A view with this
      // id that is not an AppCompatSpinner causes a ClassCastException instead of the missing-view
      // error.
      AppCompatSpinner spnDefUnits = ViewBindings.findChildViewById(rootView, id);
      if (spnDefUnits == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only way a binding is created. All six
      // views here are known to be non-null.
      return new ActPrefDefValsBinding((ScrollView) rootView, btnCancel, btnSave, chkPOSPaperLen,
          edtPOSPaperLen, edtPersonHistory, spnDefUnits);
    }
    // Reached only through a break. At that point id holds the missing view's id, which is turned
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
