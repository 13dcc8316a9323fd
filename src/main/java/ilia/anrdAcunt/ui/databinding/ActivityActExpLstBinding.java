/*
 * Binds the activity_act_exp_lst layout to typed fields; its CoordinatorLayout root contains an
 * AppBarLayout, a Toolbar, a LinearLayout, an EditText, an ImageView, a ListView and a TextView.
 * The inflate methods feed the root into bind, which finds each child by id and aborts on the
 * first absent one. Two ids come from the platform's android.R rather than the app's R, and the
 * root itself also serves as the mainContent field.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ilia.anrdAcunt.ui.R;

public final class ActivityActExpLstBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView imgCloseSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final ListView list;

  /**
   * This is always the same instance as rootView, since bind assigns it from a cast of the root.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityActExpLstBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView empty, @NonNull ImageView imgCloseSearch,
      @NonNull EditText inputSearch, @NonNull LinearLayout laySearch, @NonNull ListView list,
      @NonNull CoordinatorLayout mainContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.empty = empty;
    this.imgCloseSearch = imgCloseSearch;
    this.inputSearch = inputSearch;
    this.laySearch = laySearch;
    this.list = list;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActExpLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActExpLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root that bind casts to
    // CoordinatorLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_act_exp_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActExpLstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The platform id android.R.id.empty is used here, so the layout must give this TextView
      // that framework id. An app-defined id named empty would not match.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imgCloseSearch;
      ImageView imgCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      // Likewise, the ListView must carry android.R.id.list. A ListView with any other id leaves
      // list null and ends binding with this id's name.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // mainContent is the root itself, so it comes from a cast instead of a child lookup and
      // cannot be missing. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityActExpLstBinding((CoordinatorLayout) rootView, appbar, empty,
          imgCloseSearch, inputSearch, laySearch, list, mainContent, toolbar);
    }
    // For the platform ids, getResourceName yields an android-prefixed name, for example
    // android:id/list when the ListView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
