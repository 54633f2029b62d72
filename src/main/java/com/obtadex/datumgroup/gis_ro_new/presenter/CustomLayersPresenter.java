/*
 * Drives the map's optional layers (news, events, event places, cadastral imagery, photo markers,
 * cartogram, statistics and what's-here results). It fetches data through the injected repository
 * and cadastre API, then passes it to the view as GeoJSON strings, bitmaps or on/off flags. Most
 * loaders share one pattern: show a folder's loading indicator, subscribe, then either hand over
 * the data and hide the indicator, or show an error and hide it. Shared state lives in the
 * repository's resourceCache and layersManager, which this presenter both reads and writes.
 * Per-task Disposable fields let a new request cancel an old one, while getCadastrMap disposes and
 * replaces the shared CompositeDisposable, which also cancels whatever other methods had added to
 * it.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.CadastreApiService;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsDetailFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.details.NewsViewFragment;
import com.obtadex.datumgroup.gis_ro_new.model.MapSettings;
import com.obtadex.datumgroup.gis_ro_new.model.TableSelectedByUser;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;
import com.obtadex.datumgroup.gis_ro_new.model.WhatsHere;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.SettingsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.SphericalMercator;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.CustomLayersView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.locationtech.jts.geom.Geometry;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;

/**
 * getViewState() returns the CustomLayersView$$State supplied by
 * CustomLayersPresenter$$ViewStateProvider, not the view itself, and commands on it are forwarded
 * to the attached view.
 */
@InjectViewState
public class CustomLayersPresenter extends MvpPresenter<CustomLayersView> {

    /**
     * Provides the network calls and the shared resourceCache and layersManager objects that this
     * presenter both reads and mutates.
     */
    @Inject
    GisRoDataRepository repository;
    @Inject
    Application mApplication;
    @Inject
    SharedPreferences preferences;
    @Inject
    CadastreApiService cadastreApi;

    /**
     * Holds the subscriptions from single news, single event icon caching, cadastral map and user
     * settings loads. getCadastrMap disposes it and assigns a new instance, so the field cannot be
     * final.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Together with road, caches one route. getRoad returns road only when asked for the id stored
     * here by addStareWay.
     */
    private String idRoad;
    private Road road;

    /**
     * When non-empty, getCadastrMap also fetches the image of the object with this ID and overlays
     * it. The field is read on the io thread inside defer, at subscription time.
     */
    public String cadastrId;

    /**
     * Handles kept per task so the dispose* methods can cancel them. Only loadNews and
     * disposeWhatsHere dispose the previous handle before storing a new one; the other fields are
     * simply reassigned on each call.
     */
    private Disposable cartogramLoadDisposable;
    /**
     * disposeCartogram disposes this together with cartogramLoadDisposable.
     */
    public Disposable cartogramCreateDisposable;
    private Disposable newsLoadDisposable;
    private Disposable newsCreateDisposable;
    private Disposable eventsCreateDisposable;
    private Disposable whatsHereDisposable;
    private Disposable showPlacesDisposable;

    /**
     * Photo-marker loads, keyed by the first id in the enabled image table list at the time of the
     * load.
     */
    private SparseArray<Disposable> imageDisposables;

    /**
     * Last point passed to loadWhatsHereInfo(GeoPoint, int). It lets loadWhatsHereInfo(int)
     * re-query with only a new distance, and it stays null until the first query.
     */
    private GeoPoint whatsHereCenter = null;

    public CustomLayersPresenter() {
        // Fills the @Inject fields. They are null until this runs, and every other method depends
        // on them.
        MyApp.getNetComponent().inject(this);
        imageDisposables = new SparseArray<>();
    }

