package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

/**
 * A projected point in the square world of {@link SphericalMercatorProjection}.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
