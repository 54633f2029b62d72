package com.obtadex.datumgroup.gis_ro_new.util;

/**
 * Corners of Yandex map tiles, which use the elliptical Mercator projection (EPSG:3395) on the
 * WGS84 ellipsoid.
 */
public class YandexUtil {
    private static final double ECCENTRICITY = 0.0818191908426;

    /**
     * Longitude of the west edge of tile column x at zoom z.
     */
    public static double tile2lon(int x, int z) {
        return x / Math.pow(2, z) * 360 - 180;
    }

    /**
     * Latitude of the north edge of tile row y at zoom z, found by iterating the inverse of the
     * ellipsoidal Mercator ordinate.
     */
    public static double tile2lat(int y, int z) {
        // Mercator ordinate divided by the equatorial radius: π at the top row, -π at the bottom
        double mercY = Math.PI * (1 - 2 * y / Math.pow(2, z));
        double t = Math.exp(-mercY);
        double lat = Math.PI / 2 - 2 * Math.atan(t);
        for (int i = 0; i < 20; i++) {
            double eSin = ECCENTRICITY * Math.sin(lat);
            double next = Math.PI / 2 - 2 * Math.atan(t * Math.pow((1 - eSin) / (1 + eSin), ECCENTRICITY / 2));
            if (Math.abs(next - lat) < 1e-12) {
                lat = next;
                break;
            }
            lat = next;
        }
        return Math.toDegrees(lat);
    }
}
