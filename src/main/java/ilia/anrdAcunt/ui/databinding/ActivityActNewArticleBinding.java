/*
 * Holds typed references to the views of the activity_act_new_article layout, so callers avoid
 * repeated findViewById lookups and casts. Either inflate overload builds the view tree from the
 * layout and passes its root to bind; a caller can also pass an existing tree to bind directly.
 * bind looks up each required id in turn and calls the private constructor only if every lookup
 * succeeds; the constructor just stores the references. The root must be a ScrollView, and every
 * field is final, so one instance stays tied to one view tree for its whole life.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActNewArticleBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed through getRoot, which overrides the
   * ViewBinding method with the narrower ScrollView return type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once by the constructor from a view that bind found, so none is null
   * after construction. The fields follow the same order as the lookups in bind and the
   * constructor parameters.
   */
  @NonNull
  public final CheckBox chkChangeCount;

  @NonNull
  public final CheckBox chkVATIncluded;

  @NonNull
  public final EditText edtBarcode;

  @NonNull
  public final EditText edtBuyPrice;

  @NonNull
  public final EditText edtInitCount;

  @NonNull
  public final EditText edtMulti;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtSellPrice;

  @NonNull
  public final EditText edtUnit1;

  @NonNull
  public final EditText edtUnit2;

  @NonNull
  public final EditText edtVAT;

  @NonNull
  public final ImageView imgArticle;

  @NonNull
  public final ImageButton imgBarcode;

  /**
   * Unlike the other fields, this is a container view (a LinearLayout) rather than an input or a
   * label.
   */
  @NonNull
  public final LinearLayout lytInitCount;

  @NonNull
  public final RadioButton radArticle;

  @NonNull
  public final RadioButton radService;

  @NonNull
  public final TextView txtArticleKind;

  @NonNull
  public final TextView txtBarcode;

  @NonNull
  public final TextView txtBuyPrice;

  @NonNull
  public final TextView txtInitCount;

  @NonNull
  public final TextView txtMulti;

  @NonNull
  public final TextView txtMultiDesc;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtUnit1;

  @NonNull
  public final TextView txtUnit2;

  @NonNull
  public final TextView txtVAT;

  /**
   * Private, so an instance can only be obtained through bind, directly or via inflate, which
   * guarantees every argument was found. The constructor itself does no checks.
   */
  private ActivityActNewArticleBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox chkChangeCount, @NonNull CheckBox chkVATIncluded,
      @NonNull EditText edtBarcode, @NonNull EditText edtBuyPrice, @NonNull EditText edtInitCount,
      @NonNull EditText edtMulti, @NonNull EditText edtName, @NonNull EditText edtSellPrice,
      @NonNull EditText edtUnit1, @NonNull EditText edtUnit2, @NonNull EditText edtVAT,
      @NonNull ImageView imgArticle, @NonNull ImageButton imgBarcode,
      @NonNull LinearLayout lytInitCount, @NonNull RadioButton radArticle,
      @NonNull RadioButton radService, @NonNull TextView txtArticleKind,
      @NonNull TextView txtBarcode, @NonNull TextView txtBuyPrice, @NonNull TextView txtInitCount,
      @NonNull TextView txtMulti, @NonNull TextView txtMultiDesc, @NonNull TextView txtName,
      @NonNull TextView txtSellPrice, @NonNull TextView txtUnit1, @NonNull TextView txtUnit2,
      @NonNull TextView txtVAT) {
    this.rootView = rootView;
    this.chkChangeCount = chkChangeCount;
    this.chkVATIncluded = chkVATIncluded;
    this.edtBarcode = edtBarcode;
    this.edtBuyPrice = edtBuyPrice;
    this.edtInitCount = edtInitCount;
    this.edtMulti = edtMulti;
    this.edtName = edtName;
    this.edtSellPrice = edtSellPrice;
    this.edtUnit1 = edtUnit1;
    this.edtUnit2 = edtUnit2;
    this.edtVAT = edtVAT;
    this.imgArticle = imgArticle;
    this.imgBarcode = imgBarcode;
    this.lytInitCount = lytInitCount;
    this.radArticle = radArticle;
    this.radService = radService;
    this.txtArticleKind = txtArticleKind;
    this.txtBarcode = txtBarcode;
    this.txtBuyPrice = txtBuyPrice;
    this.txtInitCount = txtInitCount;
    this.txtMulti = txtMulti;
    this.txtMultiDesc = txtMultiDesc;
    this.txtName = txtName;
    this.txtSellPrice = txtSellPrice;
    this.txtUnit1 = txtUnit1;
    this.txtUnit2 = txtUnit2;
    this.txtVAT = txtVAT;
  }

  /**
   * Returns the stored ScrollView itself. When the binding was made with attachToParent false,
   * this is the view the caller must place on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActNewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActNewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With attachToRoot true,
    // LayoutInflater returns the parent instead of the layout root, and bind needs the root.
    // Passing parent still lets the inflater build the root's layout params from that parent.
    View root = inflater.inflate(R.layout.activity_act_new_article, parent, false);
    // Attaching happens after inflation through a plain addView, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any id is missing, bind throws, so inflate either returns a complete binding or passes on
    // that NullPointerException. With attachToParent true, the root has already been added to
    // parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate. The tree must contain all 27 ids looked
   * up below, and its root must be a ScrollView, or the final cast fails with ClassCastException.
   */
  @NonNull
  public static ActivityActNewArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The labeled block works as a forward jump: any break skips the constructor call and lands at
    // the error code after the block. That code therefore runs only when a lookup failed.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported. For example, if both edtName and txtVAT are absent, the lookups stop at
      // edtName and the message names edtName.
      id = R.id.chkChangeCount;
      // findChildViewById returns a generic type. A view with a matching id but a different class
      // would not give null here; it would fail with ClassCastException on this assignment
      // instead.
      CheckBox chkChangeCount = ViewBindings.findChildViewById(rootView, id);
      if (chkChangeCount == null) {
        break missingId;
      }

      id = R.id.chkVATIncluded;
      CheckBox chkVATIncluded = ViewBindings.findChildViewById(rootView, id);
      if (chkVATIncluded == null) {
        break missingId;
      }

      id = R.id.edtBarcode;
      EditText edtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (edtBarcode == null) {
        break missingId;
      }

      id = R.id.edtBuyPrice;
      EditText edtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtBuyPrice == null) {
        break missingId;
      }

      id = R.id.edtInitCount;
      EditText edtInitCount = ViewBindings.findChildViewById(rootView, id);
      if (edtInitCount == null) {
        break missingId;
      }

      id = R.id.edtMulti;
      EditText edtMulti = ViewBindings.findChildViewById(rootView, id);
      if (edtMulti == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtSellPrice;
      EditText edtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtSellPrice == null) {
        break missingId;
      }

      id = R.id.edtUnit1;
      EditText edtUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (edtUnit1 == null) {
        break missingId;
      }

      id = R.id.edtUnit2;
      EditText edtUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (edtUnit2 == null) {
        break missingId;
      }

      id = R.id.edtVAT;
      EditText edtVAT = ViewBindings.findChildViewById(rootView, id);
      if (edtVAT == null) {
        break missingId;
      }

      id = R.id.imgArticle;
      ImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgArticle == null) {
        break missingId;
      }

      id = R.id.imgBarcode;
      ImageButton imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.lytInitCount;
      LinearLayout lytInitCount = ViewBindings.findChildViewById(rootView, id);
      if (lytInitCount == null) {
        break missingId;
      }

      id = R.id.radArticle;
      RadioButton radArticle = ViewBindings.findChildViewById(rootView, id);
      if (radArticle == null) {
        break missingId;
      }

      id = R.id.radService;
      RadioButton radService = ViewBindings.findChildViewById(rootView, id);
      if (radService == null) {
        break missingId;
      }

      id = R.id.txtArticleKind;
      TextView txtArticleKind = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleKind == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      TextView txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txtBuyPrice;
      TextView txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
        break missingId;
      }

      id = R.id.txtInitCount;
      TextView txtInitCount = ViewBindings.findChildViewById(rootView, id);
      if (txtInitCount == null) {
        break missingId;
      }

      id = R.id.txtMulti;
      TextView txtMulti = ViewBindings.findChildViewById(rootView, id);
      if (txtMulti == null) {
        break missingId;
      }

      id = R.id.txtMultiDesc;
      TextView txtMultiDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiDesc == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      id = R.id.txtUnit1;
      TextView txtUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit1 == null) {
        break missingId;
      }

      id = R.id.txtUnit2;
      TextView txtUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit2 == null) {
        break missingId;
      }

      id = R.id.txtVAT;
      TextView txtVAT = ViewBindings.findChildViewById(rootView, id);
      if (txtVAT == null) {
        break missingId;
      }

      // Reached only if all 27 lookups succeeded. The cast requires the layout root to be a
      // ScrollView.
      return new ActivityActNewArticleBinding((ScrollView) rootView, chkChangeCount,
          chkVATIncluded, edtBarcode, edtBuyPrice, edtInitCount, edtMulti, edtName, edtSellPrice,
          edtUnit1, edtUnit2, edtVAT, imgArticle, imgBarcode, lytInitCount, radArticle, radService,
          txtArticleKind, txtBarcode, txtBuyPrice, txtInitCount, txtMulti, txtMultiDesc, txtName,
          txtSellPrice, txtUnit1, txtUnit2, txtVAT);
    }
    // Turns the numeric id left by the failed lookup into its resource name in package:type/entry
    // form. For example, a missing txtVAT gives a name ending in id/txtVAT, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object. inflate passes the exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
