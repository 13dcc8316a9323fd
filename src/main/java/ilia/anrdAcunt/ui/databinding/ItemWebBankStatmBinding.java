/*
 * Binds the bank statement row layout to typed fields of mixed kinds: two ImageViews, an inner
 * RelativeLayout, TextViews and one FntMoneyTxtView for the amount. inflate builds
 * R.layout.item_web_bank_statm and calls bind. bind resolves the seven children in declaration
 * order and constructs the binding only when all exist. Callers fill the fields and display
 * getRoot.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.uicomponents.FntMoneyTxtView;

public final class ItemWebBankStatmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final ImageView imgNew;

  /**
   * A nested RelativeLayout separate from the root; bind looks it up by id like the other
   * children.
   */
  @NonNull
  public final RelativeLayout layInfo;

  @NonNull
  public final TextView smsTxt;

  /**
   * Typed as FntMoneyTxtView, so the view found under txtAmount must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FntMoneyTxtView txtAmount;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtDate;

  private ItemWebBankStatmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBankLogo,
      @NonNull ImageView imgNew, @NonNull RelativeLayout layInfo, @NonNull TextView smsTxt,
      @NonNull FntMoneyTxtView txtAmount, @NonNull TextView txtBankName,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.imgBankLogo = imgBankLogo;
    this.imgNew = imgNew;
    this.layInfo = layInfo;
    this.smsTxt = smsTxt;
    this.txtAmount = txtAmount;
    this.txtBankName = txtBankName;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebBankStatmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row comes back unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebBankStatmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row itself because attachToRoot is false; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_web_bank_statm, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebBankStatmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.imgBankLogo;
      ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.imgNew;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.layInfo;
      RelativeLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.smsTxt;
      TextView smsTxt = ViewBindings.findChildViewById(rootView, id);
      if (smsTxt == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      FntMoneyTxtView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new ItemWebBankStatmBinding((RelativeLayout) rootView, imgBankLogo, imgNew, layInfo,
          smsTxt, txtAmount, txtBankName, txtDate);
    }
    // Only the first missing id is reported: if imgNew and txtDate are both absent, the message
    // names imgNew, because the block exits as soon as that lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