    /**
     * Runs once, for the first attached view. It restores layers from the cache and from the
     * startup settings in this order: statistics, bus stops, user settings, news, then events.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        //show statistic
        if (repository.resourceCache.statisticCache != null){
            // Statistic objects already cached in the repository are shown again without a new
            // request.
            showStatisticObjects();
        }

        //show whats here data
        if (repository.resourceCache.whatsHere != null &&
                repository.resourceCache.whatsHere.getBusStops() != null){
            // Bus stops from a cached what's-here result are redrawn from that cache.
            getViewState().setBusStopsLayer(true);
        }

        //show user settings
        initByUserSettings();

        SettingsUtil settingsUtil = new SettingsUtil(mApplication);
        //show news
        if (settingsUtil.getSettingValueByKey("startup_show_news")){
            // News is marked as shown, its folder is cleared and its spinner is started before the
            // request, so the indicator appears on an empty folder.
            repository.layersManager.newsOnMap = true;

            //check layout
            getViewState().clearFolder(MapToolsFragment.FolderType.NEWS);

            getViewState().loading(MapToolsFragment.FolderType.NEWS, View.VISIBLE);

            //add to legend
            repository.layersManager.addToLegend(MapToolsFragment.FolderType.NEWS);

            // Passes clear=true with no search text. Only loadNews's error path hides the NEWS
            // spinner; its success path does not call loading.
            loadNews(true, null);
        }

        //show events
        if (settingsUtil.getSettingValueByKey("startup_show_events")){
            loadActualEvents();
        }
    }

    /**
     * Runs on every attach, unlike onFirstViewAttach, so each new view instance gets the saved
     * cartogram and the what's-here tables.
     */
    @Override
    public void attachView(CustomLayersView view) {
        super.attachView(view);

        //show saved cartogram
        initSavedCartogramLayers();

        //show what's here tables
        for (TableSimpleModel table : repository.layersManager.whLegend){
            getViewState().showWhTable(table);
        }
    }

    /**
     * Cancels only what is in the shared CompositeDisposable. Field-held tasks such as
     * newsLoadDisposable or whatsHereDisposable are not in it and keep running.
     */
    public void dispose(){
        Util.dispose(disposables);
    }

    public void showZoomOutDropDown(boolean firstTry){
        getViewState().dropZoomOutTool(firstTry);
    }

    public void toggleCadastralMap(boolean toggle){
        // useCadastralTool is called first in both cases. Turning the map on then asks the view to
        // update the folder, and turning it off clears the CADASTR folder.
        getViewState().useCadastralTool(toggle);

        if (toggle){
            getViewState().updateFolder();
        } else {
            getViewState().clearFolder(MapToolsFragment.FolderType.CADASTR);
        }
    }

    public void togglePhotoLayer(boolean isShow) {
        // A non-empty image table list selects the filtered load per table. Otherwise all photo
        // geometry is loaded, and cached after the first success. Hiding only clears the PICTURES
        // folder.
        if (isShow){
            if (repository.layersManager.getImageTableList() != null &&
                    repository.layersManager.getImageTableList().size() != 0){

                getAccuratePicturesMarkers();
            } else {
                getPicturesMarkers();
            }
        } else {
            getViewState().clearFolder(MapToolsFragment.FolderType.PICTURES);
        }
    }

    /**
     * Builds the news layer from two requests combined with zipWith. The filtered search yields
     * the ids of matching news, and getAllNews yields the full GeoJSON; the view receives both
     * together. Offset 0 and page size 20000 ask for every match in one page. If either request
     * fails, the error consumer runs.
     */
    public void loadNews(boolean clear, String searchText){

        //add to legend
        getViewState().addToLegend(MapToolsFragment.FolderType.NEWS);

        //load ids, then load data, then show
        Util.dispose(newsLoadDisposable);
        // Disposing the previous load first means a quick second search cancels the first, so only
        // the latest result reaches the view.
        newsLoadDisposable =
                repository.getNews(clear, repository.newsFilter, searchText,0, 20000)
                        .map(newsList -> {
                            List<String> list = new ArrayList<>();
                            // A null news list gives an empty id list rather than an error. For
                            // results with ids 3 and 8, the list is "3","8".
                            if (newsList != null){
                                for (NewsList.Result result : newsList.getResults()){
                                    list.add(result.getId().toString());
                                }
                            }
                            return list;
                        })
                        .zipWith(repository.getAllNews(), (s, responseBody) -> {
                            // ResponseBody.string() reads and closes the whole body. The pair
                            // carries the ids and the GeoJSON text to the subscriber together.
                            return new Pair<>(s, responseBody.string());
                        }).subscribe(pair -> {

                            disposeCreateNews();

                            List<String> ids = pair.first;
                            String news = pair.second;

                            getViewState().addNews(news, ids);
                            getViewState().cameraOnGeoJsonList(news);
                        }, throwable -> {
                            getViewState().showError(Util.check(throwable));
                            // On failure the NEWS spinner is hidden along with the error message.
                            getViewState().loading(MapToolsFragment.FolderType.NEWS, View.GONE);
                        });
    }

