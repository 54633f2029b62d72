/*
 * Extends the osmdroid map view: the constructor fixes the zoom range, the scroll limits and the
 * tile cache folder, then builds a fixed stack of named folder overlays whose insertion order sets
 * drawing order. Tile sources are swapped through setTiles, and a cadastral layer is toggled
 * inside tilesFolder. The nested Util class turns GeoJSON into folder overlays and splits each
 * MultiPolygon into Polygon features. Some of its builders run on the RxJava computation scheduler
 * and deliver results on the main thread. Table layers are kept in tablesOverlay under their table
 * id as name, so later loads merge into the existing layer and removeTable finds them by that id.
 * init with a fragment must run before removeTable or tap handling, because both reach the map
 * through mapToolsFragment.
 */
package com.obtadex.datumgroup.gis_ro_new.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering.DrawableGeoPoint;
import com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering.FastPointCluster;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.manager.ResourceManager;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.BufferZoneFolderOverlay;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.EventsContainer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.NewsContainer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.PlacesOfEventClusterer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.RouteFolderOverlay;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.StareObjectFolderOverlay;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.TablesClusterer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.ToolsFolderOverlay;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.UserLayersClusterer;
import com.obtadex.datumgroup.gis_ro_new.map.styler.CartogramStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.EventsStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.NewsStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.PhotoStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.PlacesStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.TableStyler;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.SphericalMercator;
import com.obtadex.datumgroup.gis_ro_new.util.YandexUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.kml.KmlDocument;
import org.osmdroid.bonuspack.kml.KmlFeature;
import org.osmdroid.bonuspack.kml.KmlFolder;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.DelayedMapListener;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.util.RectL;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayWithIW;
import org.osmdroid.views.overlay.TilesOverlay;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

/**
 * Map view holding every app layer as a public folder overlay field. Other code adds and removes
 * items in these folders directly, so they stay the same objects from construction on.
 */
public class MyMapView extends MapView {
    public FolderOverlay transportsOverlay;
    public UserLayersClusterer userLayersFolder;
    public PlacesOfEventClusterer placesClusterer;
    public EventsContainer eventsContainer;
    public NewsContainer newsContainer;

    /**
     * FolderOverlay for background tiles
     */
    public FolderOverlay tilesFolder;
    /**
     * Replaced wholesale by init and initTilesList, which store the caller's array itself, so
     * later changes to that array show up here.
     */
    public SparseArray<ITileSource> tiles = new SparseArray<ITileSource>();
    public FolderOverlay locationFolder;
    public FolderOverlay cadastrFolder;
    public StareObjectFolderOverlay stareFolder;
    public FolderOverlay cartogramFolder;
    public FolderOverlay saveCartogramFolder;
    public FolderOverlay tableStatisticOverlay;
    public BufferZoneFolderOverlay bufferZoneFolder;
    /**
     * Built lazily by the first addCadastrTile and then reused, so adding and removing the
     * cadastral layer toggles one TilesOverlay instance with one tile provider.
     */
    private TilesOverlay cadastrAreas;
    public ToolsFolderOverlay measurementFolder;
    public RouteFolderOverlay routeFolder;
    /**
     * Null until init(MapToolsFragment, ...) runs. removeTable dereferences it without a check, so
     * that init call is a precondition for removing tables.
     */
    public MapToolsFragment mapToolsFragment;
    public FolderOverlay busStopsOverlay;
    public FolderOverlay tablesOverlay;
    public FolderOverlay roadTransportOverlay;
    public FolderOverlay whatsHereOverlay;
    public FastPointCluster fastPhotoCluster;
    public FolderOverlay whTablesOverlay;
    public Marker transformMarker;
    public FolderOverlay statisticOverlay;
    public FolderOverlay yandexFolder;

    /**
     * These limits are applied in the constructor. The cadastral tile source below declares the
     * same 6 to 18 range.
     */
    public static final int MIN_ZOOM_LEVEL = 6;
    public static final int MAX_ZOOM_LEVEL = 18;

    /**
     * Map settings are applied before initOverlays, so the overlay stack is created on an already
     * configured view.
     */
    public MyMapView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setBuiltInZoomControls(false);
        setTilesScaledToDpi(true);
        setMultiTouchControls(true);
        setMaxZoomLevel((double) MAX_ZOOM_LEVEL);
        setMinZoomLevel((double) MIN_ZOOM_LEVEL);
        // Scrolling is bounded by the home extent from Constants, enlarged by a scale factor of
        // 1.2 so the user can pan a little past it.
        setScrollableAreaLimitDouble(Constants.getHomeExtent().increaseByScale(1.2f));
        // Tile cache goes under the app cache directory, for example <cacheDir>/osmDroid, which
        // the system may clear.
        File cachePath = new File(context.getCacheDir() + File.separator + "osmDroid");
        Configuration.getInstance().setOsmdroidBasePath(cachePath);

