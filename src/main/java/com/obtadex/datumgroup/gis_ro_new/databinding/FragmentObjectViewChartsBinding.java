/*
 * Holds typed references to the views of the object-charts layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree from the layout resource and pass it to bind. bind
 * looks up eight child views by ID in a fixed order and hands them, with the root, to the private
 * constructor. Instances are only created by bind after every lookup succeeds, so each public
 * field is non-null for the life of the object.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.github.mikephil.charting.charts.PieChart;

public final class FragmentObjectViewChartsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner attributeSpinner;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView objectsCount;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ScrollView svChart;

  @NonNull
  public final Spinner tableSpinner;

  private FragmentObjectViewChartsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner attributeSpinner, @NonNull PieChart chart, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull TextView objectsCount,
      @NonNull RelativeLayout progress, @NonNull ScrollView svChart,
      @NonNull Spinner tableSpinner) {
    this.rootView = rootView;
    this.attributeSpinner = attributeSpinner;
    this.chart = chart;
    this.divider = divider;
    this.list = list;
    this.objectsCount = objectsCount;
    this.progress = progress;
    this.svChart = svChart;
    this.tableSpinner = tableSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectViewChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectViewChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params that fit that parent; the
    // inflater is always told not to attach, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_object_view_charts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectViewChartsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block, so the error below names its ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so with both attributeSpinner and
      // chart absent only attributeSpinner is reported.
      id = R.id.attributeSpinner;
      Spinner attributeSpinner = rootView.findViewById(id);
      if (attributeSpinner == null) {
        break missingId;
      }

      id = R.id.chart;
      // findViewById is generic, so its result is cast on assignment; a view with this ID but
      // another class throws ClassCastException instead of taking the missing-view path.
      PieChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.objectsCount;
      TextView objectsCount = rootView.findViewById(id);
      if (objectsCount == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.svChart;
      ScrollView svChart = rootView.findViewById(id);
      if (svChart == null) {
        break missingId;
      }

      id = R.id.tableSpinner;
      Spinner tableSpinner = rootView.findViewById(id);
      if (tableSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout; nothing checks
      // the root's type first.
      return new FragmentObjectViewChartsBinding((LinearLayout) rootView, attributeSpinner, chart,
          divider, list, objectsCount, progress, svChart, tableSpinner);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message;
    // the failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
