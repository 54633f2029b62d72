/*
 * Builds routes between map points with GraphHopper road managers and drives the route-tool
 * controls of RoadToolsView. The constructor makes three managers, keyed 0 for foot, 1 for bike
 * and 2 for car, all with locale ru. getRoad and getStareObjectRoad run the chosen manager's
 * blocking route request on the IO scheduler and deliver the result or error to the view on the
 * main thread. The other methods pass menu, tool-selection and buffer-zone changes on to the view
 * and to the repository's layers manager. All route requests go into one CompositeDisposable,
 * which is disposed in onDestroy.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.util.SparseArray;
import android.view.View;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.osmdroid.bonuspack.routing.GraphHopperRoadManager;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.util.GeoPoint;

public class RoadToolsPresenter extends MvpPresenter<RoadToolsView> {

    @Inject
    Application mApplication;
    @Inject
    GisRoDataRepository repository;
    /**
     * Only keys 0, 1 and 2 exist; any other roadToolId makes SparseArray.get return null, so the
     * callable throws NullPointerException, which goes to the error consumer.
     */
    private SparseArray<GraphHopperRoadManager> roadManagers;
    CompositeDisposable disposable = new CompositeDisposable();

    public RoadToolsPresenter() {
        // Injection has to run before initRoadManagers, which reads mApplication to get the API
        // key.
        MyApp.getNetComponent().inject(this);
        initRoadManagers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.dispose(disposable);
    }

    /**
     * Every manager uses the same graph_hopper_api_key string resource; only the vehicle option
     * differs.
     */
    private void initRoadManagers() {
        roadManagers = new SparseArray<>();

        GraphHopperRoadManager graph = new GraphHopperRoadManager(mApplication.getString(R.string.graph_hopper_api_key), false);
        graph.addRequestOption("locale=ru");
        graph.addRequestOption("vehicle=foot");
        roadManagers.append(0, graph);

        GraphHopperRoadManager bikeRoad = new GraphHopperRoadManager(mApplication.getString(R.string.graph_hopper_api_key), false);
        bikeRoad.addRequestOption("locale=ru");
        bikeRoad.addRequestOption("vehicle=bike");
        roadManagers.append(1, bikeRoad);

        GraphHopperRoadManager carRoad = new GraphHopperRoadManager(mApplication.getString(R.string.graph_hopper_api_key), false);
        carRoad.addRequestOption("locale=ru");
        carRoad.addRequestOption("vehicle=car");
        roadManagers.append(2, carRoad);
    }

    public void getRoad(ArrayList<GeoPoint> points, int roadToolId) {

        // Progress is shown only for two or more points, but both callbacks still call
        // showRouteProgress(false), so a one-point request just hides an indicator that was never
        // shown.
        if (points.size() > 1) getViewState().showRouteProgress(true);
        // The road manager's getRoad makes a blocking network call, so it runs on the IO
        // scheduler, and results are handled on the main thread, where the view is touched.
        disposable.add(Observable.fromCallable(() -> roadManagers.get(roadToolId).getRoad(points))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(road -> {
                    getViewState().showRouteProgress(false);
                    getViewState().addWay(road);
                }, e -> {
                    getViewState().showRouteProgress(false);
                    // The error is turned into a message for the view by Util.check.
                    getViewState().showMessage(Util.check(e));
                }));
    }


    /**
     * Same request as getRoad, but the route goes to addStareObjectWay, and a failure only hides
     * the progress and prints the stack trace, without any message to the user.
     */
    public void getStareObjectRoad(ArrayList<GeoPoint> points, int roadToolId) {
        if (points.size() > 1) getViewState().showRouteProgress(true);
        disposable.add(Observable.fromCallable(new Callable<Road>() {
            @Override
            public Road call() throws Exception {
                return roadManagers.get(roadToolId).getRoad(points);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Road>() {
                    @Override
                    public void accept(Road road) throws Exception {
                        getViewState().showRouteProgress(false);
                        getViewState().addStareObjectWay(road);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().showRouteProgress(false);
                        throwable.printStackTrace();
                    }
                }));
    }

    public void showRoutingDropMenu(boolean isShow) {
        getViewState().showRoadToolDropMenu(isShow);
    }

    /**
     * Checking a tool shows its name and asks for the route type; unchecking it goes through
     * closePresenter.
     */
    public void changeRoutingType(int type, boolean isChecked) {
        getViewState().checkRouteTool(type, isChecked);
        if (isChecked) {
            getViewState().showRoadToolName(type);
            getViewState().selectRouteType();
        } else {
            closePresenter();
        }
    }

    /**
     * Switches buffer zones on the layers manager and in the bubble view together, with the same
     * flag.
     */
    public void onBufferZoneCheckedChanged(View view, boolean isChecked) {
        repository.layersManager.useBufferZones(isChecked);
        getViewState().showWayBufferZoneFromBubble(isChecked);
    }

    public void closePresenter() {
        // Buffer zones are switched off before the view is cleared, so a closed tool does not
        // leave them on.
        repository.layersManager.useBufferZones(false);
        getViewState().clearRoadToolsPresenter();
    }
}