    //It shows only events that haven't finished yet
    private void loadActualEvents(){

        //check layout
        getViewState().clearFolder(MapToolsFragment.FolderType.EVENTS);

        // Events are flagged as shown and added to the legend before the request, so the layer
        // state is recorded even if the request then fails.
        repository.layersManager.eventsOnMap = true;
        getViewState().loading(MapToolsFragment.FolderType.EVENTS, View.VISIBLE);

        //add to legend
        repository.layersManager.addToLegend(MapToolsFragment.FolderType.EVENTS);

        // Passes onlyActual=true, which the comment above ties to events that have not finished
        // yet. No icon list is given.
        showAllEvents(null, true);
    }

    /**
     * Fetches the events GeoJSON, collects each feature's numeric id as a string and passes the
     * text and the ids to the view. The result is not added to disposables, only to
     * eventsCreateDisposable, which disposeCreateEvents cancels.
     */
    public void showAllEvents(List<String> icons, boolean onlyActual){
        eventsCreateDisposable = repository.getGeoRecordsOfEvents(onlyActual)
                .subscribe(body -> {

                    // The body is read fully and then closed, before any parsing that could throw.
                    String string = body.string();
                    body.close();

                    // A root that is not a JSON object throws here, and RxJava routes that to the
                    // error consumer below. A missing "features" array makes features null, and
                    // that also ends in the error consumer.
                    JsonObject geoJson = (JsonObject) new JsonParser().parse(string);

                    List<String> featureIds = new ArrayList<>();
                    if (geoJson != null) {

                        JsonArray features = geoJson.getAsJsonArray("features");

                        // Ids are collected for every feature. With zero features, an empty id
                        // list goes to the view.
                        if (features.size() > 0) {
                            //for each feature
                            for (JsonElement element : features) {
                                JsonObject object = element.getAsJsonObject();

                                // Each feature needs a numeric "id". For example, "id": 17 becomes
                                // "17".
                                featureIds.add(String.valueOf(object.get("id").getAsLong()));
                            }
                        }
                    }

                    getViewState().addEvents(string, featureIds);

                    // Only users without authorization get the camera fitted to all events;
                    // authorized users keep their current view.
                    if (!PrefsUtil.isAuthorized(preferences)){
                        getViewState().cameraOnGeoJsonList(string);
                    }
                }, throwable -> {
                    getViewState().showError(Util.check(throwable));
                    getViewState().loading(MapToolsFragment.FolderType.EVENTS, View.GONE);
                });
    }

    public void showEventPlaces(){
        // Loads the event places GeoJSON, draws it and fits the camera to it. Errors are both
        // shown and printed, and disposeShowPlaces cancels the request.
        showPlacesDisposable = repository.getPlacesOfEvent()
                .subscribe(body -> {
                    String string = body.string();

                    getViewState().showPlacesOfEvents(string);
                    getViewState().cameraOnGeoJsonList(string);
                }, throwable -> {
                    getViewState().showError(Util.check(throwable));
                    throwable.printStackTrace();
                });
    }

    public void showPlaceInfo(Marker marker){
        getViewState().showInfoOfPlace(marker);
    }

    /**
     * Returns the cached road only if testId equals the id recorded by addStareWay. Otherwise it
     * returns null, including before any id has been recorded.
     */
    public Road getRoad(String testId) {
        if (idRoad != null && idRoad.equals(testId)){
            return road;
        } else {
            return null;
        }
    }

    /**
     * Does not change idRoad, so the road is matched against the id that addStareWay stored
     * earlier.
     */
    public void setRoad(Road road) {
        this.road = road;
    }

    /**
     * On a cache miss, records testId and asks the view to draw the route object parsed from
     * geomStr; on a hit, the cached road is drawn directly. A repeat call with the same id before
     * setRoad still finds a null road and parses geomStr again.
     */
    public void addStareWay(String testId, String geomStr) {
        Road road = getRoad(testId);

        if (road == null){
            idRoad = testId;
            Geometry geom = Util.getGeom(geomStr);

            getViewState().addRouteStareObject(geom);
        } else {
            getViewState().addStareWay(this.road);
        }
    }

