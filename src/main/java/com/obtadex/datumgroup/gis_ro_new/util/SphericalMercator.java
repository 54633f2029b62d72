package com.obtadex.datumgroup.gis_ro_new.util;

import org.locationtech.jts.geom.Coordinate;
import org.osmdroid.util.GeoPoint;

import java.util.List;

/**
 * Web Mercator (EPSG:3857) conversions between degrees and metres, and polygon areas on the
 * sphere of the same radius.
 */
public class SphericalMercator {
    private static final double RADIUS = 6378137.0;

    public static double lon2x(double lon) {
        return Math.toRadians(lon) * RADIUS;
    }

    public static double lat2y(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * RADIUS;
    }

    public static double x2lon(double x) {
        return Math.toDegrees(x / RADIUS);
    }

    public static double y2lat(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y / RADIUS)) - Math.PI / 2);
    }

    /**
     * Area in m² of the ring through the points (closed implicitly), always non-negative.
     */
    public static double calculateAreaOfGPSPolygonOnEarthInSquareMeters(List<GeoPoint> points) {
        int n = points.size();
        double[] lon = new double[n];
        double[] lat = new double[n];
        for (int i = 0; i < n; i++) {
            lon[i] = points.get(i).getLongitude();
            lat[i] = points.get(i).getLatitude();
        }
        return sphericalArea(lon, lat);
    }

    /**
     * Area in km² of a JTS polygon's coordinates (x = longitude, y = latitude). The rings of a
     * polygon with holes are summed with their orientation's sign, so consistently oriented holes
     * are subtracted.
     */
    public static double calculatePolygonAreaOnCoordinates(Coordinate[] coordinates) {
        int n = coordinates.length;
        double[] lon = new double[n];
        double[] lat = new double[n];
        for (int i = 0; i < n; i++) {
            lon[i] = coordinates[i].x;
            lat[i] = coordinates[i].y;
        }
        return sphericalArea(lon, lat) / 1000000;
    }

    /**
     * Sum over the edges of (lon2 - lon1) * (2 + sin lat1 + sin lat2) * R² / 2: the area between
     * each edge and the pole, signed by direction.
     */
    private static double sphericalArea(double[] lon, double[] lat) {
        int n = lon.length;
        if (n < 3) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            double dLon = Math.toRadians(lon[j] - lon[i]);
            // an edge crossing the antimeridian takes the short way round
            if (dLon > Math.PI) dLon -= 2 * Math.PI;
            if (dLon < -Math.PI) dLon += 2 * Math.PI;
            sum += dLon * (2 + Math.sin(Math.toRadians(lat[i])) + Math.sin(Math.toRadians(lat[j])));
        }
        return Math.abs(sum * RADIUS * RADIUS / 2);
    }
}
