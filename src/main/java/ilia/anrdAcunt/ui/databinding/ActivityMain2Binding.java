/*
 * Binds the main screen layout, whose root is a CoordinatorLayout with an app bar, a toolbar,
 * tabs, a ViewPager, a floating action button and a nested block bound through LayHlpBinding.
 * Callers inflate or bind, and in both cases the lookups run in order and the first absent view
 * ends in a NullPointerException naming it. The nested block is exposed as its own binding object,
 * and mainContent is not looked up at all. It is the root itself.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ilia.anrdAcunt.ui.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds a LayHlpBinding rather than a View, so the nested block's views are reached through its
   * fields.
   */
  @NonNull
  public final LayHlpBinding layHlp;

  /**
   * The same object as rootView, offered under a second field name.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMain2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ViewPager container, @NonNull FloatingActionButton fab,
      @NonNull LayHlpBinding layHlp, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.fab = fab;
    this.layHlp = layHlp;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false at inflation means parent only contributes layout params. addView does
    // the attaching, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The nested block is found as a plain View and then handed to LayHlpBinding.bind. Its
      // result, not the view, is stored.
      id = R.id.layHlp;
      View layHlp = ViewBindings.findChildViewById(rootView, id);
      if (layHlp == null) {
        break missingId;
      }
      // This bind runs before tabs and toolbar are checked. If either of those is missing, this
      // nested binding is built and then discarded when the throw below fires.
      LayHlpBinding binding_layHlp = LayHlpBinding.bind(layHlp);

      // The root is cast rather than looked up, so it can never be reported as missing. A
      // non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMain2Binding((CoordinatorLayout) rootView, appbar, container, fab,
          binding_layHlp, mainContent, tabs, toolbar);
    }
    // Reached by any break, with id holding the view that failed. If the fab is absent, the
    // message names the fab and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