    /**
     * Shows one news item as GeoJSON. If the news icon cache is empty, it first caches icons on
     * the io thread, then draws on the main thread. Single.just(true) only seeds the chain, so
     * both paths share the same doOnSuccess, doOnError and doFinally.
     */
    public void showSingleNews(NewsList.Result result){

        repository.layersManager.newsOnMap = true;

        JsonObject newsOneJson = Util.parseToGeoJson(result);
        // An item that cannot be converted returns before the chain starts, and the loading
        // indicator is not touched.
        if (newsOneJson == null) return;
        String newsOneString = newsOneJson.toString();
        List<String> ids = getListOfFeatureIds(newsOneJson);
        Single<?> single = Single.just(true);

        //cache icons if needed
        if (repository.resourceCache.newsIcons.size() == 0){
            // flatMap swaps the seed value for the icon-caching result. That value is ignored
            // downstream; only the completion matters.
            single = single.observeOn(Schedulers.io())
                    .flatMap(b -> repository.cacheNewsIcons());
        }

        Disposable disposable = single
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(object -> {
                    getViewState().addNews(newsOneString, ids);
                    getViewState().cameraOnGeoJson(newsOneString);
                })
                .doOnError(throwable -> getViewState()
                        .showError(Util.check(throwable)))
                .doFinally(() ->
                        getViewState().loading(MapToolsFragment.FolderType.NEWS, View.GONE))
                .subscribe();

        // Added to the shared set, so dispose() and getCadastrMap can cancel it.
        disposables.add(disposable);
    }

    /**
     * Same flow as showSingleNews, for one event. Icons are cached only when eventsIcons is empty,
     * and each branch hides the EVENTS spinner itself.
     */
    public void showSingleEvent(Event event){
        //load or/and show
        getViewState().loading(MapToolsFragment.FolderType.EVENTS, View.VISIBLE);

        JsonObject object = Util.parseToGeoJson(event);

        // Conversion failed: the spinner shown just above is hidden again before returning.
        if (object == null) {
            getViewState().loading(MapToolsFragment.FolderType.EVENTS, View.GONE);
            return;
        }

        String eventString = object.toString();
        List<String> ids = getListOfFeatureIds(object);

        //load icons, then show object
        if (repository.resourceCache.eventsIcons.size() == 0){
            disposables.add(repository.cacheEventsIcon()
                    .subscribe(s -> {
                        getViewState().addEvents(eventString, ids);
                        getViewState().cameraOnGeoJsonList(eventString);

                        getViewState().loading(MapToolsFragment.FolderType.EVENTS, View.GONE);
                    }, throwable -> {
                        getViewState().showError(Util.check(throwable));
                        getViewState().loading(MapToolsFragment.FolderType.EVENTS, View.GONE);
                    }));
        } else {
            getViewState().addEvents(eventString, ids);
            getViewState().cameraOnGeoJsonList(eventString);

            getViewState().loading(MapToolsFragment.FolderType.EVENTS, View.GONE);
        }
    }

