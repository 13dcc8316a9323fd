/*
 * Gives typed access to the activity_act_reports_pie layout: a CoordinatorLayout root, exposed
 * again as mainContent, holding a ListView, a text view under android.R.id.empty, a PieChart from
 * the imported charting library and a txtTotal text view. inflate builds the tree and passes its
 * root to bind. bind checks the IDs in a fixed order and throws naming the first missing one.
 * Otherwise it builds an instance whose fields stay fixed.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import ilia.anrdAcunt.ui.R;

public final class ActivityActReportsPieBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * The layout must declare a PieChart, or a subclass of it, under R.id.pieChart.
   * findChildViewById is generic, so a view of the wrong class passes compilation but fails with
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView txtTotal;

  private ActivityActReportsPieBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView empty, @NonNull ListView list, @NonNull CoordinatorLayout mainContent,
      @NonNull PieChart pieChart, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.mainContent = mainContent;
    this.pieChart = pieChart;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActReportsPieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActReportsPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_reports_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActReportsPieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for, because the lookup helper only searches
      // descendants.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // pieChart is checked after the root cast and before txtTotal, so when both are absent the
      // message names pieChart.
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ActivityActReportsPieBinding((CoordinatorLayout) rootView, empty, list,
          mainContent, pieChart, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
