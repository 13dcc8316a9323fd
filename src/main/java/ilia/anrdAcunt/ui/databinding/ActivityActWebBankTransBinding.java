/*
 * Binds the activity_act_web_bank_trans layout: a CoordinatorLayout root holding a ListView, a
 * text shown under the platform empty id, and a help image inside a RelativeLayout. inflate builds
 * the tree and delegates to bind. bind looks up four children by id, two of them platform ids, and
 * builds the binding when all are present. mainContent is not searched for because it is the root
 * itself.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ActivityActWebBankTransBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView imgHlp;

  @NonNull
  public final RelativeLayout layHlp;

  @NonNull
  public final ListView list;

  @NonNull
  public final CoordinatorLayout mainContent;

  private ActivityActWebBankTransBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView empty, @NonNull ImageView imgHlp, @NonNull RelativeLayout layHlp,
      @NonNull ListView list, @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.empty = empty;
    this.imgHlp = imgHlp;
    this.layHlp = layHlp;
    this.list = list;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActWebBankTransBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the CoordinatorLayout root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActWebBankTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does so when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_web_bank_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActWebBankTransBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This uses the platform id android.R.id.empty, not the app's R class, so the layout must
      // declare the view as @android:id/empty for the lookup to succeed.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imgHlp;
      ImageView imgHlp = ViewBindings.findChildViewById(rootView, id);
      if (imgHlp == null) {
        break missingId;
      }

      id = R.id.layHlp;
      RelativeLayout layHlp = ViewBindings.findChildViewById(rootView, id);
      if (layHlp == null) {
        break missingId;
      }

      // Also a platform id; the layout's ListView must use @android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // mainContent is the root view itself, so it needs no lookup and can never be reported
      // missing. The binding therefore holds the same CoordinatorLayout twice, as rootView and as
      // mainContent.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // Both casts require the root to be a CoordinatorLayout.
      return new ActivityActWebBankTransBinding((CoordinatorLayout) rootView, empty, imgHlp, layHlp,
          list, mainContent);
    }
    // For the two platform ids, getResourceName yields a name under the android package rather
    // than the app's own package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
