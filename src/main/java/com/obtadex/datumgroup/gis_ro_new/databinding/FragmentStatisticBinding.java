/*
 * Binds the fragment_statistic layout: a RelativeLayout root holding a BarChart and a PieChart, a
 * ToggleButton, a LinearLayout, a Button, three Spinners, an error TextView, a RecyclerView list,
 * a ProgressBar and a NestedScrollView. Both inflate overloads end in bind, which resolves all
 * twelve children by ID and constructs the holder only if every one is found. The fields are final
 * and set once in the private constructor, so each binding instance stays tied to one inflated
 * tree. Callers use getRoot as the fragment view and the public fields to reach the individual
 * widgets.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Every public widget field is final and non-null once bind returns, so callers need no null
 * checks before use.
 */
public final class FragmentStatisticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ToggleButton changeChart;

  @NonNull
  public final LinearLayout chartsLayout;

  @NonNull
  public final Button clearAll;

  @NonNull
  public final Spinner countSpinner;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final Spinner typeSpinner;

  private FragmentStatisticBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChart, @NonNull ToggleButton changeChart,
      @NonNull LinearLayout chartsLayout, @NonNull Button clearAll,
      @NonNull Spinner countSpinner, @NonNull Spinner districtSpinner,
      @NonNull TextView errorMessage, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingProgress, @NonNull PieChart pieChart, @NonNull NestedScrollView sv,
      @NonNull Spinner typeSpinner) {
    // The constructor takes its arguments in the same order bind passes them. Because several
    // parameters share a type, such as the three Spinners, reordering either side would still
    // compile but swap the widgets.
    this.rootView = rootView;
    this.barChart = barChart;
    this.changeChart = changeChart;
    this.chartsLayout = chartsLayout;
    this.clearAll = clearAll;
    this.countSpinner = countSpinner;
    this.districtSpinner = districtSpinner;
    this.errorMessage = errorMessage;
    this.list = list;
    this.loadingProgress = loadingProgress;
    this.pieChart = pieChart;
    this.sv = sv;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the inflater size the root for that parent type.
    // The actual addView is then done only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // The twelve lookups run in alphabetical order of their ID names, and the block exits at the
    // first null. Only that first gap is reported. Example: if both pie_chart and typeSpinner are
    // missing, id is R.id.pie_chart when control leaves the block.
    missingId: {
      id = R.id.bar_chart;
      // Each assignment from findViewById carries an implicit cast. A view with the right ID but
      // an unrelated type throws ClassCastException rather than taking the missing-view path.
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.change_chart;
      ToggleButton changeChart = rootView.findViewById(id);
      if (changeChart == null) {
        break missingId;
      }

      id = R.id.charts_layout;
      LinearLayout chartsLayout = rootView.findViewById(id);
      if (chartsLayout == null) {
        break missingId;
      }

      id = R.id.clear_all;
      Button clearAll = rootView.findViewById(id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.countSpinner;
      Spinner countSpinner = rootView.findViewById(id);
      if (countSpinner == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      Spinner districtSpinner = rootView.findViewById(id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = rootView.findViewById(id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups returned non-null. The cast requires the root
      // to be a RelativeLayout.
      return new FragmentStatisticBinding((RelativeLayout) rootView, barChart, changeChart,
          chartsLayout, clearAll, countSpinner, districtSpinner, errorMessage, list,
          loadingProgress, pieChart, sv, typeSpinner);
    }
    // id is the last ID assigned before the break, which is the view that was missing.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