    /**
     * Fetches the cadastral image for the visible map area and, when cadastrId is set, overlays
     * the selected object's image on it. The resulting bitmap goes to the view.
     */
    public void getCadastrMap(MapView mapView){
        // Disposes every task in the shared set, including single news and event and user-settings
        // loads, and then starts a fresh set. An earlier cadastral request therefore never
        // delivers a stale bitmap.
        dispose();
        disposables = new CompositeDisposable();

        getViewState().clearFolder(MapToolsFragment.FolderType.CADASTR);
        getViewState().loading(MapToolsFragment.FolderType.CADASTR, View.VISIBLE);

        // defer postpones reading the projection and cadastrId until subscription, which runs on
        // the io thread because of subscribeOn below.
        Disposable disposable = Observable.defer(new Callable<ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> call() throws Exception {

                //obtaining bounding box
                Projection projection = mapView.getProjection();
                // The visible corners in degrees are converted to spherical Mercator for the bbox,
                // in the order minX,minY,maxX,maxY.
                IGeoPoint southWest = projection.getSouthWest();
                IGeoPoint northEast = projection.getNorthEast();

                // The object image is drawn unscaled over the 1024×1024 map image, so it must share
                // that size (and so the same widened extent).
                String extent = "1024,1024";

                String bbox = SphericalMercator.lon2x(southWest.getLongitude()) + ","
                        + SphericalMercator.lat2y(southWest.getLatitude()) + ","
                        + SphericalMercator.lon2x(northEast.getLongitude()) + ","
                        + SphericalMercator.lat2y(northEast.getLatitude());

                if (!TextUtils.isEmpty(cadastrId)) {
                    JsonObject jsonObject = new JsonObject();
                    // The same ID filter is set under both keys. The cadastrId value is inserted
                    // verbatim between single quotes.
                    jsonObject.addProperty("6", "ID = '" + cadastrId + "'");
                    jsonObject.addProperty("7", "ID = '" + cadastrId + "'");

                    // combineLatest emits once both requests have produced a body. A failure in
                    // either request fails the whole load.
                    return Observable.combineLatest(cadastreApi.getCadastrMapImage(bbox),
                            cadastreApi.getCadastrObjectImage(jsonObject, bbox, extent),
                            new BiFunction<ResponseBody, ResponseBody, Bitmap>() {
                                @Override
                                public Bitmap apply(ResponseBody body1, ResponseBody body2) throws Exception {

                                    // decodeStream returns null for data it cannot decode. A null
                                    // map makes getWidth below throw, and the error consumer then
                                    // runs.
                                    Bitmap cadastrMap = BitmapFactory.decodeStream(body1.byteStream());
                                    Bitmap cadastrObject = BitmapFactory.decodeStream(body2.byteStream());
                                    body1.close();
                                    body2.close();

                                    // The new bitmap takes the map image's size and config. The
                                    // map is drawn first and the object image on top, at 0,0 and
                                    // unscaled, so the draw order decides what stays visible.
                                    Bitmap bmOverlay = Bitmap.createBitmap(cadastrMap.getWidth(),
                                            cadastrMap.getHeight(),
                                            cadastrMap.getConfig());
                                    Canvas canvas = new Canvas(bmOverlay);
                                    canvas.drawBitmap(cadastrMap, new Matrix(), null);
                                    canvas.drawBitmap(cadastrObject, 0, 0, null);
                                    return bmOverlay;
                                }
                            });
                } else {
                    return cadastreApi.getCadastrMapImage(bbox)
                            .map(new Function<ResponseBody, Bitmap>() {
                                @Override
                                public Bitmap apply(ResponseBody responseBody) throws Exception {
                                    Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                                    responseBody.close();
                                    return bitmap;
                                }
                            });
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap cadastrBitmap) throws Exception {
                        getViewState().addCadastr(cadastrBitmap);
                        getViewState().loading(MapToolsFragment.FolderType.CADASTR, View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error text is formatted into the R.string.ph_cadastral_map message.
                        getViewState().loading(MapToolsFragment.FolderType.CADASTR, View.GONE);
                        getViewState().showError(mApplication.getString(R.string.ph_cadastral_map,
                                Util.check(throwable)));
                    }
                });
        // Goes into the newly created set, so the next getCadastrMap call cancels this request if
        // it is still running.
        disposables.add(disposable);
    }

    //get marker coordinates (cached after the first load)
    private void getPicturesMarkers(){
        //get data
        if (repository.resourceCache.picturesGeoJson == null){
            // Only the first load, while picturesGeoJson is null, shows the spinner and makes a
            // request. Later calls reuse the cached text, and this subscription is not stored
            // anywhere.
            getViewState().loading(MapToolsFragment.FolderType.PICTURES, View.VISIBLE);

            repository.getPhotoGeom().subscribe(
                    new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {

                            // The text is cached before drawing, so the next time the layer is
                            // turned on the request is skipped.
                            repository.resourceCache.picturesGeoJson = responseBody.string();
                            getViewState().addPictures(repository.resourceCache.picturesGeoJson);

                            getViewState().cameraOnHome();

                            getViewState().loading(MapToolsFragment.FolderType.PICTURES, View.GONE);
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();

                            getViewState().loading(MapToolsFragment.FolderType.PICTURES, View.GONE);
                            getViewState().showError(
                                    MyApp.getContext().getString(R.string.pictures_load_error));
                        }
                    }
            );
        } else {
            getViewState().addPictures(repository.resourceCache.picturesGeoJson);

            getViewState().cameraOnHome();
        }
    }

