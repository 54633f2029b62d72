/*
 * Draws DrawableGeoPoints on an osmdroid map as single markers or numbered clusters, and turns
 * taps on them into listener calls or zooming. Points are held in a ClusteringAlgorithm. When the
 * whole-number zoom changes, draw reclusters on a computation thread and, once the result reaches
 * the main thread, drops the grid so the next draw rebuilds it. computeGrid converts visible
 * clusters to pixels and keeps at most one per screen cell in gridIndex, which both draw and the
 * tap handler read. While the map is dragged or animating, draw keeps the old grid and shifts its
 * cached pixels using the projection captured when the grid was built.
 */
package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.util.Pair;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fastOverlay.FastOverlayStyler;
import com.obtadex.datumgroup.gis_ro_new.fastOverlay.OverlayUtils;
import com.obtadex.datumgroup.gis_ro_new.map.styler.PicturesStyler;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

/**
 * Custom Overlay for osmdroid map, which draws Points and Clusters of Points.
 */
public class FastPointCluster extends Overlay {

    public static final String TAG = "FastPointCluster";

    /**
     * Grid cell edge in pixels, taken from the styler once at construction; with a cluster image
     * it is half of the image's larger side.
     */
    private int cellSize;

    // logic
    private ClusteringAlgorithm<DrawableGeoPoint> algorithm;
    private Disposable disposable;
    private BoundingBox boundingBox;

    /**
     * Occupancy of each cell in the current layout, indexed [column][row]. Null means the grid
     * must be rebuilt on the next draw.
     */
    private boolean[][] gridBool;
    /**
     * Visible entries in layout order, each paired with the count from its cluster or item. A
     * count of 1 is drawn and tapped as a single point; any other count is treated as a cluster.
     */
    private List<Pair<DrawableGeoPoint, Integer>> gridIndex;
    private int gridWid;
    private int gridHei;
    /**
     * Raw result of the last clustering run, holding StaticCluster and QuadItem objects;
     * removeItems also edits it directly.
     */
    private Set clusters;

    // handle click
    private OnPointClickListener clickListener;

    // draw
    private FastOverlayStyler styler;
    private FastOverlayStyler defaultStyler;

    // move
    private boolean hasMoved = false;
    /**
     * Viewport captured when the grid was last computed, or at touch down or up; draw maps cached
     * pixels from this frame into the current one.
     */
    private Projection startProjection;
    private BoundingBox startBoundingBox;
    private int viewWid;
    private int viewHei;
    /**
     * Whole-number zoom that clusters were last requested for; setting it to -1 forces a new
     * clustering run on the next draw.
     */
    private int zoomLevel;

    public FastPointCluster(Context context) {
        algorithm = new ClusteringAlgorithm<>();
        // The algorithm is still empty here, so the bounds start as null.
        boundingBox = findBoundingBox();

        // With only a context, a circle drawable from resources becomes the cluster image of a
        // PicturesStyler.
        Bitmap bitmap = Util.drawableToBitmap(context.getResources().getDrawable(R.drawable.circle));
        styler = new PicturesStyler(bitmap);
        cellSize = styler.getCellSize();
    }

