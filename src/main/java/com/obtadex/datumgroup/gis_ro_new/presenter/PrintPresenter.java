/*
 * Collects full object details for printing. Given related tables, it fetches every object of each
 * table, then the info features of each object, and hands the whole list to the view in a single
 * print call. The view's loading indicator is set with View.VISIBLE before the work and View.GONE
 * after it, on success or failure. On first attach the presenter only asks the view to initialise.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.view.View;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.RelatedTable;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.PrintView;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class PrintPresenter extends MvpPresenter<PrintView> {
    @Inject GisRoDataRepository repository;

    public PrintPresenter() {
        MyApp.getNetComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        getViewState().initView();
    }

    public void uploadAllRelatedObjects(List<RelatedTable> tables) {
        getViewState().load(View.VISIBLE);
        // flatMap merges the inner streams, so the list follows completion order, not table order.
        // toList emits once, after every request ends, so a single failed request sends the whole
        // batch to the error branch. An empty table list yields print with an empty list. A result
        // that is not an InfoData fails the cast and also ends in the error branch.
        Observable.fromIterable(tables)
                .flatMap(relatedTable -> repository.getAllRelatedTableObjects(relatedTable))
                .flatMap(tableFeatures -> Observable.fromIterable(tableFeatures.getResults()))
                .flatMap(result -> repository.getObjectInfoFeatures(result.getTable(), result.getPk()))
                .map(object -> (InfoData)object)
                .toList()
                .subscribe(infoDatas -> {
                            getViewState().print(infoDatas);
                            getViewState().load(View.GONE);
                        },
                        throwable -> {
                            // On error nothing is printed; only the indicator is hidden.
                            throwable.printStackTrace();
                            getViewState().load(View.GONE);
                        });
    }
}
