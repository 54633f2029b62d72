/*
 * Converts between latitude/longitude and points on a square of side mWorldWidth using spherical
 * Mercator formulas. toLatLng undoes toPoint, so a projected point converts back to the same
 * coordinates up to rounding.
 */
package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;

/**
 * Projects from a spherical mercator projection onto a square of the given
 * world width by latitude and longitude.
 */
class SphericalMercatorProjection {
    final double mWorldWidth;

    public SphericalMercatorProjection(double worldWidth) {
        this.mWorldWidth = worldWidth;
    }

    public Point toPoint(IGeoPoint latLon) {
        // Longitude 0 gives 0.5 and longitude 180 gives 1.0, before scaling.
        double x = latLon.getLongitude() / 360 + .5;
        double siny = Math.sin(Math.toRadians(latLon.getLatitude()));
        // The negative divisor makes y grow southward: the equator gives 0.5 and northern
        // latitudes give less than 0.5.
        double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + .5;

        return new Point(x * mWorldWidth, y * mWorldWidth);
    }

    public IGeoPoint toLatLng(Point point) {
        double x = point.x / mWorldWidth - 0.5;
        double lng = x * 360;

        double y = .5 - (point.y / mWorldWidth);
        double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2);

        return new GeoPoint(lat, lng);
    }
}
