/*
 * Builds display labels for objects of one table and shows them as (id, label) pairs. On the first
 * view attach, each id's features are fetched for tableId. While fieldsInLabel is still empty,
 * each result's table is checked for attributes marked as template fields, and their names are
 * stored. Each result's label joins the values of those attributes. The pairs are shown when the
 * fetch ends, on error too, and the disposable kept from onSubscribe is disposed in onDestroy.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.util.Pair;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Table;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterTablesListView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class ClusterTablesListPresenter extends MvpPresenter<ClusterTablesListView> {
    private List<String> ids;
    private Integer tableId;
    private List<Pair<String, String>> titles;
    /**
     * Filled from the first table that has any template field, then reused for every later result.
     */
    private List<String> fieldsInLabel = new ArrayList<>();
    private Disposable loadDisposable;
    @Inject
    public GisRoDataRepository repository;
    public ClusterTablesListPresenter(List<String> ids, Integer tableId) {
        this.ids = ids;
        this.tableId = tableId;
        MyApp.getNetComponent().inject(this);
        titles = new ArrayList<>();
    }

    /**
     * While the list stays empty, because no template field has been found yet, each new result's
     * table is checked again.
     */
    private void setFieldsInLabel(Table table) {
        if(fieldsInLabel.isEmpty()) {
            for (Attribute a : table.getAttributes()) {
                if(a.getTemplateField()) fieldsInLabel.add(a.getName());
            }
        }
    }

    /**
     * Example: with fields [name, number] and attrs {name: "School", number: 5}, the result is
     * "School 5". A missing or JSON-null value is skipped, trim removes the trailing space, and
     * with no usable value the label is an empty string.
     */
    private String createFromFields(JsonObject attrs) {
        StringBuilder sb = new StringBuilder();
        for (String field : fieldsInLabel) {
            JsonElement value = attrs.get(field);
            if (value != null && !value.isJsonNull()) {
                sb.append(value.getAsString());
                sb.append(" ");
            }
        }
        return sb.toString().trim();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadObjectFeatures(ids);
    }

    public void loadObjectFeatures(List<String> ids) {
        getViewState().showLoading();
        // Requests run in parallel, so pairs are added in completion order rather than ids order.
        Observable.fromIterable(ids)
                .flatMap(new Function<String, Observable<ObjectFeatures>>() {
                    @Override
                    public Observable<ObjectFeatures> apply(String id) throws Exception {
                        return repository.getNormalObjectFeatures(tableId, id);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObjectFeatures>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroy can cancel requests still in flight.
                        loadDisposable = disposable;
                    }

                    @Override
                    public void onNext(ObjectFeatures objectFeatures) {
                        setFieldsInLabel(objectFeatures.getTable());
                        String title = createFromFields(objectFeatures.getAttr());
                        Pair<String,String> pair = new Pair<>(objectFeatures.getId(), title);
                        titles.add(pair);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A single failure ends the stream, but pairs gathered up to that point
                        // are still shown before the error.
                        getViewState().addObjects(titles);
                        getViewState().hideLoading();
                        getViewState().showError(Util.check(throwable));
                    }

                    @Override
                    public void onComplete() {
                        getViewState().addObjects(titles);
                        getViewState().hideLoading();
                    }

                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any pending requests, so no callback reaches the view after
        // destruction; the field is still null if loading never started.
        Util.dispose(loadDisposable);
    }

    public void openObject(Object item) {
        if(item instanceof String) {
            // Non-String items are ignored; the id is forwarded along with this presenter's
            // tableId.
            getViewState().openObject((String) item, tableId);
        }
    }

}
