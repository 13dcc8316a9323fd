/*
 * Binds the activity_act_chose_lang layout, a LinearLayout root holding a button, a ListView and a
 * TextView under the platform IDs list and empty, three nested LinearLayouts, a ProgressBar and a
 * description TextView. bind mixes app IDs from R.id with platform IDs from android.R.id. It looks
 * up all eight views beneath the root and passes them to the private constructor only when none is
 * missing.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActChoseLangBinding implements ViewBinding {
  /**
   * Kept apart from layLang, layLv and layPrg: those three are found by ID below the root, while
   * this one is the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout layLang;

  @NonNull
  public final LinearLayout layLv;

  @NonNull
  public final LinearLayout layPrg;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView txtChoseLangDesc;

  private ActivityActChoseLangBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TextView empty, @NonNull LinearLayout layLang, @NonNull LinearLayout layLv,
      @NonNull LinearLayout layPrg, @NonNull ListView list, @NonNull ProgressBar pgBar,
      @NonNull TextView txtChoseLangDesc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.empty = empty;
    this.layLang = layLang;
    this.layLv = layLv;
    this.layPrg = layPrg;
    this.list = list;
    this.pgBar = pgBar;
    this.txtChoseLangDesc = txtChoseLangDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActChoseLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActChoseLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_chose_lang, parent, false);
    // Because the root is added only after inflating with attach off, a null parent combined with
    // attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActChoseLangBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // android.R.id.empty is a platform ID, so if this view is missing the message reads
      // android:id/empty.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layLang;
      LinearLayout layLang = ViewBindings.findChildViewById(rootView, id);
      if (layLang == null) {
        break missingId;
      }

      id = R.id.layLv;
      LinearLayout layLv = ViewBindings.findChildViewById(rootView, id);
      if (layLv == null) {
        break missingId;
      }

      id = R.id.layPrg;
      LinearLayout layPrg = ViewBindings.findChildViewById(rootView, id);
      if (layPrg == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Lookups run in field order. If both btnNext and pgBar were absent, the checks stop at
      // btnNext and only that ID is reported.
      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.txtChoseLangDesc;
      TextView txtChoseLangDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtChoseLangDesc == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityActChoseLangBinding((LinearLayout) rootView, btnNext, empty, layLang,
          layLv, layPrg, list, pgBar, txtChoseLangDesc);
    }
    // Uses the root's Resources to turn the failing int ID into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
