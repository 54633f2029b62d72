/*
 * Loads public transport routes for a map screen and lets the user show live vehicles and the road
 * for each route. Loading runs as a chain started once in onFirstViewAttach: loadStyle,
 * loadAttributes, loadObjects, loadData and loadTransport each start the next step on success. On
 * error, each step hides the loading indicator and shows the error instead. createList then sorts
 * the routes, groups them by capitalised transport type and hands the groups to the view. The
 * checked state of each route lives in repository.isNumberRoutesChecked, which is created only
 * while still null; clickItem and checkEnableCheckView find entries in it by matching type and
 * route number.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportDataFromSocket;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.TypeAndResultsWrapper;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.RouteTransportView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class RouteTransportPresenter extends MvpPresenter<RouteTransportView> {
    @Inject
    public GisRoDataRepository repository;
    @Inject
    public SharedPreferences preferences;
    /**
     * Built in onFirstViewAttach from repository.transportTableId; loadAttributes, loadObjects and
     * loadData all read it, so it must exist before the chain starts.
     */
    TableSimpleModel table;
    private List<Attribute> attributes;
    /**
     * Primary keys of the table's features, filled by loadObjects and read by loadData.
     */
    List<String> idRoads;
    /**
     * Rebuilt empty at the start of each loadData run; only results that are InfoData are added.
     */
    public List<InfoData> infodataList;
    public List<Boolean> isExpandParentViews;
    /**
     * Maps each capitalised transport type to its routes in sorted order; createList rebuilds it
     * and passes it to the view.
     */
    public HashMap<String, List<Transport>> transportWithNumbers;

    public RouteTransportPresenter() {
        super();
        // Fills repository and preferences through the app's injection component; every load
        // method uses repository, so this must run first.
        MyApp.getNetComponent().inject(this);
    }
    @Override
    protected void onFirstViewAttach() {
        // The table is created before loadStyle starts the chain, because later steps read it.
        table = new TableSimpleModel(repository.transportTableId,"");
        super.onFirstViewAttach();
        loadStyle();
    }

    /**
     * Builds four newline-separated labelled lines from the route fields: start point, final stop,
     * length in km and cost in rubles; the last line has no trailing newline.
     */
    public String createTransportInfo(Transport transport) {
        String begin = "Пункт отправки: "+ transport.getFields().getBegin() + "\n";
        String end = "Конечная остановка: "+ transport.getFields().getEnd() + "\n";
        String length = "Протяженность маршрута: "+ transport.getFields().getLength() + " км" + "\n";
        String cost = "Стоимость: "+  transport.getFields().getCost() + " Р";
        return begin + end + length + cost;
    }

    public String createTextRoute(Transport transport) {
        return "Номер маршрута: "+ transport.getFields().getRoute();
    }

    /**
     * Last step of the loading chain: fetches all transports and unwraps the results list. It then
     * groups them via createList, and only after that hides the loading indicator that loadStyle
     * showed.
     */
    private void loadTransport() {
        repository.getTransports()
                .map(new Function<ArrayWrapper<Transport>, List<Transport>>() {
                    @Override
                    public List<Transport> apply(ArrayWrapper<Transport> transportArrayWrapper) throws Exception {
                        return transportArrayWrapper.getResults();
                    }
                })
                .subscribe(new Consumer<List<Transport>>() {
                    @Override
                    public void accept(List<Transport> transportList) throws Exception {
                        createList(transportList);
                        getViewState().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().hideLoading();
                        getViewState().showError(Util.check(throwable));
                    }
                });
    }

    /**
     * First step of the chain: shows the loading indicator, fetches the style and parses the first
     * element of the response's results array into a VectorLayer. It stores that layer on the
     * repository before loadAttributes continues.
     */
    private void loadStyle() {
        getViewState().showLoading();
        repository.getTransportStyle()
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        Gson gson = new GsonBuilder().create();
                        JsonObject jsonElement = (JsonObject) ((JsonArray)jsonObject.get("results")).get(0);

                        repository.transportStyles = gson.fromJson(jsonElement.toString(),VectorLayer.class);

                        loadAttributes();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().hideLoading();
                        getViewState().showError(Util.check(throwable));
                    }
                });
    }

    /**
     * Sorts the routes, buckets them by transport type and, on the first load only, registers
     * every route as unchecked.
     */
    private void createList(List<Transport> transports){
        // Sort routes by the number formed from the digits of the route name
        Collections.sort(transports, new Comparator<Transport>() {
            @Override
            public int compare(Transport t1, Transport t2) {
                // Keeps only the digits of each route name: for example, "12a" gives "12", while a
                // name without digits gives an empty string that counts as 0 and so sorts before
                // 12.
                String num0 = "";
                for (char chararcter: t1.getFields().getRoute().toCharArray()) {
                    String regex = "" + chararcter;
                    if ("0123456789".contains(regex)) {
                        num0 = num0 + regex;
                    }
                }
                String num1 = "";
                for (char chararcter: t2.getFields().getRoute().toCharArray()) {
                    String regex = "" + chararcter;
                    if ("0123456789".contains(regex)) {
                        num1 = num1 + regex;
                    }
                }
                return (Integer.valueOf(num0.isEmpty() ? "0" : num0).compareTo(Integer.valueOf(num1.isEmpty() ? "0" : num1)));
            }
        });
        // A set gives one bucket per distinct type even when many routes share it.
        HashSet<String> categories = new HashSet<>();
        for (Transport transport: transports) {
            categories.add(transport.getFields().getTransport_tip());
        }
        transportWithNumbers = new HashMap<>();
        for (String key: categories ) {
            // The key is capitalised, so "bus" becomes "Bus"; substring(0, 1) needs a non-empty
            // type.
            String firstSymbol = key.substring(0, 1).toUpperCase();
            firstSymbol += key.substring(1);
            transportWithNumbers.put(firstSymbol, new ArrayList<Transport>());
        }

        // The checked-state map is created and filled with false only when it is still null, so
        // later reloads keep the user's selections.
        boolean isFirstIteration = false;
        if (repository.isNumberRoutesChecked == null) {
            repository.isNumberRoutesChecked = new HashMap<Transport,Boolean>();
            isFirstIteration = true;
        }

        // Each route lands in the bucket of its own type; because the outer loop walks the sorted
        // list, each bucket stays in route-number order.
        for (Transport transport: transports) {
            for (String key: categories) {
                String firstSymbol = key.substring(0, 1).toUpperCase();
                firstSymbol += key.substring(1);
                if (key.equals(transport.getFields().getTransport_tip())) {
                    if (isFirstIteration) {
                        repository.isNumberRoutesChecked.put(transport, false);
                    }
                    transportWithNumbers.get(firstSymbol).add(transport);
                }
            }
        }

        getViewState().addTransportWithNumbers(transportWithNumbers);
    }

    /**
     * Fetches live vehicle positions for one route on the io scheduler and handles them on the
     * main thread. If vehicles are found, it draws their markers and then the road. With no
     * vehicles or on error, it shows a toast and clicks the checkbox again to untick it. It then
     * runs clickItem, so the stored state, markers and road are cleared as well.
     */
    public void loadTranportLocationNow(Transport transport, View view) {
        repository.getTransportLocationsList(transport.getFields().getRoute(), transport.getFields().getTransport_tip())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TypeAndResultsWrapper>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TypeAndResultsWrapper typeAndResultsWrapper) {
                        if (typeAndResultsWrapper.getFeatures().size() == 0) {
                            getViewState().showErrorToast(MyApp.getContext().getResources().getString(R.string.no_transport)+transport.getFields().getRoute());
                            view.performClick();
                            clickItem(view, transport);
                            return;
                        }
                        getViewState().createMarkers(typeAndResultsWrapper.getFeatures());
                        // The first feature is cast to TransportDataFromSocket, and its route
                        // property is what createRoad receives.
                        loadRoad(((TransportDataFromSocket)typeAndResultsWrapper.getFeatures().get(0)).getProperties().getRoute());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().hideLoading();
                        getViewState().showErrorToast(MyApp.getContext().getResources().getString(R.string.no_transport)+transport.getFields().getRoute());
                        view.performClick();
                        clickItem(view, transport);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadRoad(String request) {
        getViewState().createRoad(request);
    }

    /**
     * Fetches the table's attributes, keeps them for loadObjects, and continues the chain with
     * area 0.
     */
    private void loadAttributes(){
        repository.getTableAttributes(table)
                .subscribe(new Consumer<List<Attribute>>() {
                    @Override
                    public void accept(List<Attribute> attributes) throws Exception {
                        RouteTransportPresenter.this.attributes = attributes;
                        loadObjects(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().hideLoading();
                        getViewState().showError(Util.check(throwable));
                    }
                });
    }

    /**
     * Fetches the table's features for the given area with the stored attributes, collects their
     * primary keys into idRoads and continues with loadData.
     */
    public void loadObjects(int area){
        repository.getTableFeatures(table,attributes,area,null)
                .subscribe(new Consumer<List<ObjectPreview>>() {
                    @Override
                    public void accept(List<ObjectPreview> objects) throws Exception {
                        idRoads = new ArrayList<>();
                        for (ObjectPreview o : objects) {
                            idRoads.add(o.feature.getPk());
                        }
                        loadData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().hideLoading();
                        getViewState().showError(Util.check(throwable));
                    }
                });
    }

    /**
     * Requests each id's features on the io scheduler; flatMap merges the per-id streams, so
     * results may arrive in any order. Once every stream has completed, loadTransport runs; with
     * an empty idRoads that happens at once.
     */
    private void loadData() {
        infodataList = new ArrayList<>();
        Observable.fromIterable(idRoads)
                .flatMap(new Function<String, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(String s) throws Exception {
                        return repository.getObjectFeatures(table.getId(), s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        if (object instanceof InfoData) {
                            InfoData item = (InfoData) object;
                            infodataList.add(item);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().hideLoading();
                        getViewState().showError(Util.check(e));
                    }

                    @Override
                    public void onComplete() {
                        loadTransport();
                    }
                });
    }

    /**
     * Opens the first schedule entry as a link. The entry's first character is dropped before it
     * is appended to the site address, and nothing happens when the list is empty.
     */
    public void clickOnSchedule(Transport transport) {
        if (!transport.getFields().getSchedule().isEmpty()) {
            getViewState().startLink("https://gisro.example/"+transport.getFields().getSchedule().get(0).substring(1));
        }
    }

    /**
     * Acts only on CheckBox views. A ticked box loads live positions; an unticked one removes that
     * route's markers and road. Every stored route with the same type and number then takes the
     * checkbox's state, and removeCommands is called for each match. When no route is left
     * checked, marker updates are switched off.
     */
    public void clickItem(View view, Transport transport) {
        if (view instanceof CheckBox) {
            CheckBox checkbox = (CheckBox) view;
            if (checkbox.isChecked()) {
                checkbox.setChecked(true);
                loadTranportLocationNow(transport, view);
            } else {
                checkbox.setChecked(false);
                getViewState().removeMarkers(transport);
                getViewState().removeRoad();
            }
            // Entries are matched by type and route number rather than by looking up the Transport
            // key itself.
            for (Transport keyTransport: repository.isNumberRoutesChecked.keySet()) {
                if (keyTransport.getFields().getTransport_tip().equals(transport.getFields().getTransport_tip()) &&
                        keyTransport.getFields().getRoute().equals(transport.getFields().getRoute())) {
                    repository.isNumberRoutesChecked.put(keyTransport, checkbox.isChecked());
                    getViewState().removeCommands();
                }
            }

            if(transport.getFields().getGeom() == null || transport.getFields().getGeom().isEmpty()) {
            }
            if (!repository.isNumberRoutesChecked.containsValue(true)) {
                getViewState().updatesMarkerOff();
            }
        }
    }

    /**
     * True only when the schedule list exists, has entries and its first entry is not empty;
     * clickOnSchedule reads that first entry.
     */
    public boolean isSchedule(Transport transport) {
        List<String> items = transport.getFields().getSchedule();
        if (items == null || items.isEmpty()) return false;
        return !items.get(0).equals("");
    }

    /**
     * Returns the stored state of the first entry with the same type and route number, or false
     * when no entry matches.
     */
    public boolean checkEnableCheckView(Transport transport) {
        for (Transport keyTransport: repository.isNumberRoutesChecked.keySet()) {
            if (keyTransport.getFields().getTransport_tip().equals(transport.getFields().getTransport_tip()) &&
                    keyTransport.getFields().getRoute().equals(transport.getFields().getRoute())) {
                return repository.isNumberRoutesChecked.get(keyTransport);
            }
        }
        return false;
    }
}
