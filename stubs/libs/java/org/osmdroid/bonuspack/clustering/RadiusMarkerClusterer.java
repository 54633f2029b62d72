// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Overlay that groups its markers lying within mRadius pixels of each other (at the current zoom) into
 * StaticClusters (none from mMaxClusteringZoomLevel up). A cluster of one is drawn as its own marker, larger ones by buildClusterMarker.
 * Clusters are recomputed on draw when the zoom level changed or after invalidate().
 */
public class RadiusMarkerClusterer extends Overlay {
    protected final ArrayList<Marker> mItems = new ArrayList<>();
    protected ArrayList<StaticCluster> mClusters = new ArrayList<>();
    protected Bitmap mClusterIcon;
    protected Paint mTextPaint;
    protected float mAnchorU = 0.5f, mAnchorV = 0.5f, mTextAnchorU = 0.5f, mTextAnchorV = 0.5f;
    protected int mRadius = 100;
    protected int mMaxClusteringZoomLevel = 17;
    protected int mLastZoomLevel = -1;
    protected String mName, mDescription;

    public RadiusMarkerClusterer(Context ctx) {
        super();
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(15 * ctx.getResources().getDisplayMetrics().density);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
    }

    public void setName(String name) { mName = name; }
    public String getName() { return mName; }
    public void setDescription(String description) { mDescription = description; }
    public String getDescription() { return mDescription; }
    public void setIcon(Bitmap icon) { mClusterIcon = icon; }
    public void setRadius(int radius) { mRadius = radius; }
    public void setMaxClusteringZoomLevel(int zoom) { mMaxClusteringZoomLevel = zoom; }

    public void add(Marker marker) {
        mItems.add(marker);
    }

    /** The live list of markers; call invalidate() after changing it. */
    public ArrayList<Marker> getItems() {
        return mItems;
    }

    /** Forces clustering on the next draw. */
    public void invalidate() {
        mLastZoomLevel = -1;
    }

    /** Greedy grouping: each remaining marker starts a cluster and takes every other one within the radius. */
    public ArrayList<StaticCluster> clusterer(MapView mapView) {
        ArrayList<StaticCluster> clusters = new ArrayList<>();
        ArrayList<Marker> left = new ArrayList<>(mItems);
        boolean single = (int) mapView.getZoomLevelDouble() > mMaxClusteringZoomLevel;
        Projection pj = mapView.getProjection();
        while (!left.isEmpty()) {
            Marker first = left.remove(0);
            StaticCluster cluster = new StaticCluster(first.getPosition());
            cluster.add(first);
            if (!single) {
                Point p = pj.toPixels(first.getPosition(), null);
                for (Iterator<Marker> it = left.iterator(); it.hasNext(); ) {
                    Marker m = it.next();
                    Point q = pj.toPixels(m.getPosition(), null);
                    if ((long) (p.x - q.x) * (p.x - q.x) + (long) (p.y - q.y) * (p.y - q.y) <= (long) mRadius * mRadius) {
                        cluster.add(m);
                        it.remove();
                    }
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /** The marker of a multi-item cluster: mClusterIcon with the item count drawn by mTextPaint. */
    public Marker buildClusterMarker(StaticCluster cluster, MapView mapView) {
        Marker m = new Marker(mapView);
        m.setPosition(cluster.getPosition());
        m.setInfoWindow(null);
        m.setAnchor(mAnchorU, mAnchorV);
        Bitmap icon = mClusterIcon.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(icon);
        float y = mTextAnchorV * icon.getHeight() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(cluster.getSize()), mTextAnchorU * icon.getWidth(), y, mTextPaint);
        m.setIcon(new BitmapDrawable(mapView.getContext().getResources(), icon));
        return m;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) return;
        int zoom = (int) mapView.getZoomLevelDouble();
        if (zoom != mLastZoomLevel) {
            ArrayList<StaticCluster> clusters = clusterer(mapView);
            for (StaticCluster c : clusters)
                c.setMarker(c.getSize() == 1 ? c.getItem(0) : buildClusterMarker(c, mapView));
            mClusters = clusters;
            mLastZoomLevel = zoom;
        }
        for (StaticCluster c : mClusters) c.getMarker().draw(canvas, mapView, false);
    }

    /** Taps go to the drawn markers, topmost first. */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = mClusters.size() - 1; i >= 0; i--)
            if (mClusters.get(i).getMarker().onSingleTapConfirmed(event, mapView)) return true;
        return false;
    }
}
