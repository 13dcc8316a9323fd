/*
 * Wraps the comments screen's layout in typed fields for a MaterialButton, a ListView and a
 * SwipyRefreshLayout under a RelativeLayout root. Both inflate overloads end in bind, which looks
 * up the three children by id. bind either returns a binding with all of them set or throws
 * NullPointerException naming the first id it could not find.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import ilia.anrdAcunt.ui.R;

public final class ActivityActCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnComm;

  @NonNull
  public final ListView lvComments;

  @NonNull
  public final SwipyRefreshLayout swipRefresh;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which guarantees that
   * none of the three views is null.
   */
  private ActivityActCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull com.google.android.material.button.MaterialButton btnComm,
      @NonNull ListView lvComments, @NonNull SwipyRefreshLayout swipRefresh) {
    this.rootView = rootView;
    this.btnComm = btnComm;
    this.lvComments = lvComments;
    this.swipRefresh = swipRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until some caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens by hand below so the
    // inflated root is what bind receives.
    View root = inflater.inflate(R.layout.activity_act_comments, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Example: if btnComm is found but lvComments is not, break exits with id equal to
    // R.id.lvComments, and swipRefresh is never searched for.
    missingId: {
      id = R.id.btnComm;
      com.google.android.material.button.MaterialButton btnComm = ViewBindings.findChildViewById(rootView, id);
      if (btnComm == null) {
        break missingId;
      }

      id = R.id.lvComments;
      ListView lvComments = ViewBindings.findChildViewById(rootView, id);
      if (lvComments == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipyRefreshLayout swipRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityActCommentsBinding((RelativeLayout) rootView, btnComm, lvComments,
          swipRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
