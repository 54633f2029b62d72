/*
 * Loads one object's details and its table style for ObjectView, and draws the object's geometry
 * on the map through a shared CustomLayersPresenter. On the first view attach, loadData and
 * loadStyle are concatenated, so the style request starts only after the data stream completes.
 * After that, loading is hidden and either showData or showError follows. loadData falls back to
 * the local database when the network request fails. It routes each emitted item to the view by
 * its runtime type and keeps a String item as the geometry. The show methods convert a geometry
 * string with Util.getGeom and pass the result to the custom layers view state.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.graphics.Bitmap;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.RelatedTable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableChartsModel;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.DbUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.osmdroid.util.BoundingBox;

@InjectViewState
public class ObjectViewPresenter extends MvpPresenter<ObjectView> {

    @Inject
    public GisRoDataRepository repository;
    @Inject
    DbUtil dbUtil;

    /**
     * id and pk select the object in the repository and database queries, and id is also the key
     * passed to addStareObject.
     */
    private final int id;
    private final String pk;
    private final CustomLayersPresenter customLayersPresenter;
    /**
     * Stays null until loadData emits a String, so getGeometry returns null before that point or
     * when no String arrives.
     */
    private String geometry;

    public ObjectViewPresenter(int id, String pk, CustomLayersPresenter customLayersPresenter) {
        // Injection must come before onFirstViewAttach, because zipObservables uses repository and
        // dbUtil.
        MyApp.getNetComponent().inject(this);
        this.id = id;
        this.pk = pk;
        this.customLayersPresenter = customLayersPresenter;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        zipObservables();
    }

    public String getGeometry() {
        return geometry;
    }

    private void zipObservables(){
        getViewState().showLoading();
        Observable<Bitmap> loadStyle = loadStyle();
        // concat subscribes to loadStyle only after loadData completes, so an error in loadData
        // ends the chain without loading the style. onNext is empty because loadData's doOnNext
        // already delivers every item.
        Observable.concat(loadData(), loadStyle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Object object) {}

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getViewState().hideLoading();
                        getViewState().showError(Util.check(e));
                    }

                    @Override
                    public void onComplete() {
                        getViewState().hideLoading();
                        getViewState().showData();
                    }
                });
    }

    private Observable<Bitmap> loadStyle() {
        return repository.getTableStyle(id);
    }

    public void showOnMap(String geometry, boolean showOnMap) {
        if(geometry != null) {
            Geometry geom = Util.getGeom(geometry);
            Envelope envelope = geom.getEnvelopeInternal();
            // BoundingBox takes north, east, south, west. For an envelope with x from 10 to 12 and
            // y from 50 to 51, that gives 51, 12, 50, 10.
            BoundingBox boundingBox = new BoundingBox(envelope.getMaxY(),envelope.getMaxX(), envelope.getMinY(), envelope.getMinX());
            customLayersPresenter.getViewState().addStareObject(id, geom, boundingBox, null, showOnMap);
        }
    }

    public void showAreaResponsibility(String statsAreaGeometry) {
        if(statsAreaGeometry != null) {
            Geometry geom = Util.getGeom(statsAreaGeometry);
            Envelope envelope = geom.getEnvelopeInternal();
            BoundingBox boundingBox = new BoundingBox(envelope.getMaxY(),envelope.getMaxX(), envelope.getMinY(), envelope.getMinX());
            // Same as showOnMap except that the last flag is always true.
            customLayersPresenter.getViewState().addStareObject(id, geom, boundingBox, null,true);
        }
    }

    public void showRouteOnMap(String geometry) {
        if(geometry != null) {
            Geometry geom = Util.getGeom(geometry);
            customLayersPresenter.getViewState().addRouteStareObject(geom);
        }
    }


    // Try to get data from network otherwise get data from local db
    private Observable loadData(){
        // onErrorResumeNext switches to the local rows, parsed with flag false, on any network
        // error, even one that comes after some items were already emitted.
        return repository.getObjectFeatures(id, pk)
                .onErrorResumeNext((Throwable throwable) -> repository.parseInfo(dbUtil.getObjectFeatures(id, pk), false))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer) o -> {
                    if(o instanceof InfoData)getViewState().setInfoData((InfoData) o, id ,pk);
                    if(o instanceof List){//List can be of different types, therefore we need to make sure its entry is the same type we want
                        if(((List) o).size()>0 && ((List) o).get(0) instanceof RelatedTable)
                            getViewState().setRelationsData((List<RelatedTable>) o);
                    }
                    if(o instanceof ObjectStates) getViewState().setStatsData(((ObjectStates) o).getStats());
                    // This is a second list check for chart tables. An empty list matches neither
                    // branch and is dropped.
                    if(o instanceof List){
                        if(((List) o).size()>0 && ((List) o).get(0) instanceof TableChartsModel)
                            getViewState().setChartsTables((List<TableChartsModel>) o);
                    }
                    if(o instanceof String) {
                        geometry = (String) o;
                    }
                });
    }
}
