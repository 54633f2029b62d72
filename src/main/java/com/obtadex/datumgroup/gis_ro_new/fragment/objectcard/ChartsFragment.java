/*
 * Shows district statistics as a table spinner, an attribute spinner, a list of label and count
 * rows, and a pie chart. newInstance stores the district id and a list of TableChartsModel, and
 * ChartsPresenter is built from them. The presenter pushes table names, attribute names and chart
 * pairs back through the ChartsView methods. Spinner selections go to the presenter as positions:
 * a table change sends its index, and an attribute change sends both current indices. The pie data
 * set is created once in onViewCreated over the entries list, and showCharts refills that list in
 * place.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.objectcard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentObjectViewChartsBinding;
import com.obtadex.datumgroup.gis_ro_new.map.PieChartMarkerView;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableChartsModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.ChartsPresenter;
import com.obtadex.datumgroup.gis_ro_new.view.ChartsView;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class ChartsFragment extends MvpAppCompatFragment implements ChartsView {
  @InjectPresenter
  ChartsPresenter presenter;

  private FragmentObjectViewChartsBinding binding;

  private MyAdapter<Pair<String, Integer>, ChartsPresenter> chartsAdapter;

  private ArrayAdapter<String> tableAdapter;
  private ArrayAdapter<String> attributeAdapter;

  /**
   * The PieDataSet built in onViewCreated holds this list, so showCharts changes the pie data by
   * clearing and refilling it.
   */
  private List<PieEntry> entries;

  public static ChartsFragment newInstance(String districtId, List<TableChartsModel> charts) {
    ChartsFragment fragment = new ChartsFragment();

    Bundle args = new Bundle();
    args.putString("district_id", districtId);
    // The charts list must be an ArrayList at runtime, because it is cast to one before being
    // stored.
    args.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) charts);
    fragment.setArguments(args);

    return fragment;
  }

  @ProvidePresenter
  ChartsPresenter providePresenter() {
    Bundle args = getArguments();
    // A fragment created without newInstance has no arguments, and presenter creation fails here
    // with an explicit message.
    if (args == null) {
      throw new IllegalArgumentException("ChartsFragment required arguments.");
    }

    ArrayList<TableChartsModel> data = args.getParcelableArrayList("data");
    return new ChartsPresenter(args.getString("district_id"), data);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentObjectViewChartsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Context context = getContext();
    if (context == null) {
      throw new NullPointerException("No context provided.");
    }

    binding.list.setHasFixedSize(true);

    entries = new ArrayList<>();
    // The empty label and an empty entry list give a blank data set that showCharts fills later.
    PieDataSet dataSet = new PieDataSet(entries, "");
    dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
    dataSet.setValueTextColor(Color.BLACK);
    dataSet.setSliceSpace(2f);
    dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
    dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
    dataSet.setValueLinePart1OffsetPercentage(60.0f);
    // Scales the library's default first value-line segment by 2.2, so the outside labels sit
    // farther from the slices.
    dataSet.setValueLinePart1Length(dataSet.getValueLinePart1Length() * 2.2f);
    dataSet.setValueLineVariableLength(true);
    dataSet.setHighlightEnabled(true);
    // With percent values enabled on the chart, counts of 30 and 10 are drawn as 75% and 25%.
    dataSet.setValueFormatter(new PercentFormatter());

    binding.chart.setData(new PieData(dataSet));
    binding.chart.setDrawEntryLabels(false);
    binding.chart.setDrawHoleEnabled(false);
    binding.chart.setUsePercentValues(true);
    binding.chart.setHighlightPerTapEnabled(true);

    MarkerView markerView = new PieChartMarkerView(context);
    markerView.setChartView(binding.chart);
    binding.chart.setMarker(markerView);
    binding.chart.setDrawMarkers(true);

    binding.chart.getLegend().setEnabled(false);
    // The chart stays hidden until showCharts finds at least one non-zero count.
    binding.chart.setVisibility(View.GONE);
    binding.chart.getDescription().setText("");
    // 14dp in pixels
    binding.chart.setMinOffset(getResources().getDisplayMetrics().density * 14.0f);
    // On a density of 3.0 the minimum offset is 42 px. Offsets are recalculated now so the first
    // draw already uses it.
    binding.chart.calculateOffsets();
    dataSet.setValueTextSize(15f);
    binding.chart.invalidate();

    // Both spinner adapters start empty and are filled only by showTables and showAttributes.
    tableAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, R.id.text1);
    binding.tableSpinner.setAdapter(tableAdapter);

    attributeAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, R.id.text1);
    binding.attributeSpinner.setAdapter(attributeAdapter);

    chartsAdapter = new MyAdapter<>(R.layout.list_item_object_charts, null);
    LinearLayoutManager llm = new LinearLayoutManager(context);
    binding.list.setLayoutManager(llm);
    binding.list.setHasFixedSize(true);
    RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(binding.list.getContext(), llm.getOrientation());
    binding.list.addItemDecoration(itemDecoration);

    binding.list.setAdapter(chartsAdapter);

    binding.tableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.OnTableChanged(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    binding.attributeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // An attribute change sends both spinner positions, because the presenter needs the table
        // as well as the attribute.
        updateAttributes();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void showLoading(int visibility) {
    // The caller passes a View visibility constant such as View.VISIBLE or View.GONE, and it is
    // applied as is.
    binding.progress.setVisibility(visibility);
  }

  @Override
  public void showTables(List<String> tables) {
    // Table names are appended to whatever the spinner already holds, because nothing is cleared
    // here.
    tableAdapter.addAll(tables);
    tableAdapter.notifyDataSetChanged();
  }

  @Override
  public void showAttributes(List<String> attributes) {
    // The position is taken before the list is replaced. This lets the check below detect that the
    // spinner will not report a change, for example when position 0 stays at 0 in the new list.
    int oldAttributeId = binding.attributeSpinner.getSelectedItemPosition();
    attributeAdapter.clear();
    attributeAdapter.addAll(attributes);
    attributeAdapter.notifyDataSetChanged();
    if (oldAttributeId == binding.attributeSpinner.getSelectedItemPosition()) {
      // selection position unchanged, so no selection callback fires; request charts manually
      updateAttributes();
    }
    // Each new attribute list scrolls the chart container back to its top.
    binding.svChart.scrollTo(0, 0);
  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showCharts(List<Pair<String, Integer>> charts) {
    // A null list is ignored, and so is a call made before onViewCreated creates chartsAdapter.
    if (chartsAdapter != null && charts != null) {
      chartsAdapter.clear();
      chartsAdapter.addAll(charts);
      int total = 0;
      // Clearing the highlight first stops the marker from pointing at a slice that is about to be
      // removed.
      binding.chart.highlightValues(null);
      entries.clear();
      for (Pair<String, Integer> pair : charts) {
        // Null and zero counts are left out of both the pie and the total, but they still appear
        // in the list. For example, A=3, B=0, C=5 gives two slices, a total of 8 and three rows.
        if (pair.second == null || pair.second == 0) {
          continue;
        }
        entries.add(new PieEntry((float) pair.second, pair.first));
        total += pair.second;
      }

      // When every count is zero or null, the chart is hidden instead of drawing an empty pie.
      binding.chart.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
      binding.objectsCount.setText(String.valueOf(total));
      // The entries were changed in place, so the chart must be told to recompute before it is
      // redrawn.
      binding.chart.notifyDataSetChanged();
      binding.chart.invalidate();
    }
  }

  private void updateAttributes() {
    // When a spinner has no items, its position is AdapterView.INVALID_POSITION (-1), and that
    // value is passed to the presenter unchanged.
    presenter.OnAttributeChanged(binding.tableSpinner.getSelectedItemPosition(), binding.attributeSpinner.getSelectedItemPosition());
  }
}
