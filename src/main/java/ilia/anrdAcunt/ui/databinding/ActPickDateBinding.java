/*
 * Binds the act_pick_date layout to public fields: a ScrollView root carrying two buttons, a
 * GridLayout, two AppCompatSpinner views and a large set of TextViews. Either inflate overload
 * builds the tree and defers to bind. bind resolves 42 required views in a fixed order and four
 * optional ones without checks, then passes all 46 to the private constructor. Callers can
 * therefore rely on every field being set except txtem6 to txtem9, which may hold null and must be
 * checked before use.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

/**
 * Instances do not change after construction: every view field is final and set once in the
 * constructor.
 */
public final class ActPickDateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind searched, so every field below was found under
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  /**
   * grdDays is the framework android.widget.GridLayout, not an AndroidX one, so code that reads or
   * adds its children must use that class.
   */
  @NonNull
  public final GridLayout grdDays;

  /**
   * Both spinners must be declared in the layout as AppCompatSpinner or a subclass. The generic
   * lookup casts at assignment, so a plain Spinner under these ids throws ClassCastException in
   * bind.
   */
  @NonNull
  public final AppCompatSpinner spnMonth;

  @NonNull
  public final AppCompatSpinner spnYear;

  /**
   * txt1 to txt31 are declared in string order of their names, so txt10 through txt19 come before
   * txt2. bind and the constructor follow the same order.
   */
  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt12;

  @NonNull
  public final TextView txt13;

  @NonNull
  public final TextView txt14;

  @NonNull
  public final TextView txt15;

  @NonNull
  public final TextView txt16;

  @NonNull
  public final TextView txt17;

  @NonNull
  public final TextView txt18;

  @NonNull
  public final TextView txt19;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt20;

  @NonNull
  public final TextView txt21;

  @NonNull
  public final TextView txt22;

  @NonNull
  public final TextView txt23;

  @NonNull
  public final TextView txt24;

  @NonNull
  public final TextView txt25;

  @NonNull
  public final TextView txt26;

  @NonNull
  public final TextView txt27;

  @NonNull
  public final TextView txt28;

  @NonNull
  public final TextView txt29;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt30;

  @NonNull
  public final TextView txt31;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtSelDate;

  /**
   * txtem1 to txtem5 are required: bind throws if any of them is missing.
   */
  @NonNull
  public final TextView txtem1;

  @NonNull
  public final TextView txtem2;

  @NonNull
  public final TextView txtem3;

  @NonNull
  public final TextView txtem4;

  @NonNull
  public final TextView txtem5;

  /**
   * txtem6 to txtem9 receive whatever their lookup returned, so each is null when the inflated
   * layout lacks that id; dereference only after a null check.
   */
  @Nullable
  public final TextView txtem6;

  @Nullable
  public final TextView txtem7;

  @Nullable
  public final TextView txtem8;

  @Nullable
  public final TextView txtem9;

  private ActPickDateBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull GridLayout grdDays, @NonNull AppCompatSpinner spnMonth,
      @NonNull AppCompatSpinner spnYear, @NonNull TextView txt1, @NonNull TextView txt10,
      @NonNull TextView txt11, @NonNull TextView txt12, @NonNull TextView txt13,
      @NonNull TextView txt14, @NonNull TextView txt15, @NonNull TextView txt16,
      @NonNull TextView txt17, @NonNull TextView txt18, @NonNull TextView txt19,
      @NonNull TextView txt2, @NonNull TextView txt20, @NonNull TextView txt21,
      @NonNull TextView txt22, @NonNull TextView txt23, @NonNull TextView txt24,
      @NonNull TextView txt25, @NonNull TextView txt26, @NonNull TextView txt27,
      @NonNull TextView txt28, @NonNull TextView txt29, @NonNull TextView txt3,
      @NonNull TextView txt30, @NonNull TextView txt31, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7,
      @NonNull TextView txt8, @NonNull TextView txt9, @NonNull TextView txtSelDate,
      @NonNull TextView txtem1, @NonNull TextView txtem2, @NonNull TextView txtem3,
      @NonNull TextView txtem4, @NonNull TextView txtem5, @Nullable TextView txtem6,
      @Nullable TextView txtem7, @Nullable TextView txtem8, @Nullable TextView txtem9) {
    // Plain assignments with no checks; the @NonNull guarantees rest entirely on bind.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.grdDays = grdDays;
    this.spnMonth = spnMonth;
    this.spnYear = spnYear;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt12 = txt12;
    this.txt13 = txt13;
    this.txt14 = txt14;
    this.txt15 = txt15;
    this.txt16 = txt16;
    this.txt17 = txt17;
    this.txt18 = txt18;
    this.txt19 = txt19;
    this.txt2 = txt2;
    this.txt20 = txt20;
    this.txt21 = txt21;
    this.txt22 = txt22;
    this.txt23 = txt23;
    this.txt24 = txt24;
    this.txt25 = txt25;
    this.txt26 = txt26;
    this.txt27 = txt27;
    this.txt28 = txt28;
    this.txt29 = txt29;
    this.txt3 = txt3;
    this.txt30 = txt30;
    this.txt31 = txt31;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtSelDate = txtSelDate;
    this.txtem1 = txtem1;
    this.txtem2 = txtem2;
    this.txtem3 = txtem3;
    this.txtem4 = txtem4;
    this.txtem5 = txtem5;
    this.txtem6 = txtem6;
    this.txtem7 = txtem7;
    this.txtem8 = txtem8;
    this.txtem9 = txtem9;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params and is returned
   * unattached.
   */
  @NonNull
  public static ActPickDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPickDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs for its
    // ScrollView cast; parent is still used for layout params.
    View root = inflater.inflate(R.layout.act_pick_date, parent, false);
    // Attaching is manual and requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views, only finds existing ones under rootView, so it also works on a tree that was
   * not made by inflate here.
   */
  @NonNull
  public static ActPickDateBinding bind(@NonNull View rootView) {
    int id;
    // Every required lookup writes id first, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.grdDays;
      GridLayout grdDays = ViewBindings.findChildViewById(rootView, id);
      if (grdDays == null) {
        break missingId;
      }

      id = R.id.spnMonth;
      AppCompatSpinner spnMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnMonth == null) {
        break missingId;
      }

      id = R.id.spnYear;
      AppCompatSpinner spnYear = ViewBindings.findChildViewById(rootView, id);
      if (spnYear == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt12;
      TextView txt12 = ViewBindings.findChildViewById(rootView, id);
      if (txt12 == null) {
        break missingId;
      }

      id = R.id.txt13;
      TextView txt13 = ViewBindings.findChildViewById(rootView, id);
      if (txt13 == null) {
        break missingId;
      }

      id = R.id.txt14;
      TextView txt14 = ViewBindings.findChildViewById(rootView, id);
      if (txt14 == null) {
        break missingId;
      }

      id = R.id.txt15;
      TextView txt15 = ViewBindings.findChildViewById(rootView, id);
      if (txt15 == null) {
        break missingId;
      }

      id = R.id.txt16;
      TextView txt16 = ViewBindings.findChildViewById(rootView, id);
      if (txt16 == null) {
        break missingId;
      }

      id = R.id.txt17;
      TextView txt17 = ViewBindings.findChildViewById(rootView, id);
      if (txt17 == null) {
        break missingId;
      }

      id = R.id.txt18;
      TextView txt18 = ViewBindings.findChildViewById(rootView, id);
      if (txt18 == null) {
        break missingId;
      }

      id = R.id.txt19;
      TextView txt19 = ViewBindings.findChildViewById(rootView, id);
      if (txt19 == null) {
        break missingId;
      }

      // txt2 is searched only after txt10 to txt19. With both txt2 and txt15 missing, the break
      // comes at txt15 and the message names txt15, not txt2.
      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt20;
      TextView txt20 = ViewBindings.findChildViewById(rootView, id);
      if (txt20 == null) {
        break missingId;
      }

      id = R.id.txt21;
      TextView txt21 = ViewBindings.findChildViewById(rootView, id);
      if (txt21 == null) {
        break missingId;
      }

      id = R.id.txt22;
      TextView txt22 = ViewBindings.findChildViewById(rootView, id);
      if (txt22 == null) {
        break missingId;
      }

      id = R.id.txt23;
      TextView txt23 = ViewBindings.findChildViewById(rootView, id);
      if (txt23 == null) {
        break missingId;
      }

      id = R.id.txt24;
      TextView txt24 = ViewBindings.findChildViewById(rootView, id);
      if (txt24 == null) {
        break missingId;
      }

      id = R.id.txt25;
      TextView txt25 = ViewBindings.findChildViewById(rootView, id);
      if (txt25 == null) {
        break missingId;
      }

      id = R.id.txt26;
      TextView txt26 = ViewBindings.findChildViewById(rootView, id);
      if (txt26 == null) {
        break missingId;
      }

      id = R.id.txt27;
      TextView txt27 = ViewBindings.findChildViewById(rootView, id);
      if (txt27 == null) {
        break missingId;
      }

      id = R.id.txt28;
      TextView txt28 = ViewBindings.findChildViewById(rootView, id);
      if (txt28 == null) {
        break missingId;
      }

      id = R.id.txt29;
      TextView txt29 = ViewBindings.findChildViewById(rootView, id);
      if (txt29 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt30;
      TextView txt30 = ViewBindings.findChildViewById(rootView, id);
      if (txt30 == null) {
        break missingId;
      }

      id = R.id.txt31;
      TextView txt31 = ViewBindings.findChildViewById(rootView, id);
      if (txt31 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txtSelDate;
      TextView txtSelDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSelDate == null) {
        break missingId;
      }

      // The five txtem checks are the last required ones. A failure here comes after 37 views were
      // already found, and those results are discarded.
      id = R.id.txtem1;
      TextView txtem1 = ViewBindings.findChildViewById(rootView, id);
      if (txtem1 == null) {
        break missingId;
      }

      id = R.id.txtem2;
      TextView txtem2 = ViewBindings.findChildViewById(rootView, id);
      if (txtem2 == null) {
        break missingId;
      }

      id = R.id.txtem3;
      TextView txtem3 = ViewBindings.findChildViewById(rootView, id);
      if (txtem3 == null) {
        break missingId;
      }

      id = R.id.txtem4;
      TextView txtem4 = ViewBindings.findChildViewById(rootView, id);
      if (txtem4 == null) {
        break missingId;
      }

      // txtem5 is the last view whose absence throws; from here on a missing view leaves a null
      // field instead.
      id = R.id.txtem5;
      TextView txtem5 = ViewBindings.findChildViewById(rootView, id);
      if (txtem5 == null) {
        break missingId;
      }

      // These views are optional and may be absent from some layout variants.
      TextView txtem6 = ViewBindings.findChildViewById(rootView, R.id.txtem6);

      // The optional lookups neither update id nor break, so their absence never reaches the
      // exception path below.
      TextView txtem7 = ViewBindings.findChildViewById(rootView, R.id.txtem7);

      TextView txtem8 = ViewBindings.findChildViewById(rootView, R.id.txtem8);

      TextView txtem9 = ViewBindings.findChildViewById(rootView, R.id.txtem9);

      // Reached only when all 42 required lookups succeeded; the ScrollView cast throws
      // ClassCastException if the layout's root is another type.
      return new ActPickDateBinding((ScrollView) rootView, btnCancel, btnOK, grdDays, spnMonth,
          spnYear, txt1, txt10, txt11, txt12, txt13, txt14, txt15, txt16, txt17, txt18, txt19, txt2,
          txt20, txt21, txt22, txt23, txt24, txt25, txt26, txt27, txt28, txt29, txt3, txt30, txt31,
          txt4, txt5, txt6, txt7, txt8, txt9, txtSelDate, txtem1, txtem2, txtem3, txtem4, txtem5,
          txtem6, txtem7, txtem8, txtem9);
    }
    // Only a break lands here. getResourceName maps id to its name, so a missing grdDays yields a
    // message ending in id/grdDays.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
