/*
 * Groups table markers into radius-based clusters and draws each cluster as a composite icon: the
 * base cluster bitmap, the table-type bitmap to the right of center, and the white item count to
 * the left. Tapping a cluster zooms to the bounds of its items. At maximum zoom it instead asks
 * the repository to show a list fragment built from the items' snippets and the first item's id.
 * addAll feeds in the markers of a FolderOverlay.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterTablesListFragment;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.ArrayList;

import javax.inject.Inject;

import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.clustering.StaticCluster;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public class TablesClusterer extends RadiusMarkerClusterer {

	/**
	 * These are the fractions of the base icon's width and height at which the center of the type
	 * bitmap is drawn.
	 */
	private static final float clusterTypeAnchorU = .65f;
	private static final float clusterTypeAnchorV = .5f;
	private Bitmap clusterType;

	@Inject
	GisRoDataRepository repository;

	public TablesClusterer(Bitmap clusterType, Context ctx) {
		super(ctx);
		MyApp.getNetComponent().inject(this);
		// Clustering stops above zoom 18, so markers are shown individually beyond that level.
		setMaxClusteringZoomLevel(18);
		setRadius(Util.getClusterRadius(ctx));
		this.clusterType = clusterType;
		// Placing the count at a quarter of the width keeps it clear of the type bitmap, which is
		// centered at 0.65.
		mTextAnchorU = 0.25f;
		final float density = ctx.getResources().getDisplayMetrics().density;
		mTextPaint.setColor(Color.WHITE);
		// The text size is 10 dp converted to pixels with the screen density.
		mTextPaint.setTextSize(10 * density);
		mTextPaint.setFakeBoldText(true);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setAntiAlias(true);
		Drawable d = ctx.getResources().getDrawable(R.drawable.ic_marker_cluster);
		setIcon(Util.drawableToBitmap(d));
	}

	final Marker getBaseClusterMarker(final StaticCluster cluster, MapView mapView) {
		final Marker marker = new Marker(mapView);
		marker.setPosition(cluster.getPosition());
		marker.setInfoWindow(null); //unset default bubble

		marker.setAnchor(mAnchorU, mAnchorV);
		// A fresh bitmap is made for each cluster so the shared base icon is never drawn over.
		Bitmap finalIcon = Bitmap.createBitmap(mClusterIcon.getWidth(), mClusterIcon.getHeight(), mClusterIcon.getConfig());
		Canvas iconCanvas = new Canvas(finalIcon);

		iconCanvas.drawBitmap(mClusterIcon, 0, 0, null);

		// The type image is a square of height/1.8; for example, a 90 px tall icon gives 50 px.
		int size = (int) (iconCanvas.getHeight() / 1.8f);

		// The scaled result is stored back into clusterType, so later clusters scale the
		// already-scaled bitmap to the same size.
		clusterType = Bitmap.createScaledBitmap(clusterType, size, size, false);

		// With a 90×90 icon and a 50 px type image, the type image is drawn at x = 58.5 - 25 =
		// 33.5 and y = 45 - 25 = 20.
		iconCanvas.drawBitmap(clusterType, mClusterIcon.getWidth() * clusterTypeAnchorU - clusterType.getWidth() / 2f, mClusterIcon.getHeight() * clusterTypeAnchorV - clusterType.getHeight() / 2f, null);

		String text = String.valueOf(cluster.getSize());
		// ascent is negative, so the sum is negative, and subtracting half of it moves the
		// baseline down to center the text vertically on the anchor.
		int offsetY = (int) (mTextPaint.descent() + mTextPaint.ascent());
		iconCanvas.drawText(text, mTextAnchorU * mClusterIcon.getWidth(), mTextAnchorV * mClusterIcon.getHeight() - offsetY / 2, mTextPaint);

		marker.setIcon(new BitmapDrawable(mapView.getContext().getResources(), finalIcon));
		return marker;
	}

	@Override
	public Marker buildClusterMarker(final StaticCluster cluster, final MapView mapView) {
		Marker m = getBaseClusterMarker(cluster, mapView);
		m.setOnMarkerClickListener((marker, mv) -> {

			// At maximum zoom a cluster cannot split any further, so the list of its items is
			// shown instead of zooming.
			if (mv.getMaxZoomLevel() == mv.getZoomLevelDouble()) {
				onIndivisibleClusterClick(cluster);
			} else {
				BoundingBox zoomToBB = getBoundingBoxOfCluster(cluster);
				if (zoomToBB != null) {
					zoomToCluster(mapView, zoomToBB);
				}
			}
			return true;
		});
		return m;
	}

	protected void onIndivisibleClusterClick(final StaticCluster cluster) {
		ArrayList<String> list = new ArrayList<>();
		// The fragment receives the first item's id parsed as an int, together with every item's
		// snippet.
		int id = Integer.parseInt(cluster.getItem(0).getId());
		for (int i = 0; i < cluster.getSize(); i++) {
			list.add(cluster.getItem(i).getSnippet());
		}
		ClusterTablesListFragment fragment = ClusterTablesListFragment.newInstance(list, id);
		repository.showFragment(fragment);
	}

	private void zoomToCluster(MapView mapView, BoundingBox bb) {
		if (bb.getDiagonalLengthInMeters() > 0) { //=0 when all markers overlap
			//zoom to the cluster bounds, slightly enlarged:
			mapView.zoomToBoundingBox(bb.increaseByScale(1.3f), true);
		} else {
			//all markers exactly overlap, simply zoom in:
			mapView.getController().animateTo(bb.getCenterWithDateLine(), Double.valueOf(mMaxClusteringZoomLevel), null);
		}
	}

	/**
	 * Builds the bounds by starting from the first item and growing the box one point at a time;
	 * for an empty cluster it returns null, so the click does nothing.
	 */
	private static BoundingBox getBoundingBoxOfCluster(StaticCluster cluster) {
		if (cluster.getSize() == 0)
			return null;
		GeoPoint firstP = cluster.getItem(0).getPosition();
		BoundingBox bb = new BoundingBox(firstP.getLatitude(), firstP.getLongitude(), firstP.getLatitude(), firstP.getLongitude());
		for (int i = 1; i < cluster.getSize(); i++) {
			GeoPoint p = cluster.getItem(i).getPosition();
			double south = Math.min(bb.getLatSouth(), p.getLatitude());
			double west = Math.min(bb.getLonWest(), p.getLongitude());

			// BoundingBox.set takes north, east, south, west in that order.
			bb.set(Math.max(bb.getLatNorth(), p.getLatitude()), Math.max(bb.getLonEast(), p.getLongitude()), south, west);
		}

		return bb;
	}

	/**
	 * Every item of the folder must be a Marker; each one is added to the clusterer and
	 * re-anchored at its center.
	 */
	public void addAll(FolderOverlay markersFolderOverlay) {
		for (Overlay marker : markersFolderOverlay.getItems()) {
			add((Marker) marker);
			((Marker) marker).setAnchor(0.5f, 0.5f);
		}
	}
}
