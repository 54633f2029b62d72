/*
 * Statistics screen for one table. It reads the table name and id from its arguments, builds a
 * presenter from them, and shows district, type and count-type spinners, a checkable district
 * list, and a pie chart and a bar chart. The spinners and the list send choices to the presenter
 * through updateAttributes, setType and updateDistrictList. The presenter answers through the
 * StatisticView methods, chiefly showCharts, which refills both charts from the same label and
 * value pairs. Views live in a binding that exists only between onCreateView and onDestroyView.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.statistic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentStatisticBinding;
import com.obtadex.datumgroup.gis_ro_new.map.BarChartMarkerView;
import com.obtadex.datumgroup.gis_ro_new.map.PieChartMarkerView;
import com.obtadex.datumgroup.gis_ro_new.model.District;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticView;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class StatisticFragment extends BaseStatisticFragment implements StatisticView {
    @InjectPresenter
    StatisticPresenter presenter;

    private FragmentStatisticBinding binding;
    private MyAdapter<District, StatisticPresenter> listAdapter;
    private ArrayAdapter<String> districtAdapter;
    private ArrayAdapter<String> typeAdapter;
    /**
     * Set to true after the spinners are built, because a spinner reports its initial item once it
     * first lays out, and that report must not count as a user's type choice.
     */
    private boolean firstSelect;

    /**
     * Stores the table id and name under the keys that onCreateView and providePresenter read, so
     * the fragment must be created here; for example ("Roads", 7) gives the title Roads and a
     * presenter for table 7.
     */
    public static Fragment getFragment(String tableName, int tableId) {
        Bundle args = new Bundle();
        args.putInt("table_id", tableId);
        args.putString("table_name", tableName);
        Fragment fragment = new StatisticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ToolBarUtil.showTitleBar(requireActivity(), getArguments().getString("table_name"));
        binding = FragmentStatisticBinding.inflate(inflater, container, false);

        binding.clearAll.setOnClickListener(v -> deselectAllDistrict());
        binding.changeChart.setOnClickListener(v -> onClickChangeChart());

        // Charts and spinners are configured before the list; initRV hands over the presenter,
        // which the MVP delegate has already set during onCreate.
        initPieChart();
        initBarChart();
        initSpinners();
        initRV();

        firstSelect = true;

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding points at the destroyed views, so it is dropped; the view methods below
        // dereference it and so belong only to the time a view exists.
        binding = null;
    }

    @ProvidePresenter
    StatisticPresenter providePresenter() {
        return new StatisticPresenter(getArguments().getString("table_name"), getArguments().getInt("table_id"));
    }

    /**
     * Unchecks every district row and asks for a recompute through the view state, which calls
     * back into updateAttributes with the current spinner choices. It then redraws the rows so
     * their checkboxes clear.
     */
    private void deselectAllDistrict() {
        for (District item : listAdapter.getItems()) item.setChecked(false);
        presenter.getViewState().updateAttributes();
        listAdapter.notifyDataSetChanged();
    }

    /**
     * The pie data set is built around this very list, so showPieChart refills it in place instead
     * of creating new chart data.
     */
    private List<PieEntry> pieEntries;
    private void initPieChart() {
        pieEntries = new ArrayList<>();
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setSliceSpace(0.1f);
        dataSet.setDrawValues(false);
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setValueTextSize(15);
        dataSet.setHighlightEnabled(true);
        binding.pieChart.setData(new PieData(dataSet));
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setDrawHoleEnabled(false);
        // With percent values on, each slice shows its share of the total: values 3 and 1 become
        // 75 and 25 percent.
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.setHighlightPerTapEnabled(true);
        MarkerView mv = new PieChartMarkerView(getContext());
        mv.setChartView(binding.pieChart);
        binding.pieChart.setMarker(mv);
        binding.pieChart.setDrawMarkers(true);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.getDescription().setText("");
        // Converts 14 density-independent pixels to pixels, e.g. 28 on a screen with density 2, as
        // the minimum margin around the pie.
        binding.pieChart.setMinOffset(getResources().getDisplayMetrics().density * 14);
        binding.pieChart.calculateOffsets();
        binding.pieChart.invalidate();
    }

    private List<BarEntry> barEntries;
    private void initBarChart() {
        barEntries = new ArrayList<>();
        MarkerView mv = new BarChartMarkerView(getContext());
        mv.setChartView(binding.barChart);
        binding.barChart.setMarker(mv);
        binding.barChart.setDrawMarkers(true);
        // With the x axis hidden, bar names reach the user only through the marker, which receives
        // them in showBarChart.
        binding.barChart.getXAxis().setEnabled(false);
        binding.barChart.getLegend().setEnabled(false);
        binding.barChart.getDescription().setText("");
        binding.barChart.setPinchZoom(false);
        binding.barChart.setScaleEnabled(false);
        binding.barChart.setDoubleTapToZoomEnabled(false);
        binding.barChart.invalidate();
    }

    /**
     * Builds a fresh data set over barEntries on each call; its label never shows because the
     * legend is disabled.
     */
    private BarDataSet getBarDataSet() {
        BarDataSet dataSet = new BarDataSet(barEntries, "chart_bar_data_set_label");
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        dataSet.setDrawValues(false);
        return dataSet;
    }


    private void initSpinners() {
        districtAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, R.id.text1);
        typeAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, R.id.text1);
        ArrayAdapter<String> countAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, R.id.text1);
        binding.districtSpinner.setAdapter(districtAdapter);
        binding.typeSpinner.setAdapter(typeAdapter);
        binding.countSpinner.setAdapter(countAdapter);
        // The count spinner's items come from a fixed resource array; only its selected position
        // is ever passed to the presenter.
        countAdapter.addAll(getResources().getStringArray(R.array.statistic_count_type));

        binding.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Only positions that still index a district name are forwarded. The name goes to
                // the statistics request together with the count spinner's position, and also to
                // the district list update.
                if (pos < districtAdapter.getCount()) {
                    presenter.updateAttributes(districtAdapter.getItem(pos), binding.countSpinner.getSelectedItemPosition());
                    presenter.updateDistrictList(districtAdapter.getItem(pos));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // The first selection event is ignored; later ones change the type and reset the other spinners
                if (!firstSelect) {
                    presenter.setType(typeAdapter.getItem(pos));
                    // If resetting to the first item changes a spinner's selection, that spinner's
                    // own listener runs and requests data for the new type.
                    binding.districtSpinner.setSelection(0);
                    binding.countSpinner.setSelection(0);
                } else firstSelect = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.countSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // With no district names, or none selected yet, the selected position would be
                // invalid, so nothing is requested.
                if (!districtAdapter.isEmpty() && binding.districtSpinner.getSelectedItemPosition() >= 0)
                    presenter.updateAttributes(districtAdapter.getItem(binding.districtSpinner.getSelectedItemPosition()), pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initRV() {
        listAdapter = new MyAdapter<>(R.layout.list_item_statistic_district, presenter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(),
                llm.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(listAdapter);
    }

    private void onClickChangeChart() {
        // The toggle is routed through the presenter's view state instead of calling
        // changeChartsView directly, so it takes the same path as the presenter's own commands.
        presenter.getViewState().changeChartsView();
    }

    @Override
    public void changeChartsView() {
        // Checked shows only the bar chart; unchecked shows only the pie chart.
        if (binding.changeChart.isChecked()) {
            binding.pieChart.setVisibility(View.GONE);
            binding.barChart.setVisibility(View.VISIBLE);
        } else {
            binding.pieChart.setVisibility(View.VISIBLE);
            binding.barChart.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateAttributes() {
        // getSelectedItem returns null when no district is selected, and that null is passed on to
        // the presenter.
        presenter.updateAttributes((String) binding.districtSpinner.getSelectedItem(), binding.countSpinner.getSelectedItemPosition());
    }

    @Override
    public void setDistrictsName(List<String> districts) {
        districtAdapter.clear();
        districtAdapter.addAll(districts);
    }

    @Override
    public void setDistricts(List<District> districts) {
        listAdapter.clear();
        listAdapter.addAll(districts);
    }

    @Override
    public void setTypes(List<String> types) {
        typeAdapter.clear();
        typeAdapter.addAll(types);
    }

    @Override
    public void showCharts(List<Pair<String, Float>> chartData) {
        // An empty result hides the whole chart area. Otherwise both charts are refilled from the
        // same pairs, and the area is shown again if it was hidden.
        if (!chartData.isEmpty()) {
            showPieChart(chartData);
            showBarChart(chartData);
            if (binding.chartsLayout.getVisibility() == View.GONE) binding.chartsLayout.setVisibility(View.VISIBLE);

        } else binding.chartsLayout.setVisibility(View.GONE);
    }

    private void showPieChart(List<Pair<String, Float>> chartData) {
        // Clears any highlight first so the marker does not stay on a slice that the new data may
        // lack.
        binding.pieChart.highlightValues(null);
        pieEntries.clear();
        for(Pair<String, Float> item : chartData) {
            pieEntries.add(new PieEntry(item.second, item.first));
        }
        // The data set still holds the same list, so notifying the chart and redrawing it is
        // enough to show the new slices.
        binding.pieChart.notifyDataSetChanged();
        binding.pieChart.invalidate();
    }

    private void showBarChart(List<Pair<String, Float>> chartData) {
        binding.barChart.highlightValues(null);
        barEntries.clear();
        // Bars sit at x positions 0, 1, 2 in list order: [(A, 3), (B, 5)] gives bars at x 0 and 1
        // with heights 3 and 5. The marker gets the pairs so it can map an x back to its label.
        int index = 0;
        for(Pair<String, Float> item : chartData) {
            barEntries.add(new BarEntry(index++, item.second));
        }
        // The cast depends on initBarChart having installed a BarChartMarkerView.
        BarChartMarkerView marker = (BarChartMarkerView) binding.barChart.getMarker();
        marker.setLabels(chartData);
        binding.barChart.setData(new BarData(getBarDataSet()));
        binding.barChart.invalidate();
    }

    @Override
    public void hideType() {
        binding.typeSpinner.setVisibility(View.GONE);
    }

    @Override
    public void setLoadingProgress(boolean status) {
        // Loading and content alternate: while loading, the scroll view holding the charts is
        // gone.
        binding.loadingProgress.setVisibility(status? View.VISIBLE : View.GONE);
        binding.sv.setVisibility(status? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // The error message replaces the content; the loading indicator is left in whatever state
        // it is in.
        binding.sv.setVisibility(View.GONE);
        binding.errorMessage .setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
    }

    @Override
    public void showObjectList(StatisticObjectListFragment fragment) {
        NavigationUtil.replaceFragment(getParentFragmentManager(), fragment);
    }
}
