/*
 * Serves as the app's data layer. It wraps the ApiService and EsiaApi calls in RxJava streams, and
 * many of them deliver their results on the Android main thread. Several loaders fall back to the
 * on-device copy in DbUtil when a request fails. loadOffline, removeOffline and the offlineTables
 * map, persisted as JSON in SharedPreferences, keep that copy and its bookkeeping in step. Table
 * styles and icon bitmaps fetched here are cached in resourceCache, where later geometry, icon and
 * extent work reads them. As a java.util.Observable it also passes map commands to registered
 * observers as action objects.
 */
package com.obtadex.datumgroup.gis_ro_new.repository;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.obtadex.datumgroup.gis_ro_new.ApiService;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.EsiaApi;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.manager.LayersManager;
import com.obtadex.datumgroup.gis_ro_new.manager.ResourceManager;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramFields;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.EventsAction;
import com.obtadex.datumgroup.gis_ro_new.model.GeneralSettings;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.NewsFilter;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.RelatedTable;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;
import com.obtadex.datumgroup.gis_ro_new.model.UploadPhoto;
import com.obtadex.datumgroup.gis_ro_new.model.UserLayer;
import com.obtadex.datumgroup.gis_ro_new.model.UserLayersListAction;
import com.obtadex.datumgroup.gis_ro_new.model.UserSettings;
import com.obtadex.datumgroup.gis_ro_new.model.UtilMapActions;
import com.obtadex.datumgroup.gis_ro_new.model.WhatsHere;
import com.obtadex.datumgroup.gis_ro_new.model.rest.AgreementResponse;
import com.obtadex.datumgroup.gis_ro_new.model.rest.AreaOfDuty;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ChartsAttribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.DefaultCartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Record;
import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadDistricts;
import com.obtadex.datumgroup.gis_ro_new.model.rest.StatData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Table;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableChartsModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TileResource;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransformCoord;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportDataFromSocket;
import com.obtadex.datumgroup.gis_ro_new.model.rest.User;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.YandexSearch;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressFeature;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.AttributeWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.EventsWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.FeaturesWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ImageTableWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.KilometerWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.NewArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ResultWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.RoadsWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.StatDataWraper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.TypeAndResultsWrapper;
import com.obtadex.datumgroup.gis_ro_new.network.interceptor.BearerTokenInterceptor;
import com.obtadex.datumgroup.gis_ro_new.util.DbUtil;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.SvgBitmapDecoder;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Maybe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Okio;

import org.locationtech.jts.geom.Geometry;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

import retrofit2.HttpException;

/**
 * Extends java.util.Observable so map screens can register for commands. Every notify method below
 * calls setChanged() first, because notifyObservers sends nothing unless the object is marked
 * changed.
 */
public class GisRoDataRepository extends Observable {

    private static final String TAG = "GisRoDataRepository";
    /**
     * Preferences key under which saveOffline stores offlineTables as JSON and the constructor
     * reads it back.
     */
    private final String TAG_OFFLINE = "tag_offline";

    /**
     * Limit that canOffline compares the size of offlineTables against.
     */
    private static final int OFFLINE_MAX_SIZE = 10;

    @Inject
    public SharedPreferences preferences;
    @Inject
    protected BearerTokenInterceptor bearerTokenInterceptor;
    @Inject
    Gson gson;
    @Inject
    DbUtil dbUtil;
    /**
     * Starts as an empty list. getTileResources treats an empty list as not yet loaded and fills
     * it through setTileSources.
     */
    private List<Tile> tileSources = Collections.emptyList();

    /**
     * While false, notifyMapExtentChanged drops every extent update. onUserAuth sets it from the
     * user's saved settings.
     */
    public boolean changeExtentByTable = false;

    private Application application;
    private Resources resources;
    private ApiService apiService;
    private EsiaApi esiaApi;
    public ResourceManager resourceCache;
    public LayersManager layersManager;
    public List<Disposable> tableStartDisposables;
    /**
     * Running subscriptions kept per table so the remove...Disposable methods can cancel them.
     * tableWithDisposable holds map loads and whTablesWithDisposable holds what's-here loads keyed
     * by an integer id.
     */
    public Map<TableSimpleModel, Disposable> offlineTableWithDisposable;

    public Map<TableSimpleModel, Disposable> tableWithDisposable;
    public Map<Integer, Disposable> whTablesWithDisposable;

    public int regionId;
    /**
     * Together with districtTableId, selects the tables whose object cards also load chart tables
     * in getObjectFeatures.
     */
    public int settlementsTableId;
    public int districtTableId;
    public int munDistrictsId;

    public NewsFilter newsFilter;

    public VectorLayer transportStyles;
    public HashMap<Transport, Boolean> isNumberRoutesChecked;
    /**
     * Table whose styles and vehicles getTransportStyle and getTransports request.
     */
    public int transportTableId;
    public List<DefaultCartogramLegend> defaultCartogramLegends;
    /**
     * Decoded pictures of the object card being shown, written by parseInfo. Null until a card
     * with pictures has loaded.
     */
    public List<Bitmap> currentCardPictures = null;
    public String UrlFromQrCode = "";
    public GeoPoint locationPoint;

    public boolean isBuffZoneTools;


    /**
     * Maps table id to a timestamp in milliseconds for each table kept on the device; addToOffline
     * stores 0 on a first add. The constructor restores it from preferences and saveOffline writes
     * it back.
     */
    public Map<Integer, Long> offlineTables;

    public GisRoDataRepository(Application application, ApiService apiService, EsiaApi esiaApi) {
        // Must run first, because it fills preferences and gson, and the offline state below is
        // read with both.
        MyApp.getNetComponent().inject(this);
        this.application = application;
        this.resources = application.getResources();
        this.apiService = apiService;
        this.esiaApi = esiaApi;
        resourceCache = new ResourceManager();
        layersManager = new LayersManager();
        tableStartDisposables = new ArrayList<>();
        offlineTableWithDisposable = new ConcurrentHashMap<>();
        tableWithDisposable = new ConcurrentHashMap<>();
        whTablesWithDisposable = new ConcurrentHashMap<>();
        // The JSON saved by saveOffline is parsed back into the map. The null check covers a
        // missing value, for which Gson returns null on the empty default.
        String offlineString = preferences.getString(TAG_OFFLINE, "");
        offlineTables = new ConcurrentHashMap<>();
        Map<Integer, Long> map = gson.fromJson(offlineString, new TypeToken<Map<Integer, Long>>() {
        }.getType());
        if (map != null)
            offlineTables.putAll(map);

    }

    @SuppressWarnings("WeakerAccess")
    public List<Tile> getTileSources() {
        return tileSources;
    }

    @SuppressWarnings("WeakerAccess")
    public void setTileSources(List<Tile> tileSources) {
        this.tileSources = tileSources;
    }

    /**
     * A table not yet in the map is stored with time 0. Adding a table that is already present
     * stamps it with the current time instead. In both cases the whole map is then written to
     * preferences.
     */
    public void addToOffline(TableSimpleModel tableModel) {
        long time = 0L;
        if (offlineTables.containsKey(tableModel.getId())) {
            time = GregorianCalendar.getInstance().getTimeInMillis();
        }
        offlineTables.put(tableModel.getId(), time);
        saveOffline();
    }

    public boolean isOffline(TableSimpleModel tableSimpleModel) {
        return offlineTables.containsKey(tableSimpleModel.getId());
    }

    public boolean canOffline() {
        return offlineTables.size() <= OFFLINE_MAX_SIZE;
    }

    /**
     * Removes only the bookkeeping entry; the stored rows and icon files stay until removeOffline
     * runs.
     */
    public void removeFromOffline(TableSimpleModel tableModel) {
        offlineTables.remove(tableModel.getId());
        saveOffline();
    }

    /**
     * Gives every offline table the same current timestamp, so each one looks freshly updated, and
     * then persists the map.
     */
    public void delayTablesUpdate() {
        Util.rejectUpdates(preferences, true);
        long timestamp = System.currentTimeMillis();
        for (Map.Entry<Integer, Long> entry : offlineTables.entrySet()) {
            entry.setValue(timestamp);
        }
        saveOffline();
    }

    /**
     * Serializes the whole map on each change. apply() writes in the background, so this returns
     * before the value reaches disk.
     */
    private void saveOffline() {
        String str = gson.toJson(offlineTables);
        preferences.edit().putString(TAG_OFFLINE, str).apply();
    }

    /**
     * Inside fromCallable, so nothing runs until subscription and the work happens on the
     * subscribing thread. It first deletes the saved icon files of every display rule in the
     * table's stored layers, then the table's database data. offlineTables is left unchanged;
     * removeFromOffline does that.
     */
    public io.reactivex.Observable<Object> removeOffline(TableSimpleModel model) {
        return io.reactivex.Observable.fromCallable(() -> {
            List<VectorLayer.DisplayRule> rules = new ArrayList<>();
            for (VectorLayer vectorLayer : dbUtil.getVectorLayers(model.getId())) {
                rules.addAll(vectorLayer.getDisplayRules());
            }
            for (VectorLayer.DisplayRule rule : rules) {
                // Rules without an icon path have no file to delete.
                if (rule.getStyle().getIcon() != null && !rule.getStyle().getIcon().isEmpty()) {
                    File file = getIconFile(rule);
                    file.delete();
                }
            }

            dbUtil.removeData(model.getId());
            return new Object();
        });
    }

