/*
 * Runs a statistics screen for one table. On first attach it loads the list of types and the
 * per-district statistics in parallel, turns each StatData into a District and sends the district
 * list, the names and the chart pairs to the view. The options map holds the request parameters:
 * setType changes them and reloads. unSelectedDistrict keeps the user's unchecked names across
 * reloads. loadingState counts overlapping loads so progress is shown once. updateAttributes and
 * updateDistrictList rework what is shown from the last loaded districtList, so they expect a
 * statistics load to have finished first.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.model.District;
import com.obtadex.datumgroup.gis_ro_new.model.rest.StatData;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StatisticPresenter extends MvpPresenter<StatisticView> {
    /**
     * Request parameters for getStatistic, also handed to the object list fragment; table_id is
     * put here on first attach, and field and type are put here by setType.
     */
    private Map<String, String> options = new HashMap<>();

    @Inject
    GisRoDataRepository repository;
    /**
     * Maps each type shown in the selector to the value sent as "field"; it stays null until
     * getStatisticType succeeds, so setType with a real type needs it loaded.
     */
    private Map<String, String> fields;

    /**
     * Number of loads now running; progress is shown while it is above zero.
     */
    private int loadingState;
    /**
     * Names of districts the user unchecked, kept by name so they stay unchecked after
     * loadStatistics rebuilds every District object.
     */
    private List<String> unSelectedDistrict;
    /**
     * Single "rest of the districts" entry that updateAttributes fills with the sum of the other
     * districts and that onItemClick recognises by reference.
     */
    private District anotherDistrict;
    private String tableName;
    private int tableId;
    /**
     * Set on each attach and used up by the next updateDistrictList, which then keeps the current
     * check states instead of resetting them.
     */
    private boolean attachView;
    private List<District> districtList;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Latest statistics request, kept so a newer request can replace it and correct the loading
     * count.
     */
    private Disposable statisticsDisposable;


    public StatisticPresenter(String tableName, int tableId) {
        // Injection comes first so repository is set before any load uses it.
        MyApp.getNetComponent().inject(this);
        this.tableName = tableName;
        this.tableId = tableId;

        unSelectedDistrict = new ArrayList<>();

        StatData statData = new StatData();
        statData.setName(MyApp.getContext().getString(R.string.another_district));
        anotherDistrict = new District(statData, true);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // table_id has to be in options before loadStatistics builds its request.
        options.put("table_id", String.valueOf(tableId));

        // Both loads add to loadingState, so progress stays visible until the later of the two
        // finishes.
        loadTypes();
        loadStatistics();
        getViewState().changeChartsView();
    }

    @Override
    public void attachView(StatisticView view) {
        super.attachView(view);
        attachView = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Keeps the District flag and unSelectedDistrict in step, then asks the view to redraw with
     * the current attribute.
     */
    public void onCheckChanged(District district, boolean checked) {
        district.setChecked(checked);

        if (!district.isChecked()) {
            unSelectedDistrict.add(district.getStatData().getName());
        } else {
            unSelectedDistrict.remove(district.getStatData().getName());
        }

        getViewState().updateAttributes();
    }

    public void onItemClick(District district) {
        // Only server districts open an object list; the synthetic entry has no id of its own.
        if (district != anotherDistrict) {
            getViewState().showObjectList(StatisticObjectListFragment.getFragment(options, district.getStatData().getId(), district.getStatData().getName(), tableName));
        }
    }

    private void loadTypes() {
        this.setLoading(true);

        disposables.add(repository.getStatisticType(tableId)
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> stringStringMap) throws Exception {
                        fields = stringStringMap;

                        // An empty map means the table has no types, so the selector is hidden
                        // instead of filled.
                        if (!stringStringMap.isEmpty()) {
                            StatisticPresenter.this.getViewState().setTypes(StatisticPresenter.this.getTypeList(stringStringMap));
                        } else {
                            StatisticPresenter.this.getViewState().hideType();
                        }

                        StatisticPresenter.this.setLoading(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Ends this load only, so progress stays while other loads are pending.
                        StatisticPresenter.this.setLoading(false);
                        StatisticPresenter.this.getViewState().showError(Util.check(throwable));
                    }
                }));
    }

    /**
     * Replaces any running statistics request. CompositeDisposable.remove also disposes it, so its
     * callbacks never call setLoading(false) and the count is lowered here instead. For example,
     * with loadingState 2 (types plus old stats), a setType lowers it to 1 and setLoading(true)
     * raises it to 2 without showing progress a second time. A request that has already finished
     * is disposed and was counted down by its own callback, so it is not lowered again.
     */
    private void loadStatistics() {
        if (statisticsDisposable != null) {
            if (!statisticsDisposable.isDisposed()) {
                loadingState--;
            }
            disposables.remove(statisticsDisposable);
        }
        this.setLoading(true);

        statisticsDisposable = repository.getStatistic(options)
                .subscribe(new Consumer<List<StatData>>() {
                    @Override
                    public void accept(List<StatData> statDatas) throws Exception {
                        // Every District starts checked; the loop below then unchecks the names
                        // the user unchecked before the reload.
                        districtList = new ArrayList<>();
                        for (StatData statData : statDatas) {
                            districtList.add(new District(statData, true));
                        }

                        for (District district : districtList) {
                            if (unSelectedDistrict.contains(district.getStatData().getName())) {
                                district.setChecked(false);
                            }
                        }

                        // The view gets every district, but the names list and the chart hold only
                        // the checked ones.
                        getViewState().setDistricts(districtList);
                        getViewState().setDistrictsName(getDistrictNameList(districtList));
                        getViewState().showCharts(getChartData(districtList));
                        StatisticPresenter.this.setLoading(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        StatisticPresenter.this.setLoading(false);
                        StatisticPresenter.this.getViewState().showError(Util.check(throwable));
                    }
                });
        disposables.add(statisticsDisposable);
    }

    /**
     * Shows progress only on the change from 0 to 1 and hides it only on the change from 1 to 0.
     * For example, two starts and one finish leave it at 1 with progress still shown.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            if (loadingState == 0) {
                getViewState().setLoadingProgress(true);
            }
            loadingState++;
        } else {
            loadingState--;
            if (loadingState == 0) {
                getViewState().setLoadingProgress(false);
            }
        }
    }

    /**
     * The without_type label, which getTypeList puts at the top of the list, removes the type
     * filter. Any other choice looks up its field in fields and reloads with both parameters.
     */
    public void setType(String type) {
        if (type.equals(MyApp.getContext().getString(R.string.without_type))) {
            options.remove("field");
            options.remove("type");
        } else {
            options.put("field", fields.get(type));
            options.put("type", type);
        }
        loadStatistics();
    }

    /**
     * Builds chart pairs for the chosen measure from the checked districts. An attributeId other
     * than 0, 1 or 2 leaves chartData null, and nothing is shown.
     */
    public void updateAttributes(String districtName, int attributeId) {
        List<Pair<String, Float>> chartData = null;

        // 0 - plain values, 1 - per 1000 population, 2 - per area
        if (attributeId == 0) {
            chartData = getChartData(districtList);
        }

        if (attributeId == 1) {
            chartData = getChartDataOn1000Population(districtList);
        }

        if (attributeId == 2) {
            chartData = getChartDataOnArea(districtList);
        }

        if (chartData != null) {
            // Sorts by value, highest first: values 2, 5 and 3 become 5, 3, 2.
            Collections.sort(chartData, new Comparator<Pair<String, Float>>() {
                @Override
                public int compare(Pair<String, Float> o1, Pair<String, Float> o2) {
                    return o1.second.compareTo(o2.second) * -1;
                }
            });
        }

        // A null district name leaves the chart unchanged.
        if (chartData != null && districtName != null) {
            if (districtName.equals(MyApp.getContext().getString(R.string.all_district))) {
                getViewState().showCharts(chartData);
            } else {
                // Splits the chart into the chosen district and the sum of all other checked
                // districts. For example, with A=5, B=3 and C=2 and B chosen, this gives B=3 and
                // rest=7.
                float firstElementValue = 0;
                float secondElementValue = 0;

                for (Pair<String, Float> itemChartData : chartData) {
                    if (!itemChartData.first.equals(districtName)) {
                        secondElementValue += itemChartData.second;
                    } else {
                        firstElementValue = itemChartData.second;
                    }
                }

                List<Pair<String, Float>> pairList = new ArrayList<>();

                // A chosen district whose value is 0, or that is unchecked and so absent from
                // chartData, is left out of the chart.
                if (firstElementValue != 0) {
                    pairList.add(new Pair<>(districtName, firstElementValue));
                }

                // The rest bucket is shown only while its entry is checked.
                if (anotherDistrict.isChecked()) {
                    pairList.add(new Pair<>(anotherDistrict.getStatData().getName(), secondElementValue));
                }

                getViewState().showCharts(pairList);
            }
        }
    }

    /**
     * Unless it is the first call after an attach, choosing a district resets every check state,
     * the synthetic entry's included, and forgets the unchecked names.
     */
    public void updateDistrictList(String districtName) {
        if (!attachView) {
            for (District district : districtList) {
                district.setChecked(true);
            }
            anotherDistrict.setChecked(true);
            unSelectedDistrict.clear();
        } else {
            attachView = false;
        }

        // For a single district, the list holds that district plus the synthetic rest entry, so
        // the user can toggle the bucket.
        if (districtName.equals(MyApp.getContext().getString(R.string.all_district))) {
            getViewState().setDistricts(districtList);
        } else {
            List<District> districts = new ArrayList<>();
            for (District district : districtList) {
                if (district.getStatData().getName().equals(districtName)) {
                    districts.add(district);
                }
            }

            districts.add(anotherDistrict);

            getViewState().setDistricts(districts);
        }
    }

    /**
     * Raw values of the checked districts, as floats.
     */
    private List<Pair<String, Float>> getChartData(List<District> districtList) {
        List<Pair<String, Float>> pairList = new ArrayList<>();

        for (District district : districtList) {
            if (district.isChecked()) {
                pairList.add(new Pair<>(district.getStatData().getName(), district.getStatData().getValue().floatValue()));
            }
        }

        return pairList;
    }

    private List<Pair<String, Float>> getChartDataOn1000Population(List<District> districtList) {
        List<Pair<String, Float>> pairList = new ArrayList<>();

        for (District district : districtList) {
            if (district.isChecked()) {
                // The value is cut to an int before it is passed to Util.valueFromPopulation
                // together with 1000 and the district population.
                float average = (float) Util.valueFromPopulation(district.getStatData().getValue().intValue(), 1000, district.getStatData().getPopulation());
                pairList.add(new Pair<>(district.getStatData().getName(), average));
            }
        }

        return pairList;
    }

    private List<Pair<String, Float>> getChartDataOnArea(List<District> districtList) {
        List<Pair<String, Float>> pairList = new ArrayList<>();

        for (District district : districtList) {
            if (!district.isChecked()) {
                continue;
            }
            String name = district.getStatData().getName();
            // Only checked districts are included here. An area of 0 gives Infinity, or NaN
            // when the value is also 0.
            Float average = (float) ((double) district.getStatData().getValue().floatValue() / district.getStatData().getArea());
            pairList.add(new Pair<>(name, average));
        }

        return pairList;
    }

    /**
     * Names of the checked districts, with the all_district label inserted at index 0 so it is
     * always the first option.
     */
    private List<String> getDistrictNameList(List<District> districtList) {
        List<String> districtNameList = new ArrayList<>();
        for (District district : districtList) {
            if (district.isChecked()) {
                districtNameList.add(district.getStatData().getName());
            }
        }
        districtNameList.add(0, MyApp.getContext().getString(R.string.all_district));
        return districtNameList;
    }

    /**
     * Sorts the type names by their mapped field value, ignoring case, and then by the name itself
     * on ties. For example, {b:"x", a:"x", c:"a"} gives c, a, b. The without_type label goes first
     * and is the value setType checks for.
     */
    private List<String> getTypeList(final Map<String, String> fields) {
        List<String> fieldsList = new ArrayList<>(fields.keySet());

        Collections.sort(fieldsList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int stringComparator = fields.get(o1).compareToIgnoreCase(fields.get(o2));
                if (stringComparator == 0) {
                    stringComparator = o1.compareToIgnoreCase(o2);
                }

                return stringComparator;
            }
        });

        fieldsList.add(0, MyApp.getContext().getString(R.string.without_type));

        return fieldsList;
    }
}
