/*
 * Presents statistics charts for one district. On first attach it lists the descriptions of the
 * given tables. When a table is chosen, it fetches that table's stats from the repository and
 * lists the table's attribute descriptions. When an attribute is chosen, it shows the stored
 * series for that attribute's name. The charts map is shared between the fetch callback and
 * OnAttributeChanged, so an attribute choice shows data from the most recently completed fetch.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.view.View;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ChartsAttribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableChartsModel;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.ChartsView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChartsPresenter extends MvpPresenter<ChartsView> {
    /**
     * Maps attribute name to chart series. It is empty before the first fetch and replaced as a
     * whole by each successful one.
     */
    private Map<String, List<Pair<String, Integer>>> charts;
    /**
     * Collects every stats request so onDestroy can cancel any still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    GisRoDataRepository repository;

    private List<TableChartsModel> tables;
    private String districtId;

    public ChartsPresenter(String districtId, List<TableChartsModel> tables) {
        MyApp.getNetComponent().inject(this);
        this.tables = tables;
        this.districtId = districtId;

        charts = new HashMap<>();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        List<String> titles = new ArrayList<>();
        for (TableChartsModel model : tables) {
            titles.add(model.getDescription());
        }
        getViewState().showTables(titles);
    }

    public void OnTableChanged(int position) {
        getViewState().showLoading(View.VISIBLE);
        // The attribute titles come from the local table model at position, not from the response;
        // only the chart series come from getChartsStats.
        disposables.add(repository.getChartsStats(tables.get(position).getId(), districtId)
                .subscribe(new Consumer<Map<String, List<Pair<String, Integer>>>>() {
                    @Override
                    public void accept(Map<String, List<Pair<String, Integer>>> stringListMap) throws Exception {
                        charts = new HashMap<>(stringListMap);
                        List<String> titles = new ArrayList<>();
                        for (ChartsAttribute attribute : tables.get(position).getAttributes()) {
                            titles.add(attribute.getDescription());
                        }
                        getViewState().showAttributes(titles);
                        getViewState().showLoading(View.GONE);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().showLoading(View.GONE);
                        getViewState().showMessage(throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    public void OnAttributeChanged(int nTable, int nAttr) {
        // A value of -1 for either index shows nothing. For example, nTable 0 and nAttr 2 look up
        // attribute 2 of table 0 by name in charts. A name absent from the map passes null to
        // showCharts.
        if (nTable == -1 || nAttr == -1)return;
        getViewState().showCharts(charts.get(tables.get(nTable).getAttributes().get(nAttr).getName()));
    }


}