    public FastPointCluster(FastOverlayStyler styler) {
        algorithm = new ClusteringAlgorithm<>();
        boundingBox = findBoundingBox();
        this.styler = styler;
        cellSize = styler.getCellSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        // Returning false lets the map keep handling every gesture; this method only tracks
        // whether a drag is in progress.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startBoundingBox = mapView.getBoundingBox();
                startProjection = mapView.getProjection();
                break;
            case MotionEvent.ACTION_MOVE:
                hasMoved = true;
                break;
            // Clearing the flag and invalidating makes the next draw rebuild the grid from the
            // settled viewport.
            case MotionEvent.ACTION_UP:
                hasMoved = false;
                startBoundingBox = mapView.getBoundingBox();
                startProjection = mapView.getProjection();
                mapView.invalidate();
                break;
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        // A point counts as hit when the tap lies within the cluster image size plus 10 px of it,
        // checked on each axis separately.
        int marginW = styler.getClusterImage().getWidth() + 10; // add 10 px free space to touch zone
        int marginH = styler.getClusterImage().getHeight() + 10;

        // find closest placemarks
        Float minIDst = null;
        int index = -1;
        for (int i = 0; i < gridIndex.size(); ++i) {
            if (gridIndex.get(i) == null) {
                continue;
            }
            android.graphics.Point point = gridIndex.get(i).first.getPoint();
            if (Math.abs(event.getX() - point.x) > marginW || Math.abs(event.getY() - point.y) > marginH) {
                continue;
            }
            // Among hits, the smallest squared distance wins. Offsets (3, 4) and (6, 0) give 25
            // and 36, so the first is chosen.
            float dis = (event.getX() - point.x) * (event.getX() - point.x) + (event.getY() - point.y) * (event.getY() - point.y);
            if (minIDst == null || minIDst > dis) {
                minIDst = dis;
                index = i;
            }
        }
        if (minIDst == null) {
            return false; // user missed
        }

        mapView.invalidate();

        // A tapped cluster zooms in by one level, centred on the cluster. Only at the map's
        // maximum zoom, where zooming cannot split it further, are its members sent to the
        // listener as a list.
        if (gridIndex.get(index).second != 1) {
            if (mapView.getMaxZoomLevel() == mapView.getZoomLevelDouble()) {
                ArrayList<String> objectIds = new ArrayList<>();
                ArrayList<String> imageUrl = new ArrayList<>();
                int tableId = 0;
                for (Object obj : clusters) {
                    if (obj instanceof StaticCluster) {
                        StaticCluster staticCluster = (StaticCluster) obj;
                        // Matches by reference against the position object that computeGrid
                        // stored; the table id sent is that of the last member visited.
                        if (staticCluster.getPosition() == gridIndex.get(index).first) {
                            for (DrawableGeoPoint drawableGeoPoint : (Collection<DrawableGeoPoint>) staticCluster.getItems()) {
                                objectIds.add(drawableGeoPoint.getObjectId());
                                imageUrl.add(drawableGeoPoint.getImageUrl());
                                tableId = drawableGeoPoint.getTableId();
                            }
                        }
                    }
                }
                if (clickListener != null) {
                    clickListener.showImageList(tableId, objectIds, imageUrl);
                }
            } else {
                IGeoPoint geoPoint = gridIndex.get(index).first;
                mapView.getController().setZoom(mapView.getZoomLevelDouble() + 1);
                mapView.getController().setCenter(new GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude()));
            }
        } else {
            if (clickListener != null) {
                clickListener.onPointClick(gridIndex.get(index).first);
            }
        }
        return true;
    }

    private void updateGrid(MapView mapView) {
        viewWid = mapView.getWidth();
        viewHei = mapView.getHeight();

        // One extra column and row hold the partial cells at the right and bottom edges. Width
        // 1050 with cellSize 40 gives floor(26.25) + 1 = 27 columns, and x 1049 lands in column
        // 26.
        gridWid = (int) Math.floor((float) viewWid / cellSize) + 1;
        gridHei = (int) Math.floor((float) viewHei / cellSize) + 1;

        gridBool = new boolean[gridWid][gridHei];
    }

    private void computeGrid(MapView mapView) {
        BoundingBox boundingBox = mapView.getBoundingBox();
        startBoundingBox = boundingBox;
        startProjection = mapView.getProjection();

        // When the view size is unchanged, the arrays are kept and only cleared, so no new ones
        // are allocated each frame.
        if (gridBool == null || viewHei != mapView.getHeight() || viewWid != mapView.getWidth()) { // recalc variables, drop old
            updateGrid(mapView);
        } else { // optimisation - reinitialise old structure
            for (boolean[] booleans : gridBool) {
                Arrays.fill(booleans, false);
            }
        }

        android.graphics.Point point = new android.graphics.Point();

        gridIndex = new ArrayList<>();

        if (clusters != null) {
            // process clusters and single items, keeping at most one per grid cell
            for (Object obj : clusters) {
                DrawableGeoPoint geoPoint = null;
                int num = -1;

                if (obj instanceof StaticCluster) {
                    geoPoint = (DrawableGeoPoint) ((StaticCluster) obj).getPosition();
                    num = ((StaticCluster) obj).getSize();
                } else if (obj instanceof QuadItem) {
                    geoPoint = (DrawableGeoPoint) ((QuadItem<DrawableGeoPoint>) obj).getPosition();
                    num = ((QuadItem<DrawableGeoPoint>) obj).getSize();
                }
                // Points on or outside the box edges are skipped, so coordinateToPixels never
                // returns early and leaves the previous item's value in the shared point.
                if (geoPoint == null || geoPoint.getLatitude() <= boundingBox.getLatSouth() || geoPoint.getLatitude() >= boundingBox.getLatNorth() || geoPoint.getLongitude() <= boundingBox.getLonWest() || geoPoint.getLongitude() >= boundingBox.getLonEast()) {
                    continue;
                }

                OverlayUtils.coordinateToPixels(viewWid, viewHei, boundingBox, geoPoint, point);
                geoPoint.setPoint(point);

                // Pixel (85, 130) with cellSize 40 falls in column 2, row 3. The first entry to
                // reach a cell claims it and later ones in that cell are not drawn; since the
                // source is a hash set, which entry wins is not fixed.
                final int x = (int) Math.floor((float) point.x / cellSize);
                final int y = (int) Math.floor((float) point.y / cellSize);
                if (x >= gridWid || y >= gridHei || x < 0 || y < 0 || gridBool[x][y]) {
                    continue;
                }
                gridBool[x][y] = true;
                gridIndex.add(new Pair<>(geoPoint, num));
            }
        }
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }

        final Projection projection = mapView.getProjection();

        // The grid is rebuilt on every draw while the map is still, and kept frozen during drags
        // and animations so those frames only shift it.
        if (gridBool == null || (!hasMoved && !mapView.isAnimating())) {
            computeGrid(mapView);
        }

        int curZoom = (int) mapView.getZoomLevelDouble();
        // Reclustering runs only when the whole-number zoom changes or when add, addAll or clear
        // reset zoomLevel. zoomLevel is updated before the result arrives, so repeated draws don't
        // start duplicate runs.
        if (zoomLevel != curZoom) {
            zoomLevel = curZoom;

            Log.d(TAG, "zoom level: " + ((int) mapView.getZoomLevelDouble()));

            Single.fromCallable(new Callable<Set>() {
                @Override
                public Set call() throws Exception {
                    return algorithm.getClusters(mapView.getZoomLevelDouble());
                }
            })
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Disposing the previous subscription stops an older, slower run from
                            // overwriting a newer result.
                            Util.dispose(FastPointCluster.this.disposable);
                            FastPointCluster.this.disposable = disposable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(new Consumer<Set>() {
                        @Override
                        public void accept(Set set) throws Exception {
                            clusters = set;
                            // Nulling gridBool forces computeGrid on the invalidated draw, because
                            // the stored gridIndex still refers to the old clusters.
                            gridBool = null;
                            mapView.invalidate();
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .subscribe();

        }

        GeoPoint gpTopLeft = new GeoPoint(startBoundingBox.getLatNorth(), startBoundingBox.getLonWest());
        GeoPoint gpBottomRight = new GeoPoint(startBoundingBox.getLatSouth(), startBoundingBox.getLonEast());

        // get new pixels
        android.graphics.Point pTopLeft = projection.toPixels(gpTopLeft, null);
        android.graphics.Point pBottomRight = projection.toPixels(gpBottomRight, null);
        android.graphics.Point pStartBottomRight = startProjection.toPixels(gpBottomRight, null);

        // pDiff is how far the start box's bottom-right corner has moved on screen, and pTopLeft
        // is where its top-left corner is now; pDelta is the change in span between them.
        android.graphics.Point pDiff = new android.graphics.Point(pBottomRight.x - pStartBottomRight.x, pBottomRight.y - pStartBottomRight.y);
        android.graphics.Point pDelta = new android.graphics.Point(pDiff.x - pTopLeft.x, pDiff.y - pTopLeft.y);

        for (Pair<DrawableGeoPoint, Integer> p : gridIndex) {
            DrawableGeoPoint geoPoint = p.first;
            int num = p.second;

            // adjust point's position by translation delta
            android.graphics.Point point = geoPoint.getPoint();
            // Cached pixels are mapped linearly from the start frame to the current one: x 0 lands
            // at pTopLeft.x, and x equal to pStartBottomRight.x lands at pBottomRight.x. With the
            // start corner at 1000, top-left now at -100 and bottom-right at 1100, pDelta is 200,
            // so point 500 is drawn at 500 - 100 + 100 = 500. The products are computed in integer
            // arithmetic before becoming float.
            float x = point.x * pDelta.x / pStartBottomRight.x;
            float y = point.y * pDelta.y / pStartBottomRight.y;

            if (!mapView.getBoundingBox().contains(geoPoint)) {
                continue;
            }

            // Single points are drawn centred on their position and clusters from their top-left
            // corner, matching what the two styler methods expect.
            if (num == 1) {
                styler.drawPointAt(canvas, point.x + pTopLeft.x + x, point.y + pTopLeft.y + y, geoPoint);
            } else {
                styler.drawClusterAt(canvas, point.x + pTopLeft.x + x, point.y + pTopLeft.y + y, num);
            }
        }
    }

    /**
     * Calculate current BoundingBox from set of entities, added to cluster
     *
     * @return new BoundingBox
     */
    private BoundingBox findBoundingBox() {
        // Null Doubles mean no value yet, so the first item sets all four extremes; with no items
        // the method returns null.
        Double maxLon = null;
        Double minLon = null;
        Double maxLat = null;
        Double minLat = null;

        for (IGeoPoint geoPoint : algorithm.getItems()) {
            if (geoPoint == null) {
                continue;
            }
            if (maxLon == null || geoPoint.getLongitude() > maxLon)
                maxLon = geoPoint.getLongitude();
            if (minLon == null || geoPoint.getLongitude() < minLon)
                minLon = geoPoint.getLongitude();
            if (maxLat == null || geoPoint.getLatitude() > maxLat)
                maxLat = geoPoint.getLatitude();
            if (minLat == null || geoPoint.getLatitude() < minLat)
                minLat = geoPoint.getLatitude();
        }
        if (maxLon != null) {
            // BoundingBox takes north, east, south and west, in that order.
            return new BoundingBox(maxLat, maxLon, minLat, minLon);
        } else {
            return null;
        }
    }

    /**
     * The change shows on the next draw, which reclusters because zoomLevel no longer matches; the
     * bounds are rescanned over all items on each call.
     */
    public void add(DrawableGeoPoint point) {
        algorithm.addItem(point);
        boundingBox = findBoundingBox();
        zoomLevel = -1; // invalidate clastering algorithm
    }

    public void addAll(List<DrawableGeoPoint> geoPoints) {
        algorithm.addItems(geoPoints);
        boundingBox = findBoundingBox();
        zoomLevel = -1; // invalidate clastering algorithm
    }

    public void clear() {
        algorithm.clearItems();
        // invalidate clastering algorithm
        zoomLevel = -1;
    }

    /**
     * Removes every item whose table id is listed, both from the cached clusters, so the next
     * layout no longer shows it, and from the algorithm. The loop walks a snapshot of the
     * CopyOnWriteArrayList, so removing from the list inside the loop does not disturb iteration.
     */
    public void removeItems(List<Integer> tableIds) {
        for (QuadItem<DrawableGeoPoint> drawableGeoPointQuadItem : algorithm.getItemWarrning()) {
            if (tableIds.contains(drawableGeoPointQuadItem.getClusterItem().getTableId())) {

                Iterator iterator = clusters == null ? Collections.emptyIterator() : clusters.iterator();

                Log.i(TAG, "removeItems: firt " + (clusters == null ? 0 : clusters.size()));

                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if (!(obj instanceof StaticCluster)) {
                        // Single items are matched by reference to the same DrawableGeoPoint, and
                        // a cluster that loses its last member is dropped from the set.
                        if (obj instanceof QuadItem && ((QuadItem) obj).getClusterItem() == drawableGeoPointQuadItem.getClusterItem()) {
                            iterator.remove();
                        }
                        continue;
                    }
                    StaticCluster cluster = (StaticCluster) obj;
                    Log.i(TAG, "removeItems: " + cluster.getSize());
                    cluster.remove(drawableGeoPointQuadItem.getClusterItem());
                    if (cluster.getSize() == 0) {
                        iterator.remove();
                    }
                }

                algorithm.removeItem(drawableGeoPointQuadItem);
            }
        }
    }

    /**
     * @return bounding box of DrawablePoints in this ClusterOverlay.
     */
    @Override
    public BoundingBox getBounds() {
        // Null until points have been added.
        return boundingBox;
    }

    public void setOnPointClickListener(OnPointClickListener listener) {
        this.clickListener = listener;
    }

}