    /**
     * Downloads what is needed to show the table without a network: its attributes, its style, and
     * the geometry of the first style layer inside the region polygon. zip waits for both
     * branches, so a failure in either one fails the whole load and nothing is saved. The combiner
     * blocks while icons download, so it should not run on the main thread.
     */
    public io.reactivex.Observable<Object> loadOffline(TableSimpleModel model) {
        int id = model.getId();
        return io.reactivex.Observable.zip(
                apiService.getTableAttributes(id),
                apiService.getTableStyle(getStyleFilter(id))
                        .flatMap(r -> apiService.getTableGeometry(
                                r.getResults().get(0).getId(), application.getString(R.string.rostov_region_wkt_polygon), null, true)
                                .map(o -> new Pair<ArrayWrapper<VectorLayer>, JsonObject>(r, o))
                        ),
                (tableAttributes, styleAndGeometry) -> {
                    // Icons are written before the data, and the table is marked offline only
                    // after both steps. An exception in saveIcons therefore leaves the table
                    // unmarked.
                    saveIcons(styleAndGeometry.first);
                    dbUtil.saveData(model, styleAndGeometry.second, styleAndGeometry.first.getResults(), tableAttributes.getAttributes());
                    addToOffline(model);
                    return new Object();
                }
        );
    }

    /**
     * Writes only the first layer's rules, each as a PNG file named by getIconFile, overwriting
     * any existing file. getBitmapIcon returns the error bitmap when a download fails, and that
     * bitmap is then what gets saved.
     */
    private void saveIcons(ArrayWrapper<VectorLayer> style) throws IOException {
        if (style.getResults().size() > 0) {
            VectorLayer layer = style.getResults().get(0);
            for (VectorLayer.DisplayRule rule : layer.getDisplayRules()) {
                if (rule.getStyle().getIcon() != null && !rule.getStyle().getIcon().isEmpty()) {
                    Bitmap bitmap = getBitmapIcon(rule);
                    File file = getIconFile(rule);
                    if (!file.exists())
                        file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                }
            }
        }
    }

    /**
     * Cancels the table's map-load subscription and hides the activity's progress indicator.
     */
    public void removeDisposable(TableSimpleModel tableSimpleModel, MainActivity ma) {
        removeTableDisposable(tableSimpleModel, tableWithDisposable);
        ma.handlingProgress.setVisibility(View.GONE);
    }

    public void removeWhDisposable(int idWh) {
        removeWhTableDisposable(idWh, whTablesWithDisposable);
    }

    /**
     * Cancels the what's-here load with that id and also hides the progress indicator.
     */
    public void removeWhDisposable(int idWh, MainActivity ma) {
        removeWhDisposable(idWh);
        ma.handlingProgress.setVisibility(View.GONE);
    }

    /**
     * Touches only the offline-load map; the progress indicator is left as it is.
     */
    public void removeOfflineDisposable(TableSimpleModel tableSimpleModel, MainActivity ma) {
        removeTableDisposable(tableSimpleModel, offlineTableWithDisposable);
    }

    /**
     * Disposes before removing, so the subscription is stopped rather than just forgotten. A table
     * with no entry passes null to Util.dispose.
     */
    private void removeTableDisposable(TableSimpleModel tableSimpleModel, Map<TableSimpleModel, Disposable> disposableMap) {
        Util.dispose(disposableMap.get(tableSimpleModel));
        disposableMap.remove(tableSimpleModel);
    }

    private void removeWhTableDisposable(int idWh, Map<Integer, Disposable> disposableMap) {
        Util.dispose(disposableMap.get(idWh));
        disposableMap.remove(idWh);
    }


