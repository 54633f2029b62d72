/*
 * Maps geographic coordinates to screen pixels by linear interpolation across a bounding box and a
 * screen size, with latitude flipped so north is at the top. The five-argument form writes into a
 * Point that the caller supplies, so one object can be reused for many points. The four-argument
 * form wraps it and returns a new Point.
 */
package com.obtadex.datumgroup.gis_ro_new.fastOverlay;

import android.graphics.Point;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.BoundingBox;

public class OverlayUtils {

    /**
     * Computes pixel coordinates of GeoPoint on screen and stores them in reuse.
     * Leaves reuse unchanged if the point lies west or south of the bounds.
     */
    public static void coordinateToPixels(final int screenWidth, final int screenHeight, BoundingBox bounds, IGeoPoint geoPoint, final Point reuse) {
        int x;
        int y;

        // x is the point's share of the longitude span, scaled to the width. For example, west 10,
        // east 20, longitude 15 and width 1000 give xDiff 0.5 and x 500. Points east of the box
        // are not clamped and get an x beyond the width.
        final double lonSpan = bounds.getLonEast() - bounds.getLonWest();
        final double xRatio = geoPoint.getLongitude() - bounds.getLonWest();
        if (xRatio <= 0) return;
        final double xDiff = (xRatio / lonSpan);
        x = (int) (screenWidth * xDiff);


        final double latSpan = bounds.getLatNorth() - bounds.getLatSouth();
        final double yRatio = geoPoint.getLatitude() - bounds.getLatSouth();
        if (yRatio <= 0) return;
        final double yDiff = (yRatio / latSpan);
        // Screen y grows downward, so the northward fraction is subtracted from the height: a
        // point a quarter of the way up from the south edge of an 800 px screen gets y 800 - 200 =
        // 600.
        y = screenHeight - (int) (screenHeight * yDiff);

        reuse.set(x, y);
    }

    /**
     * The new Point starts at (0, 0), so a point west or south of the bounds comes back as the
     * origin.
     */
    public static Point coordinateToPixels(final int screenWidth, final int screenHeight, BoundingBox bounds, IGeoPoint geoPoint) {
        Point point = new Point();
        coordinateToPixels(screenWidth, screenHeight, bounds, geoPoint, point);
        return point;
    }
}