        initOverlays();
    }

    /**
     * The fresh SparseArray is immediately replaced by initTilesList, so the field ends up holding
     * the caller's array.
     */
    public void init(final MapToolsFragment mapToolsFragment, SparseArray<ITileSource> tiles) {
        this.tiles = new SparseArray<ITileSource>();
        initTilesList(tiles);
        this.mapToolsFragment = mapToolsFragment;
        if (mapToolsFragment != null) {
            // addTapListener skips the insert when index 0 already holds a TapOverlay, so repeated
            // init calls do not stack tap handlers. The map listener, by contrast, is added on
            // every call.
            addTapListener(mapToolsFragment);
            // osmdroid's DelayedMapListener forwards scroll and zoom events to the fragment only
            // after 300 ms without further movement, so rapid panning yields one callback.
            addMapListener(new DelayedMapListener(mapToolsFragment, 300));
        }
    }

    public void init(SparseArray<ITileSource> tiles) {
        this.tiles = new SparseArray<ITileSource>();
        initTilesList(tiles);
    }

    /**
     * Clears every item in tilesFolder, including the cadastral overlay if it was added, and
     * flushes the shared tile cache before applying the new sources. A source named "RO" gets its
     * own provider and is stacked inside tilesFolder. Any other source becomes the base map. If
     * several non-"RO" sources are passed, each one replaces the previous, so the last one wins.
     * The method does nothing while tilesFolder is null, though the constructor always creates it.
     */
    public void setTiles(ITileSource... newTileSources) {
        if (tilesFolder != null) {
            if (tilesFolder.getItems() != null)
                tilesFolder.getItems().clear();
            getTileProvider().clearTileCache();
            final Context ctx = getContext();

            for (ITileSource tileSource : newTileSources) {
                // name() is compared directly, so a source returning a null name throws a
                // NullPointerException here.
                if (tileSource.name().equals("RO")) {
                    MapTileProviderBasic provider = new MapTileProviderBasic(ctx, tileSource);
                    tilesFolder.add(new TilesOverlay(provider, ctx));
                } else {
                    // A new base TilesOverlay on the view's own provider replaces the one
                    // installed by initOverlays, and setTileSource then points that provider at
                    // the chosen source.
                    getOverlayManager().setTilesOverlay(new TilesOverlay(getTileProvider(), ctx));
                    setTileSource(tileSource);
                }
            }
        }
    }

    /**
     * Each call appends cadastrAreas to tilesFolder, so a caller should pair every add with a
     * removeCadastrTile. List removal takes out only one occurrence.
     */
    public void addCadastrTile() {
        if (cadastrAreas == null) {
            // Tile source limited to zooms 6 to 18 with 256-pixel PNG tiles. It has three mirror
            // base URLs, and osmdroid's getBaseUrl picks one of them per request.
            OnlineTileSourceBase OsmBing = new OnlineTileSourceBase("TILES_TOPGRAPHIC", 6, 18, 256, ".png", new String[]{
                    "http://a.pkk5.rosreestr.ru/arcgis/rest/services/Cadastre/Cadastre/MapServer/export/?layers=show:0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24&dpi=8&format=png32&transparent=true&bboxSR=3857&imageSR=3857&f=image&size=256,256",
                    "http://b.pkk5.rosreestr.ru/arcgis/rest/services/Cadastre/Cadastre/MapServer/export/?layers=show:0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24&dpi=8&format=png32&transparent=true&bboxSR=3857&imageSR=3857&f=image&size=256,256",
                    "http://c.pkk5.rosreestr.ru/arcgis/rest/services/Cadastre/Cadastre/MapServer/export/?layers=show:0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24&dpi=8&format=png32&transparent=true&bboxSR=3857&imageSR=3857&f=image&size=256,256"
            }, "© OpenStreetMap contributors") {
                // The server takes a bounding box in spherical Mercator metres (bboxSR=3857 in the
                // URL) rather than tile x/y/z, so each tile index is converted into the box it
                // covers.
                @Override
                public String getTileURLString(long pMapTileIndex) {
                    final int x = MapTileIndex.getX(pMapTileIndex);
                    final int y = MapTileIndex.getY(pMapTileIndex);
                    final int z = MapTileIndex.getZoom(pMapTileIndex);
                    // Tile row y gives the top edge and row y + 1 the bottom edge; likewise column
                    // x gives the left edge and x + 1 the right. For tile x = 3 the box runs from
                    // column 3's west edge to column 4's.
                    double lat1 = YandexUtil.tile2lat(y, z);
                    double lat2 = YandexUtil.tile2lat((y + 1), z);
                    double long1 = YandexUtil.tile2lon(x, z);
                    double long2 = YandexUtil.tile2lon((x + 1), z);
                    // lt holds the projected top edge. lat1 is reused for the projected bottom
                    // edge, and long1 and long2 are overwritten with projected x values.
                    double lt = SphericalMercator.lat2y(lat1);
                    lat1 = SphericalMercator.lat2y(lat2);
                    long1 = SphericalMercator.lon2x(long1);
                    long2 = SphericalMercator.lon2x(long2);
                    // The base URL already carries a query string, hence the leading "&". The box
                    // is written as left, top, right, bottom.
                    return getBaseUrl() + "&bbox=" + long1 + "," + lt + "," + long2 + "," + lat1;
                }
            };
            OnlineTileSourceBase tileSourceBase = OsmBing;
            MapTileProviderBasic provider = new MapTileProviderBasic(getContext(), tileSourceBase);
            cadastrAreas = new TilesOverlay(provider, getContext());
        }
        // tilesFolder is never null here because initOverlays creates it in the constructor.
        tilesFolder.add(cadastrAreas);
    }

    /**
     * No-op when the cadastral layer was never added or was already cleared by setTiles.
     */
    public void removeCadastrTile() {
        if (tilesFolder.getItems().contains(cadastrAreas)) {
            tilesFolder.getItems().remove(cadastrAreas);
        }
    }

    private void initOverlays() {
        // The base tiles overlay is replaced with a subclass whose drawTiles simply delegates,
        // giving one place to change tile drawing.
        getOverlayManager().setTilesOverlay(new TilesOverlay(getTileProvider(), getContext()) {
            @Override
            public void drawTiles(Canvas c, Projection projection, double zoomLevel, RectL tileRect) {
                super.drawTiles(c, projection, zoomLevel, tileRect);
            }
        });
        // Each fixed folder is named "-1". Because it differs from "19", showAllLayers never
        // removes these folders, and each gets a description string alongside the name.
        tilesFolder = new FolderOverlay();
        tilesFolder.setName("-1");
        tilesFolder.setDescription("6");

        saveCartogramFolder = new FolderOverlay();
        saveCartogramFolder.setName("-1");
        saveCartogramFolder.setDescription("16");

        cartogramFolder = new FolderOverlay();
        cartogramFolder.setName("-1");
        cartogramFolder.setDescription("16");

        yandexFolder = new FolderOverlay();
        yandexFolder.setName("-1");
        yandexFolder.setDescription("18");

        tablesOverlay = new FolderOverlay();
        tablesOverlay.setName("-1");
        tablesOverlay.setDescription("14");

        statisticOverlay = new FolderOverlay();
        statisticOverlay.setName("-1");
        statisticOverlay.setDescription("14");

        tableStatisticOverlay = new FolderOverlay();
        tableStatisticOverlay.setName("-1");
        tableStatisticOverlay.setDescription("14");

        busStopsOverlay = new FolderOverlay();
        busStopsOverlay.setName("-1");
        busStopsOverlay.setDescription("14");

        transportsOverlay = new FolderOverlay();
        transportsOverlay.setName("-1");
        transportsOverlay.setDescription("14");

        userLayersFolder = new UserLayersClusterer(getContext());
        userLayersFolder.setName("-1");
        userLayersFolder.setDescription("14");


        placesClusterer = new PlacesOfEventClusterer(getContext());
        placesClusterer.setName("-1");
        placesClusterer.setDescription("14");

        roadTransportOverlay = new FolderOverlay();
        roadTransportOverlay.setName("-1");
        roadTransportOverlay.setDescription("14");


        whatsHereOverlay = new FolderOverlay();
        whatsHereOverlay.setName("-1");
        whatsHereOverlay.setDescription("14");

        whTablesOverlay = new FolderOverlay();
        whTablesOverlay.setName("-1");
        whTablesOverlay.setDescription("14");

        // The photo cluster gets no name or description, unlike the folders around it.
        fastPhotoCluster = new FastPointCluster(getContext());

        locationFolder = new FolderOverlay();
        locationFolder.setName("-1");
        locationFolder.setDescription("15");

        cadastrFolder = new FolderOverlay();
        cadastrFolder.setName("-1");
        cadastrFolder.setDescription("9");

        stareFolder = new StareObjectFolderOverlay();
        stareFolder.setName("-1");
        stareFolder.setDescription("14");

        measurementFolder = new ToolsFolderOverlay(this);
        measurementFolder.setName("-1");
        measurementFolder.setDescription("16");

        routeFolder = new RouteFolderOverlay(getContext());
        routeFolder.setName("-1");
        routeFolder.setDescription("16");

        bufferZoneFolder = new BufferZoneFolderOverlay(this);
        bufferZoneFolder.setName("-1");
        bufferZoneFolder.setDescription("7");

        // Insertion order is osmdroid's drawing order: tilesFolder is drawn first (bottom) and
        // yandexFolder last (top). Touch events are dispatched in reverse order, so later overlays
        // see taps first.
        getOverlays().add(tilesFolder);
        getOverlays().add(bufferZoneFolder);
        getOverlays().add(routeFolder);
        getOverlays().add(tablesOverlay);

        // Both containers receive this map view but are not added to the overlay list here.
        newsContainer = new NewsContainer(getContext(), this);
        eventsContainer = new EventsContainer(getContext(), this);

        getOverlays().add(saveCartogramFolder);
        getOverlays().add(cartogramFolder);
        getOverlays().add(cadastrFolder);
        getOverlays().add(measurementFolder);
        getOverlays().add(tableStatisticOverlay);
        getOverlays().add(statisticOverlay);
        getOverlays().add(whatsHereOverlay);
        getOverlays().add(busStopsOverlay);
        getOverlays().add(whTablesOverlay);
        getOverlays().add(fastPhotoCluster);
        getOverlays().add(stareFolder);
        getOverlays().add(locationFolder);
        getOverlays().add(roadTransportOverlay);
        getOverlays().add(transportsOverlay);
        getOverlays().add(userLayersFolder);
        getOverlays().add(placesClusterer);
        getOverlays().add(yandexFolder);
    }

    /**
     * Disables every overlay in the list, then adds the given folder with the marker name "19"
     * that showAllLayers looks for. The folder's previous name is overwritten, and its own enabled
     * flag is left as it was. With null, all listed overlays stay disabled and nothing is added.
     */
    public void showSingleLayer(FolderOverlay folderOverlay) {
        for (Overlay overlay : getOverlays()) {
            overlay.setEnabled(false);
        }
        if (folderOverlay != null) {
            folderOverlay.setName("19");
            getOverlays().add(folderOverlay);
            invalidate();
        }
    }

    /**
     * Re-enables every overlay and removes the folder marked "19" by showSingleLayer. If several
     * are marked, the last one in list order is taken. The removed folder's name is reset to "-1",
     * not to what it was before showSingleLayer.
     */
    public void showAllLayers() {
        FolderOverlay toShow = null;
        for (Overlay overlay : getOverlays()) {
            overlay.setEnabled(true);
            if (overlay instanceof FolderOverlay) {
                FolderOverlay folderOverlay = (FolderOverlay) overlay;
                if (folderOverlay.getName().equals("19")) {
                    toShow = folderOverlay;
                }
            }
        }
        if (toShow != null) {
            toShow.setName("-1");
            getOverlays().remove(toShow);
            invalidate();
        }
    }

    /**
     * Stores the reference as given; no copy is made.
     */
    public void initTilesList(SparseArray<ITileSource> newTileSources) {
        tiles = newTileSources;
    }

    /**
     * isInstance also matches subclasses of clazz, so passing a base class closes every window of
     * derived types too.
     */
    public void closeAllInfoWindows(Class clazz) {
        for (InfoWindow window : InfoWindow.getOpenedInfoWindowsOn(this)) {
            if (clazz.isInstance(window)) {
                window.close();
            }
        }
    }

    public boolean isAnyInfoWindowOpened() {
        return InfoWindow.getOpenedInfoWindowsOn(this).size() > 0;
    }

    /**
     * Precondition: the folder's name is a numeric table id, as createTableOverlay sets it.
     * Otherwise parseInt throws a NumberFormatException. The clusterer takes the same name, so a
     * later load of the same table merges into it and removeTable finds it by id. The
     * non-clustered path merges plain folders instead.
     */
    public void handleTable(ResourceManager resourceManager, FolderOverlay folderOverlay, boolean useClustering) {
        if (useClustering) {
            Bitmap bitmap = resourceManager.tableBitmap.get(Integer.parseInt(folderOverlay.getName()));
            TablesClusterer clusterer = new TablesClusterer(bitmap, getContext());
            clusterer.setName(folderOverlay.getName());
            clusterer.setDescription("11");
            clusterer.addAll(folderOverlay);
            // Util here is the nested MyMapView.Util, not the util package class used elsewhere in
            // this file.
            Util.handleTableCluster(clusterer, tablesOverlay);
        } else {
            Util.handleTableFolder(folderOverlay, tablesOverlay);
        }
        invalidate();
    }

    /**
     * Static helpers that build overlays from GeoJSON and merge table layers into a parent folder
     * by name.
     */
    public static class Util {

        /**
         * Builds a table layer from GeoJSON whose features carry a top-level "id". On any
         * exception it prints the trace and throws it to the caller wrapped in a RuntimeException.
         */
        public static FolderOverlay createTableOverlay(final MapToolsFragment mapToolsFragment, final TableSimpleModel table, String content, final float maxDistance) {
            final KmlDocument kmlDoc = new KmlDocument();

            final FolderOverlay folderOverlay = new FolderOverlay();

            try {
                final Gson gson = new GsonBuilder().create();
                JsonObject jsonObject = gson.fromJson(content, JsonObject.class);
                JsonArray jsonArray = jsonObject.getAsJsonArray("features");
                // jsonArray.size() is re-read each pass, so split parts appended below are visited
                // too. They are Polygons and are not split again. Example: one MultiPolygon with 3
                // parts becomes four features, the original followed by three Polygons.
                for (int index = 0; index < jsonArray.size(); index++) {
                    JsonObject feature = jsonArray.get(index).getAsJsonObject();
                    JsonObject geometry = feature.get("geometry").getAsJsonObject();
                    // A feature without a top-level "id" throws here, and the whole call fails as
                    // a RuntimeException.
                    String id = feature.get("id").getAsString();
                    String type = feature.get("type").getAsString();
                    if (geometry.get("type").getAsString().equals("MultiPolygon")) {
                        JsonArray coordinates = geometry.getAsJsonArray("coordinates");
                        JsonArray newArray = new JsonArray();
                        for (int p = 0; p < coordinates.size(); p++) {
                            JsonObject newFeature = new JsonObject();
                            newFeature.addProperty("id", id);
                            newFeature.addProperty("type", type);
                            JsonObject newGeometry = new JsonObject();
                            newGeometry.addProperty("type", "Polygon");
                            newGeometry.add("coordinates", coordinates.get(p));
                            newFeature.add("geometry", newGeometry);
                            // Each split part shares the original feature's properties object, so
                            // every part carries the same attributes.
                            newFeature.add("properties", feature.get("properties"));
                            newArray.add(newFeature);
                        }
                        jsonArray.addAll(newArray);
                    }
                }
                jsonObject.remove("features");
                jsonObject.add("features", jsonArray);
                kmlDoc.parseGeoJSON(jsonObject);
                // Unlike createOverlayFromGeoJson, this styler gets the table's real label and a
                // true flag.
                final KmlFeature.Styler styler = new TableStyler(mapToolsFragment, table.getId(), table.getLabel(), maxDistance, true);
                List<KmlFeature> items = kmlDoc.mKmlRoot.mItems;
                Overlay overlay;
                for (KmlFeature feature : items) {
                    // Each top-level feature is built separately with no default style, and
                    // features that produce no overlay are skipped.
                    overlay = feature.buildOverlay(mapToolsFragment.mapView, null, styler, kmlDoc);
                    if (overlay != null) {
                        folderOverlay.add(overlay);
                    }
                }

                // The styler is applied once more to the finished folder, with the document root
                // as its feature.
                styler.onFeature(folderOverlay, kmlDoc.mKmlRoot);
                // The table id as name is the key used by handleTableFolder, handleTable's bitmap
                // lookup and removeTable.
                folderOverlay.setName(String.valueOf(table.getId()));
                // The description follows the table's declared spatial type, not the parsed
                // features. Types other than these four leave it unset, and a null spatial type
                // makes the switch throw.
                switch (table.getSpatialType()) {
                    case "MultiPolygon":
                    case "Polygon": {
                        folderOverlay.setDescription("8");
                        break;
                    }
                    case "Point": {
                        folderOverlay.setDescription("12");
                        break;
                    }
                    case "LineString": {
                        folderOverlay.setDescription("10");
                        break;
                    }
                }

                // Used heap is total minus free memory. Above 100,000,000 bytes a garbage
                // collection is requested.
                final Runtime runtime = Runtime.getRuntime();
                if (runtime.totalMemory() - runtime.freeMemory() > 100000000) { // more than 100mb
                    System.gc();
                }

                return folderOverlay;

            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
                throw new RuntimeException(e);
            }
        }


        /**
         * Unlike createTableOverlay, this expects each feature's id inside "properties" and moves
         * it to the top level. It catches only OutOfMemoryError: in that case the partly filled,
         * possibly empty folder is returned, while other exceptions reach the caller.
         */
        private static FolderOverlay createOverlayFromGeoJson(MapToolsFragment mapToolsFragment, final int tableId, String content, final float maxDistance) {
            final KmlDocument kmlDoc = new KmlDocument();
            final FolderOverlay resultOverlay = new FolderOverlay();
            try {

                final Gson gson = new GsonBuilder().create();
                JsonObject jsonObject = gson.fromJson(content, JsonObject.class);
                JsonArray jsonArray = jsonObject.getAsJsonArray("features");
                String geomType = "";
                for (int index = 0; index < jsonArray.size(); index++) {
                    // Split parts appended below carry "id" in their properties, so when this loop
                    // reaches them it moves their id to the top level as well.
                    JsonObject featureProperties = jsonArray.get(index).getAsJsonObject().get("properties").getAsJsonObject();
                    String id = featureProperties.get("id").getAsString();
                    featureProperties.remove("id");
                    jsonArray.get(index).getAsJsonObject().addProperty("id", id);
                    JsonObject geometry = jsonArray.get(index).getAsJsonObject().get("geometry").getAsJsonObject();
                    String type = jsonArray.get(index).getAsJsonObject().get("type").getAsString();
                    // geomType is overwritten for every feature, so the description below follows
                    // the last feature in the array. Example: [Point, MultiPolygon with 2 parts]
                    // ends with an appended Polygon, giving "Polygon". An empty array leaves ""
                    // and no description.
                    geomType = geometry.get("type").getAsString();
                    if (geometry.get("type").getAsString().equals("MultiPolygon")) {
                        JsonArray coordinates = geometry.getAsJsonArray("coordinates");
                        JsonArray newArray = new JsonArray();
                        for (int p = 0; p < coordinates.size(); p++) {
                            JsonObject newFeature = new JsonObject();
                            JsonObject newFeatureProperties = new JsonObject();
                            newFeatureProperties.addProperty("id", id);
                            newFeature.add("properties", newFeatureProperties);
                            newFeature.addProperty("type", type);
                            JsonObject newGeometry = new JsonObject();
                            newGeometry.addProperty("type", "Polygon");
                            newGeometry.add("coordinates", coordinates.get(p));
                            newFeature.add("geometry", newGeometry);
                            newArray.add(newFeature);
                        }
                        jsonArray.addAll(newArray);
                    }
                }
                jsonObject.remove("features");
                jsonObject.add("features", jsonArray);
                kmlDoc.parseGeoJSON(jsonObject);
                // A fixed label and a false flag are passed here; createTableOverlay passes the
                // table's label and true.
                final KmlFeature.Styler styler = new TableStyler(mapToolsFragment, tableId, "Table name", maxDistance, false);
                List<KmlFeature> items = kmlDoc.mKmlRoot.mItems;
                Overlay overlay;
                for (KmlFeature feature : items) {
                    overlay = feature.buildOverlay(mapToolsFragment.mapView, null, styler, kmlDoc);
                    if (overlay != null) {
                        resultOverlay.add(overlay);
                    }
                }

                styler.onFeature(resultOverlay, kmlDoc.mKmlRoot);
                resultOverlay.setName(String.valueOf(tableId));
                switch (geomType) {
                    case "MultiPolygon":
                    case "Polygon": {
                        resultOverlay.setDescription("8");
                        break;
                    }
                    case "Point": {
                        resultOverlay.setDescription("12");
                        break;
                    }
                    case "LineString": {
                        resultOverlay.setDescription("10");
                        break;
                    }
                }
                final Runtime runtime = Runtime.getRuntime();
                if (runtime.totalMemory() - runtime.freeMemory() > 100000000) { // more than 100mb
                    System.gc();
                }
            } catch (OutOfMemoryError e) {
                System.gc();
            }
            return resultOverlay;
        }

        /**
         * Lazy: nothing runs until subscription. The overlay and its centre point are then
         * computed on the computation scheduler and delivered on the main thread.
         * createOverlayFromGeoJson never returns null, so the Single succeeds unless it throws.
         */
        public static Single<Pair<FolderOverlay, GeoPoint>> getOverlayComputation(final MapToolsFragment mapToolsFragment, final int tableId, final String content, final float maxDistance) {
            return Single.fromCallable(new Callable<Pair<FolderOverlay, GeoPoint>>() {
                @Override
                public Pair<FolderOverlay, GeoPoint> call() throws Exception {
                    FolderOverlay folderOverlay = createOverlayFromGeoJson(mapToolsFragment, tableId, content, maxDistance);
                    GeoPoint geoPoint = com.obtadex.datumgroup.gis_ro_new.util.Util.getCenterFromFolderOverlay(folderOverlay);
                    return new Pair<>(folderOverlay, geoPoint);
                }
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /**
         * createCustomOverlay returns null for empty content or for an enum value it does not
         * handle. RxJava's fromCallable turns a null result into an error, so subscribers get
         * onError instead of a success. Passing null ids keeps every feature.
         */
        public static Single<FolderOverlay> createCustomOverlayInThread(final MapToolsFragment mapToolsFragment, final MapToolsFragment.CustomOverlay layerType, final String layerContent) {
            return Single.fromCallable(new Callable<FolderOverlay>() {
                @Override
                public FolderOverlay call() throws Exception {
                    return createCustomOverlay(mapToolsFragment, layerType, layerContent, null);
                }
            })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /**
         * Builds one overlay per legend on the computation scheduler and emits each updated legend
         * on the main thread. An empty list just completes.
         */
        public static Observable<CartogramLegend> createCartogramOverlaysInThread(final MapToolsFragment mapToolsFragment, List<CartogramLegend> cts, final CartogramLegend defaultCart) {
            return Observable.fromIterable(cts)
                    .flatMap(new Function<CartogramLegend, ObservableSource<CartogramLegend>>() {
                        @Override
                        public ObservableSource<CartogramLegend> apply(CartogramLegend cartogramLegend) throws Exception {
                            FolderOverlay folderOverlay = createCartogramOverlay(mapToolsFragment, cartogramLegend);
                            // Reference comparison keeps defaultCart pointing at the rebuilt
                            // overlay of the legend it shared one with. If defaultCart.overlay and
                            // several legends' overlays are all null, each match reassigns it, so
                            // the last processed one wins.
                            if (cartogramLegend.overlay == defaultCart.overlay) {
                                defaultCart.overlay = folderOverlay;
                            }
                            cartogramLegend.overlay = folderOverlay;
                            return Observable.just(cartogramLegend);
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    ;
        }

        /**
         * Returns null for null or empty content. A non-null id list drops features whose id is
         * not in it before parsing. Every built folder is named "-1". Enum values without a case
         * fall through to the final return null.
         */
        public static FolderOverlay createCustomOverlay(final MapToolsFragment mapToolsFragment, final MapToolsFragment.CustomOverlay overlay, final String content,
                                                        final List<String> mTableObjectIds) {
            if (content != null && content.length() > 0) {
                final String newContent = rebuildGeoJson(content, mTableObjectIds);
                final KmlDocument kmlDoc = new KmlDocument();
                kmlDoc.parseGeoJSON(newContent);

                final KmlFolder root = kmlDoc.mKmlRoot;

                switch (overlay) {
                    case PICTURES:
                        PhotoStyler styler = new PhotoStyler(mapToolsFragment);
                        FolderOverlay folderOverlay = (FolderOverlay) root.buildOverlay(mapToolsFragment.mapView, null, styler, kmlDoc);
                        folderOverlay.setName("-1");
                        return folderOverlay;
                    case NEWS:
                        NewsStyler newsStyler = new NewsStyler(mapToolsFragment);
                        FolderOverlay newsFolder = (FolderOverlay) root.buildOverlay(mapToolsFragment.mapView, null, newsStyler, kmlDoc);
                        newsFolder.setName("-1");
                        return newsFolder;
                    case EVENTS:
                        final EventsStyler eventsStyler = new EventsStyler();
                        FolderOverlay folderOverlay1 = (FolderOverlay) root.buildOverlay(mapToolsFragment.mapView, null, eventsStyler, kmlDoc);
                        folderOverlay1.setName("-1");
                        return folderOverlay1;
                    case PLACES:
                        final PlacesStyler placesStyler = new PlacesStyler();
                        FolderOverlay folderOverlay2 = (FolderOverlay) root.buildOverlay(mapToolsFragment.mapView, null, placesStyler, kmlDoc);
                        folderOverlay2.setName("-1");
                        return folderOverlay2;
                    case CARTOGRAM:
                        // The cartogram styler gets no legend here, unlike createCartogramOverlay.
                        final CartogramStyler cartogramStyler = new CartogramStyler(mapToolsFragment, null);
                        FolderOverlay folderOverlay3 = (FolderOverlay) root.buildOverlay(mapToolsFragment.mapView, null, cartogramStyler, kmlDoc);
                        folderOverlay3.setName("-1");
                        return folderOverlay3;
                }
            }
            return null;
        }

        /**
         * The overlay that buildOverlay returns is discarded. Markers are gathered by the
         * PhotoStyler while features are built, and its result list is what the Single emits.
         * Empty content returns null, which RxJava reports as an error.
         */
        public static Single<List<DrawableGeoPoint>> createPicturesOverlay(final MapToolsFragment mapToolsFragment, final String content) {
            return Single.fromCallable(new Callable<List<DrawableGeoPoint>>() {
                @Override
                public List<DrawableGeoPoint> call() throws Exception {
                    if (content != null && content.length() > 0) {
                        final String newContent = rebuildGeoJson(content, null);
                        final KmlDocument kmlDoc = new KmlDocument();
                        kmlDoc.parseGeoJSON(content);

                        final KmlFolder root = kmlDoc.mKmlRoot;

                        PhotoStyler styler = new PhotoStyler(mapToolsFragment);
                        root.buildOverlay(mapToolsFragment.mapView, null, styler, kmlDoc);
                        return styler.getResult();
                    }
                    return null;
                }
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /**
         * Returns null when the legend has no GeoJSON, which leaves that legend's overlay null in
         * createCartogramOverlaysInThread.
         */
        private static FolderOverlay createCartogramOverlay(final MapToolsFragment mapToolsFragment, final CartogramLegend cartogramLegend) {
            if (cartogramLegend.geoJson != null && cartogramLegend.geoJson.length() > 0) {
                final String newContent = rebuildGeoJson(cartogramLegend.geoJson, null);
                final KmlDocument kmlDoc = new KmlDocument();
                kmlDoc.parseGeoJSON(newContent);

                final KmlFolder root = kmlDoc.mKmlRoot;

                CartogramStyler cartogramStyler = new CartogramStyler(mapToolsFragment, cartogramLegend);
                FolderOverlay cartogramFolder = (FolderOverlay) root.buildOverlay(mapToolsFragment.mapView, null, cartogramStyler, kmlDoc);
                cartogramFolder.setName("-1");
                return cartogramFolder;
            }
            return null;
        }

        /**
         * Splits MultiPolygon features into separate Polygon features
         *
         * @param content      - geoJson content
         * @param mTableObjectIds - active objects on a table, can be null; other features are dropped
         * @return transformed geoJson string
         */
        private static String rebuildGeoJson(String content, List<String> mTableObjectIds) {
            // Parsing is not caught, so malformed content throws to the caller.
            final JsonParser parser = new JsonParser();
            final JsonObject jsonObject = parser.parse(content).getAsJsonObject();
            final JsonArray jsonArray = jsonObject.getAsJsonArray("features");
            // Filtering branch: a feature whose top-level id is not listed, or whose geometry, id
            // or type cannot be read, is removed. Split Polygons keep the parent id, so they pass
            // the check when revisited.
            if (mTableObjectIds != null) { // active objects
                for (int index = 0; index < jsonArray.size(); index++) {
                    try {
                        JsonObject geometry = jsonArray.get(index).getAsJsonObject().get("geometry").getAsJsonObject();
                        String id = jsonArray.get(index).getAsJsonObject().get("id").getAsString();
                        if (mTableObjectIds.contains(id)) {
                            String type = jsonArray.get(index).getAsJsonObject().get("type").getAsString();
                            if (geometry.get("type").getAsString().equals("MultiPolygon")) {
                                JsonArray coordinates = geometry.getAsJsonArray("coordinates");
                                JsonArray newArray = new JsonArray();
                                for (int p = 0; p < coordinates.size(); p++) {
                                    JsonObject newFeature = new JsonObject();
                                    newFeature.addProperty("id", id);
                                    newFeature.addProperty("type", type);
                                    JsonObject newGeometry = new JsonObject();
                                    newGeometry.addProperty("type", "Polygon");
                                    newGeometry.add("coordinates", coordinates.get(p));
                                    newFeature.add("geometry", newGeometry);
                                    newArray.add(newFeature);
                                }
                                jsonArray.addAll(newArray);
                            }
                        } else {
                            // After a removal the next feature shifts into this slot, so index is
                            // stepped back to avoid skipping it. Example: ids ["2"] with features
                            // [1, 2, 3] gives [2].
                            jsonArray.remove(index);
                            index--;
                        }
                    } catch (Exception ex) {
                        jsonArray.remove(index);
                        index--;
                    }
                }
            } else {
                // Without an id list nothing is caught, so a feature lacking geometry, id or type
                // makes the whole call throw. Split parts carry no properties in either branch.
                for (int index = 0; index < jsonArray.size(); index++) {
                    JsonObject geometry = jsonArray.get(index).getAsJsonObject().get("geometry").getAsJsonObject();
                    String id = jsonArray.get(index).getAsJsonObject().get("id").getAsString();
                    String type = jsonArray.get(index).getAsJsonObject().get("type").getAsString();
                    if (geometry.get("type").getAsString().equals("MultiPolygon")) {
                        JsonArray coordinates = geometry.getAsJsonArray("coordinates");
                        JsonArray newArray = new JsonArray();
                        for (int p = 0; p < coordinates.size(); p++) {
                            JsonObject newFeature = new JsonObject();
                            newFeature.addProperty("id", id);
                            newFeature.addProperty("type", type);
                            JsonObject newGeometry = new JsonObject();
                            newGeometry.addProperty("type", "Polygon");
                            newGeometry.add("coordinates", coordinates.get(p));
                            newFeature.add("geometry", newGeometry);
                            newArray.add(newFeature);
                        }
                        jsonArray.addAll(newArray);
                    }
                }
            }
            jsonObject.remove("features");
            jsonObject.add("features", jsonArray);

            // Returned as text because the callers pass the string to parseGeoJSON.
            return jsonObject.toString();
        }

        /**
         * Looks up an existing folder in the parent with the same name, which for tables is the
         * table id. A new table is added and the parent's items are re-sorted by
         * Constants.OVERLAY_COMPARATOR. An existing one receives the new items through
         * updateFolder.
         */
        public static void handleTableFolder(FolderOverlay src, FolderOverlay folder) {
            FolderOverlay dst = getFolderFrom(src.getName(), folder.getItems());
            if (dst == null) {
                folder.add(src);
                Util.sortLayers(folder.getItems());
            } else updateFolder(src, dst);
        }


        /**
         * A repeat load of a clustered table adds its markers to the existing clusterer.
         * invalidate then makes the clusterer recompute its clusters.
         */
        private static void handleTableCluster(RadiusMarkerClusterer src, FolderOverlay folder) {
            RadiusMarkerClusterer dst = getClustererFrom(src.getName(), folder.getItems());
            if (dst == null) {
                folder.add(src);
                Util.sortLayers(folder.getItems());
            } else {
                dst.getItems().addAll(src.getItems());
                dst.invalidate();
            }
        }

        /**
         * Only for descriptions "8" and "10", which the builders above give to polygon and line
         * tables: source items whose snippet equals any existing item's snippet are dropped.
         * Example: existing snippets {a, b} and incoming {b, c} append only c. Other layers, such
         * as points with "12", are appended without this check.
         */
        private static void updateFolder(FolderOverlay src, FolderOverlay dst) {
            List<Overlay> toRemoveOverlay = new ArrayList<>();
            final String descr = dst.getDescription();
            if (descr.equals("8") || descr.equals("10")) {
                for (Overlay dstOverlay : dst.getItems()) {
                    for (Overlay srcOverlay : src.getItems()) {
                        OverlayWithIW dstOverlayWithIW = (OverlayWithIW) getOverlayAsOverlayWithIW(dstOverlay),
                                srcOverlayWithIW = (OverlayWithIW) getOverlayAsOverlayWithIW(srcOverlay);
                        if (dstOverlayWithIW.getSnippet().equals(srcOverlayWithIW.getSnippet())) {
                            toRemoveOverlay.add(srcOverlay);
                        }
                    }
                }
            }
            src.getItems().removeAll(toRemoveOverlay);
            dst.getItems().addAll(src.getItems());
        }

        /**
         * A nested FolderOverlay is represented by its first child, so an empty nested folder
         * throws an IndexOutOfBoundsException. Any other overlay type throws a ClassCastException.
         */
        private static OverlayWithIW getOverlayAsOverlayWithIW(Overlay overlay) {
            OverlayWithIW out;
            if (overlay instanceof OverlayWithIW) {
                out = (OverlayWithIW) overlay;
            } else if (overlay instanceof FolderOverlay) {
                FolderOverlay folder = (FolderOverlay) overlay;
                out = (OverlayWithIW) folder.getItems().get(0);
            } else
                throw new ClassCastException("Unexpected overlay type for overlay: " + overlay);
            return out;
        }


        /**
         * Returns the first FolderOverlay with this exact name, or null.
         */
        private static FolderOverlay getFolderFrom(String name, List<Overlay> overlayList) {
            for (Overlay overlay : overlayList) {
                if (overlay instanceof FolderOverlay) {
                    FolderOverlay folderOverlay = (FolderOverlay) overlay;
                    if (folderOverlay.getName().equals(name)) {
                        return folderOverlay;
                    }
                }
            }
            return null;
        }


        /**
         * Same lookup as getFolderFrom but restricted to clusterers, so a folder and a clusterer
         * sharing a table id never match each other.
         */
        private static RadiusMarkerClusterer getClustererFrom(String name, List<Overlay> overlayList) {
            for (Overlay overlay : overlayList) {
                if (overlay instanceof RadiusMarkerClusterer) {
                    RadiusMarkerClusterer clustererOverlay = (RadiusMarkerClusterer) overlay;
                    if (clustererOverlay.getName().equals(name)) {
                        return clustererOverlay;
                    }
                }
            }
            return null;
        }

        /**
         * Sorts a copy and writes it back, so the caller's list object, such as a folder's item
         * list, keeps its identity. Collections.sort is stable, so equal layers keep their
         * relative order.
         */
        public static void sortLayers(final List<Overlay> folder) {
            ArrayList<Overlay> newList = new ArrayList<>(folder);
            Collections.sort(newList, Constants.OVERLAY_COMPARATOR);
            folder.clear();
            folder.addAll(newList);
        }

        /**
         * Only the first result is examined, and an empty result list throws. True only for a
         * Point layer with clustering switched on.
         */
        public static boolean useClastering(ArrayWrapper<VectorLayer> table) {
            VectorLayer vectorLayer = table.getResults().get(0);
            return (vectorLayer.getGeomType().equals("Point") && vectorLayer.getUseClustering());
        }
    }


    /**
     * Removes the first folder in whTablesOverlay named with this id. The break right after
     * removal ends the for-each before it can hit a ConcurrentModificationException on the changed
     * list. Nothing is redrawn when no folder matches.
     */
    public void removeWhTable(int id) {
        FolderOverlay overlay;
        if (whTablesOverlay != null && whTablesOverlay.getItems() != null) {
            for (Overlay folder : whTablesOverlay.getItems()) {
                if (folder instanceof FolderOverlay) {
                    overlay = (FolderOverlay) folder;
                    if (overlay.getName().equals(String.valueOf(id))) {
                        whTablesOverlay.getItems().remove(overlay);
                        invalidate();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sends TableRemovedEvent and closes every info window on this map before the layer is
     * searched, whether or not a matching layer exists. A table may be held as a plain folder or a
     * clusterer, and both are matched by the id as name. The repository entry is removed only when
     * a cached model has this id. When the legend becomes empty, the buffer zone list is hidden.
     * Each branch breaks straight after removing from the list it is iterating.
     */
    public void removeTable(int tableId) {
        mapToolsFragment.bus.send(new Events.TableRemovedEvent());

        InfoWindow.closeAllInfoWindowsOn(this);
        FolderOverlay overlay;
        if (tablesOverlay != null && tablesOverlay.getItems() != null) {
            for (Overlay folder : tablesOverlay.getItems()) {
                if (folder instanceof FolderOverlay) {
                    overlay = (FolderOverlay) folder;
                    if (overlay.getName().equals(String.valueOf(tableId))) {
                        tablesOverlay.getItems().remove(overlay);
                        for (TableSimpleModel model : mapToolsFragment.repository.layersManager.cache.keySet())
                            if (model.getId() == tableId) {
                                mapToolsFragment.repository.layersManager.removeTable(tableId);
                                break;
                            }

                        if (mapToolsFragment.repository.layersManager.getLegend().size() == 0) {
                            if (mapToolsFragment.bufferZoneList != null) {
                                mapToolsFragment.bufferZoneList.setVisibility(View.GONE);
                            }
                        }
                        break;
                    }
                } else if (folder instanceof RadiusMarkerClusterer) {
                    RadiusMarkerClusterer clustererOverlay = (RadiusMarkerClusterer) folder;
                    if (clustererOverlay.getName().equals(String.valueOf(tableId))) {
                        tablesOverlay.getItems().remove(clustererOverlay);

                        for (TableSimpleModel model : mapToolsFragment.repository.layersManager.cache.keySet())
                            if (model.getId() == tableId) {
                                mapToolsFragment.repository.layersManager.removeTable(tableId);
                                break;
                            }
                        if (mapToolsFragment.repository.layersManager.getLegend().size() == 0) {
                            if (mapToolsFragment.bufferZoneList != null) {
                                mapToolsFragment.bufferZoneList.setVisibility(View.GONE);
                            }
                        }
                        break;
                    }
                }
            }
        }
        invalidate();
    }

    /**
     * The constructor has already filled the overlay list, so get(0) has an element. Index 0 is
     * drawn first and, with reverse dispatch, receives taps after every other overlay.
     */
    private void addTapListener(OnTapListener onTapListener) {
        if (getOverlays().get(0) instanceof TapOverlay) return;
        TapOverlay overlay = new TapOverlay(onTapListener);
        getOverlays().add(0, overlay);
    }

    /**
     * Inner, non-static class, so it reads the map's current tablesOverlay and fastPhotoCluster
     * when a tap arrives.
     */
    class TapOverlay extends Overlay {

        private OnTapListener onTapListener;

        public TapOverlay(final OnTapListener onTapListener) {
            this.onTapListener = onTapListener;
        }

        /**
         * Nothing is drawn; this overlay exists only to receive taps.
         */
        @Override
        public void draw(Canvas c, org.osmdroid.views.MapView mapView, boolean shadow) {

        }

        /**
         * Asks the table layer and the photo cluster directly whether they handled the tap, then
         * notifies the listener unless both did. Example: the table returns true and the photos
         * false, so the listener is still called. Returning false leaves the event unconsumed for
         * osmdroid's dispatch.
         */
        @Override
        public boolean onSingleTapConfirmed(final MotionEvent e, final MapView mapView) {
            if (onTapListener == null || mapView == null) return false;
            // The pixel position becomes a map coordinate through the current projection, so the
            // listener gets a point that matches the present zoom and scroll.
            final GeoPoint geoPoint = (GeoPoint) mapView.getProjection().fromPixels((int) e.getX(), (int) e.getY());
            boolean isTablePoiShowed = false;
            boolean isPhotoClusterPoiShowed = false;
            if (tablesOverlay != null)
                isTablePoiShowed = tablesOverlay.onSingleTapConfirmed(e, mapView);

            if (fastPhotoCluster != null)
                isPhotoClusterPoiShowed = fastPhotoCluster.onSingleTapConfirmed(e, mapView);

            if (!isTablePoiShowed || !isPhotoClusterPoiShowed)
                onTapListener.onMapTapped(geoPoint);

            return false;
        }
    }

    /**
     * Implemented by MapToolsFragment, which init passes to addTapListener as this listener.
     */
    public interface OnTapListener {
        void onMapTapped(GeoPoint point);
    }
}