    //load photo markers and refresh them
    public void getAccuratePicturesMarkers(){

        //checking the size avoids the situation when user made a list
        //that is empty (for example set off all pictureTables in manage layers)
        if (repository.layersManager.getEnabledImageTables().size() > 0){

            // The spinner is shown and removeAddPicturesCommands is called before the filtered
            // request starts.
            getViewState().loading(MapToolsFragment.FolderType.PICTURES, View.VISIBLE);
            getViewState().removeAddPicturesCommands();

            // This second call to getEnabledImageTables supplies the ids that were checked as
            // non-empty above.
            List<Integer> tableIds = repository.layersManager.getEnabledImageTables();

            Disposable disposable = repository.getAccuratePhotoGeom(tableIds).subscribe(
                    responseBody -> {
                        String geoJson = responseBody.string();

                        getViewState().addPictures(geoJson);
                        getViewState().cameraOnHome();

                        getViewState().loading(MapToolsFragment.FolderType.PICTURES, View.GONE);
                    },
                    throwable -> {
                        throwable.printStackTrace();

                        getViewState().loading(MapToolsFragment.FolderType.PICTURES, View.GONE);
                        getViewState().showError(MyApp.getContext()
                                .getString(R.string.pictures_load_error));
                    }
            );

            // get(0) relies on the size check above, which holds if both calls return the same
            // list.
            imageDisposables.put(tableIds.get(0), disposable); //for accurate disposing
        } else {
            // With no enabled tables, no request is made and the no-tables error is shown.
            getViewState().removeAddPicturesCommands();
            getViewState().showError(
                    MyApp.getContext().getString(R.string.pictures_no_tables));
        }
    }

    public void showNews(String newsId){
        // Fetches one news item by id and opens its detail fragment with the first result. An
        // empty result list throws inside the consumer, which RxJava routes to the error consumer.
        repository.getNewsById(newsId).subscribe(
                new Consumer<NewsList>() {
                    @Override
                    public void accept(NewsList newsList) throws Exception {
                        NewsViewFragment newsViewFragment = new NewsViewFragment();

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("news", newsList.getResults().get(0));
                        bundle.putBoolean("news_from_marker",true);
                        newsViewFragment.setArguments(bundle);

                        getViewState().showInfo(newsViewFragment);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getViewState().showError(Util.check(throwable));
                    }
                }
        );
    }

    public void showEvent(String id){
        // The EVENTS spinner is shown while the event is fetched, and both the success and error
        // paths hide it.
        getViewState().loading(MapToolsFragment.FolderType.EVENTS, View.VISIBLE);

        repository.getEventById(id)
                .subscribe(
                        event -> {
                            EventsDetailFragment eventsDetail = EventsDetailFragment.newInstance(event);

                            getViewState().showInfo(eventsDetail);
                            getViewState().loading(MapToolsFragment.FolderType.EVENTS, View.GONE);
                        }, throwable -> {
                            getViewState().showError(Util.check(throwable));
                            getViewState().loading(MapToolsFragment.FolderType.EVENTS, View.GONE);
                        });
    }

    public void showUserLayer(Integer tableId){

        // Reads a layer the layers manager already holds; no request is made.
        LayerFromServer layerFromServer = repository.layersManager.getUserLayerById(tableId);

        getViewState().showUserLayer(layerFromServer);
    }

    public void addUserLayers(){
        getViewState().addUserLayers();
    }


