/*
 * Binds the activity_act_add_article layout to typed references for eighteen views under its
 * ScrollView root. These are an EditText named auArticleName, two buttons, an image button, a
 * CardView, five edit texts, an image view, a spinner and six text views. Both inflate methods
 * inflate that layout resource and hand the root to bind. bind finds each view by id in the same
 * order as the fields, stopping at the first one that is absent. bind then passes all of them
 * positionally to the private constructor, whose final fields keep them for the lifetime of the
 * binding. Adding or removing a view means updating the field, the constructor and bind together.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActAddArticleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as a plain EditText. The view with id auArticleName must be an EditText or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final EditText auArticleName;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final ImageButton btnSetting;

  /**
   * Uses the androidx CardView class. The layout element with this id must be that type for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final CardView cardImg;

  @NonNull
  public final EditText edtCount;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtDiscount;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtVATPercent;

  @NonNull
  public final ImageView imgArticle;

  @NonNull
  public final Spinner spnUnit;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final TextView txtVATPercent;

  /**
   * Many parameters share a type: five EditTexts plus one more, and six TextViews. Swapping two
   * arguments in the call from bind would still compile but would bind the wrong widget to a
   * field. The argument order there must match this list exactly.
   */
  private ActivityActAddArticleBinding(@NonNull ScrollView rootView,
      @NonNull EditText auArticleName, @NonNull Button btnAdd, @NonNull Button btnCan,
      @NonNull ImageButton btnSetting, @NonNull CardView cardImg, @NonNull EditText edtCount,
      @NonNull EditText edtDesc, @NonNull EditText edtDiscount, @NonNull EditText edtPrice,
      @NonNull EditText edtVATPercent, @NonNull ImageView imgArticle, @NonNull Spinner spnUnit,
      @NonNull TextView txtCount, @NonNull TextView txtDesc, @NonNull TextView txtDiscount,
      @NonNull TextView txtPrice, @NonNull TextView txtUnit, @NonNull TextView txtVATPercent) {
    this.rootView = rootView;
    this.auArticleName = auArticleName;
    this.btnAdd = btnAdd;
    this.btnCan = btnCan;
    this.btnSetting = btnSetting;
    this.cardImg = cardImg;
    this.edtCount = edtCount;
    this.edtDesc = edtDesc;
    this.edtDiscount = edtDiscount;
    this.edtPrice = edtPrice;
    this.edtVATPercent = edtVATPercent;
    this.imgArticle = imgArticle;
    this.spnUnit = spnUnit;
    this.txtCount = txtCount;
    this.txtDesc = txtDesc;
    this.txtDiscount = txtDiscount;
    this.txtPrice = txtPrice;
    this.txtUnit = txtUnit;
    this.txtVATPercent = txtVATPercent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActAddArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and no attaching, so the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAddArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps inflate returning the layout root
    // itself, never the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_add_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActAddArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so that a break leaves id pointing at the view that was not
    // found. The eighteen lookups run in the order the fields are declared. So a layout missing
    // both edtPrice and txtUnit is reported as missing edtPrice.
    missingId: {
      id = R.id.auArticleName;
      EditText auArticleName = ViewBindings.findChildViewById(rootView, id);
      if (auArticleName == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCan;
      Button btnCan = ViewBindings.findChildViewById(rootView, id);
      if (btnCan == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      // Typed as ImageButton, not Button. The element with id btnSetting must be an ImageButton or
      // the generic result cast throws ClassCastException.
      ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.cardImg;
      CardView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.edtCount;
      EditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edtDiscount;
      EditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edtVATPercent;
      EditText edtVATPercent = ViewBindings.findChildViewById(rootView, id);
      if (edtVATPercent == null) {
        break missingId;
      }

      id = R.id.imgArticle;
      ImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgArticle == null) {
        break missingId;
      }

      id = R.id.spnUnit;
      // A plain android.widget.Spinner is expected. The AppCompat subclass that AppCompat layouts
      // often inflate instead still satisfies this cast.
      Spinner spnUnit = ViewBindings.findChildViewById(rootView, id);
      if (spnUnit == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.txtVATPercent;
      TextView txtVATPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtVATPercent == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root must be a ScrollView or this
      // cast throws before the binding is built.
      return new ActivityActAddArticleBinding((ScrollView) rootView, auArticleName, btnAdd, btnCan,
          btnSetting, cardImg, edtCount, edtDesc, edtDiscount, edtPrice, edtVATPercent, imgArticle,
          spnUnit, txtCount, txtDesc, txtDiscount, txtPrice, txtUnit, txtVATPercent);
    }
    // id still holds the id of the failed lookup, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