    //----------------------------Util methods-------------------------
    @SuppressWarnings("WeakerAccess")
    public void updateLayersExtent() {
        // Merges the extents of all cached table styles into one padded box and hands it to
        // notifyMapExtentChanged on the main thread. Each style contributes the extent of its
        // first layer, read by index as [west, north, east, south].
        Single.fromCallable(() -> {
            if (resourceCache.tableStyles.size() == 0) return null;
            ArrayWrapper<VectorLayer> styles = resourceCache.tableStyles.valueAt(0);
            List<VectorLayer> layers = styles.getResults();
            if (!layers.isEmpty()) {
                // Seeded from the first cached style. The loop below visits index 0 again, which
                // leaves these values unchanged.
                double north = layers.get(0).getExtent()[1];
                double east = layers.get(0).getExtent()[2];
                double south = layers.get(0).getExtent()[3];
                double west = layers.get(0).getExtent()[0];
                // Worked example: extents [39,47,40,46] and [38,48,41,45] give west 38, north 48,
                // east 41, south 45, and the box is then padded by a factor of 1.2.
                for (int i = 0; i < resourceCache.tableStyles.size(); i++) {
                    Double[] e = resourceCache.tableStyles.valueAt(i).getResults().get(0).getExtent();
                    north = Math.max(north, e[1]);
                    east = Math.max(east, e[2]);
                    south = Math.min(south, e[3]);
                    west = Math.min(west, e[0]);
                }
                BoundingBox boundingBox = new BoundingBox(north, east, south, west);
                // increaseByScale returns the padded box; the box itself is left unchanged.
                boundingBox = boundingBox.increaseByScale(1.2f);
                return boundingBox;
            }
            return null;
        }).filter(o -> o != null)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableMaybeObserver<BoundingBox>() {
                    @Override
                    public void onSuccess(BoundingBox boundingBox) {
                        notifyMapExtentChanged(boundingBox);
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    @SuppressWarnings("WeakerAccess")
    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(application, id);
    }

    /**
     * Icons live in the app's files directory under icons, named by the last path segment of the
     * icon path, so "a/b/bus.png" becomes icons/bus.png. Two rules whose paths end in the same
     * name share one file. mkdir creates only the last directory, which is enough because
     * getFilesDir already exists.
     */
    private File getIconFile(VectorLayer.DisplayRule rule) {
        File d = new File(application.getFilesDir(), "icons");
        String[] parts = rule.getStyle().getIcon().split("/");
        if (!d.exists()) {
            d.mkdir();
        }
        return new File(d, parts[parts.length - 1]);
    }

    /**
     * Starts from the error bitmap so that any failure still yields a usable icon. Glide's get()
     * blocks until the image is decoded, so callers run this on background threads. Interrupted
     * and execution failures are caught here and leave the error bitmap; other exceptions reach
     * the caller.
     */
    private Bitmap getBitmapIcon(VectorLayer.DisplayRule rule) {
        Bitmap resultIcon = getBitmapError();
        String icon = rule.getStyle().getIcon();
        Log.d("tagx", "addTableBitmap: " + icon);
        if (!TextUtils.isEmpty(icon)) {
            String url = Util.fixURL("https://maps.example/" + icon);
            try {
                // SVG paths go through SvgBitmapDecoder at their original size. Other images are
                // requested at 40x40 and then forced to exactly 40x40 below, without filtering.
                if (icon.contains(".svg")) {
                    if (application != null)
                        resultIcon = Glide.
                                with(application)
                                .load(url)
                                .asBitmap()
                                .imageDecoder(new SvgBitmapDecoder(application))
                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                } else {
                    if (application != null)
                    {
                        resultIcon = Glide.
                                with(application)
                                .load(url)
                                .asBitmap()
                                .into(40, 40)
                                .get();
                        resultIcon = Bitmap.createScaledBitmap(resultIcon, 40, 40, false);
                    }
                }
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        }
        return resultIcon;
    }

    private Bitmap getBitmapError() {
        return Util.drawableToBitmap(ContextCompat.getDrawable(application, R.drawable.ic_error));
    }

    /**
     * Loads a table's GeoJSON for the area returned by layersManager.getUniqueArea; a null area
     * gives an empty stream and sends no request. If the style is already in resourceCache, the
     * geometry request starts at once. Otherwise the style is fetched first, falling back to the
     * layers stored on the device.
     */
    public io.reactivex.Observable<JsonObject> getTableObservable(TableSimpleModel table, Geometry geom) {
        ArrayWrapper<VectorLayer> tableStyles = resourceCache.tableStyles.get(table.getId());
        String geomStr = layersManager.getUniqueArea(table, geom);

        if (geomStr == null) {
            return io.reactivex.Observable.empty();
        }

        // Built before the branches so both paths use the same object; the offline fallback in
        // getTableGeometry adds a key to it.
        JsonObject filter = layersManager.getFilter(application, table);
        if (tableStyles == null) {
            JsonObject styleFilter = getStyleFilter(table.getId());
            return apiService.getTableStyle(styleFilter)
                    .onErrorReturn(throwable -> {
                        Log.d(TAG, "getTableObservable: on error return style");
                        ArrayWrapper<VectorLayer> styles = new ArrayWrapper<>();
                        List<VectorLayer> vectorLayers = dbUtil.getVectorLayers(table.getId());
                        styles.setResults(vectorLayers);
                        styles.setCount(styles.getResults().size());
                        styles.setStatus("success");
                        return styles;
                    })
                    .flatMap(s -> {
                                Log.d(TAG, "getTableObservable: flatmap");
                                // The style is cached before the extent and bitmaps are computed,
                                // because updateLayersExtent and addTableBitmap read from the
                                // cache. An empty one, from a failed request without an offline
                                // copy, is not cached, so the next load asks again.
                                if (!s.getResults().isEmpty()) {
                                    resourceCache.tableStyles.append(table.getId(), s);
                                }
                                // While a buffer zone is in use, the map extent is not recomputed.
                                if (!layersManager.isBufferZoneUsed()) {
                                    updateLayersExtent();
                                }
                                addTableBitmap(table.getId(), s);
                                return getTableGeometry(s, geomStr, filter, table);
                            }
                    );
        }
        return getTableGeometry(tableStyles, geomStr, filter, table);
    }

    private io.reactivex.Observable<JsonObject> getTableGeometry(ArrayWrapper<VectorLayer> styles, String area,
                                                                 JsonObject filter, TableSimpleModel table) {
        Log.d(TAG, "getTableGeometry: ");
        // Geometry is requested by the id of the first style layer, so styles needs at least one
        // layer.
        return apiService.getTableGeometry(styles.getResults().get(0).getId(), area, filter, true)
                .onErrorReturn(throwable -> {
                    // the request URI is too long for the server, the offline copy is not used then
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 414) {
                        throw new IOException(application.getString(R.string.err_geometry_is_too_hard));
                    }
                    // Any other failure falls back to records stored on the device for the same
                    // filter, inside the requested area as the server answers.
                    filter.addProperty("geom__intersects", area);
                    return dbUtil.getRecords(table.getId(), filter);
                });
    }

    /**
     * Builds the icon of every display rule of the first layer and caches each one in
     * resourceCache.tableBitmap under the rule id. The main rule's icon, picked by
     * Util.getMainOrFirstDisplayRule, is also stored under the table id. Returns the icon of the
     * last rule, or the error bitmap when there is no layer.
     */
    private Bitmap addTableBitmap(int idTable, ArrayWrapper<VectorLayer> s) {
        Log.d("tagx", "addTableBitmap: ");
        Bitmap resultIcon = getBitmapError();
        if (s.getResults().size() > 0) {
            VectorLayer layer = s.getResults().get(0);
            List<VectorLayer.DisplayRule> displayRules = layer.getDisplayRules();
            VectorLayer.DisplayRule mainDisplayRule = Util.getMainOrFirstDisplayRule(layer.getDisplayRules());
            for (VectorLayer.DisplayRule rule : displayRules) {

                // getBitmapIcon handles interrupted and failed loads itself. This catch takes any
                // other exception and loads the copy saved by saveIcons through a FileProvider
                // URI. If that also fails, resultIcon keeps what it held before: the error bitmap
                // or the previous rule's icon.
                try {
                    resultIcon = getBitmapIcon(rule);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    File file = getIconFile(rule);
                    Uri uri = FileProvider.getUriForFile(application, Util.getProviderAuthority(), file);
                    Log.d("azaza", "addTableBitmap: " + uri.getPath());
                    try {
                        resultIcon = Glide.with(application).load(uri).asBitmap().into(40, 40).get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                Log.d("tagx", "addTableBitmap: " + String.valueOf(resultIcon == null));
                resourceCache.tableBitmap.put(rule.getId(), resultIcon);
                if (mainDisplayRule.getId().equals(rule.getId()))
                    resourceCache.tableBitmap.put(idTable, resultIcon);
            }
        }
        return resultIcon;
    }

    /**
     * Server-side object search, 20 results per page.
     */
    public io.reactivex.Observable<ObjectsSearch> getObjectsSearch(String value, int page) {
        return apiService.objectsSearch(value, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The search text goes in as geocode, together with a fixed viewport (ll, spn), format options
     * and a key. The whole JSON object, not the raw text, is what gets sent as value.
     */
    public io.reactivex.Observable<YandexSearch> getYandexSearch(String value, int page) {
        JsonObject request = new JsonObject();
        request.addProperty("format", "json");
        request.addProperty("rspn", "1");
        request.addProperty("ll", "41.17,48.05");
        request.addProperty("spn", "3.5,3");
        request.addProperty("geocode", value);
        request.addProperty("apikey", "YOUR_YANDEX_API_KEY");
        value = request.toString();
        return apiService.yandexSearch(value, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * exact is sent as true or null, never as false.
     */
    public Single<NewArrayWrapper<AddressSearch>> searchAddress(String value, int page, boolean exact) {
        return apiService.searchAddress(value, page, 20, exact ? exact : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<FeaturesWrapper<AddressFeature>> getAddressFeature(String url, long fiasId) {
        return apiService.getAddressFeature(url, fiasId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<JsonObject> getIdTableByName(String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        return apiService.getIdTableByName(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ObjectsSearch> getSearchObjectCount(String value) {
        return apiService.searchObjectsCount(value, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<TypeAndResultsWrapper<TransportDataFromSocket>> getTransportLocationsList(String route, String table) {
        JsonObject jo = new JsonObject();
        jo.addProperty("vehicle__route", route);
        return apiService.getTransportLocationsList(jo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each relation field is matched against the parent's key value; fields ["road","road_id"]
     * with pk "12" give {"road":"12","road_id":"12"}. Page 0 is sent with the last argument true,
     * whereas getRelatedTableObjects sends false when it pages through records.
     */
    public io.reactivex.Observable<TableFeatures> getRelatedObjectCount(RelatedTable related) {
        JsonObject filter = new JsonObject();
        for (String field : related.fields) {
            filter.addProperty(field, related.pk);
        }
        return apiService.getRelatedTableFeatures(related.table.getId(), filter, 0, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<List<ObjectPreview>> getRelatedTableObjects(RelatedTable related, int page) {

        JsonObject filter = new JsonObject();
        for (String field : related.fields) {
            filter.addProperty(field, related.pk);
        }

        // The request runs on io and the mapping on computation. The subscriber also receives on
        // computation, because no switch to the main thread follows.
        return apiService.getRelatedTableFeatures(related.table.getId(), filter, page, false).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new Function<TableFeatures, List<ObjectPreview>>() {
            @Override
            public List<ObjectPreview> apply(TableFeatures objectFeatures) throws Exception {
                // Previews use only template fields, sorted by ascending order value, so orders 3,
                // 1, 2 become 1, 2, 3. Equal orders keep their list order, because
                // Collections.sort is stable.
                List<Attribute> attrs = new ArrayList<>();
                for (Attribute attr : related.table.getAttributes()) {
                    if (attr.getTemplateField()) {
                        attrs.add(attr);
                    }
                }

                Collections.sort(attrs, new Comparator<Attribute>() {
                    @Override
                    public int compare(Attribute o1, Attribute o2) {
                        if (o1.getOrder() > o2.getOrder())
                            return 1;
                        else if (o1.getOrder() < o2.getOrder())
                            return -1;
                        else
                            return 0;
                    }
                });

                List<ObjectPreview> objectsPreview = new ArrayList<>();
                for (TableFeatures.Result objectFeatures1 : objectFeatures.getResults()) {
                    objectsPreview.add(new ObjectPreview(objectFeatures1, attrs));
                }
                return objectsPreview;
            }
        });
    }

    public io.reactivex.Observable<TableFeatures> getAllRelatedTableObjects(RelatedTable related) {

        JsonObject filter = new JsonObject();
        for (String field : related.fields) {
            filter.addProperty(field, related.pk);
        }

        return apiService.getAllRelatedTableFeatures(related.table.getId(), filter).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
    }

    /**
     * Fetches one table's style, caches it and returns the table's icon. The offline fallback
     * throws when nothing is stored, so a table never saved offline ends in an error instead of
     * caching an empty style.
     */
    public io.reactivex.Observable<Bitmap> getTableStyle(int tableId) {
        JsonObject filter = getStyleFilter(tableId);
        return apiService.getTableStyle(filter).onErrorReturn(new Function<Throwable, ArrayWrapper<VectorLayer>>() {
            @Override
            public ArrayWrapper<VectorLayer> apply(Throwable throwable) throws Exception {
                ArrayWrapper<VectorLayer> a = new ArrayWrapper<>();
                a.setResults(dbUtil.getVectorLayers(tableId));
                a.setStatus("success");
                a.setCount(a.getResults().size());
                if (a.getCount() == 0) throw new IllegalArgumentException();
                return a;
            }
        }).map(new Function<ArrayWrapper<VectorLayer>, Bitmap>() {
            @Override
            public Bitmap apply(ArrayWrapper<VectorLayer> vectorLayers) throws Exception {
                resourceCache.tableStyles.append(tableId, vectorLayers);
                return addTableBitmap(tableId, vectorLayers);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ArrayWrapper<Group>> getUserTableGroups(String filter) {
        return apiService.getUserTableGroups(filter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends two filters: the first selects the table group, the second carries published=true and
     * the ESIA user id read from preferences.
     */
    public io.reactivex.Observable<TypeAndResultsWrapper<LayerFromServer>> getUserLayersByTable(Integer table_group, String query) {
        JsonObject jo = new JsonObject();
        jo.addProperty("table_group", table_group);
        JsonObject jo1 = new JsonObject();
        jo1.addProperty("published", true);
        jo1.addProperty("user", PrefsUtil.getEsiaUserId(preferences));
        return apiService.getUserLayersByTable(jo, jo1, query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Styles are looked up by form__table equal to the table id. loadOffline, getTableObservable,
     * getTableStyle and getTransportStyle all use this filter.
     */
    private JsonObject getStyleFilter(int tableId) {
        JsonObject filter = new JsonObject();
        filter.addProperty("form__table", tableId);
        return filter;
    }

    public io.reactivex.Observable<JsonObject> getTransportStyle() {
        return apiService.getTableStyleJson(getStyleFilter(transportTableId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ObjectFeatures> getNormalObjectFeatures(int tableId, String id) {
        return apiService.getObjectFeatures(tableId, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the full object card as one stream of mixed items: parsed info, related tables,
     * object states for polygon tables, and chart tables for signed-in users on the settlements or
     * district table. merge interleaves the items as they finish, so subscribers tell them apart
     * by type. replay().refCount() shares one upstream among subscribers and replays earlier items
     * to late ones. No scheduler is set here.
     */
    public io.reactivex.Observable<Object> getObjectFeatures(int tableId, String id) {
        return apiService.getObjectFeatures(tableId, id)
                .flatMap(new Function<ObjectFeatures, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(ObjectFeatures objectFeatures) throws Exception {
                        List<io.reactivex.Observable> observables = new ArrayList<>();
                        observables.add(parseInfo(objectFeatures, false));
                        observables.add(getRelatedTables(tableId, id));
                        if (objectFeatures.getTable().getSpatialType().equals("MultiPolygon") ||
                                objectFeatures.getTable().getSpatialType().equals("Polygon")) {
                            observables.add(apiService.getObjectStates(tableId, id));
                        }
                        if (PrefsUtil.isAuthorized(preferences) && (tableId == settlementsTableId || tableId == districtTableId)) {
                            observables.add(getChartsTables());
                        }
                        return io.reactivex.Observable.merge((List) observables);
                    }
                }).replay().refCount();
    }

    /**
     * Loads the info only, without pictures. Any error is printed and turned into an empty
     * completion, so subscribers never get onError.
     */
    public io.reactivex.Observable<Object> getObjectInfoFeatures(int tableId, String id) {
        return apiService.getObjectFeatures(tableId, id)
                .flatMap(new Function<ObjectFeatures, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(ObjectFeatures objectFeatures) throws Exception {
                        return parseInfo(objectFeatures, true);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        return io.reactivex.Observable.empty();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Decodes the layer's first photo and keeps a centered 40x40 crop as its marker image; the
     * same layer object is returned.
     */
    public io.reactivex.Observable<LayerFromServer> getUserLayerImage(final LayerFromServer layer) {
        return apiService.getObjectImage(layer.getProperties().getPhoto().get(0).getLink()).observeOn(Schedulers.computation()).map(new Function<ResponseBody, LayerFromServer>() {
            @Override
            public LayerFromServer apply(ResponseBody responseBody) throws Exception {

                Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 40, 40);
                layer.setPhotoForMarker(bitmap);
                return layer;
            }
        });
    }

    /**
     * Builds the InfoData for a card. Unless skipImages is set, it also downloads every picture
     * URL found in the fields into the shared currentCardPictures list. The list is cleared first,
     * so a new card never shows the previous card's pictures.
     */
    public io.reactivex.Observable parseInfo(final ObjectFeatures objectFeatures, boolean skipImages) {
        final InfoData infoData = new InfoData();
        infoData.list = Util.getFeatureList(objectFeatures);
        infoData.setGeom(objectFeatures.getGeom());
        infoData.setTitle(objectFeatures.getTable().getLabel());
        if (objectFeatures.isAreaOfDuty() && objectFeatures.getTable().getHasSecure()) {
            infoData.setAreaOfDuty(true);
        }
        List<String> urlList = Util.getUrl(infoData.list);
        infoData.setUrls(urlList);
        if (!skipImages) {
            if (currentCardPictures != null) {
                currentCardPictures.clear();
            }
            if (urlList != null && !urlList.isEmpty()) {
                // flatMap requests the images in parallel, and buffer(urlList.size()) gathers all
                // bodies into one list. One InfoData is therefore emitted after every picture has
                // arrived, and the pictures follow arrival order, not URL order.
                return io.reactivex.Observable.fromIterable(urlList).flatMap(new Function<String, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(String s) throws Exception {
                        return apiService.getObjectImage(s);
                    }
                }).buffer(urlList.size()).map(new Function<List<ResponseBody>, InfoData>() {
                    @Override
                    public InfoData apply(List<ResponseBody> responseBodies) throws Exception {
                        if (currentCardPictures == null) {
                            currentCardPictures = new CopyOnWriteArrayList<>();
                        }
                        for (int i = 0; i < responseBodies.size(); i++) {
                            Bitmap bitmap = BitmapFactory.decodeStream(responseBodies.get(i).byteStream());
                            // Each picture is scaled to 640 px wide, keeping its aspect ratio;
                            // 1280x960 becomes 640x480.
                            int nh = (int) (bitmap.getHeight() * 640.0F / bitmap.getWidth());
                            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 640, nh, false);
                            currentCardPictures.add(scaled);
                        }
                        return infoData;
                    }
                }).onErrorReturn(new Function<Throwable, InfoData>() {
                    @Override
                    public InfoData apply(Throwable throwable) throws Exception {
                        currentCardPictures = new CopyOnWriteArrayList<>();
                        throwable.printStackTrace();
                        return infoData;
                    }
                });
            } else {
                // With no picture URLs, urls is set to null rather than to an empty list.
                infoData.setUrls(null);
                return io.reactivex.Observable.just(infoData);
            }
        } else {
            return io.reactivex.Observable.just(infoData);
        }
    }

    /**
     * The results object maps each relation to its table and the names of the linking fields; an
     * entry missing either one is skipped. The object id is passed to each RelatedTable.
     */
    private io.reactivex.Observable getRelatedTables(final int tableId, final String id) {
        return apiService.getObjectRelations(tableId, id).observeOn(Schedulers.computation()).map(new Function<JsonObject, List<RelatedTable>>() {
            @Override
            public List<RelatedTable> apply(JsonObject jsonObject) throws Exception {
                List<RelatedTable> related = new ArrayList<>();
                JsonObject results = jsonObject.get("results").getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entries = results.entrySet();
                for (Map.Entry<String, JsonElement> entry : entries) {
                    Gson gson = new Gson();
                    // Parsed with List.class, so Gson builds its own list of the JSON values; a
                    // string array yields strings.
                    List<String> fields = gson.fromJson(entry.getValue().getAsJsonObject().getAsJsonArray("fields"), List.class);
                    Table tb = gson.fromJson(entry.getValue().getAsJsonObject().getAsJsonObject("table"), Table.class);
                    if (tb != null && fields != null) {
                        related.add(new RelatedTable(id, tb, fields));
                    }
                }
                return related;
            }
        });
    }

    /**
     * Attributes of one table. When the request fails, the copy stored on the device is used
     * instead.
     */
    public io.reactivex.Observable<List<Attribute>> getTableAttributes(TableSimpleModel tableSimpleModel) {
        int tableId = tableSimpleModel.getId();
        return apiService.getTableAttributes(tableId).map(new Function<AttributeWrapper, List<Attribute>>() {
            @Override
            public List<Attribute> apply(AttributeWrapper attributeWrapper) throws Exception {
                return attributeWrapper.getAttributes();
            }
        }).onErrorReturn(throwable -> dbUtil.getAttrs(tableId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<AttributeWrapper> getTableAttributes(int tableId) {
        return apiService.getTableAttributes(tableId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultWrapper<RoadDistricts>> getRoadDistricts(String region) {
        return apiService.getRoadDistrict(region).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<RoadsWrapper> getRoads(String where, String region) {
        return apiService.getRoads(where, region).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<KilometerWrapper> getKilometers(String where, String road, int region) {
        return apiService.getKilometers(where, road, region).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Keeps only attributes that have choices and are not named district. Each one becomes a
     * selectable field, and its choices are kept under its name in typs.
     */
    public io.reactivex.Observable<CartogramFields> getTableAttributesForCartogramm(TableSimpleModel tableSimpleModel) {
        return apiService.getTableAttributes(tableSimpleModel.getId()).observeOn(Schedulers.computation()).map(new Function<AttributeWrapper, CartogramFields>() {
            @Override
            public CartogramFields apply(AttributeWrapper attrs) throws Exception {
                CartogramFields fields = new CartogramFields();
                for (Attribute attr : attrs.getAttributes()) {
                    if (attr.getChoices().size() > 0 && !attr.getName().equals("district")) {
                        fields.fields.add(new ObjectFeature(attr.getName(), attr.getDescription()));
                        fields.typs.put(attr.getName(), attr.getChoices());
                    }
                }
                return fields;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ImageTableWrapper> getImageTable() {
        return apiService.getTablesImages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A count query (page 0, page size 50, count flag set). When it fails, the stored records are
     * counted with the same filter.
     */
    public io.reactivex.Observable<Integer> getTableFeaturesCount(TableSimpleModel table, String search) {
        JsonObject filter = layersManager.getFilter(application, table);
        int id = table.getId();
        return apiService.getTableFeatures(id, 0, filter, true, 50, search)
                .onErrorReturn(throwable -> dbUtil.getTableFeatures(id, filter, true, 0, 50))
                .map(table_features -> table_features.getCount())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ArrayWrapper<Transport>> getTransports() {
        return apiService.getTransports(transportTableId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns a stream of table records into previews built from the template attributes, sorted by
     * order as in getRelatedTableObjects. subscribeOn(io) applies to the upstream request,
     * observeOn(computation) runs the mapping, and results arrive on the main thread.
     */
    public io.reactivex.Observable<List<ObjectPreview>> mapObjectFeaturesToPreview(
            io.reactivex.Observable<TableFeatures> objectFeatures, List<Attribute> attributes
    ) {
        return objectFeatures
                .observeOn(Schedulers.computation())
                .map(tableFeatures -> {
                    List<Attribute> attrs = new ArrayList<>();
                    for (Attribute attr : attributes) {
                        if (attr.getTemplateField()) {
                            attrs.add(attr);
                        }
                    }

                    Collections.sort(attrs, (o1, o2) -> {
                        if (o1.getOrder() > o2.getOrder())
                            return 1;
                        else if (o1.getOrder() < o2.getOrder())
                            return -1;
                        else
                            return 0;
                    });

                    List<ObjectPreview> objectsPreview = new ArrayList<>();
                    for (TableFeatures.Result tableFeature : tableFeatures.getResults()) {
                        objectsPreview.add(new ObjectPreview(tableFeature, attrs));
                    }
                    return objectsPreview;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One page of 50 records. When the request fails, stored records are read with the same filter
     * and page.
     */
    public io.reactivex.Observable<List<ObjectPreview>> getTableFeatures(
            TableSimpleModel model,
            List<Attribute> attributes,
            int page,
            String search
    ) {
        JsonObject filter = layersManager.getFilter(application, model);
        int id = model.getId();
        return mapObjectFeaturesToPreview(
                apiService.getTableFeatures(id, page, filter, false, 50, search)
                        .onErrorReturn(throwable -> dbUtil.getTableFeatures(id, filter, false, page, 50)),
                attributes
        );
    }

    /**
     * searchFilter stays null when no search text is given.
     */
    public Single<NewsList> getNews(boolean inArchive, NewsFilter newsFilter, String search, int page, int pageSize) {
        JsonObject filter = Util.getJsonFilterForNews(newsFilter, inArchive);
        JsonObject searchFilter = search != null ? Util.getJsonSearchFilterForNews(search) : null;
        String ordering = Util.getOrderFromFilter(newsFilter);
        return apiService.getNews(filter, searchFilter, ordering, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<JsonObject> getNewsCount(boolean inArchive, NewsFilter filter, String searchTxt) {
        JsonObject newsFilter = Util.getJsonFilterForNews(filter, inArchive);
        JsonObject searchFilter = Util.getJsonSearchFilterForNews(searchTxt);
        return apiService.getNewsCount(newsFilter, searchFilter, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the cached list when it has been built before. Otherwise the server's list is
     * fetched and saved to preferences; on failure the saved list is used, and with none saved the
     * stream errors. Each resource becomes an osmdroid XYTileSource of 256 px PNG tiles, and the
     * list is sorted by title and stored for later calls.
     */
    public io.reactivex.Single<List<Tile>> getTileResources() {
        if (!tileSources.isEmpty()) {
            return Single.just(tileSources);
        }
        // Read once when the method is called; the zip and the fallback below both use this same
        // list.
        List<TileResource> tileServices = PrefsUtil.getTileServices(preferences);
        return Single.zip(apiService.getTileResources(), Single.just(tileServices), (n, c) -> {
            PrefsUtil.setTileServices(preferences, n);
            return n;
        }).onErrorReturn(throwable -> {
            if (tileServices.isEmpty()) {
                throw new IllegalStateException("No network connection and no offline tiles saved.");
            }
            return tileServices;
        }).toObservable().subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .flatMap(tileResources -> io.reactivex.Observable.fromIterable(tileResources))
                .filter(tileResource -> !tileResource.getName().contains("yandex"))
                .map(tileResource -> {
                    String[] urls;
                    char[] chars = tileResource.getSubdomains().toCharArray();
                    // A {s} placeholder is expanded once per subdomain character: subdomains "abc"
                    // and url "{s}.host/{z}/{x}/{y}" give three URLs using a, b and c. With no
                    // subdomains, or no placeholder, the single URL is used as it is.
                    if (chars.length == 0 || !tileResource.getUrl().contains("{s}")) {
                        urls = new String[]{tileResource.getUrl()};
                    } else {
                        urls = new String[chars.length];
                        for (int i = 0; i < chars.length; i++) {
                            urls[i] = tileResource.getUrl().replace("{s}", String.valueOf(chars[i]));
                        }
                    }
                    ITileSource tileSource = new XYTileSource(
                            tileResource.getName(),
                            tileResource.getMinZoom(),
                            tileResource.getMaxZoom(),
                            256,
                            ".png",
                            urls
                    ) {
                        @Override
                        public String getTileURLString(final long pMapTileIndex) {
                            String baseUrl = super.getTileURLString(pMapTileIndex);
                            try {
                                if (preferences.getBoolean(application.getString(R.string.tag_offline_tiles), false)) {
                                    return Constants.PROTOCOL_UXCAM_SCHEME + ":" + baseUrl;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return baseUrl;
                        }
                    };
                    return new Tile(tileResource.getId(), tileResource.getName(), tileResource.getDescription(), tileSource);
                })
                .toSortedList((t1, t2) -> t1.getTitle().compareTo(t2.getTitle()))
                .map(tiles -> {
                    setTileSources(tiles);
                    return tiles;
                });
    }

    public io.reactivex.Observable<TransformCoord> transformCoordinates(String from, String to, double lon, double lat, boolean toXY) {
        return apiService.transformCoord(from, to, lon, lat, toXY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ArrayWrapper<TableSimpleModel>> getTablesById(Integer[] ids) {
        JsonObject filter = Util.getJsonFilterForTables(ids);
        return apiService.getTables(filter, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Published top-level tables grouped by Util.sortToGroups, plus an extra group with id
     * Constants.ID_USER_LAYERS that holds one placeholder model with id -1. The offline fallback
     * groups the stored tables and has no such extra group.
     */
    public io.reactivex.Observable<HashMap<Group, ArrayList<TableSimpleModel>>> getTables() {
        JsonObject filter = new JsonObject();
        filter.addProperty("related", false);
        filter.addProperty("open_visible", true);
        return apiService.getTables(filter, null).map(Util::sortToGroups).map(groupArrayListHashMap -> {
            Group group = new Group();
            group.setDescription("Пользовательские слои");
            group.setIcon("user_layer");
            group.setId(Constants.ID_USER_LAYERS);
            group.setName("user_layers");
            ArrayList<TableSimpleModel> models = new ArrayList<>(Collections.singletonList(new TableSimpleModel(-1, "")));
            groupArrayListHashMap.put(group, models);
            return groupArrayListHashMap;
        }).onErrorReturn(throwable -> {
            ArrayWrapper<TableSimpleModel> tables = new ArrayWrapper<>();
            tables.setResults(dbUtil.getTables());
            return Util.sortToGroups(tables);
        }).observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<NewsList> getNewsById(String newsId) {
        JsonObject filter = new JsonObject();
        filter.addProperty("id", newsId);
        // Passes on only an answer with exactly one news item; otherwise the stream completes
        // without an item.
        return apiService.getNewsById(filter).filter(new Predicate<NewsList>() {
            @Override
            public boolean test(NewsList newsList) throws Exception {
                return newsList.getCount() == 1;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Event> getEventById(String eventId) {
        // The id is parsed at call time, so a non-numeric id throws here rather than inside the
        // stream.
        JsonObject filter = Util.getJsonFilterForEventDetail(Integer.parseInt(eventId));
        return apiService.getEventById(filter).subscribeOn(Schedulers.io()).flatMap(new Function<EventsWrapper, Single<Event>>() {
            @Override
            public Single<Event> apply(EventsWrapper eventsWrapper) throws Exception {
                if (eventsWrapper.getCount() == 1) {
                    return Single.just(eventsWrapper.getResults().get(0));
                } else {
                    return null;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResponseBody> getPhotoGeom() {
        return apiService.getPhotoGeom().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a bracketed list: ids 5 and 7 give "[5,7," and the trailing comma is replaced by ']'
     * to get "[5,7]".
     */
    public io.reactivex.Observable<ResponseBody> getAccuratePhotoGeom(List<Integer> photoIds) {
        String idsString = "[";
        for (Integer photoId : photoIds) {
            idsString += photoId + ",";
        }
        StringBuilder idsBuilder = new StringBuilder(idsString);
        idsBuilder.setCharAt(idsString.length() - 1, ']');

        return apiService.getAccuratePhotoGeom(idsBuilder.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Downloads every icon named in R.array.events. concatMap keeps request order, so index i in
     * eventsIcons matches position i in the array. buffer gathers all the bodies, and each is then
     * scaled with filtering to a 40 dp square.
     */
    private io.reactivex.Observable<List<ResponseBody>> doJobForCachingEventIcon() {
        List<String> icons = Arrays.asList(application.getResources().getStringArray(R.array.events));
        return io.reactivex.Observable.fromIterable((icons))
                .concatMap((Function<String, ObservableSource<ResponseBody>>) s -> apiService.getEventsIcon(s)).buffer(icons.size()).map(responseBodies -> {
                    for (int i = 0; i < responseBodies.size(); i++) {
                        Bitmap bm = BitmapFactory.decodeStream(responseBodies.get(i).byteStream());
                        int size = Util.convertDpToPx(application, 40);
                        Bitmap result = Bitmap.createScaledBitmap(bm, size, size, true);
                        resourceCache.eventsIcons.append(i, new BitmapDrawable(application.getResources(), result));
                    }
                    return responseBodies;
                });
    }

    public io.reactivex.Observable<List<ResponseBody>> cacheEventsIcon() {
        return doJobForCachingEventIcon().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * If the news icon cache is empty it is filled first, and only then is the geo data requested.
     * A failed icon download therefore fails the whole request.
     */
    public Single<ResponseBody> getAllNews() {
        Single<ResponseBody> request;
        if (resourceCache.newsIcons.size() == 0) {
            request = cacheNewsIcons().flatMap(aBoolean -> apiService.getNewsGeo());
        } else {
            request = apiService.getNewsGeo();
        }
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern as the event icons, for R.array.news into resourceCache.newsIcons. toList().map
     * turns the single buffered result into one true.
     */
    public Single<Boolean> cacheNewsIcons() {
        List<String> icons = Arrays.asList(resources.getStringArray(R.array.news));
        float scale = resources.getDisplayMetrics().density;
        return io.reactivex.Observable.fromIterable(icons)
                .concatMap(iconName -> apiService.getNewsIcon(iconName))
                .buffer(icons.size())
                .map(responseBodies -> {
                    for (int i = 0; i < responseBodies.size(); i++) {
                        Bitmap bm = BitmapFactory.decodeStream(responseBodies.get(i).byteStream());
                        int size = (int) scale * 40;
                        Bitmap result = Bitmap.createScaledBitmap(bm, size, size, true);
                        resourceCache.newsIcons.append(i, new BitmapDrawable(resources, result));
                    }
                    return true;
                }).toList().map(booleans -> true);
    }

    /**
     * Works like getAllNews: the event icons fill their cache before the geo request when the
     * cache is empty.
     */
    public Single<ResponseBody> getGeoRecordsOfEvents(boolean inArchive) {
        JsonObject filter = Util.getJsonFilterForEventRecords(inArchive);
        if (resourceCache.eventsIcons.size() == 0) {
            return doJobForCachingEventIcon().toList().flatMap(responseBodies -> apiService.getEventsGeo(filter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return apiService.getEventsGeo(filter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    public Single<ResponseBody> getPlacesOfEvent() {
        return apiService.getPlacesOfEvent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<EventsWrapper> getEvents(boolean inArchive, int page, int pageSize) {
        JsonObject filter = Util.getJsonFilterForEvents(inArchive);
        return apiService.getEvents(filter, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The statistics are turned into legend ranges by Util.calculateRanges, using the given
     * maximum, on a computation thread.
     */
    public io.reactivex.Observable<CartogramLegend> getCartogramStats(Map<String, String> features, int maxValue) {
        return apiService.getStatistic(features)
                .observeOn(Schedulers.computation())
                .map(new Function<StatDataWraper, CartogramLegend>() {
                    @Override
                    public CartogramLegend apply(StatDataWraper statDataWraper) throws Exception {
                        return Util.calculateRanges(statDataWraper, maxValue);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only point tables, with data passed as the request's second argument.
     */
    public io.reactivex.Observable<ArrayWrapper<TableSimpleModel>> getCartogramTables(String data) {
        JsonObject filter = new JsonObject();
        filter.addProperty("spatial_type", "Point");
        return apiService.getTables(filter, data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultWrapper<List<RelatedTablesTypeCartogram>>> getRelatedTypeCartogram() {

        return apiService.getRelatedTypeCartogram().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Always requests page 1 and passes a maximum of 0 to the range calculation.
     */
    public io.reactivex.Observable<CartogramLegend> getStatsDataForCartogram(String url, String filter, String level) {
        return apiService.getStatsDataForCartogram(url, 1, filter, level).subscribeOn(Schedulers.io()).map(new Function<StatDataWraper, CartogramLegend>() {
            @Override
            public CartogramLegend apply(StatDataWraper statDataWraper) throws Exception {
                return Util.calculateRanges(statDataWraper, 0);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ArrayWrapper<DefaultCartogramLegend>> getDefaultCartogramLegend() {
        return apiService.getDefaultCartogramLegend().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Geometry of table 1 inside the region polygon string resource. The last argument is false,
     * where loadOffline passes true.
     */
    public io.reactivex.Observable<JsonObject> getRegionsGeom() {
        return apiService.getTableGeometry(1, application.getString(R.string.rostov_region_wkt_polygon), null, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<JsonObject> getAuthLink() {
        return apiService.auth().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<JsonObject> getLogOutLink() {
        return apiService.logOut().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * When the answer carries a token, the token is stored and the user record looked up before
     * the same EsiaData is returned. Without a token, the data passes straight through.
     */
    public Single<EsiaData> saveEsiaData(String esiaId, String code) {
        return apiService.saveEsiaData(esiaId, code).flatMap(esiaData -> {
            if (esiaData.getToken() != null) {
                return saveToken(esiaData.getToken(), esiaData).map(aBoolean -> esiaData);
            } else {
                return Single.just(esiaData);
            }
        });
    }

    /**
     * The token is given to the interceptor before the user lookup is requested. Preferences are
     * written only after the user is found: the EsiaData with its token, and the user's own id.
     */
    private Single<Boolean> saveToken(String token, EsiaData esiaData) {
        setBearerToken(token);
        return getUserByEsiaId(esiaData.getUserId()).toSingle().doOnSuccess(user -> {
            esiaData.setToken(token);
            PrefsUtil.setEsiaData(preferences, esiaData);
            PrefsUtil.setGisRoUserId(preferences, user.getId());
        }).map(user -> true);
    }

    public io.reactivex.Observable<ResponseBody> logout(String token) {
        return esiaApi.logout(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * esiaData is sent as JSON. A returned token is handled as in saveEsiaData, and the agreement
     * response is passed on.
     */
    public Single<AgreementResponse> acceptAgreement(EsiaData esiaData) {
        String esiaJson = gson.toJson(esiaData);
        return apiService.acceptAgreement(esiaJson, true).flatMap(agreementResponse -> {
            if (agreementResponse.getToken() != null) {
                return saveToken(agreementResponse.getToken(), esiaData).map(aBoolean -> agreementResponse);
            } else {
                return Single.just(agreementResponse);
            }
        });
    }


    /**
     * Turns each inner map into a list of (key, value) pairs. The outer result is a HashMap, so
     * the order of its keys is not fixed.
     */
    public io.reactivex.Observable<Map<String, List<Pair<String, Integer>>>> getChartsStats(int id, String pk) {
        return apiService.getChartsStats(id, pk).map(new Function<Map<String, Map<String, Integer>>, Map<String, List<Pair<String, Integer>>>>() {

            @Override
            public Map<String, List<Pair<String, Integer>>> apply(Map<String, Map<String, Integer>> map) throws Exception {
                Map<String, List<Pair<String, Integer>>> result = new HashMap<>();
                for (Map.Entry<String, Map<String, Integer>> entry : map.entrySet()) {
                    List<Pair<String, Integer>> data = new ArrayList<>();
                    for (Map.Entry<String, Integer> e : entry.getValue().entrySet()) {
                        data.add(new Pair<>(e.getKey(), e.getValue()));
                    }
                    result.put(entry.getKey(), data);
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * For each table, keeps only chart attributes that have choices and are not named district,
     * and drops tables left with none. The received lists are edited in place through their
     * iterators.
     */
    public io.reactivex.Observable<List<TableChartsModel>> getChartsTables() {
        return apiService.getChartsTables().map(new Function<ArrayWrapper<TableChartsModel>, List<TableChartsModel>>() {
            @Override
            public List<TableChartsModel> apply(ArrayWrapper<TableChartsModel> tableChartsModels) throws Exception {
                List<TableChartsModel> result = tableChartsModels.getResults();
                Iterator<TableChartsModel> iterator = result.iterator();
                while (iterator.hasNext()) {
                    TableChartsModel model = iterator.next();
                    Iterator<ChartsAttribute> iterator1 = model.getAttributes().iterator();
                    while (iterator1.hasNext()) {
                        ChartsAttribute chartsAttribute = iterator1.next();
                        if (chartsAttribute.getChoicesCount() != 0 && !chartsAttribute.getName().equals("district"))
                            continue;
                        else
                            iterator1.remove();
                    }
                    if (model.getAttributes().size() == 0) {
                        iterator.remove();
                    }
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a WKT polygon string from the first ring of the first feature, or an empty string
     * when no feature is returned. Results are emitted on a computation thread, not on the main
     * thread.
     */
    public io.reactivex.Observable<String> getAreaOfDUty(String item) {
        JsonObject filter = new JsonObject();
        filter.addProperty("record", item);
        return apiService.getAreaOfDuty(filter).map(new Function<TypeAndResultsWrapper<AreaOfDuty>, String>() {
            @Override
            public String apply(TypeAndResultsWrapper<AreaOfDuty> areaOfDuty) throws Exception {
                if (!areaOfDuty.getFeatures().isEmpty()) {
                    List<List<List<Double>>> coords = areaOfDuty.getFeatures().get(0).getGeometry().getGeometryList();
                    String resultOfPolygon = "SRID=4326;POLYGON (";
                    resultOfPolygon += "(";
                    for (List<Double> doubles : coords.get(0)) {
                        resultOfPolygon += doubles.get(0) + " " + doubles.get(1) + ",";
                    }
                    resultOfPolygon.replace(resultOfPolygon.charAt(resultOfPolygon.length() - 2), ')');
                    resultOfPolygon += ")";
                    // Worked example: points (1,2) and (3,4) give "SRID=4326;POLYGON ((1.0 2.0,3.0
                    // 4.0,)" at this point. Cutting the last two characters drops ",)", and "))"
                    // then closes it as "SRID=4326;POLYGON ((1.0 2.0,3.0 4.0))".
                    resultOfPolygon = resultOfPolygon.substring(0, resultOfPolygon.length() - 2);
                    resultOfPolygon += "))";
                    return resultOfPolygon;
                }
                return "";
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
    }

    /**
     * Tables flagged as statistic tables, grouped by Util.sortToGroups.
     */
    public io.reactivex.Observable<HashMap<Group, ArrayList<TableSimpleModel>>> getStatisticGroups() {
        JsonObject filter = new JsonObject();
        filter.addProperty("statistictable", true);
        return apiService
                .getTables(filter, null)
                .observeOn(Schedulers.newThread())
                .map(new Function<ArrayWrapper<TableSimpleModel>, HashMap<Group, ArrayList<TableSimpleModel>>>() {
                    @Override
                    public HashMap<Group, ArrayList<TableSimpleModel>> apply(ArrayWrapper<TableSimpleModel> tables) throws Exception {
                        return Util.sortToGroups(tables);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<List<StatData>> getStatistic(Map<String, String> data) {
        return apiService
                .getStatistic(data)
                .map(new Function<StatDataWraper, List<StatData>>() {
                    @Override
                    public List<StatData> apply(StatDataWraper statDatas) throws Exception {
                        List<StatData> statDataList = new ArrayList<>();
                        // Drops values whose integer part is 0, so 0.4 goes as well as 0. The
                        // remaining entries are sorted by name, ignoring case.
                        for (StatData statData : statDatas.getStatDatas()) {
                            if (statData.getValue().intValue() != 0) {
                                statDataList.add(statData);
                            }
                        }
                        Collections.sort(statDataList, new Comparator<StatData>() {
                            @Override
                            public int compare(StatData o1, StatData o2) {
                                return o1.getName().compareToIgnoreCase(o2.getName());
                            }
                        });
                        return statDataList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Inverts the server's field-to-types lists into a type-to-field map:
     * {"field":"f","types":["a","b"]} gives a->f and b->f. A type listed under two fields keeps
     * the later field.
     */
    public Single<Map<String, String>> getStatisticType(int tableId) {
        return apiService.getStatisticType(tableId).observeOn(AndroidSchedulers.mainThread()).map(new Function<JsonObject, Map<String, String>>() {
            @Override
            public Map<String, String> apply(JsonObject jsonObject) throws Exception {
                Map<String, String> result = new HashMap<>();
                JsonArray data = jsonObject.get("data").getAsJsonArray();
                for (JsonElement statType : data) {
                    JsonObject value = statType.getAsJsonObject();
                    String field = value.get("field").getAsString();
                    JsonArray types = value.get("types").getAsJsonArray();
                    for (JsonElement type : types) {
                        result.put(type.getAsString(), field);
                    }
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Records page by page, 50 per page, parsed against the given attributes.
     */
    public Single<List<Record>> getStatisticRecords(Map<String, String> data, List<Attribute> attributeList, String query, int page) {
        return apiService.getStatisticRecords(data, query, page, 50)
                .map(new Function<JsonObject, List<Record>>() {
                    @Override
                    public List<Record> apply(JsonObject jsonObject) throws Exception {
                        return Util.parseJsonToRecordList(jsonObject, attributeList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<Record>> getAllStatisticRecords(Map<String, String> data, List<Attribute> attributeList) {
        return apiService.getAllStatisticRecords(data)
                .map(new Function<JsonObject, List<Record>>() {
                    @Override
                    public List<Record> apply(JsonObject jsonObject) throws Exception {
                        return Util.parseJsonToRecordList(jsonObject, attributeList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Integer> getStatisticRecordsCount(Map<String, String> data, String query) {
        return apiService.getStatisticRecordsCount(data, query)
                .map(new Function<JsonObject, Integer>() {
                    @Override
                    public Integer apply(JsonObject jsonObject) throws Exception {
                        return jsonObject.get("count").getAsInt();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<String> getStatisticGeoJson(Map<String, String> data) {
        return apiService.getStatisticGeoJson(data)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject jsonObject) throws Exception {
                        return jsonObject.toString();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the id the server assigns to the new layer.
     */
    public Single<Integer> createUserLayer(UserLayer userLayer) {
        return apiService.createUserLayer(userLayer).map(new Function<JsonObject, Integer>() {
            @Override
            public Integer apply(JsonObject jsonObject) throws Exception {
                return jsonObject.get("id").getAsInt();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads each photo fully into memory and builds one multipart form per photo, holding the
     * layer id, a file_id of 0 and the bytes under "input44[]". All forms are built before any
     * upload starts, so an unreadable photo fails the stream before anything is sent. The uploads
     * then run in parallel, and responses arrive in completion order.
     */
    public io.reactivex.Observable<ResponseBody> uploadPhotos(int userLayerId, List<UploadPhoto> photos, String fileName) {
        return io.reactivex.Observable.fromCallable(new Callable<List<RequestBody>>() {
            @Override
            public List<RequestBody> call() throws Exception {
                List<RequestBody> parts = new ArrayList<>();
                for (UploadPhoto photo : photos) {
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("id", String.valueOf(userLayerId));
                    builder.addFormDataPart("file_id", String.valueOf(0));
                    InputStream inputStream;
                    byte[] bytes;
                    try {
                        inputStream = MyApp.getContext().getContentResolver().openInputStream(photo.getUri());
                        bytes = Okio.buffer(Okio.source(inputStream)).readByteArray();
                        inputStream.close();
                    } catch (FileNotFoundException e) {
                        throw e;
                    } catch (IOException e) {
                        throw e;
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
                    builder.addFormDataPart(
                            "input44[]", Util.getFileNameFromUri(photo.getUri(), fileName), body);
                    parts.add(builder.build());
                }
                return parts;
            }
        }).flatMap(new Function<List<RequestBody>, ObservableSource<RequestBody>>() {
            @Override
            public ObservableSource<RequestBody> apply(List<RequestBody> requestBodies) throws Exception {
                return io.reactivex.Observable.fromIterable(requestBodies);
            }
        }).flatMap(new Function<RequestBody, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(RequestBody requestBody) throws Exception {
                return apiService.uploadPhotos(requestBody);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The point is sent as [lon,lat]. The response pairs the result with table styles keyed by
     * table id. Each style is cached and its icons are built during mapping, which blocks on the
     * Glide downloads.
     */
    public Single<WhatsHere> loadWhatsHereInfo(GeoPoint gp, int bufferZoneDistance) {
        String geom = "[" + gp.getLongitude() + "," + gp.getLatitude() + "]";
        return apiService.loadWhatsHereInfo(geom, bufferZoneDistance).map(response -> {
            if (response.second != null) {
                for (int i = 0; i < response.second.size(); i++) {
                    ArrayWrapper<VectorLayer> styles = response.second.valueAt(i);
                    int index = response.second.keyAt(i);
                    resourceCache.tableStyles.append(index, styles);
                    addTableBitmap(index, styles);
                }
            }
            return response.first;
        });
    }

    /**
     * The point is sent as [lat,lon]. Each result's attribute strings are joined with newlines and
     * the last newline is cut. That label maps to the pair (table_id, object id), and two results
     * with the same label keep the later one.
     */
    public Single<HashMap<String, Pair<Integer, String>>> getAreaOfDuty(double lon, double lat) {
        String geom = "[" + lat + "," + lon + "]";
        return apiService.getAreaOfDuty(geom).map(new Function<JsonObject, HashMap<String, Pair<Integer, String>>>() {
            @Override
            public HashMap<String, Pair<Integer, String>> apply(JsonObject jsonObject) throws Exception {
                HashMap<String, Pair<Integer, String>> result = new HashMap<>();
                JsonArray array = jsonObject.get("results").getAsJsonArray();
                for (JsonElement element : array) {
                    JsonObject item = element.getAsJsonObject();

                    String id = item.get("id").getAsString();
                    JsonArray attributes = item.get("attributes").getAsJsonArray();
                    StringBuilder data = new StringBuilder();
                    for (JsonElement attribute : attributes) {
                        String value = attribute.getAsJsonPrimitive().getAsString();
                        value = value.concat("\n");
                        data.append(value);
                    }
                    String name = data.toString();
                    name = removeLastChar(name);
                    int figureId = item.get("table_id").getAsInt();
                    result.put(name, new Pair<>(figureId, id));
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Drops the final character; getAreaOfDuty uses this for the trailing newline.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    /**
     * Builds a WKT-like string for each feature: the geometry type in upper case, followed by its
     * rings written by Util.jsonArrayToWKT. Features are appended one after another into the same
     * builder.
     */
    public Single<String> getObjectGeometryById(int tableId, String featureId) {
        JsonObject filter = new JsonObject();
        filter.addProperty("id", featureId);
        return apiService.getGeometryByTableId(tableId, filter.toString()).observeOn(Schedulers.computation()).map(new Function<JsonObject, String>() {
            @Override
            public String apply(JsonObject jsonObject) throws Exception {
                JsonArray features = jsonObject.getAsJsonArray("features");
                StringBuilder sb = new StringBuilder();
                for (JsonElement feature : features) {
                    JsonObject geomObj = feature.getAsJsonObject().getAsJsonObject("geometry");
                    String geomType = geomObj.get("type").getAsString().toUpperCase();
                    sb.append(geomType).append(" ");
                    JsonArray coordinates = geomObj.getAsJsonArray("coordinates");
                    switch (geomType) {
                        // A polygon writes its outer ring and, when there are more rings, only the
                        // second one.
                        case "POLYGON":
                            JsonArray geomCoords = coordinates.get(0).getAsJsonArray();
                            sb.append("(");
                            if (!geomCoords.isJsonNull()) {
                                sb.append(Util.jsonArrayToWKT(geomCoords));
                            }
                            if (coordinates.size() != 1) {
                                geomCoords = coordinates.get(1).getAsJsonArray();
                                sb.append(",").append(Util.jsonArrayToWKT(geomCoords.getAsJsonArray()));
                            }
                            sb.append(")");
                            break;
                        case "MULTIPOLYGON":
                            sb.append("(");
                            for (JsonElement coordinate : coordinates) {
                                JsonArray polygon = coordinate.getAsJsonArray();
                                for (JsonElement geom : polygon) {
                                    JsonArray geometry = geom.getAsJsonArray();
                                    // A separator goes before every ring except the first, which
                                    // follows "(" directly. Two single-ring polygons give
                                    // "MULTIPOLYGON ((r1), (r2))".
                                    if (sb.toString().lastIndexOf("(") != sb.toString().length() - 1) {
                                        sb.append(", ");
                                    }
                                    sb.append("(").append(Util.jsonArrayToWKT(geometry)).append(")");
                                }
                            }
                            sb.append(")");
                            break;
                    }
                }
                return sb.toString();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pairs each record with a label made of its non-null values for the given attributes, one
     * value per line. Pages hold 50 records.
     */
    public Single<List<Pair<String, TableFeatures.Result>>> getTableFeaturesByGeometry(int tableId, int page, List<Attribute> filteringValues, String geometry, String geometrySystem) {
        JsonObject filter = new JsonObject();
        filter.addProperty("geom__intersects", geometry);
        return apiService.getTableFeaturesByGeometry(tableId, geometry, geometrySystem, page, 50)
                .map(new Function<TableFeatures, List<Pair<String, TableFeatures.Result>>>() {
                    @Override
                    public List<Pair<String, TableFeatures.Result>> apply(TableFeatures features) throws Exception {
                        List<Pair<String, TableFeatures.Result>> data = new ArrayList<>();
                        Collections.reverse(filteringValues);
                        for (TableFeatures.Result result : features.getResults()) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (Attribute attr : filteringValues) {
                                JsonElement el = result.getFields().get(attr.getName());
                                if (!el.isJsonNull()) {
                                    if (!stringBuilder.toString().isEmpty()) {
                                        stringBuilder.append("\n");
                                    }
                                    stringBuilder.append(el
                                            .getAsString());
                                }
                            }
                            data.add(new Pair<>(stringBuilder.toString(), result));
                        }
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Number of records intersecting the geometry; the filter is sent as a JSON string.
     */
    public Single<Integer> getTableFeaturesByGeometryCount(int tableId, String geometry, String geometrySystem) {
        JsonObject filter = new JsonObject();
        filter.addProperty("geom__intersects", geometry);
        return apiService.getTableFeaturesByGeometryCount(tableId, filter.toString(), geometrySystem).flatMap(new Function<TableFeatures, SingleSource<Integer>>() {
            @Override
            public SingleSource<Integer> apply(TableFeatures features) throws Exception {
                return Single.just(features.getCount());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the GeoJSON text of the features intersecting the polygon, with each feature's id
     * copied into its properties. It also returns the first feature's geometry type, which stays
     * empty when there are no features.
     */
    public Single<Pair<String, String>> getTableGeometryByPolygon(int tableId, String polygon) {
        JsonObject filter = new JsonObject();
        filter.addProperty("geom__intersects", polygon);
        return apiService.getGeometryByTableId(tableId, filter.toString()).map(new Function<JsonObject, Pair<String, String>>() {
            @Override
            public Pair<String, String> apply(JsonObject jsonObject) throws Exception {
                JsonArray features = jsonObject.getAsJsonArray("features");
                for (JsonElement jsonElement : features) {
                    JsonObject feature = jsonElement.getAsJsonObject();
                    String id = feature.get("id").getAsString();
                    feature.getAsJsonObject("properties").addProperty("id", id);
                }
                String tableGeometryType = "";
                if (features.size() != 0)
                    tableGeometryType = features.get(0).getAsJsonObject().get("geometry").getAsJsonObject().get("type").getAsString();
                return new Pair<>(jsonObject.toString(), tableGeometryType);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Tables stored on the device.
     */
    public List<TableSimpleModel> getOfflineTables() {
        return dbUtil.getTables();
    }

    public GeoPoint getLocationPoint() {
        return locationPoint;
    }

    public void setLocationPoint(GeoPoint locationPoint) {
        this.locationPoint = locationPoint;
    }

    public Single<List<NewsFilter.Group>> getNewsGroups() {
        return apiService.getNewsGroups().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //User settings states
    public Single<UserSettings> getUserSettings(Long userId) {
        // Requests the general and per-user settings together. zip waits for both, attaches the
        // general settings to the user settings, and fails if either request fails.
        return Single.zip(apiService.getGeneralUserSettings(), apiService.getUserSettings(userId).subscribeOn(Schedulers.io()),
                new BiFunction<GeneralSettings, UserSettings, UserSettings>() {
                    @Override
                    public UserSettings apply(GeneralSettings generalSettings, UserSettings userSettings) throws Exception {
                        userSettings.setGeneralSettings(generalSettings);
                        return userSettings;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Single<ResponseBody> saveUserSettings(UserSettings userSettings) {
        // The request body is built from the settings and the stored GIS user id.
        RequestBody body = Util.getParamsForSaveUserSettings(userSettings, PrefsUtil.getGisRoUserId(preferences));
        return apiService.saveUserSettings(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Marks events as shown, adds them to the legend and sends inArchive under ACTUAL.
     */
    public void addEventsOnMap(boolean inArchive) {
        layersManager.eventsOnMap = true;
        layersManager.addToLegend(MapToolsFragment.FolderType.EVENTS);
        Map<EventsAction.Parameter, Object> data = new HashMap<>();
        data.put(EventsAction.Parameter.ACTUAL, inArchive);
        setChanged();
        notifyObservers(new EventsAction(EventsAction.Type.SHOW_EVENTS, data));
    }

    public void addPlacesOnMap() {
        layersManager.addToLegend(MapToolsFragment.FolderType.EVENT_PLACES);
        setChanged();
        notifyObservers(new EventsAction(EventsAction.Type.SHOW_PLACES, null));
    }

    public void addEventMarker(Event event) {
        layersManager.eventsOnMap = true;
        Map<EventsAction.Parameter, Object> data = new HashMap<>();
        data.put(EventsAction.Parameter.EVENT, event);
        setChanged();
        notifyObservers(new EventsAction(EventsAction.Type.SHOW_EVENT, data));
    }

    public void callShowEventDetails(String id) {
        Map<EventsAction.Parameter, Object> data = new HashMap<>();
        data.put(EventsAction.Parameter.EVENT_ID, id);
        setChanged();
        notifyObservers(new EventsAction(EventsAction.Type.SHOW_EVENT_DETAILS, data));
    }

    public void setInfoWindowForPlaceMarker(Marker placeMarker) {
        Map<EventsAction.Parameter, Object> data = new HashMap<>();
        data.put(EventsAction.Parameter.PLACE_MARKER, placeMarker);
        setChanged();
        notifyObservers(new EventsAction(EventsAction.Type.SET_PLACE_INFO_WINDOW, data));
    }

    /**
     * Built once from ic_building at 40 dp, then reused from resourceCache on later calls.
     */
    public Drawable getIconForPlaceMaker() {
        if (resourceCache.eventPlaceIcon != null) {
            return resourceCache.eventPlaceIcon;
        }
        final Resources r = application.getResources();
        Bitmap bm = BitmapFactory.decodeResource(r, R.drawable.ic_building);
        int size = Util.convertDpToPx(application, 40);
        resourceCache.eventPlaceIcon = Util.resizeDrawable(r, bm, size, size);
        return resourceCache.eventPlaceIcon;
    }

    public void callShowPlaceInfo(Marker placeMarker) {
        Map<EventsAction.Parameter, Object> data = new HashMap<>();
        data.put(EventsAction.Parameter.PLACE_MARKER, placeMarker);
        setChanged();
        notifyObservers(new EventsAction(EventsAction.Type.SHOW_PLACE_INFO, data));
    }

    public void addUserLayerOnMap(LayerFromServer layerFromServer) {
        Map<UserLayersListAction.Parameter, Object> data = new HashMap<>();
        data.put(UserLayersListAction.Parameter.LAYER, layerFromServer);
        setChanged();
        notifyObservers(new UserLayersListAction(UserLayersListAction.Type.SHOW_LAYER_ON_MAP, data));
    }

    public void removeUserLayerFromMap(LayerFromServer layerFromServer) {
        Map<UserLayersListAction.Parameter, Object> data = new HashMap<>();
        data.put(UserLayersListAction.Parameter.LAYER, layerFromServer);
        setChanged();
        notifyObservers(new UserLayersListAction(UserLayersListAction.Type.REMOVE_LAYER_FROM_MAP, data));
    }

    public void showFragment(Fragment fragment) {
        // A null fragment sends nothing.
        if (fragment == null) return;
        Map<UtilMapActions.Parameter, Object> data = new HashMap<>();
        data.put(UtilMapActions.Parameter.FRAGMENT, fragment);
        setChanged();
        notifyObservers(new UtilMapActions(UtilMapActions.Type.SHOW_FRAGMENT, data));
    }

    private void notifyMapExtentChanged(BoundingBox boundingBox) {
        // Extent changes reach observers only while changeExtentByTable is true.
        if (!changeExtentByTable) return;
        Map<UtilMapActions.Parameter, Object> data = new HashMap<>();
        data.put(UtilMapActions.Parameter.BOUNDING_BOX, boundingBox);
        setChanged();
        notifyObservers(new UtilMapActions(UtilMapActions.Type.EXTENT_CHANGED, data));
    }

    /**
     * After sign-in, loads the user's settings and copies the change-extent flag into
     * changeExtentByTable. An error is only printed and leaves the flag as it was; the observer
     * disposes itself either way.
     */
    public void onUserAuth() {
        getUserSettings(PrefsUtil.getGisRoUserId(preferences))
                .subscribe(new DisposableSingleObserver<UserSettings>() {
                    @Override
                    public void onSuccess(UserSettings userSettings) {
                        changeExtentByTable = userSettings.getSettings().getChangeExtent();
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dispose();
                    }
                });
    }

    public void resetBearerToken() {
        bearerTokenInterceptor.resetToken();
    }

    public void setBearerToken(String token) {
        bearerTokenInterceptor.setToken(token);
    }

    /**
     * Looks up the GIS user by ESIA id, sent as the username filter, and takes the first match.
     */
    public Maybe<User> getUserByEsiaId(long esiaId) {
        JsonObject filter = new JsonObject();
        filter.addProperty("username", esiaId);
        String filterString = filter.toString();
        return apiService.getUsersByFilter(filterString).toMaybe().map(userArrayWrapper -> {
            if (userArrayWrapper.getCount() == 0) {
                return null;
            }
            return userArrayWrapper.getResults().get(0);
        });
    }

}