    /**
     * Loads region geometry and gives it to the view as a string. The view's legend is updated
     * before loading, but the layers manager's legend only on success. Disposing the load through
     * disposeCartogram also hides the spinner, via doOnDispose.
     */
    public void showCartogramMap() {
        getViewState().addToLegend(MapToolsFragment.FolderType.CARTOGRAM);

        getViewState().loading(MapToolsFragment.FolderType.CARTOGRAM, View.VISIBLE);

        cartogramLoadDisposable = repository.getRegionsGeom()
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        getViewState().loading(MapToolsFragment.FolderType.CARTOGRAM, View.GONE);
                    }
                })
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject geoJson) throws Exception {
                        getViewState().loading(MapToolsFragment.FolderType.CARTOGRAM, View.GONE);

                        repository.layersManager.addToLegend(MapToolsFragment.FolderType.CARTOGRAM);
                        getViewState().addCartogram(geoJson.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        getViewState().loading(MapToolsFragment.FolderType.CARTOGRAM, View.GONE);
                        getViewState().showError(MyApp.getContext()
                                .getString(R.string.cartogram_load_error));
                    }
                });
    }

    private void initSavedCartogramLayers(){
        // Redraws the cartogram saved in the layers manager on each attach.
        getViewState().addSavedCartogram(repository.layersManager.getSavedCartogram());
    }

    /**
     * Keeps a single statistic set: any existing one is removed first, then the (tableId, geoJson)
     * pair is cached and shown. When a set is replaced, setStatisticLayer runs twice.
     */
    public void addStatisticObjects(int tableId, String geoJson){
        if (repository.resourceCache.statisticCache != null){
            removeStatisticObjects();
        }

        repository.resourceCache.statisticCache = new Pair<>(tableId, geoJson);
        showStatisticObjects();
    }

    private void showStatisticObjects(){
        repository.layersManager.addToLegend(MapToolsFragment.FolderType.STATISTIC);

        getViewState().setStatisticLayer();
    }

    public void removeStatisticObjects(){
        // Clears only the cache and refreshes the layer. The STATISTIC legend entry is not removed
        // here.
        repository.resourceCache.statisticCache = null;

        getViewState().setStatisticLayer();
    }

    public void removeBusStopsLayer(){
        getViewState().setBusStopsLayer(false);
    }

    /**
     * Re-runs the last what's-here query with a new radius. Before the first query it does
     * nothing.
     */
    public void loadWhatsHereInfo(int distance){
        if (whatsHereCenter != null) {
            loadWhatsHereInfo(whatsHereCenter, distance);
        }
    }

    /**
     * Queries what is around geoPoint within distance. If the result has bus stops and their
     * table's style bitmap is not cached, that style is fetched first. singleOrError turns the
     * stream back into a Single, which fails if it emits no items or more than one.
     */
    public void loadWhatsHereInfo(GeoPoint geoPoint, int distance){
        whatsHereCenter = geoPoint;

        repository.loadWhatsHereInfo(geoPoint, distance)
                .flatMapObservable(whatsHere -> {
                    if (whatsHere.getBusStops() != null) {
                        int tableId = whatsHere.getBusStops().getTableId();

                        // SparseArray.get with a null default, so an unknown table id counts as
                        // not cached.
                        Bitmap bitmap = repository.resourceCache.tableBitmap.get(tableId, null);

                        if (bitmap == null){
                            // The bitmap that getTableStyle emits is replaced by whatsHere, so
                            // this step only delays the result until the style request emits.
                            return repository.getTableStyle(tableId).map(bitmap1 -> whatsHere);
                        } else {
                            return Observable.just(whatsHere);
                        }
                    } else {
                        return Observable.just(whatsHere);
                    }
                })
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<WhatsHere>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        //disposing prev task
                        disposeWhatsHere(d);

                        getViewState().setBusStopsLayer(false);
                        getViewState().setWhatsHereTablesLayer(false);
                        getViewState().loading(MapToolsFragment.FolderType.WHATS_HERE,
                                View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(WhatsHere whatsHere) {
                        // The result is cached even when its type is out_of_bounds.
                        repository.resourceCache.whatsHere = whatsHere;

                        getViewState().loading(MapToolsFragment.FolderType.WHATS_HERE,
                                View.GONE);

                        // The out_of_bounds type closes the fragment with an error message; every
                        // other type opens it.
                        if (whatsHere.getType().equals("out_of_bounds")){
                            getViewState().showError(MyApp.getContext()
                                    .getString(R.string.out_of_bounds));

                            getViewState().closeWhatsHereFragment(true);
                        } else {
                            // A result without bus stops shows a message, but the legend entry and
                            // the fragment are still added.
                            if (whatsHere.getBusStops() == null) {
                                getViewState().showError(MyApp.getContext()
                                        .getString(R.string.bus_stops_empty));
                            } else {
                                getViewState().setBusStopsLayer(true);
                            }

                            repository.layersManager.addToLegend(MapToolsFragment.FolderType.WHATS_HERE);

                            getViewState().showWhatsHereFragment(whatsHere.getType());

                            // Redraws every what's-here table in the legend, as attachView does.
                            for (TableSimpleModel table : repository.layersManager.whLegend){
                                getViewState().showWhTable(table);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner is hidden, the fragment is closed and the error
                        // is shown.
                        getViewState().loading(MapToolsFragment.FolderType.WHATS_HERE,
                                View.GONE);

                        getViewState().closeWhatsHereFragment(true);

                        getViewState().showError(Util.check(e));
                    }
                });
    }

    private void initByUserSettings(){
        // Runs only when a user id is stored. It loads that user's saved settings and applies
        // their tables, tile source, camera position and extent flag, in that order; failures are
        // only printed.
        Long userId = PrefsUtil.getGisRoUserId(preferences);

        if (userId != null){
            disposables.add(repository.getUserSettings(userId)
                    .subscribe(settings -> {
                        initUserTables(settings.getTables());
                        MapSettings mapSettings = settings.getSettings();
                        setUserTileService(mapSettings.getTileService());
                        setUserPosition(mapSettings);
                        repository.changeExtentByTable = mapSettings.getChangeExtent();
                    }, Throwable::printStackTrace));
        }
    }

    private void initUserTables(List<TableSelectedByUser> tables){
        // An empty table list makes no request, and a response with a count of 0 shows nothing.
        if (tables.size() > 0){
            List<Integer> tableIds = new ArrayList<>(tables.size());

            for (TableSelectedByUser table : tables){
                tableIds.add(table.getTableId());
            }

            disposables.add(
                    repository.getTablesById(tableIds.toArray(new Integer[0]))
                            .subscribe(wrapper -> {
                                if (wrapper.getCount() > 0){
                                    getViewState().showTables(wrapper.getResults());
                                }
                            }, Throwable::printStackTrace)
            );
        }
    }

    /**
     * Applies and saves the tile source only if its id matches one of the repository's tile
     * sources. An unknown id changes nothing, and the loop stops at the first match.
     */
    private void setUserTileService(int tileServiseId){
        List<Tile> tiles = repository.getTileSources();

        for (Tile tile : tiles){
            if (tile.getId() == tileServiseId){
                getViewState().setUserTileSystem(tile.getId());

                Util.saveTileSource(preferences, tile.getId());

                break;
            }
        }
    }

    private void setUserPosition(MapSettings settings){
        // Moves the map to the saved latitude, longitude and zoom.
        GeoPoint geoPoint = new GeoPoint(settings.getLatitude(), settings.getLongitude());

        getViewState().setUserPosition(geoPoint, settings.getZoom());
    }

    /**
     * Cancels the stored what's-here task and keeps the new one. loadWhatsHereInfo calls it from
     * onSubscribe with the new subscription.
     */
    public void disposeWhatsHere(Disposable disposable){
        Util.dispose(whatsHereDisposable);

        whatsHereDisposable = disposable;
    }

    public void disposeCartogram(){
        // Cancels both the region load and the cartogram task stored in cartogramCreateDisposable.
        Util.dispose(cartogramLoadDisposable);
        Util.dispose(cartogramCreateDisposable);
    }

    public void disposeCreateNews(){
        Util.dispose(newsCreateDisposable);
    }

    public void disposeCreateEvents(){
        Util.dispose(eventsCreateDisposable);
    }

    public void disposeShowPlaces(){
        Util.dispose(showPlacesDisposable);
    }

    /**
     * Same id extraction as showAllEvents: each feature's numeric id as a string, in feature
     * order, so "id": 5 gives "5". A missing "features" array or a feature without "id" throws a
     * NullPointerException.
     */
    private List<String> getListOfFeatureIds(JsonObject jsonObject){
        JsonArray array = jsonObject.getAsJsonArray("features");

        int size = array.size();
        List<String> ids = new ArrayList<>(size);

        if (size > 0){
            for (JsonElement element : array){
                JsonObject object = element.getAsJsonObject();

                ids.add(String.valueOf(object.get("id").getAsLong()));
            }
        }

        return ids;
    }

}
