// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.routing;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

/**
 * Routes locally, without a network call (so the API key is not used): straight segments between
 * the waypoints, timed at the speed of the vehicle set by the request option "vehicle=foot|bike|car".
 */
public class GraphHopperRoadManager extends RoadManager {
    protected double mSpeedKmh = 60;

    public GraphHopperRoadManager(String apiKey, boolean alternatives) {
    }

    /** "name=value"; only "vehicle" changes the result. */
    public void addRequestOption(String requestOption) {
        if (requestOption.startsWith("vehicle=")) {
            String vehicle = requestOption.substring(8);
            mSpeedKmh = vehicle.equals("foot") ? 5 : vehicle.equals("bike") ? 15 : 60;
        }
    }

    @Override
    public Road getRoad(ArrayList<GeoPoint> waypoints) {
        return new Road(waypoints, mSpeedKmh);
    }
}
